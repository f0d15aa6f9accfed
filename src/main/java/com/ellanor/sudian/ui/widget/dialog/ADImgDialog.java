/*
 * Shows an advertisement image in a centred dialog, but only after the image has downloaded. The
 * constructor builds the dialog and starts a Glide bitmap load. The load callback scales the image
 * view to the bitmap's aspect ratio, loads the URL into the view, and shows the dialog only when
 * the bean's flag is 2. The image tap and the close button both go through clickClose, so the
 * cancelDialog callback fires whichever one the user taps.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.myinterface.ClickDialogI;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 广告图弹窗：图片加载好后按原比例铺到屏宽 85% 再显示（flag 为 2 才显示）。
 * 点图片回调 clickImg 并关闭，点叉关闭；关闭时都回调 cancelDialog。
 */
public class ADImgDialog {
    private Activity activity;
    private Dialog adDialog;
    private ADBean adBean;
    private ClickDialogI clickDialogI;

    @BindView(R.id.iv_adimg)
    ImageView iv_adimg;

    public ADImgDialog(Activity activity, ADBean adBean, ClickDialogI clickDialogI) {
        this.activity = activity;
        this.adBean = adBean;
        this.clickDialogI = clickDialogI;
        initView();
    }

    private void initView() {
        // A destroyed activity leaves adDialog null. Both showDialog and clickClose check for that
        // before touching it.
        if (activity.isDestroyed()) {
            return;
        }
        View convertView = View.inflate(activity, R.layout.dialog_ad_img, null);
        ButterKnife.bind(this, convertView);
        adDialog = new Dialog(activity, R.style.dialog_lhp2);
        adDialog.setContentView(convertView);
        // With no bean or no URL, the dialog is built but no load starts, so it is never shown.
        if (adBean == null || BBCUtil.isEmpty(adBean.getImgUrl())) {
            return;
        }
        GlideUtil.getInstance().loadImageToBitmap(activity, adBean.getImgUrl(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> arg1) {
                // The width check prevents a division by zero when the height is scaled. If it
                // fails, the view keeps its layout size.
                if (resource != null && resource.getWidth() > 0) {
                    int w = (int) (BBCUtil.getDisplayWidth(activity) * 0.85);
                    // The height is multiplied before dividing so the integer result keeps the
                    // ratio. For example, with a 1080 display, w is 918; a 600x800 bitmap then
                    // gives h = 800*918/600 = 1224.
                    int h = resource.getHeight() * w / resource.getWidth();
                    iv_adimg.getLayoutParams().width = w;
                    iv_adimg.getLayoutParams().height = h;
                    iv_adimg.setLayoutParams(iv_adimg.getLayoutParams());
                }
                ImageLoadUtils.doLoadImageUrl(iv_adimg, adBean.getImgUrl());
                // showDialog is private, so any other flag value, or a failed load, means this
                // dialog never appears.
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

    private void showDialog() {
        // The window size is set after show() and applied with setAttributes. Its width uses the
        // same 85% factor as the image, and the decor padding is cleared.
        if (activity.isFinishing() || adDialog == null) {
            return;
        }
        adDialog.show();
        Window dialogWindow = adDialog.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(lp);
    }

    /**
     * clickImg runs before clickClose, so the caller sees the image tap first and then
     * cancelDialog.
     */
    @OnClick(R.id.iv_adimg)
    public void clickADimg() {
        if (clickDialogI != null) {
            clickDialogI.clickImg();
        }
        clickClose();
    }

    /**
     * The ButterKnife binding from initView wires this method. It runs only if the activity was
     * alive when the dialog was built.
     */
    @OnClick(R.id.iv_close)
    public void clickClose() {
        if (adDialog != null) {
            adDialog.dismiss();
        }
        if (clickDialogI != null) {
            clickDialogI.cancelDialog();
        }
    }
}
