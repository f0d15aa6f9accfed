/*
 * The same bottom menu as SelectPicPopupWindow, except that the camera and gallery buttons call
 * PhotoUtil directly with the stored activity, request code and callback instead of messaging a
 * handler.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.test.andlang.util.PhotoUtil;
import com.ellanor.sudian.R;

/**
 * 底部弹出的选图菜单（新）：拍照、从相册选择、取消。
 * 选了就交给 PhotoUtil 去拍照或选图（请求码 takePhoto / selectPicture），图片文件从 callback 回来。
 */
public class SelectPicPopupWindowNew extends PopupWindow {
    private View mMenuView;
    /**
     * Held for the PhotoUtil calls made from the button handlers.
     */
    private Activity activity;
    private int takePhoto;
    private int selectPicture;
    private PhotoUtil.PhotoCallback callback;

    public SelectPicPopupWindowNew(Activity context, int takePhoto, int selectPicture, PhotoUtil.PhotoCallback callback) {
        super(context);
        this.activity = context;
        this.takePhoto = takePhoto;
        this.selectPicture = selectPicture;
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_select_pic, null);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 点到选择框上面的空白处关闭
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top marks the edge: an ACTION_UP above it dismisses, and every touch
                // is consumed.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                if (event.getAction() == MotionEvent.ACTION_UP && (int) event.getY() < height) {
                    dismiss();
                }
                return true;
            }
        });
        mMenuView.findViewById(R.id.btn_open_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhotoUtil starts before dismiss here, the reverse order from the handler-based
                // popup; the camera call passes an extra true flag that the gallery call does not.
                PhotoUtil.getInstance().execute(activity, SelectPicPopupWindowNew.this.takePhoto, SelectPicPopupWindowNew.this.callback, true);
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.btn_choose_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shorter overload, without that flag.
                PhotoUtil.getInstance().execute(activity, SelectPicPopupWindowNew.this.selectPicture, SelectPicPopupWindowNew.this.callback);
                dismiss();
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
