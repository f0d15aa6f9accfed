/*
 * Builds an ad dialog showing an image and a coupon list from an ADBean. initView binds the
 * layout, starts an async bitmap load of the image and fills the list through CouponAdAdapter. The
 * dialog is shown only from the image callback, and only when the bean's flag is 2. The close
 * button, an image tap or any message the adapter sends to handler each dismiss it and notify
 * cancelDialogI.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CouponAdAdapter;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;

public class ADCouponDialog {
    private Activity activity;
    private Dialog adDialog;
    private CouponAdAdapter couponAdAdapter;
    @BindView(R.id.rl_coupon_content)
    RelativeLayout rl_coupon_content;
    @BindView(R.id.iv_adimg)
    ImageView iv_adimg;
    @BindView(R.id.lv_ad_coupon)
    ListView lv_ad_coupon;

    private ADBean adBean;
    /**
     * Optional; when null, clickClose only dismisses.
     */
    private CancelDialogI cancelDialogI;

    public ADCouponDialog(Activity activity, ADBean adBean, CancelDialogI cancelDialogI) {
        this.activity = activity;
        this.adBean = adBean;
        this.cancelDialogI = cancelDialogI;
        initView();
    }

    /**
     * Field initializers run before the constructor body, so handler exists when initView passes
     * it to the adapter. Every message, whatever its content, closes the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            clickClose();
            super.handleMessage(msg);
        }

    };

    private void initView() {
        // On a destroyed activity nothing is built and adDialog stays null.
        if (activity.isDestroyed()) {
            return;
        }
        View convertView = View.inflate(activity, R.layout.dialog_adcoupon, null);
        ButterKnife.bind(this, convertView);
        adDialog = new Dialog(activity, R.style.dialog_lhp2);
        adDialog.setContentView(convertView);


        // With an empty image URL no load starts, so showDialog is not reached.
        if (!BBCUtil.isEmpty(adBean.getImgUrl())) {
            GlideUtil.getInstance().loadImageToBitmap(activity, adBean.getImgUrl(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> arg1) {
                    if(resource!=null){
                        // Scales to 85% of the display width while keeping the aspect ratio: a
                        // 750×300 bitmap on a 1080 px display gives w = 918 and a height of 300 ×
                        // 918 / 750 = 367 in integer math.
                        int w = (int) (BBCUtil.getDisplayWidth(activity) * 0.85);
                        int rw = resource.getWidth();
                        int rh = resource.getHeight();
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(w, rh * w / rw);
                        iv_adimg.setLayoutParams(lp2);// 设置宽高 单位是px
                        rl_coupon_content.setLayoutParams(lp2);// 设置宽高 单位是px
                    }
                    // The callback's bitmap is used only for sizing; the image itself is loaded
                    // into iv_adimg again by URL.
                    ImageLoadUtils.doLoadImageUrl(iv_adimg, adBean.getImgUrl());
                    if (adBean.getFlag() == 2) {
                        showDialog();
                    }
                }

                @Override
                public void onLoadFailed(Exception arg0, Drawable arg1) {
                }

                @Override
                public void onLoadStarted(Drawable arg0) {
                }
            });
        }

        // A null coupon list is replaced by an empty one, so the adapter gets a list and getCount
        // returns 0.
        if (adBean.getCouponList() == null) {
            adBean.setCouponList(new ArrayList<>());
        }
        couponAdAdapter = new CouponAdAdapter(activity, adBean.getCouponList(), handler);
        lv_ad_coupon.setAdapter(couponAdAdapter);
        // More than one coupon uses the listview_height1 dimen; zero or one coupon uses
        // listview_height2.
        if (couponAdAdapter.getCount() > 1) {//确定listview高度
            RelativeLayout.LayoutParams lvPar = (RelativeLayout.LayoutParams) lv_ad_coupon.getLayoutParams();
            lvPar.height = (int) activity.getResources().getDimension(R.dimen.listview_height1);
            lv_ad_coupon.setLayoutParams(lvPar);
        } else {
            RelativeLayout.LayoutParams lvPar = (RelativeLayout.LayoutParams) lv_ad_coupon.getLayoutParams();
            lvPar.height = (int) activity.getResources().getDimension(R.dimen.listview_height2);
            lv_ad_coupon.setLayoutParams(lvPar);
        }
    }

    private void showDialog() {
        // Skips showing when the activity is finishing or the dialog was not built.
        if (activity.isFinishing() || adDialog == null) {
            return;
        }
        adDialog.show();

        Window dialogWindow = adDialog.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 把父控件的左右上下padding值清零
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.iv_adimg})
    public void clickADimg() {
        // A non-empty link is opened through SDJumpUtil first; the dialog closes either way.
        if (adBean != null && !BBCUtil.isEmpty(adBean.getLinkUrl())) {
            SDJumpUtil.goWhere(activity, adBean.getLinkUrl());
        }
        clickClose();
    }

    @OnClick({R.id.iv_close})
    public void clickClose() {
        adDialog.dismiss();
        if (cancelDialogI != null) {
            cancelDialogI.cancelDialog();
        }
    }
}
