/*
 * Moves quota to another user in two steps: look up the recipient by invite code, then submit a
 * count. The search button checks for a 9-character code, stores it in checkedCode and asks the
 * handler (what 2) to query. The page then calls setIsCheck with the result, which sets or clears
 * checkedUser and switches between the user card and the error tip. clickOk needs checkedUser and
 * a positive count no larger than remainNum(), then posts what 3 with the code and the count. The
 * dialog stays open after what 3 is sent.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuyAuthUserBean;
import com.ellanor.sudian.model.api.InbuyAuthWanzhuBean;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 转移授权名额：输入对方 9 位邀请码“查询”（handler 消息 2，obj 为邀请码），
 * 页面查到后调 setIsCheck 显示对方；再填转移个数“确认转移”（handler 消息 3，
 * obj 为 {randomCode, num}）。个数不能超过剩余名额。构造时就显示。
 */
public class InBuyAuthChangeDialog {
    private Activity context;
    private Dialog overdialog;
    private InbuyAuthWanzhuBean statistics;
    private Handler handler;

    private EditText etAuthUser;
    private EditText etNum;
    private View llUser;
    private CircleImageView civHead;
    private TextView tvNickName;
    private TextView tvInvateCode;
    private TextView tvTip;
    /**
     * Non-null only after a successful lookup; clickOk refuses while it is null.
     */
    private UserDetail checkedUser;// 查到的转移对象
    /**
     * The code from the last lookup, not the text now in the field, is what gets submitted as
     * randomCode, so editing the field after a lookup does not change the target.
     */
    private String checkedCode;

    public InBuyAuthChangeDialog(Activity context, InbuyAuthWanzhuBean statistics, Handler handler) {
        this.context = context;
        this.statistics = statistics;
        this.handler = handler;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_inbuy_auth_change, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        etAuthUser = (EditText) view.findViewById(R.id.et_auth_user);
        etNum = (EditText) view.findViewById(R.id.et_input);
        llUser = view.findViewById(R.id.ll_user);
        civHead = (CircleImageView) view.findViewById(R.id.civ_head);
        tvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        tvInvateCode = (TextView) view.findViewById(R.id.tv_invate_code);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        // Both this label and the check in clickOk read the same statistics object given at
        // construction.
        tvContent.setText("当前可转移名额" + remainNum() + "个");
        llUser.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        view.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etAuthUser.getText().toString().trim();
                // Only the length after trim is checked: "12345678 " trims to 8 characters and is
                // refused.
                if (code.length() != 9) {
                    ToastUtil.show(context, "请输入9位邀请码");
                    return;
                }
                // The old result is cleared before the new query, so a previous recipient cannot
                // be submitted while the lookup is pending.
                checkedUser = null;
                checkedCode = code;
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = code;
                    handler.sendMessage(message);
                }
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOk();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        // Outside taps are ignored; only the close icon or the back key dismisses it.
        overdialog.setCanceledOnTouchOutside(false);
        overdialog.setContentView(view);
        showDialog();
    }

    private int remainNum() {
        // Null statistics gives 0, which makes every count fail the upper-bound check.
        return statistics == null ? 0 : statistics.getRemainNum();
    }

    private void clickOk() {
        if (checkedUser == null) {
            ToastUtil.show(context, "请先查询转移对象");
            return;
        }
        String numStr = etNum.getText().toString().trim();
        int num;
        // Empty or non-numeric text, or a number beyond int range, becomes 0 and hits the "fill in
        // count" toast; for example "abc" gives 0.
        try {
            num = Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) {
            ToastUtil.show(context, "请填写转移个数");
            return;
        }
        // With 5 remaining, an input of 6 is refused and an input of 5 is sent.
        if (num > remainNum()) {
            ToastUtil.show(context, "转移个数不能超过可转移名额");
            return;
        }
        if (handler != null) {
            Map<String, Object> map = new HashMap<>();
            // randomCode is stored as a String and num as a boxed Integer; the receiver has to
            // cast each value to match.
            map.put("randomCode", checkedCode);
            map.put("num", num);
            Message message = handler.obtainMessage();
            message.what = 3;
            message.obj = map;
            handler.sendMessage(message);
        }
    }

    /**
     * 查询结果：查到用户就显示头像昵称，否则显示原因
     */
    public void setIsCheck(InBuyAuthUserBean bean) {
        // Only a bean with non-null userInfo counts as found. Otherwise the bean's own message is
        // shown, falling back to a fixed text when the bean or its message is empty.
        if (bean != null && bean.getUserInfo() != null) {
            checkedUser = bean.getUserInfo();
            llUser.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            ImageLoadUtils.doLoadCircleImageUrl(civHead, checkedUser.getHeadUrl());
            tvNickName.setText(checkedUser.getNickName());
            tvInvateCode.setText("邀请码：" + checkedUser.getInviteCode());
        } else {
            checkedUser = null;
            llUser.setVisibility(View.GONE);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(bean != null && !BBCUtil.isEmpty(bean.getMessage()) ? bean.getMessage() : "邀请码有误，查询不到该用户");
        }
    }

    public boolean isShowing() {
        // True only while the underlying Dialog is on screen; false after dismiss.
        return overdialog != null && overdialog.isShowing();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
