/*
 * Warns before checkout about goods that may ship late and lets the user continue or cancel.
 * initView puts the goods list into a ListView through DelayedShipmentAdapter, wires the two
 * buttons to ConfirmOKI, and shows the dialog immediately at 80% of the display width. Each button
 * reports to the caller first and then dismisses the dialog.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.DelayedShipmentAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.myinterface.ConfirmOKI;

import java.util.List;

/**
 * 下单前的延迟发货提醒：列出会延迟发货的商品，“继续下单”回调 executeOk，“取消”回调 executeCancel。
 * 构造时就显示。
 */
public class DelayedShipmentDialog {
    private Activity context;
    private Dialog overdialog;
    private List<GoodBean> goodList;
    private ConfirmOKI oki;

    public DelayedShipmentDialog(Activity context, List<GoodBean> goodList, ConfirmOKI oki) {
        this.context = context;
        this.goodList = goodList;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_delayed_shipment, null);
        ListView lvList = (ListView) view.findViewById(R.id.lv_list);
        // The list is handed to the adapter as passed in, with no filtering or copying here.
        lvList.setAdapter(new DelayedShipmentAdapter(context, goodList));
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // executeOk runs before dismissal, so the caller continues the order while the
                // dialog is still up.
                if (oki != null) {
                    oki.executeOk();
                }
                cancelDialog();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports executeCancel and then closes. A missing oki just closes the
                // dialog.
                if (oki != null) {
                    oki.executeCancel();
                }
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        showDialog();
    }

    public void showDialog() {
        // Does nothing while the activity is finishing. It is public, so the same instance can be
        // shown again.
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 80% of the display width. It is applied to the window attributes after
            // show().
            lp.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(lp);
        }
    }

    /**
     * Dismisses without calling oki, so closing the dialog from code is not reported as either
     * choice.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
