/*
 * Copies the caller's tax entries into its own taxList, and the TaxListAdapter reads that same
 * list, so updateData refills it in place and notifies the adapter instead of building a new one.
 * The constructor inflates, binds and shows the dialog. Unlike the other dialogs here it keeps the
 * Dialog default of being cancelable, so the back key closes it without going through cancel() or
 * cancelDialogI.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.widget.CustomListView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.TaxListAdapter;
import com.ellanor.sudian.model.api.TaxDetailBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 税费明细：标题、每项税费、底部说明文字，一个关闭按钮。构造时就显示，可 updateData 后再 showDialog。
 * 关闭时回调 cancelDialogI（可为空）。
 */
public class TaxListDialog {
    private Activity context;
    private Dialog overdialog;
    private String title;
    private String tip;
    /**
     * Created once and never reassigned, because the adapter keeps a reference to this exact list.
     */
    private List<TaxDetailBean> taxList = new ArrayList<>();
    private TaxListAdapter adapter;
    private CancelDialogI cancelDialogI;

    @BindView(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.TextTip)
    TextView tvTitle;
    @BindView(R.id.lv_dialog_tax)
    CustomListView lv_dialog_tax;
    @BindView(R.id.dialog_content)
    TextView dialog_content;

    public TaxListDialog(Activity context, String title, List<TaxDetailBean> list, String tip, CancelDialogI cancelDialogI) {
        this.context = context;
        this.title = title;
        this.tip = tip;
        this.cancelDialogI = cancelDialogI;
        // A null list gives an empty dialog instead of failing.
        if (list != null) {
            taxList.addAll(list);
        }
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_tax_list, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        tvTitle.setText(title);
        // An empty tip hides the text view with GONE so it takes no space.
        if (BBCUtil.isEmpty(tip)) {
            dialog_content.setVisibility(View.GONE);
        } else {
            dialog_content.setText(tip);
        }
        dialogCancelBtn.setText("我知道了");
        // The adapter shares taxList, so changes to the list show up after a notify.
        adapter = new TaxListAdapter(context, taxList);
        lv_dialog_tax.setAdapter(adapter);
        showDialog();
    }

    /**
     * 换一组税费明细
     */
    public void updateData(List<TaxDetailBean> list) {
        // The list is cleared and refilled in place; assigning a new list object would leave the
        // adapter reading the old one.
        taxList.clear();
        if (list != null) {
            taxList.addAll(list);
        }
        // A notify is required because the list was changed outside the adapter. This method does
        // not show the dialog again, so call showDialog if it was dismissed.
        adapter.notifyDataSetChanged();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 80% of the display width, e.g. 1080 px gives 864 px.
            lp.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(lp);
        }
    }

    @OnClick(R.id.dialog_cancel_btn)
    public void cancel() {
        if (overdialog != null) {
            // Dismisses the dialog before the callback runs.
            overdialog.dismiss();
        }
        if (cancelDialogI != null) {
            cancelDialogI.cancelDialog();
        }
    }
}
