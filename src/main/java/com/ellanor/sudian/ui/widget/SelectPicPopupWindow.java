/*
 * A full-width bottom popup offering camera, gallery or cancel, built from popupwindow_select_pic.
 * Every choice dismisses the popup. The camera and gallery buttons then send an empty message
 * whose what field is the caller's takePhoto or selectPicture code, so the handler's owner decides
 * what happens next. A tap above the menu panel also dismisses.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ellanor.sudian.R;

/**
 * 底部弹出的选图菜单：拍照、从相册选择、取消。
 * 选了哪项就给 handler 发对应的请求码（takePhoto / selectPicture），由页面去拍照或打开相册。
 */
public class SelectPicPopupWindow extends PopupWindow {
    private View mMenuView;
    private Handler handler;
    private int takePhoto;
    private int selectPicture;

    /**
     * takePhoto and selectPicture should differ, otherwise the handler cannot tell the two choices
     * apart.
     */
    public SelectPicPopupWindow(Activity context, Handler handler, int takePhoto, int selectPicture) {
        super(context);
        this.handler = handler;
        this.takePhoto = takePhoto;
        this.selectPicture = selectPicture;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_select_pic, null);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes touches and the back key instead of the window behind it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 点到选择框上面的空白处关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top within the content view marks the edge; touches above it count
                // as taps on the empty area.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < height) {
                    dismiss();
                }
                // Returning true consumes every touch on the content view, including those that do
                // not dismiss.
                return true;
            }
        });
        mMenuView.findViewById(R.id.btn_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending, so the popup is already closing when the handler
                // receives the code.
                dismiss();
                // With no handler, the buttons only close the popup.
                if (SelectPicPopupWindow.this.handler != null) {
                    SelectPicPopupWindow.this.handler.sendEmptyMessage(SelectPicPopupWindow.this.takePhoto);
                }
            }
        });
        mMenuView.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (SelectPicPopupWindow.this.handler != null) {
                    SelectPicPopupWindow.this.handler.sendEmptyMessage(SelectPicPopupWindow.this.selectPicture);
                }
            }
        });
        mMenuView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
