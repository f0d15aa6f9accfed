/*
 * Shows the full detail page of a normal or group-buy order and runs every after-sale action on
 * it. initView builds a ListView whose header (HeadViewHolder) and footer (FootViewHolder) frame
 * the goods rows (GoodsAdapter); all three read the one shared order field, which refreshView
 * fills after each "reqOrderDetail" response. Actions go through OrderPresenter and come back to
 * update by tag, and most of them, like every successful return from a child screen, end in
 * another reqOrderDetail so the page redraws from server state. Two CountDownTimer fields are
 * replaced on each header refresh and cancelled in onDestroy.
 */
package com.ellanor.sudian.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.OrderBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.api.PayResultReturnCashDetial;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.RefundGoodSelI;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.cart.CartActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.group.GroupInfoActivity;
import com.ellanor.sudian.ui.mine.AddrListActivity;
import com.ellanor.sudian.ui.orderefund.ApplyRefundActivity2;
import com.ellanor.sudian.ui.settlement.PayTypeActivity;
import com.ellanor.sudian.ui.settlement.RwzlActivity;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.RefundGoodSelDialog;
import com.ellanor.sudian.ui.widget.dialog.TaxListDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 订单详情(普通订单、团购订单)：状态、地址、商品、金额明细，取消/删除/售后/物流/收货/付款/再次购买
 * extra tradeId(long)、orderType(1团购订单 2普通订单)
 */
public class OrderDetialActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * Request codes for child screens: onActivityResult updates the address for REQ_SELECTADDR and
     * reloads the order for pay, phone selection and refund.
     */
    private final int REQ_PAY = 100;
    private final int REQ_SELECTADDR = 101;
    private final int REQ_SELECTPHONE = 102;
    private final int REQ_REFUND = 103;

    @BindView(R.id.lv_order_detial)
    ListView lvOrderDetial;
    @BindView(R.id.bt_order_cancel)
    TextView btOrderCancel;
    @BindView(R.id.bt_order_del)
    TextView btOrderDel;
    @BindView(R.id.bt_order_refund)
    TextView btOrderRefund;
    @BindView(R.id.bt_order_ckwl)
    TextView btOrderCkwl;
    @BindView(R.id.bt_order_qrsh)
    TextView btOrderQrsh;
    @BindView(R.id.bt_order_ddwj)
    TextView bt_order_ddwj;
    @BindView(R.id.bt_order_pay_again)
    TextView btOrderPayAgain;
    @BindView(R.id.bt_order_pay)
    TextView btOrderPay;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_gift_refund_tip)
    LinearLayout llGiftRefundTip;
    @BindView(R.id.bt_order_group_share)
    TextView bt_order_group_share;

    /**
     * Shared by the header, footer, dialogs and click handlers; order stays null until the first
     * detail response.
     */
    private long tradeId;
    /**
     * 1 means a group-buy order and 2 a normal one; set from the intent and overwritten by the
     * server's tradeType whenever that is positive.
     */
    private int orderType;
    private OrderBean order;
    private HeadViewHolder headViewHolder;
    private FootViewHolder footViewHolder;
    private GoodsAdapter adapter;
    /**
     * Backing list of the adapter; refreshView refills it in place so the adapter keeps pointing
     * at the same list.
     */
    private List<OrderGoodBean> goodsList = new ArrayList<>();
    /**
     * Each confirmation dialog is created on first use and kept for later taps.
     */
    private ConfirmDialog cancelDialog, delDialog, confirmDialog;
    private TaxListDialog taxListDialog;
    private PopupWindow morePop;
    /**
     * Only one timer of each kind is kept; the header cancels the old one before it may start a
     * new one.
     */
    private CountDownTimer returnCashTimer, zlTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detial;
    }

    @Override
    public void initView() {
        initTitleBar(true, "订单详情");
        initLoading();
        View headView = LayoutInflater.from(this).inflate(R.layout.header_order_detial, null);
        headViewHolder = new HeadViewHolder(headView);
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_order_detial, null);
        footViewHolder = new FootViewHolder(footView);
        // Header and footer are added before setAdapter, which older ListView versions require.
        lvOrderDetial.addHeaderView(headView);
        lvOrderDetial.addFooterView(footView);
        adapter = new GoodsAdapter(this, goodsList);
        lvOrderDetial.setAdapter(adapter);
        // The bottom button area stays hidden until refreshButton has picked the buttons for the
        // loaded status.
        llRight.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tradeId = intent.getLongExtra("tradeId", 0);
            // Defaults to a normal order when the extra is missing.
            orderType = intent.getIntExtra("orderType", 2);
        }
        showWaitDialog();
        presenter.reqOrderDetail(tradeId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqOrderDetail".equals(arg)) {
            order = presenter.model.getOrderDetail();
            refreshView();
        } else if ("cancelOrder".equals(arg) || "confirmOrder".equals(arg)
                || "updateTradeAddress".equals(arg)) {
            // These three actions change the order on the server, so the page reloads it instead
            // of patching fields locally.
            showWaitDialog();
            presenter.reqOrderDetail(tradeId);
        } else if ("delOrder".equals(arg)) {
            ToastUtil.show(this, "订单已删除");
            // Deleting closes the page with RESULT_OK and no data so the caller can drop the order
            // from its list.
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqOrderToPay".equals(arg)) {
            // A null pay bean leaves the page as it is.
            CreateOrderBean createOrderBean = presenter.model.getCreateOrderBean();
            if (createOrderBean == null) {
                return;
            }
            Intent intent = new Intent(this, PayTypeActivity.class);
            // The amount is preformatted to two decimals; isPayGift reads the order on screen and
            // is false when none is loaded.
            intent.putExtra("realPayAmount", BBCUtil.getDoubleFormat2(createOrderBean.getAmount()));
            intent.putExtra("tradeNo", createOrderBean.getTradeNo());
            intent.putExtra("payCountDown", createOrderBean.getPayCountDown());
            intent.putExtra("isPayGift", order != null && order.isIfGift());
            intent.putExtra("isGroupOrder", orderType == 1);
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
        } else if ("buyAgain".equals(arg)) {
            //商品已加回购物车
            SDJumpUtil.refreshHomeDataIndex(3);
            // After the presenter reports the goods were added back, the home data is told to
            // refresh before the cart opens.
            Intent intent = new Intent(this, CartActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        } else if ("reqShareInfo".equals(arg)) {
            ShareBean shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                // The same tag serves group invites, assist sharing, return-cash sharing and
                // coupon sharing; a null bean shows nothing.
                new CommonShareDialog(this, shareBean);
            }
        }
    }

    /**
     * 刷新整个页面
     */
    private void refreshView() {
        if (order == null) {
            return;
        }
        // Example: intent orderType 2 with server tradeType 1 makes the page behave as a group-buy
        // order from here on; tradeType 0 keeps the intent value.
        if (order.getTradeType() > 0) {
            orderType = order.getTradeType();
        }
        goodsList.clear();
        if (order.getGoodsList() != null) {
            goodsList.addAll(order.getGoodsList());
        }
        // The goods rows are notified before the header and footer refresh; all three read the
        // same order.
        adapter.notifyDataSetChanged();
        headViewHolder.refresh();
        footViewHolder.refresh();
        refreshButton();
    }

    /**
     * 底部按钮按订单状态显示 1:待付款 2:待发货 3:待收货 4:已完成 5:已关闭
     */
    private void refreshButton() {
        // Every button starts hidden, so a status change such as 1 to 5 after cancelling leaves no
        // stale buttons; the switch then shows only those for the current status, and a status
        // outside 1-5 shows none.
        btOrderCancel.setVisibility(View.GONE);
        btOrderDel.setVisibility(View.GONE);
        btOrderRefund.setVisibility(View.GONE);
        btOrderCkwl.setVisibility(View.GONE);
        btOrderQrsh.setVisibility(View.GONE);
        bt_order_ddwj.setVisibility(View.GONE);
        btOrderPayAgain.setVisibility(View.GONE);
        btOrderPay.setVisibility(View.GONE);
        bt_order_group_share.setVisibility(View.GONE);
        tvMore.setVisibility(View.GONE);
        llGiftRefundTip.setVisibility(View.GONE);
        int status = order.getTradeStatus();
        switch (status) {
            case 1:
                btOrderCancel.setVisibility(View.VISIBLE);
                btOrderPay.setVisibility(View.VISIBLE);
                break;
            case 2:
                btOrderRefund.setVisibility(View.VISIBLE);
                //拼团中的订单邀请好友参团
                if (orderType == 1 && order.getGroupStatus() == 1) {
                    // The invite button needs both a group-buy order and groupStatus 1.
                    bt_order_group_share.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                btOrderRefund.setVisibility(View.VISIBLE);
                btOrderCkwl.setVisibility(View.VISIBLE);
                btOrderQrsh.setVisibility(View.VISIBLE);
                break;
            case 4:
                btOrderRefund.setVisibility(View.VISIBLE);
                btOrderCkwl.setVisibility(View.VISIBLE);
                btOrderPayAgain.setVisibility(View.VISIBLE);
                //删除收进更多
                tvMore.setVisibility(View.VISIBLE);
                break;
            case 5:
                btOrderDel.setVisibility(View.VISIBLE);
                btOrderPayAgain.setVisibility(View.VISIBLE);
                break;
        }
        // The questionnaire button depends only on having a URL, whatever the status.
        if (!BBCUtil.isEmpty(order.getQuestionnaireUrl())) {
            bt_order_ddwj.setVisibility(View.VISIBLE);
        }
        //礼包订单不支持售后
        if (order.isIfGift()) {
            // This gift check runs after the switch so it overrides it. Example: a completed gift
            // order (status 4) ends with logistics and more visible, refund and buy-again hidden,
            // and the gift tip shown.
            btOrderRefund.setVisibility(View.GONE);
            btOrderPayAgain.setVisibility(View.GONE);
            if (status == 2 || status == 3 || status == 4) {
                llGiftRefundTip.setVisibility(View.VISIBLE);
            }
        }
        // Shown only now, so the first draw already has the final set of buttons.
        llRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.bt_order_cancel, R.id.bt_order_del, R.id.bt_order_refund, R.id.bt_order_ckwl, R.id.bt_order_qrsh,
            R.id.bt_order_ddwj, R.id.bt_order_pay_again, R.id.bt_order_pay, R.id.tv_more, R.id.bt_order_group_share,
            R.id.ll_order_service})
    public void onViewClicked(View v) {
        // Customer service is handled before the null check so it works before the order has
        // loaded.
        if (v.getId() == R.id.ll_order_service) {
            SDJumpUtil.goNativeZXKF2(this, null, "");
            return;
        }
        if (order == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_order_cancel:
                // Built on the first tap and kept; later taps call showDialog on the same dialog.
                if (cancelDialog == null) {
                    cancelDialog = new ConfirmDialog(this, "确定要取消该订单吗？", "确定", "再想想", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            showWaitDialog();
                            presenter.cancelOrder(tradeId);
                        }

                        @Override
                        public void executeCancel() {

                        }
                    });
                } else {
                    cancelDialog.showDialog();
                }
                break;
            case R.id.bt_order_del:
                delOrder();
                break;
            case R.id.bt_order_refund:
                goRefund();
                break;
            case R.id.bt_order_ckwl: {
                Intent intent = new Intent(this, LogisticsDetailActivity.class);
                // The logistics page gets both the post id and the trade id.
                intent.putExtra("postid", order.getPostId());
                intent.putExtra("tradeId", tradeId);
                ActivityUtil.getInstance().start(this, intent);
            }
            break;
            case R.id.bt_order_qrsh:
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(this, "请确认已经收到货品", "确认收货", "取消", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            showWaitDialog();
                            presenter.confirmOrder(tradeId);
                        }

                        @Override
                        public void executeCancel() {

                        }
                    });
                } else {
                    confirmDialog.showDialog();
                }
                break;
            case R.id.bt_order_ddwj:
                //订单问卷
                SDJumpUtil.goWhere(this, order.getQuestionnaireUrl());
                break;
            case R.id.bt_order_pay_again:
                // Buy-again is sent by tradeId; update opens the cart when it succeeds.
                showWaitDialog();
                presenter.buyAgain(tradeId);
                break;
            case R.id.bt_order_pay:
                showWaitDialog();
                // Payment is requested by trade number, not tradeId; the response opens
                // PayTypeActivity through update.
                presenter.reqOrderToPay(order.getTradeNo());
                break;
            case R.id.tv_more:
                showMorePop();
                break;
            case R.id.bt_order_group_share:
                // Without a group id nothing is requested.
                if (!BBCUtil.isEmpty(order.getGroupId())) {
                    showWaitDialog();
                    presenter.reqShareInfo(order.getGroupId(), "21");
                }
                break;
        }
    }

    /**
     * Shared by the delete button and the "more" popup; confirming calls presenter.delOrder, and
     * update closes the page on success.
     */
    private void delOrder() {
        if (delDialog == null) {
            delDialog = new ConfirmDialog(this, "确定要删除该订单吗？删除后无法恢复", "删除", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    showWaitDialog();
                    presenter.delOrder(tradeId);
                }

                @Override
                public void executeCancel() {

                }
            });
        } else {
            delDialog.showDialog();
        }
    }

    /**
     * 更多：收起来的删除订单
     */
    private void showMorePop() {
        // The popup view is built only once; it takes focus (last constructor argument) and closes
        // on outside touches.
        if (morePop == null) {
            TextView tvDel = new TextView(this);
            int padding = (int) getResources().getDimension(R.dimen.design_10dp);
            tvDel.setPadding(padding, padding, padding, padding);
            tvDel.setText("删除订单");
            tvDel.setTextColor(getResources().getColor(R.color.colorBlackText));
            tvDel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the delete confirmation opens.
                    morePop.dismiss();
                    delOrder();
                }
            });
            morePop = new PopupWindow(tvDel, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            morePop.setOutsideTouchable(true);
        }
        // measure(0, 0) uses unspecified size specs, so both heights are known before the popup is
        // shown for the first time.
        tvMore.measure(0, 0);
        morePop.getContentView().measure(0, 0);
        // showAsDropDown places the popup below the anchor's bottom edge; the negative offset
        // lifts it by the anchor's height plus its own. Example: tvMore 40px high and popup 60px
        // give yoff -100, so the popup's bottom lines up with tvMore's top and it opens above the
        // button.
        morePop.showAsDropDown(tvMore, 0, -tvMore.getMeasuredHeight() - morePop.getContentView().getMeasuredHeight(), Gravity.START);
    }

    /**
     * 申请售后：多件商品先选商品
     */
    private void goRefund() {
        // With two or more goods the user picks one and the refund screen gets a one-item list;
        // with one or zero goods the whole list is passed as it is.
        if (goodsList.size() > 1) {
            new RefundGoodSelDialog(this, goodsList, new RefundGoodSelI() {
                @Override
                public void executeOk(OrderGoodBean good) {
                    List<OrderGoodBean> list = new ArrayList<>();
                    list.add(good);
                    goApplyRefund(list);
                }
            });
        } else {
            goApplyRefund(goodsList);
        }
    }

    private void goApplyRefund(List<OrderGoodBean> list) {
        Intent intent = new Intent(this, ApplyRefundActivity2.class);
        intent.putExtra("tradeStatus", order.getTradeStatus());
        intent.putExtra("tradeId", tradeId);
        Bundle bundle = new Bundle();
        // Copied into a new ArrayList because the Bundle needs a Serializable value and the List
        // interface is not one; the copy is also separate from goodsList.
        bundle.putSerializable("orderGoodBeanList", new ArrayList<>(list));
        intent.putExtras(bundle);
        ActivityUtil.getInstance().startResult(this, intent, REQ_REFUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the page untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_SELECTADDR) {
            // A picked address is sent to the server; the "updateTradeAddress" response then
            // reloads the order.
            if (data != null) {
                AddrBean addrBean = (AddrBean) data.getSerializableExtra("addrBean");
                if (addrBean != null) {
                    showWaitDialog();
                    presenter.updateTradeAddress(tradeId, addrBean.getId());
                }
            }
        } else if (requestCode == REQ_PAY || requestCode == REQ_SELECTPHONE || requestCode == REQ_REFUND) {
            // Payment, phone selection and refund all change the order on the server, so the
            // detail is fetched again.
            showWaitDialog();
            presenter.reqOrderDetail(tradeId);
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        presenter.reqOrderDetail(tradeId);
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns so no tick or finish callback changes views or sends a request
        // after the page is gone.
        if (returnCashTimer != null) {
            returnCashTimer.cancel();
        }
        if (zlTimer != null) {
            zlTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 剩余秒数显示成 时:分:秒
     */
    private String getTimeStr(long second) {
        // Callers pass whole seconds, got by dividing a timer's remaining milliseconds by 1000.
        return TimeCalculate.getTime3(0, second);
    }

    /**
     * 头部：订单状态、收货地址、备注、助力、拼团、返现
     */
    class HeadViewHolder {
        /**
         * Fields are bound by ButterKnife.bind in the constructor; refresh and its helpers need a
         * non-null order, which refreshView checks before calling them.
         */
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_status_desc)
        TextView tvOrderStatusDesc;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_user_addr)
        TextView tvUserAddr;
        @BindView(R.id.tv_editaddr_state)
        TextView tv_editaddr_state;
        @BindView(R.id.iv_order_editaddr)
        ImageView iv_order_editaddr;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.iv_right_arrow)
        ImageView ivRightArrow;
        @BindView(R.id.ll_go_post)
        LinearLayout llGoPost;
        @BindView(R.id.ll_remark)
        LinearLayout llRemark;
        @BindView(R.id.line_remark)
        View lineRemark;
        @BindView(R.id.line_remark2)
        View line_remark2;
        @BindView(R.id.ll_selectphone)
        LinearLayout ll_selectphone;
        @BindView(R.id.tv_choice_phone)
        TextView tv_choice_phone;
        @BindView(R.id.ll_zl_order)
        LinearLayout ll_zl_order;
        @BindView(R.id.tv_zl_order)
        TextView tv_zl_order;
        @BindView(R.id.ll_zling_order)
        LinearLayout ll_zling_order;
        @BindView(R.id.tv_zling_sharetip)
        TextView tv_zling_sharetip;
        @BindView(R.id.tv_zltime_order)
        TextView tv_zltime_order;
        @BindView(R.id.tv_group_status)
        TextView tvGroupStatus;
        @BindView(R.id.tv_stock_nervous)
        TextView tvStockNervous;
        @BindView(R.id.ll_group_head)
        LinearLayout llGroupHead;
        @BindView(R.id.ll_group_info)
        LinearLayout llGroupInfo;
        @BindView(R.id.ll_return_money)
        LinearLayout ll_return_money;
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

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
            //有物流时点击看物流
            llGoPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post area opens logistics only when a post number exists; refresh shows
                    // the arrow in exactly that case.
                    if (order == null || BBCUtil.isEmpty(order.getPostNo())) {
                        return;
                    }
                    Intent intent = new Intent(OrderDetialActivity.this, LogisticsDetailActivity.class);
                    intent.putExtra("postid", order.getPostId());
                    intent.putExtra("tradeId", tradeId);
                    ActivityUtil.getInstance().start(OrderDetialActivity.this, intent);
                }
            });
            //拼团详情
            llGroupInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order == null) {
                        return;
                    }
                    Intent intent = new Intent(OrderDetialActivity.this, GroupInfoActivity.class);
                    intent.putExtra("tradeNo", order.getTradeNo());
                    ActivityUtil.getInstance().start(OrderDetialActivity.this, intent);
                }
            });
        }

        void refresh() {
            // Each section below sets both the shown and the hidden state, so a reload with
            // different data redraws cleanly.
            tvOrderStatus.setText(getStatusStr(order.getTradeStatus()));
            if (BBCUtil.isEmpty(order.getTradeStatusDesc())) {
                tvOrderStatusDesc.setVisibility(View.GONE);
            } else {
                tvOrderStatusDesc.setVisibility(View.VISIBLE);
                tvOrderStatusDesc.setText(order.getTradeStatusDesc());
            }
            AddrBean addr = order.getUserAddr();
            if (addr != null) {
                tvUserInfo.setText(addr.getPersonName() + " " + addr.getServNum());
                tvUserAddr.setText(addr.getProvince() + " " + addr.getCity() + " " + addr.getArea() + " " + addr.getAddress());
            } else {
                // Clearing the texts stops an earlier address from staying on screen when a reload
                // returns none.
                tvUserInfo.setText("");
                tvUserAddr.setText("");
            }
            //待付款、待发货的订单可以改地址；修改申请有状态时显示状态
            if (order.getTradeStatus() == 1 || order.getTradeStatus() == 2) {
                // The edit icon shows only for statuses 1 and 2.
                iv_order_editaddr.setVisibility(View.VISIBLE);
            } else {
                iv_order_editaddr.setVisibility(View.GONE);
            }
            if (BBCUtil.isEmpty(order.getEditAddrStateDesc())) {
                tv_editaddr_state.setVisibility(View.GONE);
            } else {
                tv_editaddr_state.setVisibility(View.VISIBLE);
                tv_editaddr_state.setText(order.getEditAddrStateDesc());
            }
            //物流
            if (BBCUtil.isEmpty(order.getPostNo())) {
                ivRightArrow.setVisibility(View.GONE);
            } else {
                ivRightArrow.setVisibility(View.VISIBLE);
            }
            //备注
            if (BBCUtil.isEmpty(order.getMessage())) {
                llRemark.setVisibility(View.GONE);
                lineRemark.setVisibility(View.GONE);
                line_remark2.setVisibility(View.GONE);
            } else {
                llRemark.setVisibility(View.VISIBLE);
                lineRemark.setVisibility(View.VISIBLE);
                line_remark2.setVisibility(View.VISIBLE);
                tvRemark.setText(order.getMessage());
            }
            //联通卡选号
            if (order.isIfLiantongCard()) {
                // The phone-number row shows only for this card type; its text and colour switch
                // between a prompt and the chosen number.
                ll_selectphone.setVisibility(View.VISIBLE);
                if (BBCUtil.isEmpty(order.getMobile())) {
                    tv_choice_phone.setText("请选择新手机号码");
                    tv_choice_phone.setTextColor(getResources().getColor(R.color.colorBlackHint));
                } else {
                    tv_choice_phone.setText("已选新手机号码：" + order.getMobile());
                    tv_choice_phone.setTextColor(getResources().getColor(R.color.colorBlackText));
                }
            } else {
                ll_selectphone.setVisibility(View.GONE);
            }
            refreshZl();
            refreshGroup();
            refreshReturnCash();
        }

        /**
         * 助力订单 zlState 1:助力中 2:助力成功
         */
        private void refreshZl() {
            ll_zl_order.setVisibility(View.GONE);
            ll_zling_order.setVisibility(View.GONE);
            // Cancelling first keeps at most one live assist timer across reloads.
            if (zlTimer != null) {
                zlTimer.cancel();
            }
            if (order.getZlState() == 1) {
                ll_zling_order.setVisibility(View.VISIBLE);
                tv_zling_sharetip.setText(order.getZlDesc());
                if (order.getZlLessTime() > 0) {
                    // zlLessTime is in seconds. Example: 3661 makes a 3,661,000 ms timer that
                    // ticks every second; onFinish clears the text and reloads the order so the
                    // header shows the server's state after the deadline.
                    zlTimer = new CountDownTimer(order.getZlLessTime() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_zltime_order.setText("剩余" + getTimeStr(millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            tv_zltime_order.setText("");
                            presenter.reqOrderDetail(tradeId);
                        }
                    }.start();
                }
            } else if (order.getZlState() == 2) {
                // State 2 shows the success line; any other state leaves both assist rows hidden.
                ll_zl_order.setVisibility(View.VISIBLE);
                tv_zl_order.setText(order.getZlDesc());
            }
        }

        /**
         * 团购订单的拼团状态
         */
        private void refreshGroup() {
            // Needs both a group-buy order and a positive groupStatus; otherwise the group header
            // and its link are hidden.
            if (orderType == 1 && order.getGroupStatus() > 0) {
                llGroupHead.setVisibility(View.VISIBLE);
                llGroupInfo.setVisibility(View.VISIBLE);
                tvGroupStatus.setText(order.getGroupStatusDesc());
                tvStockNervous.setVisibility(order.isIfStockNervous() ? View.VISIBLE : View.GONE);
            } else {
                llGroupHead.setVisibility(View.GONE);
                llGroupInfo.setVisibility(View.GONE);
            }
        }

        /**
         * 分享返现
         */
        private void refreshReturnCash() {
            // Cancelled even when the new data has no return cash, so an old countdown cannot keep
            // running.
            if (returnCashTimer != null) {
                returnCashTimer.cancel();
            }
            PayResultReturnCashDetial cash = order.getTradeReturnCash();
            if (cash == null) {
                ll_return_money.setVisibility(View.GONE);
                return;
            }
            ll_return_money.setVisibility(View.VISIBLE);
            tvTradeInfo.setText(cash.getGoodsName());
            // A null cash amount shows "0".
            tvReturnMoney.setText(cash.getCashAmount() == null ? "0" : BBCUtil.getDoubleFormat(cash.getCashAmount().doubleValue()));
            // A positive lessTime (in seconds) shows the share prompt with a countdown; when that
            // runs out, or when lessTime is not positive from the start, the expired view takes
            // its place.
            if (cash.getLessTime() > 0) {
                llHasReturn.setVisibility(View.VISIBLE);
                tvNoReturnCash.setVisibility(View.GONE);
                tvShareText.setText("分享给好友，好友下单你可得返现");
                returnCashTimer = new CountDownTimer(cash.getLessTime() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvTime.setText(getTimeStr(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        llHasReturn.setVisibility(View.GONE);
                        tvNoReturnCash.setVisibility(View.VISIBLE);
                    }
                }.start();
            } else {
                llHasReturn.setVisibility(View.GONE);
                tvNoReturnCash.setVisibility(View.VISIBLE);
            }
        }

        //修改地址的进度
        @OnClick(R.id.tv_editaddr_state)
        public void clickEditAddrState() {
            // The edit-address tip opens only when there is one, in a dialog that keeps only the
            // dismiss button.
            if (order == null || BBCUtil.isEmpty(order.getEditAddrTip())) {
                return;
            }
            ConfirmDialog dialog = new ConfirmDialog(OrderDetialActivity.this, order.getEditAddrTip(), "", "知道了", null);
            dialog.hiddenOkBtn();
            dialog.textLeft();
        }

        //修改收货地址
        @OnClick(R.id.iv_order_editaddr)
        public void clickEditAddr() {
            // Opens the address list in select mode; the picked address comes back in
            // onActivityResult under "addrBean".
            Intent intent = new Intent(OrderDetialActivity.this, AddrListActivity.class);
            intent.putExtra("selectAddr", true);
            ActivityUtil.getInstance().startResult(OrderDetialActivity.this, intent, REQ_SELECTADDR);
        }

        //助力分享
        @OnClick(R.id.ll_zling_order)
        public void clickZLShare() {
            if (order == null) {
                return;
            }
            showWaitDialog();
            // Assist sharing and return-cash sharing send the trade number with the same share
            // type; the result opens CommonShareDialog from update.
            presenter.reqShareInfo(order.getTradeNo(), "16");
        }

        //返现分享
        @OnClick(R.id.btn_return_cash_share)
        public void onViewClicked() {
            if (order == null) {
                return;
            }
            showWaitDialog();
            presenter.reqShareInfo(order.getTradeNo(), "16");
        }

        //联通卡选号
        @OnClick(R.id.ll_select_phone)
        public void clickSelectPhone() {
            if (order == null) {
                return;
            }
            // The selection screen returns through REQ_SELECTPHONE, after which the order is
            // reloaded to show the chosen number.
            Intent intent = new Intent(OrderDetialActivity.this, RwzlActivity.class);
            intent.putExtra("isSelectPhone", true);
            intent.putExtra("id", order.getMobileNetId());
            ActivityUtil.getInstance().startResult(OrderDetialActivity.this, intent, REQ_SELECTPHONE);
        }
    }

    /**
     * 底部：金额明细、订单号、时间、物流单号
     */
    class FootViewHolder {
        /**
         * Bound in the constructor like the header; refresh has the same precondition that order
         * is non-null.
         */
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_wz_profit)
        TextView tvWzProfit;
        @BindView(R.id.ll_product_price)
        LinearLayout llProductPrice;
        @BindView(R.id.tv_activity_discount)
        TextView tvActivityDiscount;
        @BindView(R.id.ll_activity_discount)
        LinearLayout llActivityDiscount;
        @BindView(R.id.tv_coupon_discount)
        TextView tvCouponDiscount;
        @BindView(R.id.ll_coupon_discount)
        LinearLayout llCouponDiscount;
        @BindView(R.id.tv_post_fee)
        TextView tvPostFee;
        @BindView(R.id.ll_post_fee)
        LinearLayout llPostFee;
        @BindView(R.id.tv_tax_fee)
        TextView tvTaxFee;
        @BindView(R.id.ll_tax_fee)
        RelativeLayout llTaxFee;
        @BindView(R.id.iv_tax_help)
        ImageView iv_tax_help;
        @BindView(R.id.tv_total_fee)
        TextView tvTotalFee;
        @BindView(R.id.ll_total_fee)
        LinearLayout llTotalFee;
        @BindView(R.id.tv_pay_detial)
        TextView tvPayDetial;
        @BindView(R.id.tv_exchange_gift_fee)
        TextView tvExchangeGiftFee;
        @BindView(R.id.ll_exchange_gift_fee)
        LinearLayout llExchangeGiftFee;
        @BindView(R.id.tv_withdraw_balance)
        TextView tvWithdrawBalance;
        @BindView(R.id.ll_withdraw_balance)
        LinearLayout llWithdrawBalance;
        @BindView(R.id.tv_must_total_fee)
        TextView tvMustTotalFee;
        @BindView(R.id.tv_order_jifen)
        TextView tv_order_jifen;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.btn_copy_order_no)
        TextView btnCopyOrderNo;
        @BindView(R.id.tv_order_create_time)
        TextView tvOrderCreateTime;
        @BindView(R.id.tv_group_complate_time)
        TextView tvGroupComplateTime;
        @BindView(R.id.tv_logistic_company)
        TextView tvLogisticCompany;
        @BindView(R.id.tv_logistic_no)
        TextView tvLogisticNo;
        @BindView(R.id.btn_copy_logistic_no)
        TextView btnCopyLogisticNo;
        @BindView(R.id.ll_order_coupon_share)
        LinearLayout ll_order_coupon_share;
        @BindView(R.id.iv_order_coupon_share)
        ImageView iv_order_coupon_share;
        @BindView(R.id.tv_yuan)
        TextView tv_yuan;
        @BindView(R.id.iv_yfze_help)
        ImageView iv_yfze_help;
        @BindView(R.id.tv_fandian_tip)
        TextView tv_fandian_tip;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The copy buttons read order when tapped, so they always copy the latest loaded
            // numbers.
            btnCopyOrderNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order != null) {
                        BBCUtil.copy(order.getTradeNo(), OrderDetialActivity.this);
                        ToastUtil.show(OrderDetialActivity.this, "订单号已复制");
                    }
                }
            });
            btnCopyLogisticNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order != null) {
                        BBCUtil.copy(order.getPostNo(), OrderDetialActivity.this);
                        ToastUtil.show(OrderDetialActivity.this, "物流单号已复制");
                    }
                }
            });
            //下单返券，点击去分享
            iv_order_coupon_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order == null) {
                        return;
                    }
                    // Coupon sharing uses the trade number and the same share type as the header's
                    // share buttons.
                    showWaitDialog();
                    presenter.reqShareInfo(order.getTradeNo(), "16");
                }
            });
        }

        void refresh() {
            tvProductPrice.setText("¥" + BBCUtil.getDoubleFormat2(order.getGoodsAmount()));
            // Profit drives two lines: the earning note beside the goods price and the rebate tip
            // further down.
            if (order.getProfit() > 0) {
                tvWzProfit.setVisibility(View.VISIBLE);
                tvWzProfit.setText("(赚¥" + BBCUtil.getDoubleFormat2(order.getProfit()) + ")");
            } else {
                tvWzProfit.setVisibility(View.GONE);
            }
            // Discounts and credits go through showFee and disappear when zero, while postage and
            // tax are always listed.
            showFee(llActivityDiscount, tvActivityDiscount, "-¥", order.getActivityDiscount());
            showFee(llCouponDiscount, tvCouponDiscount, "-¥", order.getCouponDiscount());
            tvPostFee.setText("+¥" + BBCUtil.getDoubleFormat2(order.getPostFee()));
            tvTaxFee.setText("+¥" + BBCUtil.getDoubleFormat2(order.getTaxFee()));
            // The tax help icon shows only when tax details exist; showTaxTip lists them.
            if (order.getTaxDetails() != null && order.getTaxDetails().size() > 0) {
                iv_tax_help.setVisibility(View.VISIBLE);
            } else {
                iv_tax_help.setVisibility(View.GONE);
            }
            tvTotalFee.setText("¥" + BBCUtil.getDoubleFormat2(order.getTotalAmount()));
            showFee(llExchangeGiftFee, tvExchangeGiftFee, "-¥", order.getExchangeGiftAmount());
            showFee(llWithdrawBalance, tvWithdrawBalance, "-¥", order.getSystemCash());
            if (BBCUtil.isEmpty(order.getPayTypeDesc())) {
                tvPayDetial.setVisibility(View.GONE);
            } else {
                tvPayDetial.setVisibility(View.VISIBLE);
                tvPayDetial.setText(order.getPayTypeDesc());
            }
            //待付款显示应付，其他显示实付
            if (order.getTradeStatus() == 1) {
                // Status 1 (awaiting payment) labels the amount as due; every other status labels
                // it as paid.
                tv_yuan.setText("应付：");
            } else {
                tv_yuan.setText("实付：");
            }
            tvMustTotalFee.setText("¥" + BBCUtil.getDoubleFormat2(order.getPayAmount()));
            if (order.getScore() > 0) {
                tv_order_jifen.setVisibility(View.VISIBLE);
                tv_order_jifen.setText("获得" + BBCUtil.getDoubleFormat(order.getScore()) + "积分");
            } else {
                tv_order_jifen.setVisibility(View.GONE);
            }
            //会员订单的返点
            if (order.getProfit() > 0) {
                tv_fandian_tip.setVisibility(View.VISIBLE);
                tv_fandian_tip.setText("返点¥" + BBCUtil.getDoubleFormat2(order.getProfit()) + "将在订单完成后到账");
            } else {
                tv_fandian_tip.setVisibility(View.GONE);
            }
            // The coupon share row follows the order's isIfCouponShare flag alone.
            ll_order_coupon_share.setVisibility(order.isIfCouponShare() ? View.VISIBLE : View.GONE);
            tvOrderNo.setText("订单编号：" + order.getTradeNo());
            tvOrderCreateTime.setText("下单时间：" + BBCUtil.getString(order.getCreateTimeStr()));
            if (BBCUtil.isEmpty(order.getGroupComplateTimeStr())) {
                tvGroupComplateTime.setVisibility(View.GONE);
            } else {
                tvGroupComplateTime.setVisibility(View.VISIBLE);
                tvGroupComplateTime.setText("成团时间：" + order.getGroupComplateTimeStr());
            }
            // Company, number and copy button appear together, and only with a post number.
            if (BBCUtil.isEmpty(order.getPostNo())) {
                tvLogisticCompany.setVisibility(View.GONE);
                tvLogisticNo.setVisibility(View.GONE);
                btnCopyLogisticNo.setVisibility(View.GONE);
            } else {
                tvLogisticCompany.setVisibility(View.VISIBLE);
                tvLogisticNo.setVisibility(View.VISIBLE);
                btnCopyLogisticNo.setVisibility(View.VISIBLE);
                tvLogisticCompany.setText("物流公司：" + BBCUtil.getString(order.getPostName()));
                tvLogisticNo.setText("物流单号：" + order.getPostNo());
            }
        }

        /**
         * Shows the row only for a positive fee. Example: a couponDiscount of 0 hides its row,
         * while 5.5 shows pre followed by the two-decimal text from getDoubleFormat2.
         */
        private void showFee(View row, TextView tv, String pre, double fee) {
            if (fee > 0) {
                row.setVisibility(View.VISIBLE);
                tv.setText(pre + BBCUtil.getDoubleFormat2(fee));
            } else {
                row.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.iv_tax_help)
        public void showTaxTip() {
            if (order == null) {
                return;
            }
            // Built once; later taps reload its list from the current order before showing it
            // again.
            if (taxListDialog == null) {
                String tip = "根据国家政策规定，跨境商品订单总税费以实际交易价格（包括商品售价、运费）为基础进行计算";
                taxListDialog = new TaxListDialog(OrderDetialActivity.this, "税费明细", order.getTaxDetails(), tip, null);
            } else {
                taxListDialog.updateData(order.getTaxDetails());
                taxListDialog.showDialog();
            }
        }

        @OnClick(R.id.iv_yfze_help)
        public void showFreeTip() {
            ConfirmDialog dialog = new ConfirmDialog(OrderDetialActivity.this, "应付总额=商品金额-活动优惠-优惠券+运费+税费", "", "知道了", null);
            dialog.hiddenOkBtn();
            dialog.textLeft();
        }
    }

    /**
     * 订单状态 1:待付款 2:待发货 3:待收货 4:已完成 5:已关闭
     */
    public static String getStatusStr(int tradeStatus) {
        // Shared with AnonymousOrderActivity; any status outside 1-5 maps to an empty string.
        switch (tradeStatus) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已完成";
            case 5:
                return "已关闭";
        }
        return "";
    }

    /**
     * 订单商品，点击看商品详情
     */
    static class GoodsAdapter extends BaseLangAdapter<OrderGoodBean> {

        /**
         * Rows sit between the header and footer views and are bound from the shared goodsList.
         */
        GoodsAdapter(Activity context, List<OrderGoodBean> list) {
            super(context, R.layout.adapter_order_detial_goods, list);
        }

        @Override
        public void convert(BaseLangViewHolder holder, int position, final OrderGoodBean item) {
            ImageView iv_product_img = holder.getView(R.id.iv_product_img);
            ImageLoadUtils.doLoadImageUrl(iv_product_img, item.getGoodsImgUrl());
            holder.setText(R.id.tv_product_name, item.getGoodsName());
            // Example: skuName "500g" with a positive goodsTax gives "500g", a full-width space,
            // then the tax label and getBFB's text; an empty skuName gives only the tax part, and
            // zero tax leaves only the sku name.
            String unitstr = BBCUtil.getString(item.getSkuName());
            if (item.getGoodsTax() > 0) {
                if (!BBCUtil.isEmpty(unitstr)) {
                    unitstr += "　";
                }
                unitstr += "税率：" + BBCUtil.getBFB(item.getGoodsTax());
            }
            holder.setText(R.id.tv_unit, unitstr);
            holder.setText(R.id.tv_num, "x" + item.getSellCount());
            holder.setText(R.id.tv_price, "¥" + BBCUtil.getDoubleFormat(item.getSkuPrice()));
            // The listener is set on every bind, so a recycled row always opens the goods of the
            // item it now shows.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductInfoActivity.class);
                    intent.putExtra("goodsId", item.getGoodsId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        }
    }
}
