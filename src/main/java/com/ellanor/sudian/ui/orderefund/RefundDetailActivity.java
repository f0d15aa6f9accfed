/*
 * Shows the details of one refund application, identified by the "id" string extra, and lets the
 * user cancel it or apply again. initData asks RefundPresenter for the detail. The presenter's
 * model then holds the fetched RefundOrderBean and calls update() with a tag string, and
 * refreshData draws the screen for the refund status. The field id is shared by every reload:
 * after a cancel, after a reapply result (which may swap in a new refund id), and after a network
 * retry. goBack hands RESULT_OK back to the caller.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.orderefund.RefundDetailAdapter;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.ui.widget.CustomListView;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

@Deprecated
public class RefundDetailActivity extends BaseLangActivity<RefundPresenter> {

    /**
     * Holds the refunded goods. refreshData fills it through the adapter, which is created on the
     * first refresh.
     */
    @BindView(R.id.lv_refund_product_list)
    CustomListView lv_refund_product_list;

    /**
     * Holds the rejection time and reason. Only the status-3 branch makes it visible; statuses 1,
     * 2 and 4 hide it.
     */
    @BindView(R.id.ll_refund_reject)
    LinearLayout ll_refund_reject;
    /**
     * Holds the refund amount breakdown. Only the status-2 branch makes it visible.
     */
    @BindView(R.id.ll_refund_money)
    LinearLayout ll_refund_money;
    /**
     * The tip rows: both are shown for statuses 1 and 2, only the first for status 3, and neither
     * for status 4.
     */
    @BindView(R.id.ll_refund_tip1)
    LinearLayout ll_refund_tip1;
    @BindView(R.id.ll_refund_tip2)
    LinearLayout ll_refund_tip2;

    @BindView(R.id.tv_refund_status)
    TextView tv_refund_status;
    @BindView(R.id.tv_refund_detial)
    TextView tv_refund_detial;
    /**
     * One button with two roles: "cancel application" in status 1 and "apply again" in status 3.
     * Its text and click listener are set again on each refresh that reaches those branches.
     */
    @BindView(R.id.bt_cancel_apply)
    TextView bt_cancel_apply;
    @BindView(R.id.tv_refund_tip1)
    TextView tv_refund_tip1;
    @BindView(R.id.tv_refund_tip2)
    TextView tv_refund_tip2;

    @BindView(R.id.tv_rejuct_time)
    TextView tv_rejuct_time;
    @BindView(R.id.tv_rejuct_reason)
    TextView tv_rejuct_reason;

    @BindView(R.id.tv_refund_allprice)
    TextView tv_refund_allprice;
    /**
     * Row for the part refunded to the in-app balance or to the gift rebate; only one of the two
     * is shown.
     */
    @BindView(R.id.rl_refund_crash)
    RelativeLayout rl_refund_crash;
    @BindView(R.id.tv_refund_crashtip)
    TextView tv_refund_crashtip;
    @BindView(R.id.tv_refund_crashprice)
    TextView tv_refund_crashprice;
    /**
     * Row for the part refunded to the third-party payment channel.
     */
    @BindView(R.id.rl_refund_paythree)
    RelativeLayout rl_refund_paythree;
    @BindView(R.id.tv_refund_paythreep)
    TextView tv_refund_paythreep;
    @BindView(R.id.tv_refund_paythreetip)
    TextView tv_refund_paythreetip;



    @BindView(R.id.tv_refund_remark)
    TextView tv_refund_remark;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.tv_refund_apply_date)
    TextView tv_refund_apply_date;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_refund_no)
    TextView tv_refund_no;


    /**
     * Created on the first refreshData call; later refreshes only notify it.
     */
    private RefundDetailAdapter adapter;
    /**
     * The adapter keeps this exact list instance, so refreshes clear and refill it in place
     * instead of assigning a new list.
     */
    private List<OrderGoodBean> orderGoodBeanList;
    /**
     * Refund id used for every detail request. It stays null when there is no intent, and it can
     * be replaced by onActivityResult.
     */
    private String id;

    @Override
    public void initView() {
        // Title text means "Refund details".
        initTitleBar(true, "退款详情");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new RefundPresenter(this, RefundModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        // The wait dialog is shown before each detail request here and in the other reload paths.
        showWaitDialog();
        presenter.reqRefundDetail(id);
    }

    @OnClick(R.id.tv_refund_no)
    public void goCopy() {
        RefundOrderBean refundOrderBean = presenter.model.getOrderBean();
        if (refundOrderBean == null) {
            return;
        }
        if (BBCUtil.isEmpty(refundOrderBean.getRefundNo())) {
            return;
        }
        BBCUtil.copy(refundOrderBean.getRefundNo(), this);
        ToastUtil.show(this, "已经复制到剪切板");
    }

    @OnClick(2131296895)
    public void goLXKF() {
        SDJumpUtil.goZXKF(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqRefundDetail".equals(data)) {
            refreshData(presenter.model.getOrderBean());
        } else if ("reqCancelApply".equals(data)) {
            // 重新获取数据
            presenter.reqRefundDetail(id);
        }
    }

    /**
     * A null bean returns before any view is touched. A status outside 1–4 falls to the empty
     * default, so the status views keep their previous state while the goods list and common
     * fields below still update.
     */
    public void refreshData(RefundOrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        switch (orderBean.getRefundStatus()) {
            case 1: // 待审核
                tv_refund_status.setText("等待退款");
                tv_refund_detial.setText("您已成功发起退款申请，请耐心等待客服处理");
                ll_refund_money.setVisibility(View.GONE);
                ll_refund_reject.setVisibility(View.GONE);

                ll_refund_tip1.setVisibility(View.VISIBLE);
                ll_refund_tip2.setVisibility(View.VISIBLE);
                tv_refund_tip1.setText("若您无需申请退款，可点击取消");
                tv_refund_tip2.setText("若您取消申请退款，在物流显示签收7天后，您将无法再次申请售后，请务必知悉");


                bt_cancel_apply.setVisibility(View.VISIBLE);
                bt_cancel_apply.setText("取消申请");
                // Only the dialog's OK action sends the cancel request. Its reply comes back
                // through update as "reqCancelApply", which reloads the detail.
                bt_cancel_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDialog dialog = new ConfirmDialog(RefundDetailActivity.this, "确定要取消吗？若您取消申请退款，在物流显示签收7天后，您将无法再次申请售后", "确认", "取消", new ConfirmOKI() {
                            @Override
                            public void executeOk() {
                                showWaitDialog();
                                presenter.reqCancelApply(id);
                            }

                            @Override
                            public void executeCancel() {

                            }
                        });
                        dialog.textLeft();
                    }
                });
                break;
            case 2: // 退款成功
                tv_refund_status.setText("退款成功");
                tv_refund_detial.setText("客服已受理您的退款申请");
                ll_refund_money.setVisibility(View.VISIBLE);
                ll_refund_reject.setVisibility(View.GONE);

                // Total refunded. For status 2 it is split below between balance or rebate and the
                // payment channel.
                tv_refund_allprice.setText("¥" + BBCUtil.getDoubleFormat2(orderBean.getRefundPrice() ));

                // The balance is checked first, so when both the balance and the gift rebate are
                // above 0, only the balance is shown.
                if (orderBean.getBalanceAmount() > 0) {
                    rl_refund_crash.setVisibility(View.VISIBLE);
                    tv_refund_crashtip.setText("退回可用余额");
                    tv_refund_crashprice.setText("¥" + BBCUtil.getDoubleFormat2(orderBean.getBalanceAmount() ));
                } else if (orderBean.getGiftRebateAmount() > 0) {
                    rl_refund_crash.setVisibility(View.VISIBLE);
                    tv_refund_crashtip.setText("退回兑换素店优选金额");
                    tv_refund_crashprice.setText("¥" + BBCUtil.getDoubleFormat2(orderBean.getGiftRebateAmount() ));
                } else {
                    rl_refund_crash.setVisibility(View.GONE);
                }

                // Chooses the label for payWay 1, 2 or 3. Any other payWay leaves the label text
                // as it was, while the amount is still shown.
                if (orderBean.getPayAmount() > 0) {
                    rl_refund_paythree.setVisibility(View.VISIBLE);
                    if (orderBean.getPayWay() == 1) {
                        tv_refund_paythreetip.setText("退回支付宝");
                    } else if (orderBean.getPayWay() == 2) {
                        tv_refund_paythreetip.setText("退回微信");
                    } else if (orderBean.getPayWay() == 3) {
                        tv_refund_paythreetip.setText("退回银联");
                    }
                    tv_refund_paythreep.setText("¥" + BBCUtil.getDoubleFormat2(orderBean.getPayAmount() ));
                } else {
                    rl_refund_paythree.setVisibility(View.GONE);
                }

                ll_refund_tip1.setVisibility(View.VISIBLE);
                ll_refund_tip2.setVisibility(View.VISIBLE);
                // Refund time is in seconds. Multiplying by the long 1000L gives milliseconds
                // before the string is concatenated, because * binds tighter than +. For example,
                // 1700000000 becomes "1700000000000", and it cannot overflow int arithmetic.
                tv_refund_tip1.setText("退款时间：" + DateUtil.timeStamp2Date(orderBean.getRefundTime() * 1000L + "", "yyyy-MM-dd HH:mm"));
                tv_refund_tip2.setText("退款将按原支付方式返回，预计需要1-5个工作日到账");

                bt_cancel_apply.setVisibility(View.GONE);
                break;
            case 3: // 退款驳回
                tv_refund_status.setText("退款驳回");
                tv_refund_detial.setText("客服已拒绝您的退款申请");
                ll_refund_money.setVisibility(View.GONE);
                ll_refund_reject.setVisibility(View.VISIBLE);


                // Same seconds-to-milliseconds step as the refund time, but formatted with
                // seconds.
                tv_rejuct_time.setText("驳回时间：" + DateUtil.timeStamp2Date(orderBean.getRejectTime() * 1000L + "", "yyyy-MM-dd HH:mm:ss"));
                tv_rejuct_reason.setText("驳回原因：" + orderBean.getRejectReason());


                ll_refund_tip1.setVisibility(View.VISIBLE);
                ll_refund_tip2.setVisibility(View.GONE);
                tv_refund_tip1.setText("如果您仍需要申请退款，请务必在物流显示签收7天内再次申请，超时则不再受理");

                bt_cancel_apply.setVisibility(View.VISIBLE);
                bt_cancel_apply.setText("再次申请");
                bt_cancel_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When isIfServenAfter is true, only an information dialog opens and no
                        // screen is started.
                        if (orderBean.isIfServenAfter()) {
                            new ConfirmDialog(RefundDetailActivity.this, "此订单已超过售后期限", "", "知道了", null).hiddenOkBtn();
                        } else {

                            // getCanRefundList edits the matching goods beans in place. These are
                            // the same objects that back the adapter list.
                            ArrayList<OrderGoodBean> canRefundList = getCanRefundList(orderBean);
                            if (canRefundList.size() == 0) {
                                new ConfirmDialog(RefundDetailActivity.this, "订单中不存在未申请售后的商品", "", "知道了", null).hiddenOkBtn();
                                return;
                            }

                            // Trade status 5 goes straight to ApplyRefundActivity with refundType
                            // 2. Statuses 6 and 7 go to goods selection first. Any other trade
                            // status makes the click do nothing. Both launches use REQ_REFUND so
                            // that onActivityResult reloads the detail.
                            if (orderBean.getTradeStatus() == 5) {
                                Intent intent = new Intent(RefundDetailActivity.this, ApplyRefundActivity.class);
                                intent.putExtra("tradeStatus", orderBean.getTradeStatus());
                                intent.putExtra("refundType", 2);
                                intent.putExtra("tradeId", orderBean.getTradeId());

                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("orderGoodBeanList", canRefundList);
                                intent.putExtras(mBundle);

                                ActivityUtil.getInstance().startResult(RefundDetailActivity.this, intent, REQ_REFUND);
                            } else if (orderBean.getTradeStatus() == 6 || orderBean.getTradeStatus() == 7) {
                                Intent intent = new Intent(RefundDetailActivity.this, RefundGoodSelActivity.class);
                                intent.putExtra("tradeStatus", orderBean.getTradeStatus());
                                intent.putExtra("tradeId", orderBean.getTradeId());

                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("orderGoodBeanList", canRefundList);
                                intent.putExtras(mBundle);

                                ActivityUtil.getInstance().startResult(RefundDetailActivity.this, intent, REQ_REFUND);
                            }
                        }
                    }
                });
                break;
            case 4: // 退款关闭
                tv_refund_status.setText("退款关闭");
                tv_refund_detial.setText("您已取消本次退款申请");
                ll_refund_money.setVisibility(View.GONE);
                ll_refund_reject.setVisibility(View.GONE);
                ll_refund_tip1.setVisibility(View.GONE);
                ll_refund_tip2.setVisibility(View.GONE);
                bt_cancel_apply.setVisibility(View.GONE);
                break;
                default:
        }



        // Created lazily on the first refresh, then reused so the adapter's reference stays valid.
        if (orderGoodBeanList == null) {
            orderGoodBeanList = new ArrayList<>();
        }
        orderGoodBeanList.clear();
        // When there are no refund goods, the cleared list leaves the product list empty instead
        // of showing old items.
        if (orderBean.getRefundGoods() != null) {
            orderGoodBeanList.addAll(orderBean.getRefundGoods());
        }
        if (adapter == null) {
            adapter = new RefundDetailAdapter(this, orderGoodBeanList);
            lv_refund_product_list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Reason and description rows are hidden when their text is empty, whatever the status.
        if (!BBCUtil.isEmpty(orderBean.getRefundReason())) {
            tv_refund_reason.setVisibility(View.VISIBLE);
            tv_refund_reason.setText("退款原因：" + orderBean.getRefundReason());
        } else {
            tv_refund_reason.setVisibility(View.GONE);
        }

        if (!BBCUtil.isEmpty(orderBean.getRefundDesc())) {
            tv_refund_remark.setVisibility(View.VISIBLE);
            tv_refund_remark.setText("退款说明：" + orderBean.getRefundDesc());
        } else {
            tv_refund_remark.setVisibility(View.GONE);
        }


        // These fields are filled on every refresh, whatever the refund status.
        tv_refund_amount.setText("退款金额：¥" + BBCUtil.getDoubleFormat2(orderBean.getRefundPrice() ));
        tv_refund_apply_date.setText("申请时间：" + orderBean.getCreateTimeStr());
        tv_order_no.setText("订单编号：" + orderBean.getTradeNo());
        tv_refund_no.setText("退款编号：" + orderBean.getRefundNo());
    }

    /**
     * Returns the goods that can be refunded again: those whose refundState is non-empty and is
     * neither "1" nor "2". For states "1", "3" and "", only the "3" item is kept. Each kept bean
     * has its refund quantity, goods name, SKU name and SKU price copied into the ordinary order
     * fields, so the next screen can read it as a normal order item. A null bean or null goods
     * list gives an empty list, which the caller reports as "no goods without an after-sales
     * application".
     */
    public ArrayList<OrderGoodBean> getCanRefundList(RefundOrderBean orderBean) {
        ArrayList<OrderGoodBean> result = new ArrayList<>();

        if (orderBean == null) {
            return result;
        }

        if (orderBean.getRefundGoods() == null) {
            return result;
        }

        for(int i = 0; i < orderBean.getRefundGoods().size(); i ++) {
            OrderGoodBean order = orderBean.getRefundGoods().get(i);
            // 退款状态非空且不为1、2的商品才可再次申请
            if (!BBCUtil.isEmpty(order.getRefundState()) && !"1".equals(order.getRefundState()) && !"2".equals(order.getRefundState())) {
                order.setNum(order.getRefundNum());
                order.setTradeName(order.getGoodsName());
                order.setUnit(order.getSkuName());
                order.setSellPrice(order.getSkuPrice());
                result.add(order);
            }
        }

        return result;
    }

    /**
     * Request code shared by both reapply launches and checked in onActivityResult.
     */
    private final int REQ_REFUND = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQ_REFUND triggers a reload. When the result carries no
        // non-empty "newRefundId", the old id is reloaded.
        if (resultCode == RESULT_OK && requestCode == REQ_REFUND) {
            if (data != null) {
                String newRefundApplyId = data.getStringExtra("newRefundId");
                if (!BBCUtil.isEmpty(newRefundApplyId)) {
                    id = newRefundApplyId;
                }
            }

            showWaitDialog();
            presenter.reqRefundDetail(id);
        }
        // The superclass is called for every result, handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet()
    {
        // After the base retry handling, the refund detail is requested again for the current id.
        super.refreshNet();

        showWaitDialog();
        presenter.reqRefundDetail(id);
    }

    @Override
    protected void goBack() {
        // Finishes with RESULT_OK and no data, so the calling screen is always told there was a
        // result, even if nothing changed.
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }
}
