/*
 * Bottom sheet of share targets that turns each tap into a message for the caller's Handler. The
 * four social targets send what 88 with arg1 1 to 4 and the ShareBean as obj. Copy link puts
 * shareBean.getCommand() on the clipboard. The QR-code entry opens LiveVideoQrcodeDialog with the
 * same bean and handler, and that dialog's share button later sends what 88 with arg1 5. Each
 * handled tap closes this sheet.
 */
package com.ellanor.videolab.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.videolab.R;
import com.ellanor.videolab.bean.ShareBean;
import com.ellanor.videolab.util.VideoUtil;

//直播分享弹框
public class LiveVideoShareDialog {
    private Dialog overdialog;
    private Activity context;
    private ShareBean shareBean;
    private Handler handler;

    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With a null handler every tap is ignored, cancel included, so none of these buttons
            // closes the sheet.
            if (handler != null) {
                // Obtained before the branch; the copy-link, QR-code and cancel branches never
                // send it.
                Message message = handler.obtainMessage();
                message.what = 88;
                if (v.getId() == R.id.ll_share_wx) {
                    message.arg1 = 1;
                    message.obj = shareBean;
                    handler.sendMessage(message);
                    cancelDialog();
                } else if (v.getId() == R.id.ll_share_wxcircle) {
                    message.arg1 = 2;
                    message.obj = shareBean;
                    handler.sendMessage(message);
                    cancelDialog();
                } else if (v.getId() == R.id.ll_share_sina) {
                    message.arg1 = 3;
                    message.obj = shareBean;
                    handler.sendMessage(message);
                    cancelDialog();
                } else if (v.getId() == R.id.ll_share_qq) {
                    message.arg1 = 4;
                    message.obj = shareBean;
                    handler.sendMessage(message);
                    cancelDialog();
                } else if (v.getId() == R.id.ll_copy_link) {
                    VideoUtil.copy(shareBean.getCommand(), context);
                    ToastUtil.show(context, "已复制到剪切板");
                    cancelDialog();
                } else if (v.getId() == R.id.ll_qrcode) {
                    //显示二维码
                    new LiveVideoQrcodeDialog(context, shareBean, handler);
                    // The new dialog already showed itself in its constructor, so dismissing this
                    // sheet afterwards leaves it on screen.
                    cancelDialog();
                } else if (v.getId() == R.id.tv_cancel) {
                    cancelDialog();
                }
            }
        }
    };

    /**
     * Shows the sheet immediately; shareBean is passed on as is, and copy link reads it without a
     * null check.
     */
    public LiveVideoShareDialog(Activity context, ShareBean shareBean, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.shareBean = shareBean;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_live_video_share, null);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        view.findViewById(R.id.ll_share_wx).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_share_wxcircle).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_share_sina).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_share_qq).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_copy_link).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_qrcode).setOnClickListener(btnClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(btnClick);
        showDialog();
    }

    public void showDialog() {
        if (null != overdialog) {
            overdialog.show();

            Window dialogWindow = overdialog.getWindow();
            //去掉上下左右的黑框
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // A transparent background and zero dim leave only the layout visible, full width at
            // the bottom.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            lp.dimAmount = 0.0f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
    }
}
