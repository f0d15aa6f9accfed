/*
 * Renders the cash-out method list (Alipay, WeChat, bank card) as rows with a radio button and
 * tracks which row is selected. convert draws each row from its PayTypeBean and, while nothing is
 * selected yet, auto-selects the first usable enabled row it renders. Taps go through clickItem. A
 * bound row becomes the selection. An unbound row starts an Alipay binding screen or sends a
 * message to the supplied Handler. Callers read the result through getSelectPosition or
 * getSelectItem.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.PayTypeBean;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.ui.cash.BindCashaliActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;

public class CashTypeAdapter extends BaseLangAdapter<PayTypeBean>{
    /**
     * Index of the checked row, or -1 while none is chosen. convert fills it in lazily and
     * clickItem overwrites it, so the same field drives both the radio state and getSelectItem.
     */
    private int selectPosition = -1;
    /**
     * Gets what=1 when an unbound WeChat row is tapped and what=2 when a bank card row still needs
     * binding. It may be null, and then those taps do nothing.
     */
    private Handler handler;

    public CashTypeAdapter(Activity context, List<PayTypeBean> mList , Handler handler) {
        super(context, R.layout.listview_cash_type, mList);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder holder, int postion, final PayTypeBean item) {
        Button delete = (Button) holder.getView(R.id.delete);
        ImageView iv_paytype = (ImageView) holder.getView(R.id.iv_paytype);
        TextView tv_paytype = (TextView) holder.getView(R.id.tv_paytype);
        TextView tv_paytype_tip = (TextView) holder.getView(R.id.tv_paytype_tip);
        RadioButton rb_wxcheck = (RadioButton) holder.getView(R.id.rb_wxcheck);
        RelativeLayout rl_paytype_item = (RelativeLayout) holder.getView(R.id.rl_paytype_item);

        // The tip line is always shown. Each card type below only decides its text and colour.
        tv_paytype_tip.setVisibility(View.VISIBLE);

        // cardType 0 is the Alipay row. A positive bindStatus shows the account number, or a blank
        // line if it is empty, and any other status shows the unbound label.
        if (item.getCardType() == 0) {
            iv_paytype.setImageResource(R.mipmap.alipay);
            tv_paytype.setText("我的支付宝");
            if (item.getBindStatus() > 0) {
                if (!BBCUtil.isEmpty(item.getAccountNumber())) {
                    tv_paytype_tip.setText(item.getAccountNumber());
                } else {
                    tv_paytype_tip.setText("");
                }
            } else {
                tv_paytype_tip.setText("未绑定");
            }

            if (item.isEnabled()) {
                // This auto-selection runs during rendering, so the first enabled Alipay or WeChat
                // row with an account number that the list happens to build claims the selection.
                // It only does so when selectPosition is still -1.
                if (selectPosition == -1 && !BBCUtil.isEmpty(item.getAccountNumber())) {
                    selectPosition = postion;
                }
                tv_paytype.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_paytype_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                iv_paytype.setImageResource(R.mipmap.alipay);
            } else {
                tv_paytype.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
                tv_paytype_tip.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
                iv_paytype.setImageResource(R.mipmap.alino);
            }
        } else if (item.getCardType() == 1) {
            tv_paytype.setText("我的微信");
            if (item.getBindStatus() > 0) {
                // For this row the tip shows the account holder, but the auto-select check below
                // tests the account number instead.
                if (!BBCUtil.isEmpty(item.getAccounTholder())) {
                    tv_paytype_tip.setText(item.getAccounTholder());
                } else {
                    tv_paytype_tip.setText("");
                }
            } else {
                tv_paytype_tip.setText("未绑定");
            }

            if (item.isEnabled()) {
                if (selectPosition == -1 && !BBCUtil.isEmpty(item.getAccountNumber())) {
                    selectPosition = postion;
                }
                tv_paytype.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_paytype_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                iv_paytype.setImageResource(R.mipmap.wx);
            } else {
                tv_paytype.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
                tv_paytype_tip.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
                iv_paytype.setImageResource(R.mipmap.wxno);
            }
        } else if (item.getCardType() == 2) {
            iv_paytype.setImageResource(R.mipmap.ylcard);
            tv_paytype.setText("我的银行卡");
            if (item.getBindStatus() > 0) {
                if (!BBCUtil.isEmpty(item.getAccountNumber())) {
                    tv_paytype_tip.setText(item.getAccountNumber());
                } else {
                    tv_paytype_tip.setText("");
                }
            } else {
                tv_paytype_tip.setText("未绑定");
            }
            if (item.isEnabled()) {

                // A bank card row is auto-selected on bindStatus > 0 alone, with no account-number
                // test.
                if (selectPosition == -1 && item.getBindStatus() > 0) {
                    selectPosition = postion;
                }
                tv_paytype.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_paytype_tip.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
            } else {
                tv_paytype.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
                tv_paytype_tip.setTextColor(context.getResources().getColor(R.color.colorBlackHint));
            }
        }

        // Both branches are needed because row views are recycled, and a reused radio would
        // otherwise keep the previous row's check.
        if (selectPosition == postion) {
            rb_wxcheck.setChecked(true);
        } else {
            rb_wxcheck.setChecked(false);
        }

        // The radio toggles itself when clicked, so the extra refresh redraws every radio from
        // selectPosition even when clickItem left the selection unchanged.
        rb_wxcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(postion, item);
                notifyDataSetChanged();
            }
        });

        rl_paytype_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(postion, item);
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting is not done here. The dialog only offers to open customer service
                // through SDJumpUtil.goZXKF, and cancelling does nothing.
                new ConfirmDialog(context,"解绑请联系在线客服","联系客服","取消",new ConfirmOKI(){

                    @Override
                    public void executeOk() {
                        SDJumpUtil.goZXKF(context);
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
            }
        });

    }

    /**
     * Shared by the radio and the row tap. It selects a bound row and refreshes, or starts binding
     * for an unbound one. A disabled row only gets a notice dialog.
     */
    public void clickItem(int postion,PayTypeBean item){
        if (item.isEnabled()) {
            if (item.getCardType() == 0) {
                if (item.getBindStatus() > 0) {
                    selectPosition = postion;
                    notifyDataSetChanged();
                } else {
                    // Starts the Alipay binding screen for a result with request code 100, so the
                    // hosting activity must handle that code to see the new binding.
                    Intent intent = new Intent(context, BindCashaliActivity.class);
                    ActivityUtil.getInstance().startResult(context, intent, 100);
                }
            } else if (item.getCardType() == 1) {
                if (item.getBindStatus() > 0) {
                    selectPosition = postion;
                    notifyDataSetChanged();
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }

            } else if (item.getCardType() == 2) {
                // Bank card statuses 0, 1 and 2 all count as needing binding and send what=2. Only
                // other values, such as 3, select the row, so a status-1 card shows its number yet
                // cannot be selected by tapping.
                if (item.getBindStatus() == 0 || item.getBindStatus() == 1 || item.getBindStatus() == 2) {
                    if (handler != null)
                        handler.sendEmptyMessage(2);
                } else {
                    selectPosition = postion;
                    notifyDataSetChanged();
                }
            }
        }else{
            // The dialog has an empty OK text and hiddenOkBtn removes that button, leaving only
            // the dismiss option.
            new ConfirmDialog(context, "功能暂未开放", "", "知道了", new ConfirmOKI() {
                @Override
                public void executeCancel() {

                }

                @Override
                public void executeOk() {

                }
            }).hiddenOkBtn();
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Returns null while nothing is selected (-1) or when the stored index is past the end, for
     * example after the list shrank. For a 3-item list, index 3 gives null.
     */
    public PayTypeBean getSelectItem() {
        if (selectPosition >= 0 && selectPosition < data.size()) {
            return data.get(selectPosition);
        }
        return null;
    }

}
