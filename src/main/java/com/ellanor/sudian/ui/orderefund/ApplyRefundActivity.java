/*
 * Screen for requesting a refund on one or more order items: it reads trade status, trade id,
 * refund type and the item list from the launching intent, then shows either a single-item card or
 * a horizontal list and shows or hides the goods-status and shipping sections. The presenter is
 * asked for the maximum refund amount and the reason list, and its results come back through
 * update() keyed by a string. Dialog choices and photo-popup actions arrive as messages on the
 * shared handler, keyed by what. Photos are uploaded on a background executor and shown as
 * removable thumbnails. commit() validates shipping, fee and reason before sending everything to
 * the presenter.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.RefundProductAdapter;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.api.RefundReasonBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 申请退货  废弃    保留
 */
@Deprecated
public class ApplyRefundActivity extends BaseLangActivity<RefundPresenter> {
    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    @BindView(R.id.ll_order_good)
    LinearLayout ll_order_good;
    @BindView(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @BindView(R.id.tv_orderitemitem_name)
    TextView tv_orderitemitem_name;
    @BindView(R.id.tv_orderitemitem_nametip)
    TextView tv_orderitemitem_nametip;
    @BindView(R.id.tv_goodprice)
    TextView tv_goodprice;
    @BindView(R.id.tv_orderitemitem_num)
    TextView tv_orderitemitem_num;
    @BindView(R.id.rl_hwzt)
    RelativeLayout rl_hwzt;
    @BindView(R.id.ll_postinfo)
    LinearLayout ll_postinfo;
    @BindView(R.id.et_postc_name)
    EditText et_postc_name;
    @BindView(R.id.et_post_id)
    EditText et_post_id;
    @BindView(R.id.tv_refund_pricetip)
    TextView tv_refund_pricetip;
    @BindView(R.id.et_refund_fee)
    EditText et_refund_fee;
    @BindView(R.id.rl_tkyy)
    RelativeLayout rl_tkyy;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.iv_add_image)
    ImageView iv_add_image;
    @BindView(R.id.tv_hwzt)
    TextView tv_hwzt;
    @BindView(R.id.tv_tkyy)
    TextView tv_tkyy;
    @BindView(R.id.tv_remark_tip)
    TextView tv_remark_tip;
    /**
     * Request codes serve both as handler message values from the photo popup and as
     * startActivityForResult codes. They must stay distinct from 1 and 2, which the handler uses
     * for dialog choices.
     */
    private final int REQUESTCODE_TAKE = 100; // 拍照
    private final int REQUESTCODE_PICK = 101; // 相册选图标记
    private final int CROP_PHOTO = 103;//裁剪图片标记
    /**
     * Written by startCemara as the camera's output target and by the gallery branch of
     * onActivityResult. It is read back by the crop intent and by the camera and crop results, so
     * it must hold the file of the current photo.
     */
    private Uri imageUri;
    /**
     * Text chosen in the reason dialog; commit() rejects an empty value and makes the remark
     * mandatory when it equals REASON_LIST[3].
     */
    private String refundReason;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    /**
     * Number of thumbnails currently in llImages, also used as the insert index so each new one
     * lands after the previous ones. It is decremented on delete, and reaching 6 hides the add
     * button.
     */
    private int imageIndex = 0;

    /**
     * URLs returned by successful uploads, in upload order; commit() joins them with commas.
     */
    private List<String> urlpaths;
    /**
     * Items from the intent; the same list feeds the amount query and the final submission, so
     * both cover identical SKUs.
     */
    private List<OrderGoodBean> orderGoodBeanList;
    private RefundProductAdapter adapter;
    /**
     * Last goods-status text picked in the dialog; the handler maps it to goodsState.
     */
    private String productStatus;

    /**
     * Pixel sizes set once in initView: width1 is the thumbnail side and width2 serves both as the
     * thumbnail margin and as the delete icon side.
     */
    private int width1;
    private int width2;

    /**
     * Inset of the delete icon inside its thumbnail, in pixels.
     */
    private int margin;

    /**
     * The handler compares the selected text against these entries. Index 0 sets goodsState to 1
     * and hides shipping, while index 1 sets it to 2 and requires courier fields.
     */
    public static final String[] STATUS_POST = new String[]{"未收到货", "已收到货"};
    /**
     * Fallback reason list used when the server list is empty. The entry at index 3 makes the
     * remark mandatory, which also applies to a server reason with the same text.
     */
    public static final String[] REASON_LIST = new String[]{"多拍/拍错/不想要", "商品破损", "收到商品与购买商品不符", "其他"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initView() {
        // applyDimension converts dp to pixels, and the int cast truncates. At density 2.0, 60dp
        // gives 120, 16dp gives 32 and 2dp gives 4.
        initTitleBar(true, "申请退款");
        width1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        width2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        // Created here because addImageView and commit() both use the list; initView must
        // therefore run before any upload result arrives.
        urlpaths = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_product_list.setLayoutManager(linearLayoutManager);
        rv_product_list.addItemDecoration(new MyItemDecoration());
    }

    @Override
    public void initPresenter() {
        // The model class given here is why goTKYY can cast presenter.model to RefundModel.
        presenter = new RefundPresenter(this, RefundModel.class);
    }

    /**
     * These three come from the intent in initData and decide which sections show, the reason code
     * requested and realStatus at commit.
     */
    private int tradeStatus;
    private long tradeId;
    private int refundType;

    /**
     * 设置RecycleView间距
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Adds a right-hand gap after every item, including the last one, and no gap on the other
         * sides.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(
                    0,
                    0,
                    (int) getResources().getDimension(R.dimen.view_toview_two),
                    0);
        }
    }

    /**
     * Values of refundType. The same numbers 1 and 2 are passed to SelectAddressDialog and match
     * handler cases 1 and 2.
     */
    public static final int TYPE_MONEYGOOD = 1;
    public static final int TYPE_ONLYMONEY = 2;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives tradeStatus 0, which matches none of the status branches
            // below, so the sections keep their layout defaults. refundType defaults to
            // refund-only.
            tradeStatus = intent.getIntExtra("tradeStatus", 0);
            tradeId = intent.getLongExtra("tradeId", 0);
            refundType = intent.getIntExtra("refundType", TYPE_ONLYMONEY);
            orderGoodBeanList = (List<OrderGoodBean>) intent.getSerializableExtra("orderGoodBeanList");
        }
        // More than one item uses the adapter list, exactly one fills the single card, and an
        // empty list hides both.
        if (orderGoodBeanList.size() > 1) {//多个商品一起退款
            ll_order_good.setVisibility(View.GONE);
            rv_product_list.setVisibility(View.VISIBLE);
            adapter = new RefundProductAdapter(this, orderGoodBeanList);
            rv_product_list.setAdapter(adapter);
        } else if (orderGoodBeanList.size() == 1) {
            ll_order_good.setVisibility(View.VISIBLE);
            rv_product_list.setVisibility(View.GONE);
            OrderGoodBean orderGoodBean = orderGoodBeanList.get(0);
            ImageLoadUtils.doLoadImageUrl(iv_goods_image, orderGoodBean.getGoodsImgUrl());
            tv_orderitemitem_name.setText(orderGoodBean.getTradeName());
            String unit = orderGoodBean.getUnit();
            // The tax rate is appended to the unit only when it is positive, for example a unit
            // with the formatted percentage after it.
            if (orderGoodBean.getGoodsTax() > 0) {
                unit = unit + " 税率:" + BBCUtil.getBFB(orderGoodBean.getGoodsTax());
            }
            tv_orderitemitem_nametip.setText(unit);
            tv_goodprice.setText("¥" + BBCUtil.getDoubleFormat(orderGoodBean.getSellPrice()));
            tv_orderitemitem_num.setText("X" + orderGoodBean.getNum());
        } else {
            ll_order_good.setVisibility(View.GONE);
            rv_product_list.setVisibility(View.GONE);
        }
        // For statuses 2 and 5 there is no goods-status row and no shipping section, and the fee
        // field is locked to the amount the server prefills.
        if (tradeStatus == 5 || tradeStatus == 2) {//已发货 待发货
            rl_hwzt.setVisibility(View.GONE);
            ll_postinfo.setVisibility(View.GONE);
            et_refund_fee.setEnabled(false);
        } else if (tradeStatus == 6) {//已收货
            ll_postinfo.setVisibility(View.GONE);
            et_refund_fee.setEnabled(true);
            if (refundType == TYPE_ONLYMONEY) {//只退款的   退货状态隐藏
                rl_hwzt.setVisibility(View.GONE);
            } else if (refundType == TYPE_MONEYGOOD) {
                rl_hwzt.setVisibility(View.VISIBLE);
            }
        } else if (tradeStatus == 7) {//退款售后退款状态
            rl_hwzt.setVisibility(View.GONE);
            if (refundType == TYPE_ONLYMONEY) {
                ll_postinfo.setVisibility(View.GONE);
            } else if (refundType == TYPE_MONEYGOOD) {
                goodsState = 2;
                ll_postinfo.setVisibility(View.VISIBLE);
            }
            et_refund_fee.setEnabled(true);
        }
        ((RefundPresenter) presenter).reqRefundAmount(getTradeSkuVOList(orderGoodBeanList), tradeId);
        // Reason code 3 is used for refund-only and 6 for money-plus-goods. Any other refundType
        // requests no list, so goTKYY falls back to REASON_LIST.
        if (refundType == TYPE_ONLYMONEY) {
            presenter.reqParCode(3);
        } else if (refundType == TYPE_MONEYGOOD) {
            presenter.reqParCode(6);
        }
    }

    /**
     * Both dialogs are created on first tap and reused, so their option lists are fixed at that
     * moment.
     */
    private SelectAddressDialog productStatusDialog;
    private SelectAddressDialog refundResonDialog;

    @OnClick(R.id.rl_hwzt)
    public void goHWZT() {
        if (productStatusDialog == null) {
            productStatusDialog = new SelectAddressDialog(this, handler, STATUS_POST, TYPE_MONEYGOOD);
        }
        productStatusDialog.showDialog();
    }

    @OnClick(R.id.rl_tkyy)
    public void goTKYY() {
        if (refundResonDialog == null) {
            // The server list is read when the dialog is first opened. If it has not arrived yet,
            // REASON_LIST is used and kept because the dialog is cached.
            List<RefundReasonBean> reasonList = ((RefundModel) presenter.model).getReasonList();
            String[] STREAMERS;

            if (reasonList != null && reasonList.size() > 0) {
                STREAMERS = new String[reasonList.size()];
                for (int i = 0; i < reasonList.size(); i++) {
                    RefundReasonBean refundReasonBean = reasonList.get(i);
                    STREAMERS[i] = refundReasonBean.getValue();
                }
            } else {
                STREAMERS = REASON_LIST;
            }
            refundResonDialog = new SelectAddressDialog(this, handler, STREAMERS, TYPE_ONLYMONEY);
        }
        refundResonDialog.showDialog();
    }

    /**
     * True while a photo is compressing or uploading. It is set in executeUploadService and
     * cleared in update() on success or error, and it blocks opening the picker meanwhile.
     */
    private boolean isUpImg;

    @OnClick(R.id.iv_add_image)
    public void addImage() {
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Hides the soft keyboard before the popup opens so that it does not overlap the
        // bottom-anchored menu.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        // The popup receives the handler and both request codes, and the handler's
        // REQUESTCODE_TAKE and REQUESTCODE_PICK cases act on them.
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_image, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Created without a Looper argument during construction on the main thread, so handleMessage
     * runs on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    productStatus = (String) msg.obj;
                    tv_hwzt.setText(productStatus);
                    // The status text is matched against STATUS_POST exactly; any other text
                    // leaves goodsState and the shipping section unchanged.
                    if (STATUS_POST[0].equals(productStatus)) {
                        goodsState = 1;
                        ll_postinfo.setVisibility(View.GONE);
                    } else if (STATUS_POST[1].equals(productStatus)) {
                        goodsState = 2;
                        ll_postinfo.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    refundReason = (String) msg.obj;
                    tv_tkyy.setText(refundReason);
                    // Only the REASON_LIST[3] text switches the remark label to required; any
                    // other reason resets it to optional.
                    if (REASON_LIST[3].equals(refundReason)) {
                        tv_remark_tip.setText("退款说明（必填）");
                    } else {
                        tv_remark_tip.setText("退款说明（选填）");
                    }
                    break;
                case REQUESTCODE_TAKE: // 拍照
                    // The camera starts only when the permissions are already held; otherwise only
                    // the permission request is made here.
                    if (PermissionsCheckerUtil.lacksPermissions(ApplyRefundActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ApplyRefundActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK: // 相册选择图片
                    if (PermissionsCheckerUtil.lacksPermissions(ApplyRefundActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // Gallery access is checked against storage permissions and requested with
                        // code 200.
                        ActivityCompat.requestPermissions(ApplyRefundActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                // Launches the system crop action for a square 300x300 result written back to
                // imageUri. The result comes back to onActivityResult as CROP_PHOTO.
                case CROP_PHOTO:
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    // The two flags are distinct bits, so adding them gives the same value as
                    // OR-ing them.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION + Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };

    /**
     * 0 means no goods status chosen, 1 means goods not received and 2 means goods received. Only
     * 2 makes the courier fields mandatory, and the value is sent as-is with the refund.
     */
    private int goodsState = 0;

    /**
     * 提交按钮
     */
    @OnClick(R.id.tv_commit)
    public void commit() {
        // Returns silently if the presenter or model is missing, since the fee check below reads
        // the model.
        if (presenter == null || presenter.model == null) {
            return;
        }

        // Trimming happens before the emptiness check, so the value sent is the trimmed text.
        String company = et_postc_name.getText().toString();
        String postid = et_post_id.getText().toString();
        if (!BBCUtil.isEmpty(company)) {
            company = company.trim();
        }
        if (!BBCUtil.isEmpty(postid)) {
            postid = postid.trim();
        }
        if (goodsState == 2) {
            if (BBCUtil.isEmpty(company)) {
                ToastUtil.show(this, "请输入物流公司");
                return;
            }
            if (BBCUtil.isEmpty(postid)) {
                ToastUtil.show(this, "请输入物流单号");
                return;
            }
        }
        // Joins the URLs with commas and no trailing comma; ["a","b","c"] gives "a,b,c" and an
        // empty list gives "".
        String imgUrl = "";
        for (int i = 0; i < urlpaths.size(); i++) {
            if (i == urlpaths.size() - 1) {
                imgUrl = imgUrl + urlpaths.get(i);
            } else {
                imgUrl = imgUrl + urlpaths.get(i) + ",";
            }
        }
        String refundFee = et_refund_fee.getText().toString();
        boolean invalidFee;
        // The fee is invalid when it is empty, when it is above the server maximum, or when either
        // parse throws. For a maximum of "50.00", "60" is rejected and "49.5" passes. A non-number
        // or a null maximum price throws a RuntimeException and counts as invalid.
        try {
            invalidFee = BBCUtil.isEmpty(refundFee)
                    || Float.parseFloat(refundFee) > Float.parseFloat(presenter.model.getRefundAmount().getRefundPrice());
        } catch (RuntimeException e) {
            invalidFee = true;
        }
        if (invalidFee) {
            ToastUtil.show(this, "未填退款金额或填写金额大于" + presenter.model.getRefundAmount() + "元");
            return;
        }
        // The reason must be chosen first. The remark is required only for REASON_LIST[3].
        String remark = et_reason.getText().toString().trim();
        if (BBCUtil.isEmpty(refundReason)) {
            ToastUtil.show(this, "请选择退款原因");
            return;
        } else if (REASON_LIST[3].equals(refundReason) && BBCUtil.isEmpty(remark)) {
            ToastUtil.show(this, "请输入退款说明");
            return;
        }
        // Maps the trade status to the value sent: 2 gives 1, 5 gives 2, 6 or 7 gives 3, and
        // anything else stays 0.
        int realStatus = 0;
        if (tradeStatus == 2) {//待发货
            realStatus = 1;
        } else if (tradeStatus == 5) {//已发货
            realStatus = 2;
        } else if (tradeStatus == 6 || tradeStatus == 7) {
            realStatus = 3;
        }
        // The double-tap guard runs only after validation passes, so validation toasts are not
        // throttled.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_commit)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // The wait dialog stays up while the save request runs; success is reported to update() as
        // "reqSaveRefund".
        showWaitDialog();
        ((RefundPresenter) presenter).reqSaveRefund(goodsState, company, postid, imgUrl,
                getTradeSkuVOList(orderGoodBeanList), refundFee, refundReason, remark, refundType, realStatus, tradeId);
    }

    /**
     * Builds one TradeSkuVO per item, with the SKU id as a string and the item's full quantity as
     * the refund count. A null list gives an empty list.
     */
    public List<TradeSkuVO> getTradeSkuVOList(List<OrderGoodBean> list) {
        List<TradeSkuVO> realList = new ArrayList<>();
        if (list != null) {
            for (OrderGoodBean re : list) {
                TradeSkuVO ts = new TradeSkuVO();
                ts.setSkuId(re.getSkuId() + "");
                ts.setRefundNum(re.getNum());
                realList.add(ts);
            }
        }
        return realList;
    }

    /**
     * The presenter notifies this observer with a string key. Keys not handled here are ignored.
     */
    @Override
    public void update(Observable o, final Object arg) {
        if ("uploadImage".equals(arg)) {
            // The thumbnail is built inside runOnUiThread because this callback may run on a
            // worker thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    String path = presenter.model.getUpImgUrl();
                    addImageView(path);
                }
            });
            // The upload flag is cleared right away, without waiting for the posted thumbnail to
            // be added.
            isUpImg = false;
        } else if ("uploadImageError".equals(arg)) {
            isUpImg = false;
        } else if ("reqSaveRefund".equals(arg)) {
            ToastUtil.show(this, "提交成功");
            Intent myIntent = new Intent();
            if (!BBCUtil.isEmpty(presenter.model.getNewRefundId()))
                myIntent.putExtra("newRefundId", presenter.model.getNewRefundId());
            // Finishes with RESULT_OK; the new refund id is attached only when the model has one.
            ActivityUtil.getInstance().exitResult(this, myIntent, RESULT_OK);
        } else if ("reqRefundAmount".equals(arg)) {
            // With no maximum price, the fee field and tip keep their layout text.
            if (BBCUtil.isEmpty(presenter.model.getRefundAmount().getRefundPrice())) {
                return;
            }
            // The server's maximum becomes the default fee, so a user who leaves the field
            // unchanged asks for the full amount.
            et_refund_fee.setText(BBCUtil.getDoubleFormat2(Double.parseDouble(presenter.model.getRefundAmount().getRefundPrice())));
            String txt = "最多¥" + BBCUtil.getDoubleFormat2(Double.parseDouble(presenter.model.getRefundAmount().getRefundPrice()));
            // Statuses 6 and 7 add a note to the tip that shipping and customs fees are not
            // refunded.
            if (tradeStatus == 6 || tradeStatus == 7) {
                txt = txt + "（发货邮费、清关税费不予退款）";
            }
            tv_refund_pricetip.setText(txt);
            // Puts the cursor at the end of the prefilled amount; any exception from setSelection
            // is ignored.
            try {
                et_refund_fee.setSelection(et_refund_fee.getText().toString().trim().length());
            } catch (Exception e) {
            }
        }
    }

    /**
     * File awaiting upload. uploadImageRunnable reads it when the task runs, so it must be
     * assigned before execute is called.
     */
    private File imageCache;

    /**
     * Records the URL, then builds a width1 square frame with the image filling it and a width2
     * delete icon at the top right. Tapping anywhere on the frame asks whether to delete it.
     */
    private void addImageView(final String path) {
        urlpaths.add(path);
        final RelativeLayout rl = new RelativeLayout(this);
        LinearLayout.LayoutParams lpRl = new LinearLayout.LayoutParams(width1, width1);
        lpRl.setMargins(width2, width2, 0, width2);
        rl.setLayoutParams(lpRl);

        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoadUtils.doLoadImageUrl(iv, path);
        RelativeLayout.LayoutParams lpIv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(lpIv);

        ImageView iv_delete = new ImageView(this);
        RelativeLayout.LayoutParams lpIvd = new RelativeLayout.LayoutParams(width2, width2);
        lpIvd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpIvd.setMargins(margin, margin, margin, margin);
        iv_delete.setLayoutParams(lpIvd);
        iv_delete.setImageResource(R.mipmap.iv_delete);

        rl.setTag(imageIndex);
        rl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The confirm dialog is shared, so the tapped frame is remembered here for
                // executeOk to remove.
                ivCurrent = v;
                deleteImage(path);
            }
        });
        rl.addView(iv);
        rl.addView(iv_delete);
        // Inserting at imageIndex keeps thumbnails in upload order.
        llImages.addView(rl, imageIndex);//渲染视图到屏幕
        imageIndex++;
        //限制一下图片最多上传几张
        if (imageIndex == 6) {
            // The add button hides once the count reaches exactly 6, and a delete shows it again.
            iv_add_image.setVisibility(View.GONE);
        }
    }

    /**
     * The view and URL of the thumbnail pending deletion, set just before the shared dialog opens.
     */
    private View ivCurrent;
    private String pathCurrent;
    private ConfirmDialog overdialog;

    private void deleteImage(final String path) {
        // the dialog is reused, so the path to remove is kept in a field
        pathCurrent = path;
        if (overdialog == null) {
            overdialog = new ConfirmDialog(this, "确定要删除照片吗？", new ConfirmOKI() {
                public void executeOk() {
                    ToastUtil.show(ApplyRefundActivity.this, "删除成功");
                    // remove(Object) drops the first equal URL. If the same URL was uploaded
                    // twice, one entry remains.
                    urlpaths.remove(pathCurrent);
                    llImages.removeView(ivCurrent);
                    // Decrementing the count keeps the next insert index in range and lets the add
                    // button return after being hidden at six.
                    imageIndex--;
                    iv_add_image.setVisibility(View.VISIBLE);
                    overdialog.cancelDialog();
                }

                @Override
                public void executeCancel() {
                }
            });
        }
        overdialog.showDialog();
    }

    /**
     * Only RESULT_OK results are handled. Each branch resolves the photo into imageCache, shows
     * the wait dialog and runs the upload on the shared executor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE: // 拍照
                    try {
                        // Camera output is read from the imageUri that startCemara set before
                        // launching.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        //开启子线程请求网络，上传图片
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                    break;
                case REQUESTCODE_PICK: // 相册选图标记
                    try {
                        // A gallery result is turned into a file path and then into a file Uri, so
                        // imageUri points at the picked image like it does for the camera.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri != null) {
                            String path = BBCUtil.getFilePathFromContentUri(uri, getContentResolver());
                            imageUri = FileUtil.file2Uri(this, new File(path));
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                //开启子线程请求网络，上传图片
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                case CROP_PHOTO:
                    try {
                        // The crop writes to imageUri, so the cropped file is read from the same
                        // Uri.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            //开启子线程请求网络，上传图片
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * 压缩图片并上传
     */
    private void executeUploadService(String url, File file, String type) {
        // Set on the executor thread at the start of the upload; update() clears it when the
        // result comes back.
        isUpImg = true;
        String filePath = file.getAbsolutePath();
        // The image is compressed into the app's cache subdirectory Constants.imageDir under the
        // original file name. The path returned by compressImage is what gets uploaded.
        String f = StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir).getPath();
        File saveF = new File(f, file.getName());
        String savePath = saveF.getAbsolutePath();
        String comp = BitmapUtil.compressImage(filePath, savePath, 100);
        file = new File(comp);
        // The outcome reaches update() as "uploadImage" or "uploadImageError".
        presenter.uploadImage(this, file, url, false, type);
    }

    /**
     * A single shared task that posts imageCache to the upload endpoint with type "4".
     */
    Runnable uploadImageRunnable = new Runnable() {
        public void run() {
            executeUploadService(Constants.HOST + "/upload/uploadFile", imageCache, "4");
        }
    };

    /**
     * 打开照相机
     */
    private void startCemara() {
        // The output Uri is stored in imageUri before launch so that onActivityResult can find the
        // photo. Any failure, such as no camera app, is swallowed and nothing happens.
        try {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePhotoIntent, REQUESTCODE_TAKE);
        } catch (Exception e) {
        }
    }

    /**
     * 选择图片库图片
     */
    private void selectPhoto() {
        // Opens the media store image picker; the result is handled under REQUESTCODE_PICK, and
        // any launch failure is ignored.
        try {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, REQUESTCODE_PICK);
        } catch (Exception e) {
        }
    }
}
