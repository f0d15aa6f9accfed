/*
 * Shows a non-cancelable dialog with an activity's title and talks back to its owner only through
 * the supplied Handler. Tapping the open icon posts a message with what 1 and the activity id. It
 * then closes the dialog, which posts an empty message with what 3. The constructor builds and
 * shows the dialog in one step through initView and showDialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.videolab.util.SDButtonUtil;

public class HomeCouponBonusDialog {

    private Dialog overdialog;
    private Activity context;
    private ActivityBean activityRedPacket;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Must not be null: both the click handler and cancelDialog use it without a null check.
     */
    private Handler handler;

    public HomeCouponBonusDialog(Activity context, ActivityBean activityRedPacket, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.activityRedPacket = activityRedPacket;
        initView();
    }

    /**
     * 初始化数据,赋值
     */
    public void initView() {
        // Returning here leaves overdialog null, so showDialog does nothing.
        if (context.isDestroyed()) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_home_coupon_bonus, null);
        ButterKnife.bind(this, view);

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);

        tvName.setText(activityRedPacket.getTitle());

        // With both flags set, neither the back key nor an outside tap can close the dialog; the
        // open icon is the exit.
        overdialog.setCancelable(false);
        overdialog.setCanceledOnTouchOutside(false);
        showDialog();

    }

    public void showDialog() {
        if (context.isFinishing() ||
                null == overdialog) {
            return;
        }

        overdialog.show();
        Window window = overdialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        p.height =  WindowManager.LayoutParams.WRAP_CONTENT; // 根据自定义的高度调整
        p.width =  WindowManager.LayoutParams.WRAP_CONTENT; // 根据自定义的宽度调整
        p.gravity = Gravity.CENTER;

        window.setAttributes(p);
    }

    private void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
            // Sent only when there was a dialog to dismiss.
            handler.sendEmptyMessage(3);
        }
    }

    @OnClick(R.id.iv_open)
    public void onViewClicked() {
        //防止快速点击
        if (SDButtonUtil.isFastDoubleClick(500)) {
            // A second tap within 500 ms only shows a toast and sends nothing, so one tap yields
            // at most one claim message.
            ToastUtil.show(context, R.string.tip_btn_fast);
            return;
        }
        // obtainMessage takes a pooled Message that is already targeted at this handler.
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = activityRedPacket.getId();//领取优惠券
        handler.sendMessage(message);

        cancelDialog();
    }
}
