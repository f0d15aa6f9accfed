/*
 * Shows a dialog listing order goods with check boxes and passes the one checked good to a
 * RefundGoodSelI callback when the confirm button is pressed. The constructor builds and shows the
 * dialog at once through initView. initView inflates the layout, binds it with ButterKnife, wraps
 * the goods in a RefundGoodAdapter with checks shown, and sizes the list by item count. Confirm
 * reads the adapter's selected index, warns with a toast if nothing is chosen, and otherwise calls
 * executeOk and dismisses; cancel only dismisses.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.RefundGoodAdapter;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.myinterface.RefundGoodSelI;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodSelDialog {

    @BindView(R.id.lv_refundgood_sel)
    ListView lv_refundgood_sel;

    private Activity context;
    private Dialog overdialog;
    private RefundGoodAdapter refundGoodAdapter;

    private List<OrderGoodBean> refundGoods;
    private RefundGoodSelI refundGoodSelI;

    public RefundGoodSelDialog(Activity context, List<OrderGoodBean> refundGoods, RefundGoodSelI refundGoodSelI) {
        this.context = context;
        this.refundGoods = refundGoods;
        this.refundGoodSelI = refundGoodSelI;
        initView();
    }

    private void initView() {
        // On a destroyed activity nothing is built, so overdialog and refundGoodAdapter stay null;
        // showDialog and cancelDialog then do nothing.
        if(context.isDestroyed()){
            return;
        }
        View view = View.inflate(context, R.layout.dialog_refund_goodsel, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp2);
        overdialog.setContentView(view);

        // A null list is swapped for an empty one so the adapter always has a list; with zero
        // items the shorter height branch below is taken.
        if(refundGoods == null){
            refundGoods = new ArrayList<>();
        }

        refundGoodAdapter = new RefundGoodAdapter(context, refundGoods);
        refundGoodAdapter.showCheck();
        lv_refundgood_sel.setAdapter(refundGoodAdapter);

        // Two or more goods get listview_height4 and zero or one get listview_height3. The cast
        // requires the ListView's parent in the layout to be a LinearLayout, otherwise it throws
        // ClassCastException.
        if (refundGoodAdapter.getCount() > 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (lv_refundgood_sel.getLayoutParams());
            params.height = (int) context.getResources().getDimension(R.dimen.listview_height4);
            lv_refundgood_sel.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) (lv_refundgood_sel.getLayoutParams());
            params.height = (int) context.getResources().getDimension(R.dimen.listview_height3);
            lv_refundgood_sel.setLayoutParams(params);
        }

        showDialog();
    }

    public void showDialog() {
        // This checks isFinishing, a separate test from the isDestroyed check in initView; showing
        // a dialog on a finishing activity is skipped.
        if( context.isFinishing()){
            return;
        }
        if (overdialog != null) {
            overdialog.show();
            // Window attributes are applied after show(). The width is 85% of the display, so a
            // 1080 px wide screen gives 918 px, and the height wraps the content.
            Window dialogWindow = overdialog.getWindow();
            Display display = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = (int)(display.getWidth() * 0.85);
            dialogWindow.setAttributes(params);
        }
    }

    @OnClick(R.id.dialog_ok_btn)
    public void ok() {
        if(refundGoodAdapter != null){
            int position = refundGoodAdapter.getSelectCheck();
            // A negative index means nothing is checked; the toast asks the user to pick the goods
            // for after-sales, and returning here leaves the dialog open.
            if(position < 0){
                ToastUtil.show(context, "请选择申请售后的商品");
                return;
            }
            // If the index is out of range or there is no callback, nothing is reported, but the
            // dialog still closes.
            if(refundGoods != null && refundGoods.size() > position&&refundGoodSelI!=null){
                refundGoodSelI.executeOk(refundGoods.get(position));
            }
        }

        cancelDialog();
    }

    @OnClick(R.id.dialog_cancel_btn)
    public void cancel() {
        cancelDialog();
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

}
