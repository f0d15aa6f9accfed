/*
 * Shows the progress of one after-sales refund and lets the user cancel it, reapply, amend the
 * request or enter return shipping. initData reads the refund id from the launching intent and
 * asks RefundPresenter for the detail. When the presenter signals "reqRefundDetail2" through
 * update, initRefund copies the model's bean into refundOrderBean2 and refundRecords and redraws
 * every section from the after-sales state. Click handlers read those two fields, so they do
 * nothing or take a fallback path until the first load succeeds. Child screens started for a
 * result trigger a reload and set needRefresh, which goBack turns into RESULT_OK for the caller,
 * while a local "SD_TIME_TASK" broadcast drives the return-shipping countdown.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.RefundGoodAdapter;
import com.ellanor.sudian.adapter.orderefund.RefundListAdapter;
import com.ellanor.sudian.model.api.LogisticsBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.model.api.RefundOrderBean2;
import com.ellanor.sudian.model.api.RefundProBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.RefundGoodSelI;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.widget.MyListView;
import com.ellanor.sudian.ui.widget.dialog.CommonTipDialogNew;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.RefundGoodSelDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 退款详情
 */
public class RefundDetail2Activity extends BaseLangActivity<RefundPresenter> {
    @BindView(R.id.lv_refundlist)
    MyListView lv_refundlist;
    @BindView(R.id.tv_order_create)
    TextView tv_order_create;
    @BindView(R.id.lv_refundgood)
    MyListView lv_refundgood;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.ll_refund_good)
    LinearLayout ll_refund_good;//商品列表容器
    @BindView(R.id.ll_jindu_tip)
    LinearLayout ll_jindu_tip;//详细进度
    @BindView(R.id.tv_jindu_tip)
    TextView tv_jindu_tip;//详细进度文字
    @BindView(R.id.iv_jindu_tip)
    ImageView iv_jindu_tip;//详细进度图标
    @BindView(R.id.tv_refund_id)
    TextView tv_refund_id;//售后单号文字
    @BindView(R.id.ll_refund_price)
    LinearLayout ll_refund_price;//退款金额容器
    @BindView(R.id.tv_refund_price)
    TextView tv_refund_price;//退款金额
    @BindView(R.id.ll_refund_posted)
    LinearLayout ll_refund_posted;//快递
    @BindView(R.id.tv_refund_posted)
    TextView tv_refund_posted;//快递详情
    @BindView(R.id.ll_refund_posting)
    LinearLayout ll_refund_posting;//填写快递
    @BindView(R.id.ll_refund_modify)
    LinearLayout ll_refund_modify;//补充说明
    @BindView(R.id.tv_refund_modify)
    TextView tv_refund_modify;//补充说明
    @BindView(R.id.ll_refund_close)
    LinearLayout ll_refund_close;//关闭原因
    @BindView(R.id.tv_refund_close)
    TextView tv_refund_close;//关闭原因
    @BindView(R.id.tv_posting_name)
    TextView tv_posting_name;//快递收货人
    @BindView(R.id.tv_posting_phone)
    TextView tv_posting_phone;//收货人电话
    @BindView(R.id.tv_posting_addr)
    TextView tv_posting_addr;//快递地址
    @BindView(R.id.tv_refund_status)
    TextView tv_refund_status;//退款状态
    @BindView(R.id.tv_post_time) TextView tv_post_time;
    /**
     * Whole detail response from the presenter model; it is replaced on each successful load and
     * is null until the first one.
     */
    private RefundOrderBean2 refundOrderBean2;
    /**
     * The right-hand title text also selects the action: initRefund writes one of these two labels
     * and clickCancelAndReApply compares against them, so changing either string affects both
     * places.
     */
    private final String TYPE_BUTTON_CANCEL = "取消申请";
    private final String TYPE_BUTTON_REAPPLY = "重新申请";
    /**
     * Refund record taken out of refundOrderBean2; the countdown receiver lowers its
     * return-confirm time in place.
     */
    private RefundOrderBean refundRecords;
    /**
     * Request codes for startResult; onActivityResult matches on them, so each must stay distinct.
     */
    private static int REQ_REFUND = 100;//重新申请退款
    private static int REQ_REFUND_POST = 101;//退货快递
    private static int REQ_REFUND_REAPPLY = 102;//重新申请

    /**
     * Set after any change made from this screen (cancel, amend, reapply, posting return
     * shipping); goBack then returns RESULT_OK instead of a plain exit.
     */
    private boolean needRefresh;//用于回传数据时候的前一页面刷新
    private RefundListAdapter refundListAdapter;
    private RefundGoodSelDialog refundGoodSelDialog;
    @BindView(R.id.ll_return_money_refund_price)
    LinearLayout llReturnMoneyRefundPrice;
    @BindView(R.id.tv_return_money_refund_price)
    TextView tvReturnMoneyRefundPrice;

    /**
     * Id of the refund shown; it comes from the "id" extra, is null if the intent has no such
     * extra, and can be replaced by the id a reapply returns.
     */
    private String refundId;
    @Override
    public void initView() {
        initTitleBar(true, "退款进度");
        lang_iv_right.setVisibility(View.GONE);
        initLoading();
        lang_tv_right.setVisibility(View.GONE);

        // Paired with the unregisterReceiver in onDestroy; the receiver ignores broadcasts until
        // refundRecords is loaded.
        LocalBroadcastManager.getInstance(this).registerReceiver(timeReceiver, new
                IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {
        presenter = new RefundPresenter(this, RefundModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail2;
    }

    @Override
    public void initData() {
        Intent it = getIntent();
        if(it != null){
            refundId = it.getStringExtra("id");
        }
        showWaitDialog();
        presenter.reqRefundDetail2(refundId);
    }
    @Override
    public void update(Observable o, Object arg) {
        // arg names the request that finished. A detail load redraws the page; a finished cancel
        // marks the caller for refresh and reloads, which comes back here as "reqRefundDetail2".
        if ("reqRefundDetail2".equals(arg)) {
            refundOrderBean2 = ((RefundPresenter) presenter).model.getOrderBean2();
            initRefund();
        } else if("reqCancelApply".equals(arg)){
            needRefresh = true;
            presenter.reqRefundDetail2(refundId);
        }
    }

    public void initRefund() {
        if(refundOrderBean2 == null){
            return;
        }
        // If either bean is null nothing is drawn, and the views keep their layout defaults or
        // previous values.
        refundRecords = refundOrderBean2.getRefundRecords();
        if(refundRecords == null){
            return;
        }
        int status = refundRecords.getAfterSalesState();

        // Decides the title action and status text. States 0 to 4 offer cancel, 5 and 6 offer
        // nothing, and 9 offers reapply unless isIfServenAfter is true; any other value leaves the
        // title button and status text as they were.
        switch(status){
            case 0://0(待商家处理)
            case 1://1(待用户补充),审核无法通过
            case 2://2(待买家重新填写物流单号)
                lang_tv_right.setVisibility(View.VISIBLE);
                lang_tv_right.setText(TYPE_BUTTON_CANCEL);
                tv_refund_status.setText("申请提交成功");
                break;
            case 3://3(待商家确认收货)
            case 4://4(退款处理中),等待第三方支付接口处理
                lang_tv_right.setVisibility(View.VISIBLE);
                lang_tv_right.setText(TYPE_BUTTON_CANCEL);
                tv_refund_status.setText("商家处理中");
                break;
            case 5://5(退款处理成功)
                lang_tv_right.setVisibility(View.GONE);
                tv_refund_status.setText("退款成功");
                break;
            case 6://6(退款处理失败)
                lang_tv_right.setVisibility(View.GONE);
                tv_refund_status.setText("退款失败");
                break;
            case 9://9售后关闭，可以重新申请
                lang_tv_right.setVisibility(View.VISIBLE);
                lang_tv_right.setText(TYPE_BUTTON_REAPPLY);
                if(refundRecords.isIfServenAfter()){
                    //如果不能在申请，则不显示
                    lang_tv_right.setVisibility(View.GONE);
                }
                tv_refund_status.setText("申请已关闭");
                break;
        }

        List<RefundProBean> progressList = refundOrderBean2.getRefundProgressList();
        // The expand toggle appears only when there is more than one progress entry: a list of 3
        // shows it, and a single entry hides it.
        if(progressList != null && progressList.size() > 1){
            ll_jindu_tip.setVisibility(View.VISIBLE);
        } else {
            ll_jindu_tip.setVisibility(View.GONE);
        }
        // The adapter keeps a reference to myRefundProBeanList, so the list is refilled in place
        // rather than replaced; a new list would not reach the existing adapter.
        myRefundProBeanList.clear();
        if(progressList != null){
            myRefundProBeanList.addAll(progressList);
        }

        if(refundListAdapter == null){
            refundListAdapter = new RefundListAdapter(this, myRefundProBeanList);
            lv_refundlist.setAdapter(refundListAdapter);
        } else {
            // A reload collapses the progress list back to its short form before redrawing.
            refundListAdapter.setShowAll(false);
            refundListAdapter.notifyDataSetChanged();
        }
        // Must run after the data is set, because the height is measured from the current
        // children.
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_refundlist);//设置全部高度，防止嵌套错乱

        //关闭原因
        String rejectReason = refundRecords.getRejectReason();
        // The close reason shows only for state 9 with a non-empty reason.
        if(status == 9 && !BBCUtil.isEmpty(rejectReason)) {
            ll_refund_close.setVisibility(View.VISIBLE);
            tv_refund_close.setText(rejectReason);
        } else {
            ll_refund_close.setVisibility(View.GONE);
        }
        //需要补充
        String userReModifyRemark = refundRecords.getUserReModifyRemark();
        // The remark row shows for state 1 even when the remark is empty.
        if(status == 1) {
            ll_refund_modify.setVisibility(View.VISIBLE);
            tv_refund_modify.setText(userReModifyRemark);
        } else {
            ll_refund_modify.setVisibility(View.GONE);
        }

        //快递
        String receiveAddr = refundRecords.getAfterSalesReturnAddr();
        String receiveName = refundRecords.getAfterSalesReturnReceiver();
        String receivePhone = refundRecords.getAfterSalesReturnReceiverMobile();
        // Remaining countdown for sending the goods back; the receiver lowers it by one on each
        // broadcast.
        long timeSub = refundRecords.getAfterSalesReturnConfirmTime();
        // Only state 2 shows the return address block and countdown; a remaining time of 0 or less
        // shows all zeros without starting a reload.
        if(status == 2){//待买家重新填写物流单号
            tv_posting_name.setText("收货人:" + receiveName);
            tv_posting_phone.setText(receivePhone);
            tv_posting_addr.setText(receiveAddr);
            if(timeSub > 0){
                refreshTime(timeSub);
            } else {
                tv_post_time.setText("寄回商品丨0时0分0秒");
            }
            ll_refund_posting.setVisibility(View.VISIBLE);
        } else {
            ll_refund_posting.setVisibility(View.GONE);
        }

        //查看快递
        if(BBCUtil.isEmpty(refundRecords.getLogisticsNo()) == false){
            ll_refund_posted.setVisibility(View.VISIBLE);
            List<LogisticsBean> list = refundOrderBean2.getLogisticsList();
            if(list != null && list.size() > 0){
                LogisticsBean bean = list.get(0);
                if(!BBCUtil.isEmpty(bean.getContext())){
                    tv_refund_posted.setText(bean.getContext());
                }
            }

        } else {
            ll_refund_posted.setVisibility(View.GONE);
        }

        tv_refund_price.setText("¥" + BBCUtil.getDoubleFormat2(refundRecords.getRefundPrice()));




        List<OrderGoodBean> refundGoods = refundRecords.getRefundGoods();
        // The goods adapter is rebuilt on every load, unlike the progress adapter.
        refundGoodAdapter = new RefundGoodAdapter(this, refundGoods);
        lv_refundgood.setAdapter(refundGoodAdapter);
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_refundgood);//设置全部高度，防止嵌套错乱

        tv_refund_id.setText("售后单号：" + refundRecords.getRefundNo());
        tv_order_create.setText("申请时间：" + refundRecords.getCreateTimeStr());
        // getTradeReturnCashAmount may be null from the server, so it is checked before
        // doubleValue; only a strictly positive amount shows the cash-back row.
        if (refundRecords.getTradeReturnCashAmount() != null && refundRecords.getTradeReturnCashAmount().doubleValue() > 0.0){
            llReturnMoneyRefundPrice.setVisibility(View.VISIBLE);
            tvReturnMoneyRefundPrice.setText("¥"+refundRecords.getTradeReturnCashAmount());
        }else {
            llReturnMoneyRefundPrice.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.lang_tv_right)
    public void clickCancelAndReApply(){
        // The label set by initRefund decides the action; any other text does nothing.
        final String text = lang_tv_right.getText().toString();
        if(TYPE_BUTTON_CANCEL.equals(text)){
            //取消申请
            new ConfirmDialog(this, "确定要取消吗？若您取消申请退款，在物流显示签收7天后，您将无法再次申请售后",
                    "确定", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    showWaitDialog();
                    // Completion arrives in update as "reqCancelApply", which reloads the detail.
                    presenter.reqCancelApply(refundId);
                }

                @Override
                public void executeCancel() {

                }
            }).textLeft();
        }
        else if(TYPE_BUTTON_REAPPLY.equals(text)){
            //重新申请
            if(refundOrderBean2 == null){
                return;
            }
            if(refundRecords == null){
                return;
            }
            final int tradeStatus = refundRecords.getTradeStatus();
            final List<OrderGoodBean> refundGoods = refundRecords.getRefundGoods();
            // With trade status 5, no goods or a single goods entry, the reapply screen opens with
            // every refund goods entry. Otherwise the user picks one entry in RefundGoodSelDialog
            // and only that one is passed on; for example, two goods with trade status 3 go
            // through the dialog.
            if(tradeStatus == 5 || refundGoods == null || refundGoods.size() <= 1){
                //订单已经完成，不显示选择按钮
                Intent it = new Intent(this, ApplyRefundActivity2.class);
                it.putExtra("tradeStatus", tradeStatus);
                it.putExtra("tradeId", refundRecords.getTradeId());
                // isReApply marks this as a new application; the result comes back under
                // REQ_REFUND_REAPPLY and may carry the new refund id.
                it.putExtra("isReApply", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderGoodBeanList", getGoodList(null));
                it.putExtras(bundle);
                ActivityUtil.getInstance().startResult(this, it, REQ_REFUND_REAPPLY);
            } else {
                // The dialog is built once with the goods list of that moment; later clicks only
                // call showDialog on the same instance.
                if(refundGoodSelDialog == null){
                    refundGoodSelDialog = new RefundGoodSelDialog(this, refundGoods, new RefundGoodSelI() {
                        @Override
                        public void executeOk(OrderGoodBean bean) {
                            Intent it = new Intent(RefundDetail2Activity.this, ApplyRefundActivity2.class);
                            it.putExtra("tradeStatus", tradeStatus);
                            // refundRecords is read when the user picks, so it reflects the latest
                            // load.
                            it.putExtra("tradeId", refundRecords.getTradeId());
                            it.putExtra("isReApply", true);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderGoodBeanList", getGoodList(bean));
                            it.putExtras(bundle);
                            ActivityUtil.getInstance().startResult(RefundDetail2Activity.this, it, REQ_REFUND_REAPPLY);
                        }
                    });
                } else {
                    refundGoodSelDialog.showDialog();
                }
            }
        }
    }

    @OnClick(R.id.lang_iv_right_tv)
    public void clickKF(){
        SDJumpUtil.goNativeZXKF2(this, null, "");
    }
    private RefundGoodAdapter refundGoodAdapter;
    private List<RefundProBean> myRefundProBeanList = new ArrayList<>();
    @OnClick(R.id.ll_jindu_tip)
    public void clickJinduTip(){
        if(refundListAdapter == null){
            return;
        } else {
            // Toggles between the short and the full progress list, then measures the list height
            // again and swaps the label and icon to match the new state.
            refundListAdapter.setShowAll(!refundListAdapter.isShowAll());
            refundListAdapter.notifyDataSetChanged();
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_refundlist);
            if(refundListAdapter.isShowAll()){
                tv_jindu_tip.setText("收起详细进度");
                iv_jindu_tip.setImageResource(R.mipmap.icon_shouqi);
            } else {
                tv_jindu_tip.setText("点击查看详细进度");
                iv_jindu_tip.setImageResource(R.mipmap.icon_zhankai);
            }
        }
    }
    @OnClick(R.id.ll_refund_posting)
    public void clickPostGood(){
        // Opens the return-shipping form; an OK result from it reloads the detail through
        // REQ_REFUND_POST.
        if(BBCUtil.isEmpty(refundId)){
            return;
        }
        Intent it = new Intent(this, RefundPostActivity.class);
        it.putExtra("refundId", refundId);
        ActivityUtil.getInstance().startResult(this, it, REQ_REFUND_POST);
    }

    @OnClick(R.id.ll_refund_posted)
    public void clickRefundPosted(){
        if (refundOrderBean2 == null){
            return;
        }
        // Launched without a result, so nothing here reloads when that screen closes.
        Intent it = new Intent(this, RefundPostDetialActivity.class);
        it.putExtra("refundId", refundId);
        ActivityUtil.getInstance().start(this, it);
    }

    @OnClick(R.id.ll_refund_modify)
    public void clickModify(){
        if(refundOrderBean2 == null){
            return;
        }
        if(refundRecords == null){
            return;
        }
        int tradeStatus = refundRecords.getTradeStatus();
        List<OrderGoodBean> refundGoods = refundRecords.getRefundGoods();
        // For multi-goods refunds this amend path is blocked unless trade status is 5, the
        // opposite of the direct branch in clickCancelAndReApply; the user only sees a notice.
        if (tradeStatus != 5 && refundGoods != null && refundGoods.size() > 1) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this,"订单状态已变更，" +
                    "请取消申请后重新申请","","知道了",null);
            confirmDialog.hiddenOkBtn();
            confirmDialog.textLeft();
            return;
        }

        //重新申请
        Intent it = new Intent(this, ApplyRefundActivity2.class);
        it.putExtra("tradeStatus", refundRecords.getTradeStatus());
        it.putExtra("tradeId", refundRecords.getTradeId());
        it.putExtra("refundId", refundId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderGoodBeanList", getGoodList(null));
        it.putExtras(bundle);
        ActivityUtil.getInstance().startResult(this, it, REQ_REFUND);
    }

      @OnClick(R.id.ll_return_money_refund_price)
    public void onViewClicked() {
        // Shows the cash-back tip text from refundRecords with only the confirm button.
        ConfirmDialog confirmDialog = new ConfirmDialog(this,"","我知道了","",null);
        confirmDialog.setDialogTitle("补充返现");
        confirmDialog.setDialogTitle2(refundRecords.getTradeReturnCashTip());
        confirmDialog.hiddenCancelBtn();


    }

    @OnClick(R.id.ll_refund_price)
    public void clickRefundPriceTip(){
        if (refundRecords == null){
            return;
        }
        // Nothing appears when the record has no refund explanation.
        String refundExplain = refundRecords.getRefundExplain();
        if(!BBCUtil.isEmpty(refundExplain)){
            new CommonTipDialogNew(this, "退款说明", refundExplain, null);
        }
    }

    @OnClick(R.id.ll_refund_id)
    public void clickCopyRefundId(){
        if(refundRecords == null){
            return;
        }
        if(!BBCUtil.isEmpty(refundRecords.getRefundNo())){
            BBCUtil.copy(refundRecords.getRefundNo(), this);
            ToastUtil.show(this, "已经复制到剪切板");
        }
    }

    @OnItemClick(R.id.lv_refundgood)
    public void clickItem(int position) {
        if (refundRecords == null) {
            return;
        }
        // The tapped position is ignored: every row opens the same order, and only when the trade
        // id is positive.
        long tradeId = refundRecords.getTradeId();
        if (tradeId > 0){
            Intent it = new Intent(this, OrderDetialActivity.class);
            it.putExtra("tradeId", refundRecords.getTradeId());
            ActivityUtil.getInstance().start(this, it);
        }
    }

    /**
     * Converts refund goods into the order-goods fields that ApplyRefundActivity2 reads, by
     * changing the beans held in refundRecords rather than copies. A null selGood converts every
     * refund goods entry, and a non-null one converts just that entry. A missing record or goods
     * list yields an empty list.
     */
    public ArrayList<OrderGoodBean> getGoodList(OrderGoodBean selGood){
        ArrayList<OrderGoodBean> list = new ArrayList<OrderGoodBean>();
        if(refundRecords == null){
            return list;
        }
        if(selGood == null){
            List<OrderGoodBean> alreadyRefundedSupProductVos = refundRecords.getRefundGoods();
            if(alreadyRefundedSupProductVos == null){
                return list;
            }
            for(int i = 0;i < alreadyRefundedSupProductVos.size();i++){
                OrderGoodBean rgb = alreadyRefundedSupProductVos.get(i);
                // Order matters: num is copied from the sell count just set, so a refundNum of 2
                // gives sellCount 2 and num 2.
                rgb.setSellCount(rgb.getRefundNum());//退货商品数量
                rgb.setNum(rgb.getSellCount());
                rgb.setTradeName(rgb.getGoodsName());
                rgb.setUnit(rgb.getSkuName());
                rgb.setSellPrice(rgb.getSkuPrice());
                list.add(rgb);
            }
        } else {
            selGood.setSellCount(selGood.getRefundNum());//退货商品数量
            selGood.setNum(selGood.getSellCount());
            selGood.setTradeName(selGood.getGoodsName());
            selGood.setUnit(selGood.getSkuName());
            selGood.setSellPrice(selGood.getSkuPrice());
            list.add(selGood);
        }

        return list;
    }

    @Override
    public void refreshNet() {
        // Reloads the detail after the base class handles the network retry.
        super.refreshNet();
        showWaitDialog();
        presenter.reqRefundDetail2(refundId);
    }

    @Override
    protected void goBack() {
        // Tells the previous page whether anything here changed, so it can reload.
        if(needRefresh){
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else {
            ActivityUtil.getInstance().exit(this);
        }
    }
    /**
     * Formats the remaining return time into tv_post_time, using the hour, min and sec strings
     * from the TimeCalculate map.
     */
    private void refreshTime(long timeSub){
        if(timeSub > 0){
            //寄回商品倒计时
            Map<String, String> map = TimeCalculate.getTimeMap(0,
                    timeSub);
            String hour = map.get("hour");
            String min = map.get("min");
            String sec = map.get("sec");
            int hourI = 0;
            if(!BBCUtil.isEmpty(hour)){
                // Hours beyond a day become days. Hour "50" gives hourI 2 and hourT 2, shown as
                // "寄回商品丨2天02时" plus minutes, with seconds dropped. Hour "9" with no full day shows
                // "09时" followed by minutes and seconds.
                int hourT = Integer.parseInt(hour);
                hourI = hourT / 24;
                hourT = hourT % 24;
                if(hourT <= 9){
                    hour = "0" + hourT;
                } else {
                    hour = "" + hourT;
                }
            }
            if(hourI > 0){
                tv_post_time.setText("寄回商品丨" + hourI + "天" + hour + "时" + min + "分");
            } else {
                tv_post_time.setText("寄回商品丨" + hour + "时" + min + "分" + sec + "秒");
            }

        } else {
            // Reached when the countdown hits zero, for example when the receiver lowers 1 to 0;
            // the page then reloads to get the state the server reports after the deadline.
            tv_post_time.setText("寄回商品丨0时0分0秒");
            showWaitDialog();
            presenter.reqRefundDetail2(refundId);
        }
    }
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts before the first load, and whenever the state is not 2 or the
            // time has run out.
            if(refundRecords == null){
                return;
            }
            int tradeState = refundRecords.getAfterSalesState();
            long timeSub = refundRecords.getAfterSalesReturnConfirmTime();
            if(tradeState == 2 && timeSub > 0){
                //寄回商品倒计时
                timeSub = timeSub - 1;
                // Writes the lowered value back so the next broadcast continues from it; a reload
                // replaces it with the server's value.
                refundRecords.setAfterSalesReturnConfirmTime(timeSub);
                refreshTime(timeSub);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Starts TimeService on every resume; any exception from starting it is caught and
            // ignored.
            startService(new Intent(RefundDetail2Activity.this, TimeService.class));
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(timeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK has an effect; each known request code sets needRefresh and reloads the
        // detail.
        if(resultCode == RESULT_OK){
            if(requestCode == REQ_REFUND){
                needRefresh = true;
                showWaitDialog();
                presenter.reqRefundDetail2(refundId);
            } else if(requestCode == REQ_REFUND_REAPPLY){
                needRefresh = true;
                if(data != null){
                    // A reapply can create a new refund; its id replaces refundId so the reload
                    // and later actions use the new application, while an empty or missing id
                    // keeps the old one.
                    String id = data.getStringExtra("id");
                    if(!BBCUtil.isEmpty(id)){
                        refundId = id;
                    }
                }
                showWaitDialog();
                presenter.reqRefundDetail2(refundId);
            }
            else if(requestCode == REQ_REFUND_POST){
                needRefresh = true;
                showWaitDialog();
                presenter.reqRefundDetail2(refundId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<RefundProBean> getRefundProBeans(){
        List<RefundProBean> lsit = new ArrayList<RefundProBean>();
        for (int i = 0; i < 10; i++){
            RefundProBean refundProBean = new RefundProBean();
            refundProBean.setProgressContent("提交成功，商家将在24小时内为您审核");
            refundProBean.setCreateTimeStr("2018/12/25  11: 10: 43");
            lsit.add(refundProBean);
        }
        return lsit;
    }
    private List<OrderGoodBean> getRefundGoodsList(){
        List<OrderGoodBean> list = new ArrayList<OrderGoodBean>();
        for(int i = 0; i < 5; i++){
            list.add(new OrderGoodBean());
        }
        return list;
    }
}
