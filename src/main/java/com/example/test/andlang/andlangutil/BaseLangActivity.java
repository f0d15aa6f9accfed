/*
 * Base activity that fixes the setup order: register with ActivityUtil, inflate, bind views, build
 * the presenter, observe its model, then initView and initData. The page receives model results in
 * update. It tears this down in onDestroy in reverse. A connectivity receiver lives only between
 * onResume and onPause and calls refreshNet when the network comes back after a loss. A lazily
 * built wait dialog and title-bar helpers find fixed view ids and quietly skip any the layout
 * lacks.
 */
package com.example.test.andlang.andlangutil;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.R;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.NetUtil;
import com.example.test.andlang.util.StatusBarUtils;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：布局、ButterKnife绑定、presenter、标题栏、等待框。
 * 页面观察presenter.model，model.notifyData(tag)后回调update(Observable, tag)。
 */
public abstract class BaseLangActivity<T extends BaseLangPresenter> extends AppCompatActivity implements Observer {

    /**
     * Must be assigned by subclasses in initPresenter, otherwise model observation is skipped.
     */
    public T presenter;

    private Dialog waitDialog;

    /**
     * Set when a broadcast reports no connection. It stays set across pause and resume until a
     * connected broadcast clears it.
     */
    private boolean netLost;

    /**
     * 页面在前台时网络断开又恢复，调refreshNet重新请求
     */
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the change from lost to connected triggers refreshNet. Repeated connected
            // broadcasts do nothing.
            if (!NetUtil.isConnected(context)) {
                netLost = true;
            } else if (netLost) {
                netLost = false;
                refreshNet();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);
        initPresenter();
        if (presenter != null) {
            // Presenters built with this activity already registered it. Observable.addObserver
            // ignores an observer it already holds, so this line only matters for other presenter
            // setups.
            presenter.model.addObserver(this);
        }
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    /**
     * 网络恢复后重新请求，子类重写
     */
    public void refreshNet() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so the two must stay balanced.
        unregisterReceiver(netReceiver);
        super.onPause();
    }

    /**
     * 返回：标题栏返回键和系统返回键都走这里
     */
    protected void goBack() {
        ActivityUtil.getInstance().exit(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 初始化等待框
     */
    public void initLoading() {
        // The dialog is built once and reused. Touching outside it does not cancel it.
        if (waitDialog == null) {
            waitDialog = new Dialog(this, R.style.lang_dialog_wait);
            waitDialog.setContentView(R.layout.lang_dialog_wait);
            waitDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showWaitDialog() {
        if (waitDialog == null) {
            initLoading();
        }
        // A finishing activity is skipped, because showing a dialog on a window that is going away
        // can fail with a bad window token.
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 标题栏：带返回键
     */
    public void initTitleBar(String title) {
        initTitleBar(true, title);
    }

    /**
     * 标题栏
     *
     * @param isBack 是否显示返回键
     * @param title  标题
     */
    public void initTitleBar(boolean isBack, String title) {
        View llBack = findViewById(R.id.lang_ll_back);
        if (llBack != null) {
            // INVISIBLE rather than GONE keeps the back area's space in the layout.
            llBack.setVisibility(isBack ? View.VISIBLE : View.INVISIBLE);
            // 布局里已经绑定了点击事件的(ButterKnife)不覆盖
            if (isBack && !llBack.hasOnClickListeners()) {
                llBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
            }
        }
        TextView tvTitle = findViewById(R.id.lang_tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 标题栏：右边文字按钮
     */
    public void initTitleBar(boolean isBack, String title, String rightText, View.OnClickListener rightListener) {
        initTitleBar(isBack, title);
        // The right-hand text and image buttons are only made visible here. Layouts start them in
        // whatever state the XML gives.
        TextView tvRight = findViewById(R.id.lang_tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(rightText);
            tvRight.setOnClickListener(rightListener);
        }
    }

    /**
     * 标题栏：右边图片按钮
     */
    public void initTitleBar(boolean isBack, String title, int rightImgRes, View.OnClickListener rightListener) {
        initTitleBar(isBack, title);
        ImageView ivRight = findViewById(R.id.lang_iv_right);
        if (ivRight != null) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(rightImgRes);
            ivRight.setOnClickListener(rightListener);
        }
    }

    /**
     * 状态栏颜色
     *
     * @param type    1：状态栏文字为黑色，其他：白色
     * @param colorId 状态栏颜色
     */
    public void setStatusBar(int type, int colorId) {
        // Setting the status bar color needs API 21. Earlier versions only get the text color
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
        // type 1 is passed as true, which means dark text. Any other value means light text.
        StatusBarUtils.setTextColorStatusBar(this, type == 1);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window.
        dismissWaitDialog();
        if (presenter != null) {
            // Removing the page as observer stops later notifyData calls from reaching a destroyed
            // activity.
            presenter.model.deleteObserver(this);
        }
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
