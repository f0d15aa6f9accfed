/*
 * Builds the whole dialog in the constructor: it inflates the layout, binds views, installs the
 * single-wheel adapter with seven visible rows, and disables dismissal by touching outside.
 * showDialog only displays and sizes the window, so it can be called again on the same instance.
 * Both buttons are routed through onClick and end by cancelling the dialog.
 */
package com.ellanor.sudian.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;

/**
 * 底部弹出的单列滚轮（退款页的货物状态、退款原因）：用省份那一列显示 items，
 * 市、区两列不用。确认时给 handler 发消息，what 是构造时给的 type，obj 是选中的文字。
 */
public class SelectAddressDialog {
    private Activity context;
    private Dialog overdialog;
    private Handler handler;
    private String[] items;
    private int type;

    @BindView(R.id.id_province)
    WheelView mViewProvince;
    @BindView(R.id.id_city)
    WheelView mViewCity;
    @BindView(R.id.id_district)
    WheelView mViewDistrict;

    public SelectAddressDialog(Activity context, Handler handler, String[] items, int type) {
        this.context = context;
        this.handler = handler;
        // A null array becomes an empty one, so neither the adapter nor the confirm bounds check
        // ever sees null.
        this.items = items == null ? new String[0] : items;
        this.type = type;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_select_address, null);
        // Binding has to run before the wheel fields are used below.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        overdialog.setContentView(view);
        overdialog.setCanceledOnTouchOutside(false);
        mViewCity.setVisibility(View.GONE);
        mViewDistrict.setVisibility(View.GONE);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<>(context, items));
        mViewProvince.setVisibleItems(7);
    }

    public void showDialog() {
        if (overdialog != null) {
            // Window attributes are changed after show(): full width, content height, anchored at
            // the bottom, with the decor padding removed so the dialog spans edge to edge.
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

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                int index = mViewProvince.getCurrentItem();
                // With an empty list every index fails this check, so confirm sends nothing.
                if (handler != null && index >= 0 && index < items.length) {
                    Message message = handler.obtainMessage();
                    message.what = type;
                    message.obj = items[index];
                    handler.sendMessage(message);
                }
                // The dialog closes on confirm whether or not a message was sent.
                overdialog.cancel();
                break;
            case R.id.btn_cancel:
                overdialog.cancel();
                break;
        }
    }
}
