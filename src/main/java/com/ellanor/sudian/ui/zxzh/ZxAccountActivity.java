/*
 * Shows the preconditions for cancelling the account and allows the move to the verification step
 * only when all of them pass. initData shows a wait dialog and asks the presenter for the user's
 * cancellation info. When the model reports back with the "reqCancelUserInfo" tag, update reads
 * the ZxBean from the model, builds four condition rows from it and hands them to the list.
 * Clicking the confirm view checks the same four flags again on the stored zxBean and opens
 * ZxCodeActivity only when none is set. The other view just closes this screen.
 */
package com.ellanor.sudian.ui.zxzh;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.zxzh.ZxAdapter;
import com.ellanor.sudian.model.api.ZxAccountBean;
import com.ellanor.sudian.model.api.ZxBean;
import com.ellanor.sudian.model.local.ZxModel;
import com.ellanor.sudian.presenter.ZxPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ZxAccountActivity extends BaseLangActivity<ZxPresenter> {

    @BindView(R.id.lv_tijiao)
    ListView lv_tijiao;
    private ZxAdapter zxAdapter;
    /**
     * Null until the model has returned data; both the list and the confirm click depend on it.
     */
    private ZxBean zxBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zx_account;
    }

    @Override
    public void initView() {
        initTitleBar(true, "注销账户");
        initLoading();
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqCancelUserInfo();
    }

    @Override
    public void initPresenter() {
        presenter = new ZxPresenter(this, ZxModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqCancelUserInfo".equals(arg)) {
            // The presenter's model is cast to ZxModel, matching the model class passed in
            // initPresenter.
            zxBean = ((ZxModel) presenter.model).getZxBean();
            // A null bean leaves the list without an adapter, and the check in clickZhuxiao then
            // makes the confirm click do nothing.
            if (null != zxBean) {
                zxAdapter = new ZxAdapter(this, getTiaojianList());
                lv_tijiao.setAdapter(zxAdapter);
            }
        }
    }

    @OnClick(R.id.tv_quxiao)
    public void clickQuxiao() {
        ActivityUtil.getInstance().exit(ZxAccountActivity.this);
    }

    @OnClick(R.id.tv_zhuxiao)
    public void clickZhuxiao() {
        // Rejects quick repeat taps with a toast before any condition is checked.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_zhuxiao)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if (null == zxBean) {
            return;
        }
        // All four flags lead to the same toast and return, so any single set flag blocks the step
        // and their order makes no visible difference.
        if (zxBean.isHavaTrade()) {
            ToastUtil.show(this, "不满足注销条件，不能正常注销");
            return;
        }
        if (zxBean.isHaveAmount()) {
            ToastUtil.show(this, "不满足注销条件，不能正常注销");
            return;
        }
        if (zxBean.isViolation()) {
            ToastUtil.show(this, "不满足注销条件，不能正常注销");
            return;
        }
        if (zxBean.isHaveRefundCount()) {
            ToastUtil.show(this, "不满足注销条件，不能正常注销");
            return;
        }
        Intent intent= new Intent(ZxAccountActivity.this, ZxCodeActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * Builds one row per flag in a fixed order (trade, amount, violation, refund), using image
     * type 2 when the flag is set and 1 when it is clear. For example, a bean whose only set flag
     * is isViolation yields types 1, 1, 2, 1. It reads zxBean without a null check, so the caller
     * must make sure it is set, as update does.
     */
    public List<ZxAccountBean> getTiaojianList() {
        List<ZxAccountBean> list = new ArrayList<>();
        ZxAccountBean tradeBean = new ZxAccountBean();
        if (zxBean.isHavaTrade()) {
            tradeBean.setImgType(2);
        } else {
            tradeBean.setImgType(1);
        }
        tradeBean.setTitle("账户近30天内未有过交易记录");
        list.add(tradeBean);

        ZxAccountBean amountBean = new ZxAccountBean();
        if (zxBean.isHaveAmount()) {
            amountBean.setImgType(2);
        } else {
            amountBean.setImgType(1);
        }
        amountBean.setTitle("账户相关财产权益已结清");
        list.add(amountBean);

        ZxAccountBean violationBean = new ZxAccountBean();
        if (zxBean.isViolation()) {
            violationBean.setImgType(2);
        } else {
            violationBean.setImgType(1);
        }
        violationBean.setTitle("账户不存在进行中的违规记录，包括违规处罚或权限记录");
        list.add(violationBean);

        ZxAccountBean refundBean = new ZxAccountBean();
        if (zxBean.isHaveRefundCount()) {
            refundBean.setImgType(2);
        } else {
            refundBean.setImgType(1);
        }
        refundBean.setTitle("账户不存在进行中的售后订单");
        list.add(refundBean);

        return list;
    }
}
