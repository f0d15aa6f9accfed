/*
 * Shows a dialog that lists sub-sessions in a RecyclerView and reports the user's choices to the
 * caller's Handler. Confirming sends message 5 with the checked InBuySession, the add row sends
 * empty message 10, and the two cancel views dismiss. The constructor stores the list and handler,
 * then initView inflates and binds the layout, shows the add row only for five or fewer items,
 * attaches an InBuySubSessionAdapter with from-type 1, and shows the dialog. setData and
 * updateAdapter later push a new list to the adapter without showing the dialog again.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuySubSessionAdapter;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.local.SubSessionModel;

import java.util.List;

public class SubSessionManageDialog {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private InBuySubSessionAdapter adapter;
    private Activity context;
    private Dialog overdialog;
    private Handler handler;
    private List<SubSessionModel> modelList;
    @BindView(R.id.ll_add_subsession)
    LinearLayout llAddSubsession;

    public SubSessionManageDialog(Activity context, List<SubSessionModel> modelList, Handler handler) {
        this.context = context;
        this.modelList = modelList;
        this.handler = handler;
        initView();

    }

    /**
     * A null list is ignored, so both the field and the adapter keep their previous data. Unlike
     * updateAdapter, this method also replaces the stored list.
     */
    public void setData(List<SubSessionModel> modelList) {
        if (adapter != null && modelList != null) {
            this.modelList = modelList;
            adapter.setData(modelList);
        }
    }

    private void initView() {
        View root = View.inflate(context, R.layout.dialog_subsession_manage, null);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        ButterKnife.bind(this, root);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        if (null!=modelList){
            // The add row's visibility is decided only here: five items show it and six hide it. A
            // null list leaves the layout's own setting, and later setData calls do not recheck
            // it.
            if (modelList.size()<=5){
                llAddSubsession.setVisibility(View.VISIBLE);
            }else {
                llAddSubsession.setVisibility(View.GONE);
            }
        }
        adapter = new InBuySubSessionAdapter(modelList, context,"", null);
        adapter.setFromType(1);
        rvList.setAdapter(adapter);
        overdialog.setContentView(root);
        showDialog();
    }

    /**
     * 刷新列表适配器
     * @param sessionList
     */
    public void updateAdapter(List<SubSessionModel> sessionList) {
        if (adapter != null) {
            adapter.setData(sessionList);
        }
    }


    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Height is a fixed dimension resource. Width is 85% of Display.getWidth, for example
            // 918 on a 1080-wide screen.
            p.height = (int) context.getResources().getDimension(R.dimen.dp276);
            p.width = (int) (d.getWidth() * 0.85);
            dialogWindow.setAttributes(p);
        } else {
            overdialog.show();
        }
    }

    @OnClick({R.id.dialog_cancel_btn, R.id.ll_cancel_btn, R.id.dialog_ok_btn,R.id.ll_add_subsession})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_btn:
            case R.id.ll_cancel_btn:
                cancelDialog();
                break;
            case R.id.dialog_ok_btn:
                // A fast repeat click shows a toast and returns before any message is built.
                if (ButtonUtil.isFastDoubleClick(R.id.ll_add_subsession)) {
                    ToastUtil.show(context, R.string.tip_btn_fast);
                    return;
                }
                // With nothing checked, only a toast appears. The dialog stays open in both cases,
                // so the Handler's owner decides when to close it.
                InBuySession subSession = adapter.getCheckSession();
                if (subSession != null) {
                    Message message = handler.obtainMessage();
                    message.what = 5;
                    message.obj = subSession;
                    handler.sendMessage(message);
                } else {
                    ToastUtil.show(context, "您还未选择分会场");
                }
                break;

            case R.id.ll_add_subsession:
                if (ButtonUtil.isFastDoubleClick(R.id.ll_add_subsession)) {
                    ToastUtil.show(context, R.string.tip_btn_fast);
                    return;
                }
                handler.sendEmptyMessage(10);
                break;
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /**
     * Reads overdialog directly, so this relies on initView having created it in the constructor.
     */
    public boolean isShowing(){
       return overdialog.isShowing();
    }
}
