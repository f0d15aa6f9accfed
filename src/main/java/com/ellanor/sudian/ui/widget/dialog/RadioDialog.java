/*
 * Shows a single-choice list dialog with a title, anchored to the bottom of the screen and
 * displayed as soon as it is constructed. The choices come from a string list rendered through
 * RadioAdapter. Confirming with nothing selected shows a prompt. Otherwise the adapter's checked
 * value goes to the caller's Handler as message what 1 in arg1, and the dialog is cancelled.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.RadioAdapter;
import com.ellanor.sudian.model.api.RefundReasonBean;

import java.util.List;

public class RadioDialog {
    private Activity context;
    private RadioAdapter adapter;
    private Dialog overdialog;
    /**
     * Supplied by the caller and receives the selection; it must be non-null by the time tv_ok is
     * tapped.
     */
    private Handler handler;
    private List<String> stringList;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    private String title;

    /**
     * stringList must be non-null because initView reads its size.
     */
    public RadioDialog(Activity context, String title, List<String> stringList, Handler handler) {
        this.stringList = stringList;
        this.handler = handler;
        this.title = title;
        this.context = context;
        initView();
    }

    /**
     * Does nothing until initView has created the adapter; since the constructor calls initView,
     * it takes effect on any constructed dialog.
     */
    public void setReason(RefundReasonBean refundReason) {
        if(adapter!=null){
            adapter.setRefundReason(refundReason);
        }
    }

    public void initView() {
        final View view = View.inflate(context, R.layout.dialog_radio, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        adapter = new RadioAdapter(context,stringList);
        tvTitle.setText(title);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lvList.getLayoutParams();
        // With up to six entries the list wraps its content; with seven or more it gets the fixed
        // dp276 height, so ten reasons scroll inside the list instead of stretching the dialog.
        if(stringList.size()<=6){
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }else{
            params.height = (int) context.getResources().getDimension(R.dimen.dp276);
        }
        lvList.setAdapter(adapter);
        showDialog();
    }

    /**
     * Attributes are set after show(): full width, content height and bottom gravity, with the
     * decor padding removed, so the dialog sits at the bottom edge.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            //控制弹框宽度
            lp.width = (int) LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = (int) LinearLayout.LayoutParams.WRAP_CONTENT;
            //控制弹框位置
            dialogWindow.setGravity( Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        } else {
            overdialog.show();
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // A getChecked value of -1 is treated as no selection, and the dialog stays open.
        if(adapter==null||adapter.getChecked()==-1){
            ToastUtil.show(context,"请选择");
        }else{
            // obtainMessage ties the message to this handler; the dialog closes only after the
            // message has been queued.
            Message message = handler.obtainMessage();
            message.what = 1;
            message.arg1 = adapter.getChecked();
            handler.sendMessage(message);
            cancelDialog();
        }
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener set on the dialog runs before it
     * closes.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.cancel();
        }
    }
}
