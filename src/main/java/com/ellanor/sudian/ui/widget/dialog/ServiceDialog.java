/*
 * Shows a blocking dialog asking the user to agree to the service terms and privacy policy.
 * initView inflates and binds the layout, turns the two bracketed titles in the info text into
 * links that open WebViewSingleActivity with a page URL, and shows the dialog. showDialog makes it
 * 85% of display width, content height, centered and not cancelable, so only the two buttons close
 * it. Agreeing stores the GAVE_SERVICE flag through MMKVUtil, dismisses the dialog and sends a
 * local BROADCAST_ACTION_INIT_DATA broadcast. Exiting dismisses it and finishes all activities.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.web.WebViewSingleActivity;
import com.ellanor.sudian.util.BBCUtil;

public class ServiceDialog {

    private Activity context;
    @BindView(R.id.TextTip)
    TextView TextTip;
    private Dialog overdialog;

    public ServiceDialog(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_service, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp2);
        overdialog.setContentView(view);

        SpannableStringBuilder spannable = new SpannableStringBuilder(context.getString(R.string.yszc_dialog_info));

        // Each link range starts where its title is found in the string. The resource must contain
        // both titles, because a missing one gives -1 and the setSpan calls below would receive a
        // negative start.
        int str1_start = context.getString(R.string.yszc_dialog_info).indexOf("《服务协议》");
        int str2_start = context.getString(R.string.yszc_dialog_info).indexOf("《隐私政策》");

        ClickableSpan click1 = (new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewSingleActivity.class);
                intent.putExtra("url", "https://image.shop.example/static/web/protocol/register-protocol.html?title=服务协议");
                ActivityUtil.getInstance().start(context, intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link colour comes from resources and the underline is turned off, so the
                // titles show as coloured text rather than default links.
                ds.setColor(context.getResources().getColor(R.color.colorBlueText6));
                ds.setUnderlineText(false);
            }
        });
        ClickableSpan click2 = (new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewSingleActivity.class);
                intent.putExtra("url", "https://image.shop.example/static/web/protocol/privacy-protocol.html?title=本店隐私政策");
                ActivityUtil.getInstance().start(context, intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorBlueText6));
                ds.setUnderlineText(false);
            }
        });

        // Each range ends at start plus 6, the length of a bracketed title such as 《服务协议》 counting
        // both brackets. A title found at 10 gets a span from 10 to 16. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the link.
        spannable.setSpan(click1, str1_start, str1_start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(click2, str2_start, str2_start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextTip.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        TextTip.setMovementMethod(LinkMovementMethod.getInstance());

        showDialog();
    }


    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window window = overdialog.getWindow();
            //去除Dialog两边层级
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (BBCUtil.getDisplayWidth(context) * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);  //设置对话框居中显示
            window.setAttributes(lp);
            // Being non-cancelable, the dialog ignores the back key, so the OK and exit buttons
            // are the only ways out.
            overdialog.setCancelable(false);
        }
    }

    @OnClick(R.id.tv_dialog_ok)
    public void clickOk() {
        // The flag is stored before the broadcast goes out, so the agreement is already recorded
        // when listeners react to it.
        MMKVUtil.putBoolean("GAVE_SERVICE", true);
        cancelDialog();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("BROADCAST_ACTION_INIT_DATA"));
    }

    @OnClick(R.id.tv_dialog_exit)
    public void clickExit() {
        cancelDialog();
        //退出程序，关闭打开的所有Activity,让其 finish
        ActivityUtil.getInstance().finishAllActivity();
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

}
