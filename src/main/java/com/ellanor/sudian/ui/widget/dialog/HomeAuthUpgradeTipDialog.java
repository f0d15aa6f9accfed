/*
 * Shows a non-cancelable tip dialog whose text depends on whether a gifting nickname was given,
 * and reports its closing through the CancelDialogI callback. The constructor runs initView, which
 * builds the dialog and then calls showDialog. The back key and outside touches do not close it,
 * so the OK button is the way out. That button dismisses the dialog and then notifies the
 * callback.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 提示
 */
public class HomeAuthUpgradeTipDialog {
    private Dialog overdialog;
    /**
     * May be null; cancelDialog checks it before calling.
     */
    private CancelDialogI cancelDialogI;

    @BindView(R.id.dialog_ok_btn)
    Button dialog_ok_btn;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_info2)
    TextView tv_info2;

    private Activity context;
    private String nickName;

    public HomeAuthUpgradeTipDialog(Activity context,
                                    String nickName,
                                    CancelDialogI dialogI) {
        this.context = context;
        this.nickName = nickName;
        this.cancelDialogI = dialogI;

        initView();
    }

    /**
     * 初始化dialog
     */
    public void initView() {
        // Returning here leaves overdialog null, which showDialog then treats as nothing to show.
        if (context.isDestroyed()) {
            return;
        }

        View view = View.inflate(context,
                R.layout.dialog_home_auth_upgrade_tip, null);
        ButterKnife.bind(this, view);

        overdialog = new Dialog(context, R.style.dialog_lhp2);
        overdialog.setContentView(view);

        // A non-empty nickname shows the second text line with the nickname prefixed and hides the
        // first. Otherwise the first line gets a fixed VIP text and the second is hidden.
        if(!BBCUtil.isEmpty(nickName)){
            tv_info.setVisibility(View.GONE);
            tv_info2.setVisibility(View.VISIBLE);
            tv_info2.setText(nickName +"赠送给您玩主身份了，您现在购买商品可以享受玩主优惠了，内购会更优惠不要错过哦");
        }else{
            tv_info.setText("－尊享VIP权益等你体验－");
            tv_info2.setVisibility(View.GONE);
            tv_info.setVisibility(View.VISIBLE);
        }


        overdialog.setCancelable(false);

        showDialog();

    }

    /**
     * 弹出对话框
     */
    public void showDialog() {
        // Skips showing when the activity is finishing or when initView returned early.
        if (context.isFinishing() ||
                null == overdialog) {
            return;
        }

        overdialog.show();
        Window window = overdialog.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;// 根据自定义的高度调整
        // Width is 70% of the display, e.g. 1080 px wide gives 756 px; the height follows the
        // content.
        p.width = (int) (d.getWidth() * 0.7); // 根据自定义的宽度调整

        window.setAttributes(p);
    }

    /**
     * 取消对话框
     */
    private void cancelDialog() {
        if (null != overdialog) {
            overdialog.dismiss();
        }
        if (null != cancelDialogI) {
            cancelDialogI.cancelDialog();
        }
    }

    @OnClick(R.id.dialog_ok_btn)
    public void clickOk() {
        this.cancelDialog();
    }


}
