/*
 * Shows an image challenge, records the points the user taps on it in order, and submits them to
 * the server. reqImgPwd resets the tap state, fetches a fresh image and reads the number of
 * required taps. The touch listener maps each tap into bitmap coordinates, adds a numbered marker,
 * and once the count is reached sends the joined points, the request time and the copied
 * parameters through the presenter. The presenter reports back through update. On success the
 * activity returns url and tag with RESULT_OK; on code 7002 it loads a new image; on any other
 * error it exits.
 */
package com.ellanor.sudian.ui.safe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.SafeImgPwdModel;
import com.ellanor.sudian.presenter.SafeImgPwdPresenter;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public class SafeImgPwdActivity extends BaseLangActivity<SafeImgPwdPresenter> {
    /**
     * 图形验证请求码
     */
    public static final int REQ_SAFEIMG = 880;
    /**
     * Message codes the image handler reacts to: 100 carries the bitmap in obj and the tap count
     * in arg1, and 101 carries the tip text in obj.
     */
    public static final int REQ_HANDLE_CODE_100 = 100;
    public static final int REQ_HANDLE_CODE_101 = 101;
    private String url;
    private String tag;
    private HashMap<String, Object> copyMap;
    /**
     * Replaced by msg.arg1 whenever an image arrives, so 4 applies only until the first image
     * loads.
     */
    private int count = 4;//默认点击4次
    private int touchCount = 0;
    /**
     * Collects taps as "x_y," pairs, for example "10.5_20.0,30.0_40.0,". The trailing comma is
     * trimmed just before the taps are submitted.
     */
    private String tapXYStr = "";
    //显示图片控件宽度
    private int showImgWidth;
    //原图高
    private int imgHeight;
    //原图宽
    private int imgWidth;
    /**
     * The same millisecond value goes into the image URL as r and into the submitted map under
     * "r".
     */
    private long reqTime;
    @BindView(R.id.iv_image_good)
    ImageView iv_image_good;
    @BindView(R.id.rl_image_good)
    RelativeLayout rl_image_good;
    //tag集合
    private List<View> viewsList;
    @BindView(R.id.tv_safe_tip)
    TextView tv_safe_tip;
    @BindView(R.id.ll_safe_tip)
    LinearLayout ll_safe_tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_img_pwd;
    }

    @Override
    public void initView() {
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new SafeImgPwdPresenter(this, SafeImgPwdModel.class);
    }

    /**
     * copyMap may be null here when no extra was passed; the touch handler creates it when needed.
     * viewsList is built after the listener is attached but before reqImgPwd, which clears it.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            tag = intent.getStringExtra("tag");
            copyMap = (HashMap<String, Object>) intent.getSerializableExtra("copyMap");
        }
        if (!BBCUtil.isEmpty(url)) {
            LogUtil.d("0.0", "图形验证后请求链接：" + url);
        }
        //点击事件
        iv_image_good.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts as a tap. Returning false at the end leaves the event
                // unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //获取触摸点坐标
                    float x = event.getX();
                    float y = event.getY();

                    //设置缩放，触摸点坐标转换
                    float[] mapXY = new float[2];
                    // matrix是缩放或平移手势后Image的矩阵
                    Matrix f = iv_image_good.getImageMatrix();
                    // Inverting the image matrix turns a point in view coordinates into bitmap
                    // pixel coordinates, and those coordinates are what gets recorded.
                    Matrix invertMatrix = new Matrix();
                    f.invert(invertMatrix);
                    // mapPoints当前手势作用后的触摸坐标到原ImageView的转换
                    invertMatrix.mapPoints(mapXY, new float[] { x, y });
                    x = mapXY[0];
                    y = mapXY[1];
                    tapXYStr = tapXYStr + x + "_" + y + ",";

                    // The ratio test below uses int division. For example, a 1080 px view over a
                    // 300 px bitmap gives 3, so x = 100 is drawn at 360; a 500 px view over the
                    // same bitmap gives 1, so the marker stays at x = 100.
                    showImgWidth = iv_image_good.getWidth();
                    //显示宽度除以原图宽度，>1时按比例换算标记位置
                    if (imgWidth > 0 && showImgWidth / imgWidth > 1) {
                        x = (float) (x * (showImgWidth * 1.0 / (imgWidth * 1.0)));
                        y = (float) (y * (showImgWidth * 1.0 / (imgWidth * 1.0)));
                    }
                    touchCount++;
                    TextView textView = (TextView) LayoutInflater.from(SafeImgPwdActivity.this).inflate(R.layout.layout_touch_tag, null);
                    // Offsets the marker so that it is centered horizontally on the tap and its
                    // bottom edge sits on the tap point.
                    textView.setX(x - getResources().getDimension(R.dimen.touch_img_width) / 2.0f);
                    textView.setY(y - getResources().getDimension(R.dimen.touch_img_height));
                    textView.setText(touchCount + "");
                    rl_image_good.addView(textView);
                    viewsList.add(textView);
                    // The equality test means the request is sent once, on the tap that reaches
                    // count.
                    if (touchCount == count) {
                        tapXYStr = tapXYStr.substring(0, tapXYStr.length() - 1);
                        LogUtil.d("0.0", "点击坐标字符串：" + tapXYStr);
                        if (copyMap == null) {
                            copyMap = new HashMap<>();
                        }
                        // The map is sent with the tap string and reqTime added and any incoming
                        // signData entry dropped.
                        copyMap.put("pictureCodeData", tapXYStr);
                        copyMap.put("r", reqTime);
                        copyMap.remove("signData");
                        presenter.reqSafeImgReq(url, copyMap, tag);
                    }
                }
                return false;
            }
        });
        viewsList = new ArrayList<>();
        reqImgPwd();
    }

    /**
     * Runs at start, on refresh and after a 7002 error. Each run clears the taps, the markers and
     * the tip state before fetching, so a new challenge never mixes with points from an old one.
     */
    public void reqImgPwd() {
        tv_safe_tip.setVisibility(View.VISIBLE);
        ll_safe_tip.setVisibility(View.GONE);
        touchCount = 0;
        tapXYStr = "";
        for (View vv : viewsList) {
            rl_image_good.removeView(vv);
        }
        viewsList.clear();
        reqTime = System.currentTimeMillis();
        String url = Constants.HOST + "/picture/getVerificationCode?r=" + reqTime;
        LogUtil.d("0.0", "图片链接：" + url);
        // The Handler is created on the calling thread, so handleMessage runs on that thread.
        BBCHttpUtil.reqHttpBitmap(url, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case REQ_HANDLE_CODE_100:
                        count = msg.arg1;
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // imgWidth feeds the scaling test in the touch handler; while it is 0, no
                        // scaling happens.
                        imgWidth = bitmap.getWidth();
                        imgHeight = bitmap.getHeight();
                        iv_image_good.setImageBitmap(bitmap);
                        break;
                    case REQ_HANDLE_CODE_101:
                        String tip = (String) msg.obj;
                        if (!BBCUtil.isEmpty(tip)) {
                            tv_safe_tip.setText("请依次点击" + tip);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter signals its result with these two strings.
        if ("reqSafeImgReq".equals(arg)) {
            tv_safe_tip.setVisibility(View.GONE);
            ll_safe_tip.setVisibility(View.VISIBLE);
            //验证成功
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("tag", tag);
                    ActivityUtil.getInstance().exitResult(SafeImgPwdActivity.this, intent, Activity.RESULT_OK);
                }
            }, 1000);
        } else if ("reqSafeImgReqError".equals(arg)) {
            //验证失败 code = 7002 继续，其它错误退出
            if (presenter.model.getCode() == 7002) {
                // Code 7002 loads a fresh image so the user can try again; any other error closes
                // the screen without setting a result here.
                reqImgPwd();
            } else {
                ActivityUtil.getInstance().exit(this);
            }
        }
    }

    /**
     * Gives the user a new image and clears the taps made so far.
     */
    @OnClick(R.id.iv_refresh)
    public void clickRefresh() {
        reqImgPwd();
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        ActivityUtil.getInstance().exit(this);
    }
}
