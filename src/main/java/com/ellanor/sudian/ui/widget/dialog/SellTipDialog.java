/*
 * Shows a dialog of inbuy rules that does not close on an outside touch. The constructor stores
 * the activity and rule bean, then initView inflates the layout and binds the views through
 * ButterKnife. It flattens the bean's grouped rule lists into one list for the ListView adapter,
 * puts the explanation text below the list and shows the dialog at once. showDialog sizes the
 * window after showing it, to 85% of display width and half of display height. The close icon goes
 * through cancelDialog to dismiss it.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.SellTipAdapter;
import com.ellanor.sudian.model.api.InbuyRuleBean;
import com.ellanor.sudian.model.api.InbuyRuleDBean;
import com.ellanor.sudian.model.api.InbuyRuleListBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class SellTipDialog {
    private Activity context;
    private Dialog overdialog;
    @BindView(R.id.lv_dialog_selltip)
    ListView lv_dialog_selltip;
    private SellTipAdapter sellTipAdapter;
    @BindView(R.id.tv_selltip_bottom)
    TextView tv_selltip_bottom;
    private InbuyRuleBean inbuyRuleBean;

    /**
     * Building the object also shows the dialog, so callers need not call showDialog.
     * inbuyRuleBean must be non-null because initView reads its rule list and explanation during
     * construction.
     */
    public SellTipDialog(Activity context, InbuyRuleBean inbuyRuleBean) {
        this.inbuyRuleBean = inbuyRuleBean;
        this.context = context;
        initView();

    }

    private void initView() {
        View root = View.inflate(context, R.layout.dialog_selltip_layout, null);
        // Binding must come before the adapter and text calls below, since it is what assigns
        // lv_dialog_selltip and tv_selltip_bottom from the inflated root.
        ButterKnife.bind(this, root);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setCanceledOnTouchOutside(false);
        overdialog.setContentView(root);
        sellTipAdapter = new SellTipAdapter(context, getInbuyRuleDBeanList(inbuyRuleBean.getRuleList()));
        lv_dialog_selltip.setAdapter(sellTipAdapter);
        tv_selltip_bottom.setText(inbuyRuleBean.getExplain());
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // The size is set after show(), on the live window. For example, if BBCUtil reports a
            // 1080 by 1920 display, the window becomes 918 wide and 960 high.
            p.height = (int) (BBCUtil.getDisplayHeight(context) * 0.5);
            p.width = (int) (BBCUtil.getDisplayWidth(context) * 0.85);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * Dismissing keeps the Dialog object in overdialog, so a later showDialog call shows the same
     * dialog again.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /**
     * 关闭
     */
    @OnClick(R.id.iv_close)
    public void clickClose() {
        cancelDialog();
    }


    /**
     * Flattens the groups into one list, appending each group's children in order. Only the first
     * child of each group gets the group's main title, so a heading marks where each group starts.
     * Groups A[a1, a2] and B[b1] give a1 (title A), a2, b1 (title B). A group with no children
     * adds nothing, so its title is dropped, and a null input returns an empty list.
     */
    private List<InbuyRuleDBean> getInbuyRuleDBeanList(List<InbuyRuleListBean> inbuyRuleListBeans) {
        List<InbuyRuleDBean> list = new ArrayList<>();

        if (inbuyRuleListBeans == null) {

            return list;
        }
        for (int i = 0; i < inbuyRuleListBeans.size(); i++) {
            InbuyRuleListBean inbuyRuleListBean = inbuyRuleListBeans.get(i);

            List<InbuyRuleDBean> secondlist = inbuyRuleListBean.getRuleList();

            for (int j = 0; j < secondlist.size(); j++) {
                InbuyRuleDBean inbuyRuleDBean = secondlist.get(j);
                if (j==0) {
                    inbuyRuleDBean.setMainTitle(inbuyRuleListBean.getMainTitle());
                }
                list.add(inbuyRuleDBean);
            }
        }
        return list;
    }

}
