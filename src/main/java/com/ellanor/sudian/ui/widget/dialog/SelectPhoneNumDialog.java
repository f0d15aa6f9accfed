/*
 * Shows a grid of candidate phone numbers in a dialog that a tap outside does not close, and hands
 * the chosen PhoneLTBean to a SelectPhoneNumI callback on confirm. The constructor builds and
 * shows the dialog at once. The adapter receives the list and the presenter and keeps the selected
 * position: grid taps set it and confirm reads it. notifyDataSetChanged lets the owner ask the
 * adapter to redraw the grid.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.SelectPhonenumAdapter;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.myinterface.SelectPhoneNumI;
import com.ellanor.sudian.presenter.PayPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneNumDialog {

    @BindView(R.id.gv_selectphone)
    GridView gv_selectphone;
    private Activity context;

    private List<PhoneLTBean> phoneLTBeanList;

    private PayPresenter presenter;

    private Dialog overdialog;

    private SelectPhoneNumI selectPhoneNumI;

    private SelectPhonenumAdapter selectPhonenumAdapter;

    public SelectPhoneNumDialog(Activity context, List<PhoneLTBean> phoneLTBeanList, PayPresenter presenter, SelectPhoneNumI selectPhoneNumI) {
        this.context = context;
        this.selectPhoneNumI = selectPhoneNumI;
        this.phoneLTBeanList = phoneLTBeanList;
        this.presenter = presenter;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_selectphonenum, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        // Outside taps do not close the dialog, but the back key still can, because the dialog
        // stays cancelable.
        overdialog.setCanceledOnTouchOutside(false);
        overdialog.setContentView(view);

        selectPhonenumAdapter = new SelectPhonenumAdapter(context, phoneLTBeanList, presenter);
        gv_selectphone.setAdapter(selectPhonenumAdapter);

        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display display = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // Height is 60% and width 80% of the display, so a 1920 by 1080 screen gives 1152 by
            // 864 px.
            params.height = (int) (display.getHeight()*0.6);
            params.width =(int)(display.getWidth()*0.8);
            dialogWindow.setAttributes(params);
        }
    }

    @OnItemClick(R.id.gv_selectphone)
    public  void clickPhoneItem(int positon){
        // Only the index is stored; the adapter decides how the selected cell is drawn.
        selectPhonenumAdapter.setSelectPositon(positon);
    }

    @OnClick(R.id.dialog_ok_btn)
    public void ok() {
        int position = selectPhonenumAdapter.getSelectPositon();
        // A negative index means nothing is selected; the toast asks for a new phone number and
        // the dialog stays open.
        if(position <0){
            ToastUtil.show(context,"请选择新手机号码");
            return;
        }
        if(selectPhoneNumI != null&&selectPhonenumAdapter!=null){
            // The position is read again from the adapter and gives the same index checked above;
            // the bean comes from the adapter, not from the list field.
            PhoneLTBean phoneLTBean = selectPhonenumAdapter.getItem(selectPhonenumAdapter.getSelectPositon());
            selectPhoneNumI.selectPhoneNum(phoneLTBean);
        }
        // The dialog closes even when there is no callback to notify.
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

    public void notifyDataSetChanged() {
        if(selectPhonenumAdapter!=null){
            selectPhonenumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds 20 beans whose mobile is a ten-character prefix with the index appended, so i = 5
     * gives eleven characters and i = 12 gives twelve.
     */
    private List<PhoneLTBean> getPhoneLTList() {
        List<PhoneLTBean> phoneLTBeanList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            PhoneLTBean phoneLTBean = new PhoneLTBean();
            phoneLTBean.setMobile("1000000000" + i);
            phoneLTBeanList.add(phoneLTBean);
        }
        return phoneLTBeanList;
    }
}
