/*
 * Shows a full-screen dialog with an image loaded from the ShareBean's URL, and lets the user
 * close it, save it, or pass it on for sharing. The constructor builds and shows the dialog. The
 * share button snapshots ivQrcode's drawing cache into a bitmap, stores it through
 * VideoUtil.saveImageToGallery, writes the returned path back into the ShareBean and sends the
 * bean to the caller's handler as what 88, arg1 5. The save button reports its outcome through
 * innerHandler as what 1 or 2, which shows a toast and closes the dialog only on success.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.ShareBean;
import com.ellanor.videolab.util.ImageUtils;
import com.ellanor.videolab.util.VideoUtil;

//直播分享二维码弹框
public class LiveVideoQrcodeDialog {
    private Dialog overdialog;
    private Activity context;
    ImageView ivQrcode;
    ImageView ivClose;
    LinearLayout llContent;
    private ShareBean shareBean;
    private Handler handler;

    /**
     * shareBean must be non-null, since initView reads its image URL right away.
     */
    public LiveVideoQrcodeDialog(Activity context, ShareBean shareBean, Handler handler) {
        this.context = context;
        this.shareBean = shareBean;
        this.handler = handler;
        initView();
    }

    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                cancelDialog();
            } else if (v.getId() == R.id.btn_share_wx) {
                ivQrcode.getRootView();
                // The drawing cache is built on demand. It can come back null, for example when
                // the view has no size yet, and then only a toast is shown.
                ivQrcode.setDrawingCacheEnabled(true);
                ivQrcode.buildDrawingCache();
                if (ivQrcode.getDrawingCache() != null) {
                    // Copies the cache bitmap so the saved image does not rely on the view's own
                    // cache.
                    Bitmap bitmap1 = Bitmap.createBitmap(ivQrcode.getDrawingCache());
                    String imgUrl = VideoUtil.saveImageToGallery(context, "temp", bitmap1);
                    Message message = handler.obtainMessage();
                    message.what = 88;
                    message.arg1 = 5;
                    // Mutates the caller's ShareBean in place: its image URL is replaced by the
                    // saved file's path before it is sent.
                    shareBean.setShareImgUrl(imgUrl);
                    message.obj = shareBean;
                    handler.sendMessage(message);
                    cancelDialog();
                } else {
                    ToastUtil.show(context, "无法获取图片信息");
                }
            } else if (v.getId() == R.id.btn_save_img) {
                //保存图片
                save();
            }
        }
    };

    /**
     * what 1 means saved, so toast and close; what 2 means failed, so toast and leave the dialog
     * open for another try.
     */
    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //保存成功
                    ToastUtil.show(context, "已保存到手机相册");
                    cancelDialog();
                    break;
                case 2:
                    ToastUtil.show(context, "图片保存失败，请到设置隐私中打开权限");
                    break;
            }
        }
    };

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_live_video_qrcode, null);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        ivQrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        view.findViewById(R.id.iv_close).setOnClickListener(btnClick);
        view.findViewById(R.id.btn_share_wx).setOnClickListener(btnClick);
        view.findViewById(R.id.btn_save_img).setOnClickListener(btnClick);
        int width = VideoUtil.getDisplayWidth(context);
        // Content width is 295/375 of the display width; on a 1080-pixel display, 1080 * 295 / 375
        // = 849.6, truncated to 849.
        width = (int) (295d * width / 375d);
        llContent.getLayoutParams().width = width;
        ivQrcode.getLayoutParams().width = width;
        // Loads the image rounded, with bg_live_video shown until it arrives.
        ImageUtils.getInstance().loadImageRound(context, ivQrcode, shareBean.getShareImgUrl(), R.drawable.bg_live_video);
        showDialog();
    }

    public void showDialog() {
        if (null != overdialog) {
            overdialog.show();

            Window dialogWindow = overdialog.getWindow();
            //去掉上下左右的黑框
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full-screen window, unlike the bottom sheets that wrap their content.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
    }

    private void save() {
        // The save runs synchronously on this thread; its result is posted to innerHandler, which
        // handles the toast afterwards.
        if (VideoUtil.saveScreenshot(context, ivQrcode)) {
            innerHandler.sendEmptyMessage(1);
        } else {
            innerHandler.sendEmptyMessage(2);
        }
    }
}
