/*
 * Base fragment that mirrors BaseLangActivity's lifecycle inside onCreateView. It inflates and
 * binds the view, records the host activity, runs initView, initPresenter and initData, and
 * observes the presenter's model until onDestroy. Wait-dialog calls go to the host activity's
 * dialog.
 */
package com.example.test.andlang.andlangutil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * 所有Fragment的基类，和BaseLangActivity一样：布局、ButterKnife绑定、presenter，观察presenter.model。
 * 等待框用所在的activity的。
 */
public abstract class BaseLangFragment<T extends BaseLangPresenter> extends Fragment implements Observer {

    public T presenter;

    /**
     * Set in onCreateView, so it is null before that. The wait-dialog methods below need it.
     */
    public BaseLangActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The cast fails with ClassCastException unless the host is a BaseLangActivity. The field
        // is set before initView and initPresenter so both can use it.
        activity = (BaseLangActivity) getActivity();
        // initView first: screens set up views there that their initPresenter hands on
        initView();
        initPresenter();
        if (presenter != null) {
            // A presenter built with the fragment constructor has already added this fragment.
            // Observable skips the duplicate.
            presenter.model.addObserver(this);
        }
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public void initLoading() {
        activity.initLoading();
    }

    public void showWaitDialog() {
        activity.showWaitDialog();
    }

    public void dismissWaitDialog() {
        activity.dismissWaitDialog();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Only the fragment is removed. The presenter's own dialog-dismissing observer stays
            // on the model.
            presenter.model.deleteObserver(this);
        }
        super.onDestroy();
    }
}
