/*
 * Shows the help menu, where each of five rows opens a web page in WebViewActivity. It has no
 * presenter, and its load and update hooks do nothing.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.util.Constants;

import java.util.Observable;

public class HelpActivity extends BaseLangActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        initTitleBar(true, "使用帮助");
    }

    /**
     * Nothing is loaded here, because all the content comes from the web pages opened on tap.
     */
    @Override
    public void initData() {


    }

    @Override
    public void initPresenter() {

    }

    /**
     * initPresenter sets up no presenter, so this observer method does nothing.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Every row builds the same kind of intent and differs only in the route. The url extra is
     * Constants.H5HOST plus a hash route with topbar=none and a title query value, and
     * ActivityUtil starts the intent. A view id outside these five does nothing.
     */
    @OnClick({R.id.rl_company, R.id.rl_shsm, R.id.rl_yhqsm, R.id.rl_kjjs, R.id.rl_cjwt})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.rl_company:
                //企业资质
                intent = new Intent(this, WebViewActivity.class);
                // The page path sits after '#', so the web app resolves it through hash routing,
                // with topbar and title read as query parameters of that route.
                intent.putExtra("url", Constants.H5HOST + "/#/user/qualifications?topbar=none&title=企业资质");
                ActivityUtil.getInstance().start(this, intent);
                break;
            case R.id.rl_shsm:
                //售后说明
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", Constants.H5HOST + "/#/user/after-sale-help?topbar=none&title=售后说明");
                ActivityUtil.getInstance().start(this, intent);
                break;
            case R.id.rl_yhqsm:
                //优惠券说明
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", Constants.H5HOST + "/#/user/coupon-help?topbar=none&title=优惠券说明");
                ActivityUtil.getInstance().start(this, intent);
                break;
            case R.id.rl_kjjs:
                //跨境介绍
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", Constants.H5HOST + "/#/user/cross-border?topbar=none&title=跨境介绍");
                ActivityUtil.getInstance().start(this, intent);
                break;
            case R.id.rl_cjwt:
                //常见问题
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", Constants.H5HOST + "/#/user/usual-issue?topbar=none&title=常见问题");
                ActivityUtil.getInstance().start(this, intent);
                break;
        }
    }
}
