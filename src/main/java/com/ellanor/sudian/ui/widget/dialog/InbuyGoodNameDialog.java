/*
 * Shows a list of GoodBean names with optional titles and up to two buttons, and reports the
 * choice through ConfirmOKI. Construction binds the views and hides both titles. It hides each
 * button whose text is empty, fills the list through InbuyGoodNameAdapter and shows the dialog at
 * 75% of screen width. Titles, left alignment and list height are set afterwards through the
 * setters, which change the dialog already on screen. Both buttons run their callback before
 * dismissing; the close icon only dismisses.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyGoodNameAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出一组商品名的确认框（内购发布时的失效商品、天降福利要替换的商品），构造时就显示。
 * 确定回调 executeOk，取消回调 executeCancel，右上角叉只关闭。
 */
public class InbuyGoodNameDialog {
    private Activity context;
    private Dialog overdialog;
    private List<GoodBean> goodBeanList;
    private String okText;
    private String cancelText;
    private ConfirmOKI oki;

    /**
     * These fields are filled by ButterKnife.bind in initView and are null before that call.
     */
    @BindView(R.id.ll_cancel_btn)
    LinearLayout ll_cancel_btn;
    @BindView(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;
    @BindView(R.id.dialog_ok_btn)
    Button dialogOkBtn;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.tv_TextTitle)
    TextView tv_TextTitle;
    @BindView(R.id.tv_TextTitle2)
    TextView tv_TextTitle2;
    @BindView(R.id.lv_goodname)
    ListView lv_goodname;

    public InbuyGoodNameDialog(Activity context, List<GoodBean> goodBeanList, String okText, String cancelText, ConfirmOKI oki) {
        this.context = context;
        this.goodBeanList = goodBeanList == null ? new ArrayList<GoodBean>() : goodBeanList;
        this.okText = okText;
        this.cancelText = cancelText;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_inbuy_good_name, null);
        // Binding has to come before any view field below is touched; it also hooks up the
        // @OnClick methods.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        tv_TextTitle.setVisibility(View.GONE);
        tv_TextTitle2.setVisibility(View.GONE);
        // An empty okText hides the confirm button entirely; passing "" gives a cancel-only
        // dialog.
        if (BBCUtil.isEmpty(okText)) {
            dialogOkBtn.setVisibility(View.GONE);
        } else {
            dialogOkBtn.setText(okText);
        }
        if (BBCUtil.isEmpty(cancelText)) {
            // The wrapper layout is hidden along with the button, so no empty slot is left for it.
            ll_cancel_btn.setVisibility(View.GONE);
            dialogCancelBtn.setVisibility(View.GONE);
        } else {
            dialogCancelBtn.setText(cancelText);
        }
        lv_goodname.setAdapter(new InbuyGoodNameAdapter(context, goodBeanList));
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // A 1080 px display gives a width of 810 px.
            lp.width = (int) (d.getWidth() * 0.75);
            window.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

    /**
     * Both titles start hidden, so calling a setter is what makes its title visible.
     */
    public void setDialogTitle(String title) {
        tv_TextTitle.setVisibility(View.VISIBLE);
        tv_TextTitle.setText(title);
    }

    public void setDialogTitle2(String title2) {
        tv_TextTitle2.setVisibility(View.VISIBLE);
        tv_TextTitle2.setText(title2);
    }

    /** 副标题左对齐 */
    public void setDialogTitle2Left() {
        tv_TextTitle2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    /**
     * 商品多于 5 个时列表限高，在框里滚动
     */
    public void setTextScroll(int size) {
        ViewGroup.LayoutParams params = lv_goodname.getLayoutParams();
        // More than 5 items caps the height at the dp180 dimension and the list scrolls inside it;
        // 5 or fewer wrap content. The size is passed in, not read from goodBeanList, so the
        // caller must pass the real count.
        if (size > 5) {
            params.height = (int) context.getResources().getDimension(R.dimen.dp180);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lv_goodname.setLayoutParams(params);
    }

    @OnClick(R.id.dialog_cancel_btn)
    public void cancel() {
        if (oki != null) {
            oki.executeCancel();
        }
        cancelDialog();
    }

    @OnClick(R.id.dialog_ok_btn)
    public void ok() {
        if (oki != null) {
            oki.executeOk();
        }
        cancelDialog();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        cancelDialog();
    }
}
