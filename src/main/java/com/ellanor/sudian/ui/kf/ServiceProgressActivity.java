/*
 * Hosts two tabbed lists of service requests, one per status value in types, each a
 * ServiceProgressFragment told its status through the "type" argument. The fragments are built
 * once in initData and kept in mFragments. When a detail screen returns 200, both fragments reload
 * with the same status they were created with.
 */
package com.ellanor.sudian.ui.kf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.KFModel;
import com.ellanor.sudian.presenter.KFPresenster;
import com.zenmevik.mytablayout.CustomeTablayout;

import java.util.Observable;

/**
 * 服务进度：进行中、已完结两个列表(ServiceProgressFragment，type 1、2)，详情返回200时刷新
 */
public class ServiceProgressActivity extends BaseLangActivity<KFPresenster> {

    public static final int TYPE_ING = 1;//进行中
    public static final int TYPE_END = 2;//已完结

    private CustomeTablayout ct_layout;
    private ServiceProgressFragment[] mFragments;
    /**
     * Order matters: index i here pairs with tab title i in initData and with mFragments[i] when
     * refreshing.
     */
    private final int[] types = {TYPE_ING, TYPE_END};

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_progress;
    }

    @Override
    public void initPresenter() {
        presenter = new KFPresenster(this, KFModel.class);
    }

    @Override
    public void initView() {
        ct_layout = findViewById(R.id.ct_layout);
        initTitleBar(true, "服务进度");
        initLoading();
    }

    @Override
    public void initData() {
        String[] titles = {"进行中", "已完结"};
        // The array is sized from types, so the titles array must have the same length and order,
        // two entries here.
        mFragments = new ServiceProgressFragment[types.length];
        for (int i = 0; i < types.length; i++) {
            mFragments[i] = new ServiceProgressFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", types[i]);
            mFragments[i].setArguments(bundle);
        }
        ct_layout.init(1, (Fragment[]) mFragments, titles, getSupportFragmentManager());
        ct_layout.reflex(this);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //详情里撤销或评价了，刷新列表
        if (requestCode == 200 && resultCode == 200 && mFragments != null) {
            for (int i = 0; i < mFragments.length; i++) {
                mFragments[i].refresh(types[i]);
            }
        }
    }
}
