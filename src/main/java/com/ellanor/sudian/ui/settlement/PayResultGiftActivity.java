/*
 * Shows the screen after an upgrade payment and sends the user on from there. initData starts
 * three requests: account info, delayed one second through a Handler; share info for the stored
 * PAY_RESULT_TRADE_NO with the argument "16"; and a home-data refresh. The presenter reports back
 * through update with a string key. "reqShareInfo" may open an image dialog. "reqTradeBreakUp" and
 * its error key open the order list or a single order's detail and then call exitResult. The
 * underlined tv_gift_order starts that order lookup, and btn_openplay goes to the home screen.
 */
package com.ellanor.sudian.ui.settlement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.BreakUpBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.ClickDialogI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.widget.dialog.ADImgDialog;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class PayResultGiftActivity extends BaseLangActivity<MinePresenter> {


    @BindView(R.id.tv_gift_order)
    TextView tv_gift_order;


    @Override
    public void initView() {
        initTitleBar(false, "升级成功");
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be turned back on in the next line.
        tv_gift_order.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_gift_order.getPaint().setAntiAlias(true);//抗锯齿
        initLoading();

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The Handler is created on the thread that runs initData, so the account request runs on
        // that thread's looper about 1000 ms later.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                presenter.getUserAccountInfo();
            }
        }, 1000);
        // The reply to this request is handled in update under the key "reqShareInfo".
        presenter.reqShareInfo(SuDianApp.PAY_RESULT_TRADE_NO, "16");
        SDJumpUtil.refreshHomeData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result_gift;
    }


    @OnClick(R.id.tv_gift_order)
    public void goOrder() {
        // Shows a wait dialog and then asks whether this trade was split; update picks the next
        // screen from the answer or from the error key.
        showWaitDialog();
        presenter.reqTradeBreakUp(SuDianApp.PAY_RESULT_TRADE_NO);
    }

    @OnClick(R.id.btn_openplay)
    public void goPlay(){
        SDJumpUtil.goHomeActivity(this,2);
    }

    /**
     * The body is empty, so this override does no back action of its own.
     */
    @Override
    protected void goBack() {

    }

    @Override
    public void update(Observable observable, Object o) {
        if ("reqShareInfo".equals(o)) {
            final ShareBean shareBean = ((MinePresenter) presenter).model.getShareBean();
            // The dialog appears only when share info exists and its state flag is true; in every
            // other case update shows nothing.
            if (shareBean != null && shareBean.isState()) {
                ADBean adBean = new ADBean();
                adBean.setFlag(2);
                adBean.setImgUrl(shareBean.getShowImgUrl());
                new ADImgDialog(this, adBean, new ClickDialogI() {
                    @Override
                    public void clickImg() {
                        // Type 1 follows the link URL and type 2 opens the share dialog; with any
                        // other type, tapping the image does nothing.
                        if (shareBean.getType() == 1) {
                            SDJumpUtil.goWhere(PayResultGiftActivity.this, shareBean.getLinkUrl());
                        } else if (shareBean.getType() == 2) {
                            new CommonShareDialog(PayResultGiftActivity.this, shareBean);
                        }
                    }

                    @Override
                    public void cancelDialog() {

                    }
                });
            }
        } else if ("reqTradeBreakUp".equals(o)) {
            BreakUpBean breakUpBean = ((MinePresenter) presenter).model.getBreakUpBean();
            Intent intent;
            if (null == breakUpBean ||  //未获取到值则跳转订单列表
                    breakUpBean.isIfBreakUp()  //订单已拆分
            ) {
                ActivityUtil.getInstance().exitActivity(OrderListActivity.class);
                intent = new Intent(this, OrderListActivity.class);
            } else {    //订单未拆分时跳转订单详情
                ActivityUtil.getInstance().exitActivity(OrderDetialActivity.class);
                intent = new Intent(this, OrderDetialActivity.class);
                intent.putExtra("orderType", 1);
                // tradeId is added only when BBCUtil.isEmpty reports a value, and that value must
                // be a decimal number, or Long.parseLong throws NumberFormatException; for example
                // "1024" becomes 1024L.
                if (!BBCUtil.isEmpty(breakUpBean.getTradeId())) {
                    intent.putExtra("tradeId", Long.parseLong(breakUpBean.getTradeId()));
                }
            }
            // On both the success and the error path, the next screen is started before exitResult
            // is called with RESULT_OK and no data.
            ActivityUtil.getInstance().start(this, intent);
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        } else if ("reqTradeBreakUpError".equals(o)) {  //请求失败时跳转到订单列表
            ActivityUtil.getInstance().exitActivity(OrderListActivity.class);
            Intent intent = new Intent(this, OrderListActivity.class);
            ActivityUtil.getInstance().start(this, intent);
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        }
    }
}
