/*
 * Explains a gift bag's coupon refund in a bottom sheet that is shown on construction. initView
 * fills the shared tip layout with a fixed title and a sentence built from the product's coupon
 * amount. It hides the layout's list and wires the OK button to dismiss.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 礼包返券规则：说明买礼包后返还多少元优惠券。构造时就显示。
 */
public class GiftReturnRoleDialog {
    private Activity context;
    private Dialog overdialog;
    private Product giftInfo;

    public GiftReturnRoleDialog(Activity context, Product giftInfo) {
        this.context = context;
        this.giftInfo = giftInfo;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_common_tip_new, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        // The shared layout also carries a list, which ProductInfoDialog uses for parameters; here
        // only text is shown, so the list is hidden.
        view.findViewById(R.id.lv_list).setVisibility(View.GONE);
        tvTitle.setText("返券规则");
        // A null giftInfo yields 0, so the sentence still renders. A coupon amount of 20 is passed
        // through BBCUtil.getDoubleFormat before it is joined into the text.
        double amount = giftInfo == null ? 0 : giftInfo.getCouponAmount();
        tvContent.setText("购买本礼包成功后，将返还" + BBCUtil.getDoubleFormat(amount)
                + "元优惠券到您的账户。");
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        // Nothing is shown while the activity is finishing. Zero padding, full width and BOTTOM
        // gravity are applied after show() to make it a bottom sheet.
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
