/*
 * Bottom sheet with two forms, both built on the shared tip layout. Each constructor first calls
 * initView, which finds the views and creates the Dialog without showing it. The constructor then
 * fills either the parameter list or the text and calls showDialog. setTitle returns this for
 * chaining.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.GoodInfoAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.Info;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的商品说明：给 GoodBean 时列出商品参数（getInfo），给一段文字时显示这段文字
 * （运费说明、积分说明）。标题用 setTitle 换。构造时就显示。
 */
public class ProductInfoDialog {
    private Activity context;
    private Dialog overdialog;
    private TextView tvTitle;
    private TextView tvContent;
    private ListView lvList;

    public ProductInfoDialog(Activity context, GoodBean goodBean) {
        this.context = context;
        initView();
        // The list form gets this fixed title by default; the text form keeps the layout's own
        // title unless setTitle is called.
        tvTitle.setText("产品参数");
        tvContent.setVisibility(View.GONE);
        // A null bean or a null info list becomes an empty list, so the adapter always gets a list
        // and the sheet shows no rows.
        List<Info> infos = goodBean == null || goodBean.getInfo() == null ? new ArrayList<Info>() : goodBean.getInfo();
        lvList.setAdapter(new GoodInfoAdapter(context, infos));
        showDialog();
    }

    public ProductInfoDialog(Activity context, String content) {
        this.context = context;
        initView();
        lvList.setVisibility(View.GONE);
        tvContent.setText(content);
        showDialog();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_common_tip_new, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        lvList = (ListView) view.findViewById(R.id.lv_list);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
    }

    /**
     * Changes the visible title in place, since the dialog is already showing by the time the
     * constructor returns.
     */
    public ProductInfoDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
