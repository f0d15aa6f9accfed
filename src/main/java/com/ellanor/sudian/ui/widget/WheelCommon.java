/*
 * Shows a bottom-docked dialog with one wheel of strings and returns the chosen index. The
 * constructor inflates the layout, binds the wheel, title and buttons through Butter Knife, and
 * loads the strings into the wheel. showDialog resets the wheel to its first item and stretches
 * the window to full width at the bottom. Confirm passes the selected index as a string to the
 * callback and closes the dialog; cancel only closes it.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.WheelCommonI;
import com.ellanor.sudian.ui.widget.wheel.ArrayWheelAdapter;
import com.ellanor.sudian.ui.widget.wheel.WheelView;
import com.ellanor.sudian.util.BBCUtil;

public class WheelCommon {
    /**
     * Used both to inflate the layout and as the dialog's owner.
     */
    private Context context;
    private Dialog overdialog;
    private WheelCommonI wheelCommonI;
    /**
     * Wheel labels; the index reported on confirm points into this array.
     */
    private String[] titles;

    @BindView(R.id.wv_common)
    WheelView wv_common;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;

    public WheelCommon(Activity context, String[] array_, WheelCommonI wheelCommonI) {
        this.context = context;
        this.wheelCommonI = wheelCommonI;
        this.titles = array_;
        // initView must run first because the bind call in it fills wv_common, which initData
        // reads.
        initView();
        initData();
    }

    public void initView() {
        View view_select_pic = View.inflate(context, R.layout.dialog_select_common, null);
        // Fills wv_common and tv_dialog_title and hooks up the buttons; it throws if the layout
        // lacks any of those ids.
        ButterKnife.bind(this, view_select_pic);
        this.overdialog = new Dialog(context, R.style.dialog_lhp);
        this.overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        this.overdialog.setContentView(view_select_pic);
        // Only the buttons close the dialog when the user touches the screen.
        this.overdialog.setCanceledOnTouchOutside(false);//点击其他地方不消失
    }

    public void initData() {
        wv_common.setViewAdapter(new ArrayWheelAdapter<>(context, titles));
        wv_common.setVisibleItems(7);//显示7行,数值变大字体会变小
    }

    public void setTitle(String title) {
        // A null or empty title leaves the title view untouched, so a title set earlier stays
        // visible.
        if (!BBCUtil.isEmpty(title)) {
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(title);
        }
    }

    public void showDialog() {
        if (this.overdialog != null) {
            if (wv_common != null)
                wv_common.setCurrentItem(0);//设置到第0个,防止切换过对象,不是第0
            // Width, height, padding and gravity are set again on every show, after the window
            // exists.
            this.overdialog.show();
            Window dialogWindow = this.overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.FILL_PARENT; // 宽度充满全屏(或者填写一个固定的值,单位是像素)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 设置高度
            dialogWindow.setGravity(Gravity.BOTTOM);//设置对话框从底部显示
            dialogWindow.setAttributes(lp);
        } else {
            this.overdialog.show();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (wheelCommonI != null) {
                    // Picking the third entry, for example, gives index 2 and sends the string
                    // "2".
                    int pro_index = wv_common.getCurrentItem();//传回下标值,子类返回可以要处理字符串的情况
                    wheelCommonI.selectStr(pro_index + "");
                }
                // The dialog closes even when no callback is set.
                this.overdialog.cancel();
                break;
            case R.id.btn_cancel:
                this.overdialog.cancel();
                break;
        }
    }
}
