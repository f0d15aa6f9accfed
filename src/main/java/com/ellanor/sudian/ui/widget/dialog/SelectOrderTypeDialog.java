/*
 * Shows a panel under the top tabs where the user picks one of three order lists: all, purchase,
 * or cloud-store orders, matching the type codes 1, 2 and 3. The current choice is shown in red
 * with a mark. The constructor only builds the dialog, so callers must call showDialog. Each
 * choice dismisses the dialog and then sends an empty message to the Handler whose what is the
 * same code.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;

public class SelectOrderTypeDialog {

    @BindView(R.id.tv_allorder)
    TextView tv_allorder;//总订单列表
    @BindView(R.id.tv_caigouorder)
    TextView tv_caigouorder;//采购订单列表
    @BindView(R.id.tv_yundianorder)
    TextView tv_yundianorder;//云店订单列表
    @BindView(R.id.iv_allmyorder)
    ImageView iv_allmyorder;//选定后的标识，和文字一样的红色
    @BindView(R.id.iv_caigouorder)
    ImageView iv_caigouorder;
    @BindView(R.id.iv_yundianorder)
    ImageView iv_yundianorder;

    private Activity activity;
    private Dialog dialog;//订单列表弹出框
    /**
     * Which list is current: 1, 2 or 3. Any other value matches no switch case, so the layout's
     * own colours and marks stay as they are.
     */
    private int type;
    /**
     * Receives the chosen code. When it is null, a choice only closes the dialog.
     */
    private Handler handler;


    public SelectOrderTypeDialog(Activity activity, int type, Handler handler) {
        this.activity = activity;
        this.type = type;
        this.handler = handler;
        initView();
    }

    private void initView() {
        dialog = new Dialog(activity, R.style.dialog_lhp3);
        View view = View.inflate(activity, R.layout.selectordertype_dialog, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        Window mWindow = dialog.getWindow();
        // With top gravity and a full-screen layout, the y set below works as a downward offset
        // from the top edge.
        mWindow.setGravity(Gravity.TOP);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Display display = activity.getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Offsets the panel by tabs_height so it opens just below the tabs instead of covering
        // them.
        params.y = (int) activity.getResources().getDimension(R.dimen.tabs_height);
        mWindow.setAttributes(params);

        // Only the current row gets the red text and a visible mark; the other two rows get black
        // text and their marks are set to GONE, so they take no space.
        switch (type){
            case 1://总订单列表
                tv_allorder.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
                tv_caigouorder.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                tv_yundianorder.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                iv_allmyorder.setVisibility(View.VISIBLE);
                iv_caigouorder.setVisibility(View.GONE);
                iv_yundianorder.setVisibility(View.GONE);
                break;
            case 2://采购订单列表
                tv_allorder.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                tv_caigouorder.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
                tv_yundianorder.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                iv_allmyorder.setVisibility(View.GONE);
                iv_caigouorder.setVisibility(View.VISIBLE);
                iv_yundianorder.setVisibility(View.GONE);
                break;
            case 3://云店订单列表
                tv_allorder.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                tv_caigouorder.setTextColor(activity.getResources().getColor(R.color.colorBlackText));
                tv_yundianorder.setTextColor(activity.getResources().getColor(R.color.colorRedMain));
                iv_allmyorder.setVisibility(View.GONE);
                iv_caigouorder.setVisibility(View.GONE);
                iv_yundianorder.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.rl_allorder)
    public void goAllorder() {
        // The dialog is dismissed before the message is posted, so it is already closing when the
        // handler acts on the choice.
        cancelDialog();
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @OnClick(R.id.rl_caigouorder)
    public void goCaigouorder() {
        cancelDialog();
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    @OnClick(R.id.rl_yundianorder)
    public void goYundianorder() {
        cancelDialog();
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Needed after construction because initView builds the dialog without showing it.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * A tap on the view with id view closes the panel and sends no message, so the current list is
     * unchanged.
     */
    @OnClick(R.id.view)
    public void cancelDialog() {
        dialog.dismiss();
    }
}
