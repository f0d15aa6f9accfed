/*
 * Lets the user enter return-shipment details for a refund: a tracking number, typed or scanned as
 * a one-dimensional barcode, and a courier picked on another screen. The refund id comes from the
 * "refundId" intent extra in initData. It is sent through RefundPresenter.submitPost together with
 * the courier code, courier name and trimmed tracking number. When the observer reports
 * "submitPost", the screen closes with RESULT_OK. Courier selection and scanning both come back
 * through onActivityResult, and the camera starts only once both camera and storage permissions
 * are held.
 */
package com.ellanor.sudian.ui.orderefund;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RefundPost;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.ui.widget.MultilineEditText;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class RefundPostActivity extends BaseLangActivity<RefundPresenter> {


    @BindView(R.id.et_post_id)
    MultilineEditText etPostId;
    @BindView(R.id.tv_select_post)
    TextView tvSelectPost;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Courier chosen on the selection screen; null until request 1001 returns one, and both the
     * submit check and the button background depend on it.
     */
    private RefundPost postModel;
    /**
     * Refund id from the launching intent, put unchanged under "id" in the submit map, so a
     * missing extra is sent as null.
     */
    private String refundId;

    @Override
    public void initView() {
        initTitleBar("填写退货物流信息");
        // Only afterTextChanged does work: it re-evaluates the submit button look on every edit,
        // including text written by a scan.
        etPostId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkVisable(s.toString());
            }
        });
    }


    /**
     * Changes only the submit button background: active when the text is non-empty and a courier
     * with a non-empty name is chosen, dimmed otherwise. It does not enable or disable the button,
     * so onViewClicked runs its own checks.
     */
    private void checkVisable(String str) {
        if (!BBCUtil.isEmpty(str) && postModel != null && !BBCUtil.isEmpty(postModel.getName())) {
            tvSubmit.setBackgroundResource(R.drawable.bg_rect_new_25dp);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.bg_rect_new_25dp_alph);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new RefundPresenter(this, RefundModel.class);
    }

    @Override
    public void initData() {
        refundId = getIntent().getStringExtra("refundId");
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("submitPost".equals(arg)) {
            ToastUtil.show(RefundPostActivity.this, "提交成功");
            ActivityUtil.getInstance().exitResult(RefundPostActivity.this, getIntent(), Activity.RESULT_OK);
        }
    }

    /**
     * Requested together under code 100; onRequestPermissionsResult reads the results in this
     * order, index 0 camera and index 1 storage.
     */
    private static final String[] TAKE_PHOTO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Returns true as soon as any one permission is denied, so the scanner starts only when all
     * are granted; an empty list returns false.
     */
    private boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Launches the scanner through IntentIntegrator; its result comes back to onActivityResult and
     * is parsed by IntentIntegrator.parseActivityResult in the branch for codes other than 1001.
     */
    private void startCemara() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        // Lets the scan screen follow device rotation instead of fixing its orientation.
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ScanActivity.class); //设置打开摄像头的Activity
        integrator.setPrompt("扫描条形码");//底部的提示文字
        integrator.setCameraId(0);//使用后置摄像头
        integrator.setBeepEnabled(false);//关闭扫描成功的「哔哔」声
        integrator.initiateScan();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_post;
    }


    @OnClick({R.id.ll_qrcode, R.id.tv_select_post, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qrcode:
                // When either permission is missing, both are requested and the scan starts from
                // onRequestPermissionsResult instead of here.
                if (lacksPermissions(this, TAKE_PHOTO_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(
                            this,
                            TAKE_PHOTO_PERMISSIONS,
                            100);
                } else {
                    startCemara();
                }
                break;
            case R.id.tv_select_post:
                Intent intent = new Intent(this, SelectPostActivity.class);
                // The choice comes back in onActivityResult under 1001, with the chosen RefundPost
                // in the "post" extra.
                ActivityUtil.getInstance().startResult(this, intent, 1001);
                break;
            case R.id.tv_submit:
                // The text is trimmed, so a number of only spaces counts as empty: "  " fails this
                // check and shows the prompt.
                if (BBCUtil.isEmpty(etPostId.getText().toString().trim())) {
                    ToastUtil.show(RefundPostActivity.this, "请输入快递单号");
                    return;
                }
                // Only null is checked here; a courier with an empty name still passes, although
                // checkVisable keeps the button dimmed for it.
                if (postModel == null) {
                    ToastUtil.show(RefundPostActivity.this, "请选择快递公司");
                    return;
                }
                // The wait dialog is shown before the request; the success path in update closes
                // the screen.
                showWaitDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", refundId);
                map.put("logisticsCode", postModel.getCode());
                map.put("logisticsName", postModel.getName());
                map.put("logisticsNo", etPostId.getText().toString().trim());
                ((RefundPresenter)presenter).submitPost(map);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Example: camera granted and storage denied gives grantResults {GRANTED, DENIED}, which
        // skips the first two branches and reaches the third, whose message asks for storage
        // access.
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
                // Permission Granted
            } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请前往设置->应用->素店开启拍照权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请前往设置->应用->素店开启SD卡读写权限");
            } else {
                ToastUtil.show(this, "请前往设置->应用->素店开启拍照和SD卡读写权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Courier pick: only a RESULT_OK with data updates the courier label, its colour and the
        // button look, and the method returns once the courier is handled.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    postModel = (RefundPost) data.getExtras().get("post");

                    if (postModel != null) {
                        tvSelectPost.setText(postModel.getName());
                        tvSelectPost.setTextColor(getResources().getColor(R.color.colorBlackText));
                        checkVisable(etPostId.getText().toString().trim());
                    }


                }
                return;
            }
        } else {
            // Any other request code is offered to the barcode parser; a null result means it was
            // not a scan, so it is passed to super.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                //获取解析结果
                if (result.getContents() == null) {
                    Toast.makeText(this, "扫码取消！", Toast.LENGTH_LONG).show();
                } else {
                    etPostId.setText(result.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
