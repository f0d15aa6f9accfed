/*
 * Shows a dialog anchored to the bottom of the screen that lists banks, and hands the chosen bank
 * to a BankI callback. The list's adapter receives this dialog's Handler. When a message with what
 * 0 arrives, the handler passes the adapter's current selection to selectOk and cancels the
 * dialog. The constructor inflates, binds, builds and shows everything at once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.BankSelAdapter;
import com.ellanor.sudian.model.api.BankBean;
import com.ellanor.sudian.myinterface.BankI;

import java.util.List;

public class BankSelectDialog {

    private Dialog overdialog;
    private Activity context;
    @BindView(R.id.lv_bank_dialog)
    ListView lv_bank_dialog;

    private BankSelAdapter adapter;

    private List<BankBean> bankBeanList;

    private BankI bankI;

    /**
     * bankBeanList must be stored before initView runs, because the adapter is built from it
     * there.
     */
    public BankSelectDialog(Activity contest, List<BankBean> bankBeanList, BankI bankI) {
        this.context = contest;
        this.bankBeanList = bankBeanList;
        this.bankI = bankI;
        initView();
    }

    /**
     * The handler is created during field initialisation, which runs before the constructor body
     * calls initView, so it already exists when the adapter receives it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored. The selection is reported before the
            // dialog closes, and nothing happens if the adapter is not yet set.
            if (msg.what == 0) {
                if (adapter != null) {
                    if (bankI != null) {
                        bankI.selectOk(adapter.getSelectItem());
                    }
                    overdialog.cancel();
                }
            }
            super.handleMessage(msg);
        }
    };

    public void initView() {
        View view = View.inflate(context, R.layout.dialog_bank_select, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);

        adapter = new BankSelAdapter(context, bankBeanList, handler);
        lv_bank_dialog.setAdapter(adapter);

        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display aDisplay = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            View view = dialogWindow.getDecorView();
            view.setPadding(0, 0, 0, 0);
            // Height is 70% of the display and width is the full display, e.g. (int)(1920 * 0.7) =
            // 1344 px tall on a 1920 px high screen, with the window anchored to the bottom edge.
            layoutParams.height = (int) (aDisplay.getHeight() * 0.7);
            layoutParams.width = aDisplay.getWidth();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(layoutParams);

        } else {
            overdialog.show();
        }
    }

    @OnClick({R.id.iv_coupon_close})
    public void colse() {
        // The close icon only cancels the dialog. No BankI method is called, so the caller is not
        // told about the dismissal.
        if (overdialog != null) {
            this.overdialog.cancel();
        }
    }
}
