/*
 * Collects an announcement title and body and hands them to a Handler. The publish button trims
 * both fields and rejects either one when empty with a toast. It then posts what 1 with a map of
 * title and content and dismisses; the cancel button only dismisses. The dialog is 85% of screen
 * width and ignores outside taps.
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

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布内购公告：填标题和内容，“发布”给 handler 发消息 1，obj 为 {title, content}，
 * 页面补上会场 id 后提交。构造时就显示。
 */
public class InBuyCreateGonggaoDialog {
    private Activity context;
    private Dialog overdialog;
    private Handler handler;
    private EditText etTitle;
    private EditText etContent;

    public InBuyCreateGonggaoDialog(Activity context, Handler handler) {
        this.context = context;
        this.handler = handler;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_inbuy_create_gonggao, null);
        etTitle = (EditText) view.findViewById(R.id.et_input);
        etContent = (EditText) view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                String content = etContent.getText().toString().trim();
                // Both fields are checked after trimming, so spaces alone count as empty. The
                // title is checked first, so at most one toast shows.
                if (BBCUtil.isEmpty(title)) {
                    ToastUtil.show(context, "请填写公告标题");
                    return;
                }
                if (BBCUtil.isEmpty(content)) {
                    ToastUtil.show(context, "请填写公告内容");
                    return;
                }
                // With a null handler the input is dropped, but the dialog still closes.
                if (handler != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", title);
                    map.put("content", content);
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = map;
                    handler.sendMessage(message);
                }
                // Dismisses right after posting, without waiting for any submit result.
                cancelDialog();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        // Only the two buttons or the back key close it; outside taps do not.
        overdialog.setCanceledOnTouchOutside(false);
        overdialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = (int) (d.getWidth() * 0.85);
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
