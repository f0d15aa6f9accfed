/*
 * Lets the user pick WeChat Pay or Alipay for a trade that already exists, fetches the payment
 * string for that choice from PayPresenter and hands it to the matching SDK. goPay stores the
 * chosen type in payType, and update reads that same field when the reply arrives to decide which
 * SDK to call. An Alipay result is checked here, and paySuccess opens the result screen. A WeChat
 * result comes back as a local PAY_RESULT broadcast, which only closes this page. A countdown
 * taken from the payCountDown extra closes the page when time runs out, and the back key asks
 * before the user leaves an unpaid order.
 */
package com.ellanor.sudian.ui.settlement;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.adapter.PayTypeAdapter;
import com.ellanor.sudian.model.api.PayTypeBean;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.model.local.PayOrder;
import com.ellanor.sudian.model.local.PayResult;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.PayPresenter;
import com.ellanor.sudian.ui.group.GroupInfoActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.NativeHelper;
import com.ellanor.sudian.util.SDJumpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 选择支付方式(微信、支付宝)去支付
 * extra realPayAmount(应付金额)、tradeNo、payCountDown(支付剩余秒数)、isPayGift(礼包订单)、isGroupOrder(拼团订单)
 * 支付成功后打开支付结果页，以RESULT_OK退出
 */
public class PayTypeActivity extends BaseLangActivity<PayPresenter> {

    /**
     * These views are found by id in initView instead of being bound by annotation, so they are
     * null until initView runs.
     */
    TextView tv_sum_price;
    TextView tv_time;
    ListView lv_list;
    TextView btn_pay;

    private PayTypeAdapter adapter;
    private List<PayTypeBean> payTypeList;
    private String realPayAmount;
    private String tradeNo;
    /**
     * Remaining payment time in seconds; 0 or a missing extra hides the countdown.
     */
    private long payCountDown;
    private boolean isPayGift;
    private boolean isGroupOrder;
    /**
     * 8 for the WeChat entry and 4 for the Alipay entry, as set in initView; 0 until goPay runs.
     */
    private int payType;
    private CountDownTimer timer;
    /**
     * Created on the first back press and reused after that, so the user's choices always go
     * through the same callbacks.
     */
    private ConfirmDialog backDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public void initView() {
        initTitleBar(true, "选择支付方式");
        initLoading();
        tv_sum_price = (TextView) findViewById(R.id.tv_sum_price);
        tv_time = (TextView) findViewById(R.id.tv_time);
        lv_list = (ListView) findViewById(R.id.lv_list);
        btn_pay = (TextView) findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
            }
        });
        // The list order fixes the adapter positions, 0 for WeChat and 1 for Alipay; goPay maps
        // the adapter's selected position back to a type through this list.
        payTypeList = new ArrayList<>();
        PayTypeBean wx = new PayTypeBean();
        wx.setType(8);
        wx.setTitle("微信支付");
        payTypeList.add(wx);
        PayTypeBean ali = new PayTypeBean();
        ali.setType(4);
        ali.setTitle("支付宝支付");
        payTypeList.add(ali);
        adapter = new PayTypeAdapter(this, payTypeList);
        lv_list.setAdapter(adapter);
        //微信回调的支付结果
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter("PAY_RESULT"));
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            realPayAmount = intent.getStringExtra("realPayAmount");
            tradeNo = intent.getStringExtra("tradeNo");
            payCountDown = intent.getLongExtra("payCountDown", 0);
            isPayGift = intent.getBooleanExtra("isPayGift", false);
            isGroupOrder = intent.getBooleanExtra("isGroupOrder", false);
        }
        tv_sum_price.setText("¥" + BBCUtil.getString(realPayAmount));
        // Stored in the shared static before any payment starts, so a result screen that reads
        // PAY_RESULT_TRADE_NO, such as PayResultActivity, sees this trade.
        SuDianApp.PAY_RESULT_TRADE_NO = tradeNo;
        if (payCountDown > 0) {
            tv_time.setVisibility(View.VISIBLE);
            // Seconds become milliseconds with a one-second tick; 900 seconds, for example,
            // becomes a 900000 ms countdown.
            timer = new CountDownTimer(payCountDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_time.setText("支付剩余时间 " + TimeCalculate.getTime3(0, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    //超时订单已关闭
                    ToastUtil.show(PayTypeActivity.this, "订单支付已超时");
                    // On timeout the page closes with RESULT_OK, the same code used after a
                    // successful payment.
                    ActivityUtil.getInstance().exitResult(PayTypeActivity.this, null, RESULT_OK);
                }
            }.start();
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }

    private void goPay() {
        // Repeated taps on the pay button within the ButtonUtil window are rejected, so a second
        // payment request is not sent.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_pay)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if (payTypeList.size() == 0) {
            return;
        }
        // The adapter's selected position picks the entry, so it must be a valid index into
        // payTypeList.
        payType = payTypeList.get(adapter.getSelectPosition()).getType();
        // Only WeChat needs the client app to be present; Alipay goes ahead without this check.
        if (payType == 8 && !BBCUtil.isWXAppInstalledAndSupported(this)) {
            ToastUtil.show(this, "未检测到微信客户端，请安装");
            return;
        }
        showWaitDialog();
        presenter.reqPrePayDetail(tradeNo, payType);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqPrePayDetail".equals(arg)) {
            String payStr = presenter.model.getPayStr();
            // An empty payment string ends the flow here without calling either SDK.
            if (BBCUtil.isEmpty(payStr)) {
                return;
            }
            if (payType == 4) {
                aliPay(payStr);
            } else if (payType == 8) {
                wxPay(payStr);
            }
        }
    }

    /**
     * 支付宝：必须异步调用，结果回到主线程处理
     */
    private void aliPay(final String payStr) {
        ToastUtil.show(this, "支付宝正在启动中，请稍候...");
        // PayTask.pay is run on the executor instead of the main thread; its outcome is applied
        // through runOnUiThread because toasts and starting activities belong on the main thread.
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayTypeActivity.this);
                String result = alipay.pay(payStr, true);
                // PayResult parses the raw SDK result, and only its status code decides the branch
                // below.
                final String resultStatus = new PayResult(result).getResultStatus();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000为支付成功，订单真实的支付结果以服务端异步通知为准
                        if (TextUtils.equals(resultStatus, "9000")) {
                            paySuccess();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            // While the result is still being confirmed, the page stays open and
                            // no result screen is opened.
                            ToastUtil.show(PayTypeActivity.this, "支付结果确认中");
                        } else {
                            ToastUtil.show(PayTypeActivity.this, "付款失败，请重新支付。");
                        }
                    }
                });
            }
        });
    }

    /**
     * 微信：结果由WXPayEntryActivity按extData打开结果页并发PAY_RESULT广播
     */
    private void wxPay(String payStr) {
        try {
            // Any exception from parsing or from the SDK setup is caught and shown as a failure
            // toast, and the page stays open.
            PayOrder resp = JsonParseUtil.getPayOrder(payStr);
            ToastUtil.show(this, "微信支付启动中，请稍候...");
            PayReq payReq = new PayReq();
            payReq.appId = resp.getAppid();
            payReq.partnerId = resp.getPartnerid();
            payReq.prepayId = resp.getPrepay_id();
            payReq.nonceStr = resp.getNonce_str();
            payReq.timeStamp = resp.getTimestamp();
            payReq.packageValue = resp.getPackageDto();
            payReq.sign = resp.getSign();
            // extData tells the WeChat callback which result screen to open. It follows the same
            // precedence as paySuccess: gift first, then group order, otherwise the normal result.
            if (isPayGift) {
                payReq.extData = "isPayGift";
            } else if (isGroupOrder) {
                payReq.extData = "isGroupOrder";
            } else {
                payReq.extData = "";
            }
            // The app is registered with the same id before the request is sent.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, NativeHelper.getWXAPPID());
            msgApi.registerApp(NativeHelper.getWXAPPID());
            msgApi.sendReq(payReq);
        } catch (Exception e) {
            ToastUtil.show(this, "付款失败，请重新支付。");
        }
    }

    /**
     * 支付宝支付成功：打开结果页
     */
    private void paySuccess() {
        SuDianApp.PAY_RESULT_TRADE_NO = tradeNo;
        Intent intent;
        // When both flags are set, the gift result page takes precedence over the group page.
        if (isPayGift) {
            intent = new Intent(this, PayResultGiftActivity.class);
        } else if (isGroupOrder) {
            intent = new Intent(this, GroupInfoActivity.class);
            intent.putExtra("isPayResult", true);
            intent.putExtra("tradeNo", tradeNo);
        } else {
            intent = new Intent(this, PayResultActivity.class);
        }
        ActivityUtil.getInstance().start(this, intent);
        // The result screen is started before this page closes with RESULT_OK.
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a result of "1" closes the page; any other value leaves it open so the user can
            // pay again.
            if ("1".equals(intent.getStringExtra("result"))) {
                ActivityUtil.getInstance().exitResult(PayTypeActivity.this, null, RESULT_OK);
            }
        }
    };

    /**
     * 放弃付款：订单已生成，去待付款订单列表
     */
    @Override
    protected void goBack() {
        if (backDialog == null) {
            // Continue-paying does nothing and keeps the user on this page; giving up opens the
            // order list on tab 1, the pending-payment tab in OrderListActivity.
            backDialog = new ConfirmDialog(this, "订单已生成，确定放弃付款吗？", "继续支付", "放弃", new ConfirmOKI() {
                @Override
                public void executeOk() {

                }

                @Override
                public void executeCancel() {
                    Intent intent = new Intent(PayTypeActivity.this, OrderListActivity.class);
                    intent.putExtra("flag", 1);
                    ActivityUtil.getInstance().start(PayTypeActivity.this, intent);
                    // Home data is refreshed because the unpaid order now exists.
                    SDJumpUtil.refreshHomeData();
                    ActivityUtil.getInstance().exitResult(PayTypeActivity.this, null, Activity.RESULT_OK);
                }
            });
        } else {
            backDialog.showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from closing a page that is already being destroyed.
        if (timer != null) {
            timer.cancel();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }
}
