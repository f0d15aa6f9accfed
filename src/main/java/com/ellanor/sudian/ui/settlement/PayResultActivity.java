/*
 * Shows the payment-success page for the trade number that the payment screen stored in
 * SuDianApp.PAY_RESULT_TRADE_NO, and asks MinePresenter whether that trade earns a share
 * cash-back. Every presenter reply arrives in update tagged with its request name. The cash-back
 * detail drives refreshReturnCash and its countdown, share info opens a share dialog, and the
 * break-up reply decides whether viewing the order leads to the order list or to one order's
 * detail. Each way out of this page closes it with RESULT_OK.
 */
package com.ellanor.sudian.ui.settlement;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.BreakUpBean;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

/**
 * 支付成功：订单号取SuDianApp.PAY_RESULT_TRADE_NO；有分享返现时显示返现金额和倒计时
 */
public class PayResultActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.tv_trade_info)
    TextView tvTradeInfo;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_share_text)
    TextView tvShareText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_has_return)
    LinearLayout llHasReturn;
    @BindView(R.id.tv_no_return_cash)
    TextView tvNoReturnCash;
    @BindView(R.id.btn_return_cash_share)
    TextView btnReturnCashShare;

    /**
     * Read once in initData and reused by the share and view-order requests.
     */
    private String tradeNo;
    /**
     * Only one countdown runs at a time: refreshReturnCash cancels the previous timer before
     * starting a new one, and onDestroy cancels it so onTick stops updating views.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        initTitleBar(false, "支付成功");
        initLoading();
        // All three cash-back views stay hidden until the reply decides which one to show.
        llHasReturn.setVisibility(View.GONE);
        tvNoReturnCash.setVisibility(View.GONE);
        btnReturnCashShare.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        tradeNo = SuDianApp.PAY_RESULT_TRADE_NO;
        tvTradeInfo.setText("订单编号：" + BBCUtil.getString(tradeNo));
        // The order-number text set just above may be replaced by the goods name once this reply
        // arrives.
        presenter.reqTradeReturnCash(tradeNo);
        //首页、购物车、我的都要刷新
        SDJumpUtil.refreshHomeData();
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqTradeReturnCash".equals(arg)) {
            refreshReturnCash(presenter.model.getPayResultReturnCashDetial());
        } else if ("reqShareInfo".equals(arg)) {
            ShareBean shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                new CommonShareDialog(this, shareBean);
            }
        } else if ("reqTradeBreakUp".equals(arg)) {
            BreakUpBean breakUpBean = presenter.model.getBreakUpBean();
            Intent intent;
            //拆单了看订单列表，没拆单看订单详情
            if (breakUpBean == null || breakUpBean.isIfBreakUp() || BBCUtil.isEmpty(breakUpBean.getTradeId())) {
                ActivityUtil.getInstance().exitActivity(OrderListActivity.class);
                intent = new Intent(this, OrderListActivity.class);
            } else {
                ActivityUtil.getInstance().exitActivity(OrderDetialActivity.class);
                intent = new Intent(this, OrderDetialActivity.class);
                intent.putExtra("orderType", 2);
                // The tradeId arrives as a string and is parsed to a long for the extra.
                intent.putExtra("tradeId", Long.parseLong(breakUpBean.getTradeId()));
            }
            ActivityUtil.getInstance().start(this, intent);
            // The next screen is started first and then this page closes with RESULT_OK.
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        } else if ("reqTradeBreakUpError".equals(arg)) {
            // A failed break-up request falls back to the order list, the same as a split order.
            ActivityUtil.getInstance().exitActivity(OrderListActivity.class);
            Intent intent = new Intent(this, OrderListActivity.class);
            ActivityUtil.getInstance().start(this, intent);
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        }
    }

    /**
     * 返现：剩余时间内分享给好友下单可得返现，时间到了显示已结束
     */
    private void refreshReturnCash(PayResultReturnCashDetial detial) {
        if (timer != null) {
            timer.cancel();
        }
        // A missing, zero or negative amount hides every cash-back view; an amount of 0.00, for
        // example, shows neither the countdown nor the ended text.
        if (detial == null || detial.getCashAmount() == null || detial.getCashAmount().doubleValue() <= 0) {
            llHasReturn.setVisibility(View.GONE);
            tvNoReturnCash.setVisibility(View.GONE);
            btnReturnCashShare.setVisibility(View.GONE);
            return;
        }
        // When a goods name is present, it replaces the order-number line.
        if (!BBCUtil.isEmpty(detial.getGoodsName())) {
            tvTradeInfo.setText(detial.getGoodsName());
        }
        tvReturnMoney.setText(BBCUtil.getDoubleFormat(detial.getCashAmount().doubleValue()));
        if (detial.getLessTime() > 0) {
            llHasReturn.setVisibility(View.VISIBLE);
            tvNoReturnCash.setVisibility(View.GONE);
            btnReturnCashShare.setVisibility(View.VISIBLE);
            tvShareText.setText("分享给好友，好友下单你可得返现");
            // getLessTime is treated as seconds and multiplied by 1000, so 90 gives a 90000 ms
            // countdown that ticks once a second.
            timer = new CountDownTimer(detial.getLessTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Dividing by 1000 gives whole seconds, so 61500 ms is shown as 61 seconds.
                    tvTime.setText(TimeCalculate.getTime3(0, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the page switches to the ended state: the countdown
                    // and share button are hidden and the no-cash-back text is shown.
                    llHasReturn.setVisibility(View.GONE);
                    btnReturnCashShare.setVisibility(View.GONE);
                    tvNoReturnCash.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            // A positive amount with no time left goes straight to the ended state.
            llHasReturn.setVisibility(View.GONE);
            btnReturnCashShare.setVisibility(View.GONE);
            tvNoReturnCash.setVisibility(View.VISIBLE);
        }
    }

    //分享返现
    @OnClick(R.id.btn_return_cash_share)
    public void onViewClicked() {
        showWaitDialog();
        // The reply comes back to update as reqShareInfo, which opens CommonShareDialog only when
        // a ShareBean was returned.
        presenter.reqShareInfo(tradeNo, "16");
    }

    //查看订单
    @OnClick(R.id.btn_look_order)
    public void goOrder() {
        showWaitDialog();
        // The reply, reqTradeBreakUp or reqTradeBreakUpError, decides in update which order screen
        // opens.
        presenter.reqTradeBreakUp(tradeNo);
    }

    //继续购物
    @OnClick(R.id.btn_buy_again)
    public void bugAgain() {
        SDJumpUtil.goHomeActivity(this, 0);
    }

    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the views go away, so no further tick or finish callback touches them.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
