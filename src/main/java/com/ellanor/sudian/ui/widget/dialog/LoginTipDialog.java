/*
 * Builds and immediately shows a dialog from dialog_login_tip about an account's registration gift
 * and withdrawable amount. The constructor sets the MMKV flag isFirstLogin. initView then inflates
 * and binds the layout, fills tvAmount2, and picks one of three layouts from regWithdrawAmount and
 * canCancle before calling showDialog. onViewClicked maps the close, OK and new-gift views to
 * cancelDialog or to confirmOKI's executeOk or executeCancel. The OK button reruns the same amount
 * test to decide which one it calls.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.MMKVUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.util.BBCUtil;

public class LoginTipDialog {
    /**
     * Created once in initView. showDialog and cancelDialog both act on it and check it for null.
     */
    private Dialog overdialog;
    private Activity context;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.tv_amount2)
    TextView tvAmount2;
    @BindView(R.id.tv_bind_tip)
    TextView tvBindTip;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_go_new_gift)
    TextView tvGoNewGift;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private ConfirmOKI confirmOKI;
    /**
     * Only matters when an amount is withdrawable: false hides the close icon and blocks
     * back-press and outside-tap dismissal.
     */
    private boolean canCancle;
    private UserAccount userAccount;
    public LoginTipDialog(Activity context, UserAccount userAccount,ConfirmOKI confirmOKI, boolean canCancle) {
        this.context = context;
        this.confirmOKI = confirmOKI;
        this.canCancle = canCancle;
        this.userAccount = userAccount;

        // Written on every construction, before any view work.
        MMKVUtil.putBoolean("isFirstLogin",true);
        initView();
    }

    private void initView() {
        View view = null;
        view = View.inflate(context, R.layout.dialog_login_tip, null);
        // Must come before any field use, because every @BindView field stays null until this
        // call.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context,
                R.style.dialog_lhp2);
        overdialog.setContentView(view);


        // Needs a non-null userAccount; the same object is read again by onViewClicked.
        tvAmount2.setText(userAccount.getRegGiveAmount());

        // Takes the no-withdrawal branch when the amount is empty or not above zero, for example
        // "0" or "-5". Because of the negated comparison, "NaN" also lands here. A non-numeric
        // string makes parseDouble throw NumberFormatException.
        if (BBCUtil.isEmpty(userAccount.getRegWithdrawAmount())||!(Double.parseDouble(userAccount.getRegWithdrawAmount()) > 0)) {
            btnOk.setText("开启素店之旅");

            ivClose.setVisibility(View.INVISIBLE);
            tvBindTip.setVisibility(View.INVISIBLE);
            tvGoNewGift.setVisibility(View.GONE);
            // Assumes btnOk's parent is a LinearLayout. The margin is changed on the existing
            // params object, so it applies at the first layout pass.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
            params.setMargins(0,0,0,(int) context.getResources().getDimension(R.dimen.design_10dp));
            // In this branch the close icon is invisible and cancel is off, so only btn_ok's
            // handler closes the dialog.
            setNotClose();
        } else {
            //可提现金额大于0
            tvBindTip.setText("可提现"+ userAccount.getRegWithdrawAmount() +"元");
            tvBindTip.setVisibility(View.VISIBLE);
            btnOk.setText("立即提现");
            // true gives a closable layout with the icon. false gives a locked layout with the
            // new-gift link, a taller content area and a different background.
            if (canCancle) {
                ivClose.setVisibility(View.VISIBLE);
                tvGoNewGift.setVisibility(View.GONE);
            }else{
                ivClose.setVisibility(View.INVISIBLE);
                tvGoNewGift.setVisibility(View.VISIBLE);
                setNotClose();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
                // Changes rl_content's params in place before the dialog is first laid out.
                params.height = (int) context.getResources().getDimension(R.dimen.h_314dp);
                iv_bg.setImageResource(R.mipmap.login_tip_dialog_bind_bg2);
            }
        }

        // llBind is made visible in every branch.
        llBind.setVisibility(View.VISIBLE);
        // Called from the constructor, so callers receive a dialog that is already on screen.
        showDialog();
    }

    /**
     * Turns off both back-press cancel and outside-touch cancel; explicit dismiss calls still
     * work.
     */
    private void setNotClose(){
        overdialog.setCancelable(false);
        overdialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Window attributes are set after show(), once the window is set up. The width is 85% of the
     * display, so a 1080 px display gives 918.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow
                    .getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.width = (int) (d.getWidth() * 0.85);
            dialogWindow.setAttributes(p);
        }
    }

    public void cancelDialog(){
        if (overdialog!=null) {
            overdialog.dismiss();
        }
    }


    /**
     * btn_ok reruns initView's amount test, so its action matches the label set there. With no
     * withdrawable amount it calls executeCancel and closes the dialog; otherwise it calls
     * executeOk and leaves the dialog open. If confirmOKI is null, both btn_ok and tv_go_new_gift
     * do nothing at all.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok, R.id.tv_go_new_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                cancelDialog();
                break;
            case R.id.btn_ok:
                if (BBCUtil.isEmpty(userAccount.getRegWithdrawAmount())||!(Double.parseDouble(userAccount.getRegWithdrawAmount()) > 0)) {
                    if (confirmOKI!=null) {
                        confirmOKI.executeCancel();
                        cancelDialog();
                    }
                }else{
                    if (confirmOKI!=null) {
                        confirmOKI.executeOk();
                    }
                }
                break;
            case R.id.tv_go_new_gift:
                if (confirmOKI!=null) {
                    confirmOKI.executeCancel();
                    cancelDialog();
                }
                break;
        }
    }
}
