/*
 * Shows a dialog with a product share image loaded from the ShareBean's image URL. The user can
 * close it, share the image view's rendering to WeChat chat or Moments, or save it to the gallery.
 * The constructor inflates the layout, binds the views, sizes the image, builds the dialog and
 * shows it in one pass. Sharing turns the image view's drawing cache into a bitmap, while saving
 * delegates to BBCUtil and reports the outcome through a Handler that shows a toast and, on
 * success, dismisses the dialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ProductQrcodeDialog {
    private Activity context;
    @BindView(R.id.iv_product_qrcode)
    ImageView ivProductQrcode;
    private Dialog overdialog;
    private ShareBean shareBean;

    /**
     * The dialog is visible as soon as the constructor returns; shareBean must be non-null because
     * initView reads its image URL right away.
     */
    public ProductQrcodeDialog(Activity context, ShareBean shareBean) {
        this.context = context;
        this.shareBean = shareBean;
        initView();
    }

    private void initView() {
        final View view = View.inflate(context, R.layout.dialog_product_qrcode, null);
        ButterKnife.bind(this, view);
        // The image width is 80% of the screen width minus design_30dp, and the height keeps a
        // 303:489 width-to-height ratio. For a 1080 px screen and a 90 px dimension, width = 864 -
        // 90 = 774 and height = 774 / 303 * 489 = 1249 after truncation.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivProductQrcode.getLayoutParams();
        ll.width = (int) (context.getWindowManager().getDefaultDisplay().getWidth()*0.8- context.getResources().getDimension(R.dimen.design_30dp));
        ll.height = (int) (ll.width/303d * 489d);
        ivProductQrcode.setLayoutParams(ll);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        GlideUtil.getInstance().displayPlace(context,shareBean.getShareImgUrl(),ivProductQrcode);
        showDialog();
    }

    /**
     * Window attributes are applied after show(), giving a window as tall as the screen and 80% as
     * wide, with the decor view's padding removed so the content fills it.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = d.getHeight(); // 高度设置为屏幕
            lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            dialogWindow.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /**
     * Close dismisses the dialog; both share branches capture the image view and dismiss only when
     * a capture exists; save hands off to save().
     */
    @OnClick({R.id.iv_close, R.id.ll_share_wx,R.id.ll_save_to_picture,R.id.ll_share_wx_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                cancelDialog();
                break;
            // The drawing cache holds the view's current rendering; if it is null nothing is
            // shared, a toast explains the failure and the dialog stays open.
            case R.id.ll_share_wx:
                //获取根视图
                View decorView = ivProductQrcode.getRootView();
                //允许截图
                ivProductQrcode.setDrawingCacheEnabled(true);
                //创建截图
                ivProductQrcode.buildDrawingCache();
                if (null != ivProductQrcode.getDrawingCache()) {
                    Bitmap bp = Bitmap.createBitmap(ivProductQrcode.getDrawingCache());
                    UMShareUtil.getInstance().umengShareImage(context, SHARE_MEDIA.WEIXIN,bp,true);
                    overdialog.dismiss();
                } else {
                    ToastUtil.show(context, "无法获取图片信息");
                }
                break;
            // Same capture as the chat branch, differing only in the SHARE_MEDIA target.
            case R.id.ll_share_wx_circle:
                View decorView1 = ivProductQrcode.getRootView();
                //允许截图
                ivProductQrcode.setDrawingCacheEnabled(true);
                //创建截图
                ivProductQrcode.buildDrawingCache();
                if (null != ivProductQrcode.getDrawingCache()) {
                    Bitmap bp = Bitmap.createBitmap(ivProductQrcode.getDrawingCache());
                    UMShareUtil.getInstance().umengShareImage(context, SHARE_MEDIA.WEIXIN_CIRCLE,bp,true);
                    overdialog.dismiss();
                } else {
                    ToastUtil.show(context, "无法获取图片信息");
                }
                break;
            case R.id.ll_save_to_picture:
                save();
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the Looper of the thread
     * that created the dialog. Message 1 means saved (toast, then dismiss); message 2 means failed
     * (toast only, leaving the dialog open to retry).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.show(context, "已保存到手机相册");
                    overdialog.dismiss();
                    break;
                case 2:
                    ToastUtil.show(context, "保存截屏失败！");
                    break;
            }
        }
    };

    /**
     * saveScreenshot runs synchronously here, and its boolean result becomes message 1 or 2 so the
     * handler decides what the user sees.
     */
    private void save(){
        boolean  bol =  BBCUtil.saveScreenshot(context,ivProductQrcode);
        if(bol){
            handler.sendEmptyMessage(1);
        }else{
            handler.sendEmptyMessage(2);
        }
    }
}
