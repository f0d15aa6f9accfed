/*
 * Hosts the coupon screen. initData builds one CouponFragment per tab and passes each its status
 * index in a Bundle. It hands them to a CouponTabLayout, which is initialised, reflected against
 * this activity and set to the first tab. The title bar's right action opens a web page of usage
 * notes. A network refresh is passed on to every tab so all three lists reload.
 */
package com.ellanor.sudian.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.util.Constants;
import com.zenmevik.mytablayout.CouponTabLayout;
import com.ellanor.sudian.R;

import java.util.Observable;

/**
 * 我的优惠券：未使用、已使用、已过期三个tab，每个tab是一个CouponFragment
 */
public class CouponActivity extends BaseLangActivity {

    @BindView(R.id.tab_coupon)
    CouponTabLayout tabCoupon;

    /**
     * Filled only in initData and null before that, which is why refreshNet checks it.
     */
    private Fragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的优惠券", "使用说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouponActivity.this, WebViewActivity.class);
                intent.putExtra("url", Constants.H5HOST + Constants.YOUHUIQUANSHUOMING);
                ActivityUtil.getInstance().start(CouponActivity.this, intent);
            }
        });
    }

    @Override
    public void initData() {
        String[] tabs = new String[]{"未使用", "已使用", "已过期"};
        // Each fragment's array index is also its status value, so the tab titles must stay in the
        // same order as the 0/1/2 status codes.
        fragments = new Fragment[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            fragments[i] = new CouponFragment();
            Bundle bundle = new Bundle();
            //0:未使用 1:已使用 2:已过期
            bundle.putInt("status", i);
            fragments[i].setArguments(bundle);
        }
        // init, reflex and select run in this order; selecting tab 0 opens on the unused coupons.
        tabCoupon.init(1, fragments, tabs, getSupportFragmentManager());
        tabCoupon.reflex(this);
        tabCoupon.select(0);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // refreshNet can arrive before initData has built the fragments; there is nothing to
        // reload then.
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                ((CouponFragment) fragment).refreshData();
            }
        }
    }
}
