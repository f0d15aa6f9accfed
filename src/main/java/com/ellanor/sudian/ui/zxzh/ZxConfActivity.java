/*
 * Final confirmation step of account cancellation. Confirm shows a wait dialog and calls
 * cancelStepTwo; when the model reports "cancelStepTwo", it opens ZxSuccessActivity. Cancel
 * returns to SettingActivity through ActivityUtil's exitToActivity, and goBack is overridden with
 * an empty body.
 */
package com.ellanor.sudian.ui.zxzh;

import android.content.Intent;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.ZxModel;
import com.ellanor.sudian.presenter.ZxPresenter;
import com.ellanor.sudian.ui.mine.SettingActivity;

import java.util.Observable;

// 账户注销确认页面
public class ZxConfActivity extends BaseLangActivity<ZxPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zx_conf;
    }

    @Override
    public void initView() {
        initTitleBar(false, "注销账户");
        initLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new ZxPresenter(this, ZxModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("cancelStepTwo".equals(arg)) {
            Intent intent= new Intent(ZxConfActivity.this, ZxSuccessActivity.class);
            ActivityUtil.getInstance().start(this,intent);
        }
    }


    @OnClick(R.id.btn_cancel)
    public void clickCancel() {
        // Returns to SettingActivity rather than closing only this screen.
        ActivityUtil.getInstance().exitToActivity(this, SettingActivity.class);
    }

    @OnClick(R.id.btn_sure)
    public void clickSure() {
        showWaitDialog();
        presenter.cancelStepTwo();
    }

    /**
     * Replaces the base class's goBack with no action.
     */
    @Override
    protected void goBack() {

    }
}
