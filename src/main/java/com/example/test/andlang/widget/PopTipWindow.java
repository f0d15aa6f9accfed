/*
 * Popup with a single copy action. It is built around the given text and shown centered above an
 * anchor view by showWindow. Tapping the copy view puts the text on the clipboard, shows a toast
 * and closes the popup.
 */
package com.example.test.andlang.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.test.andlang.R;
import com.example.test.andlang.util.ToastUtil;

/**
 * 长按文字弹出的“复制”提示框，点击复制文字到剪切板
 */
public class PopTipWindow extends PopupWindow {

    private Context context;
    private String text;

    public PopTipWindow(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
        View view = LayoutInflater.from(context).inflate(R.layout.lang_pop_tip, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, let a touch
        // outside the popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tvCopy = view.findViewById(R.id.lang_tv_pop_copy);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy();
                dismiss();
            }
        });
    }

    private void copy() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text passed to the
        // constructor.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show(context, "已经复制到剪切板");
    }

    /**
     * 显示在anchor上方居中
     */
    public void showWindow(View anchor) {
        View content = getContentView();
        // The content has not been laid out before it is shown, so it is measured unconstrained
        // here to learn its size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: an anchor of 300x60 and a popup of 120x40 give xOff 90 and yOff -100.
        // showAsDropDown places the popup below the anchor, so moving it up by the anchor's height
        // plus the popup's height puts it just above.
        int xOff = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int yOff = -(anchor.getHeight() + content.getMeasuredHeight());
        showAsDropDown(anchor, xOff, yOff);
    }
}
