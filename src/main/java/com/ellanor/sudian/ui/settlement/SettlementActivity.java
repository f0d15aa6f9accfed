/*
 * Runs the order confirmation flow. initData turns the intent's skus into one JSON trade string
 * and starts the settlement, notice-banner and coupon requests through PayPresenter. The
 * presenter's model then calls update with the name of the finished request, and update redraws
 * the address, real-name, goods, coupon, balance and price rows from the shared PayModel. goPay
 * checks address, real-name and delivery range in that order before createOrder. The order then
 * either waits on a timer or goes straight to reqOrderToPay, and goPaying chooses between SMS
 * confirmation, the pay-type screen and the result screen.
 */
package com.ellanor.sudian.ui.settlement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.ui.safe.SafeImgPwdActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.adapter.CouponSelectAdapter;
import com.ellanor.sudian.adapter.SettlementAdapter;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.TaxDetailBean;
import com.ellanor.sudian.model.api.TopNotifyBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.WarehouseBean;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.SalePayI;
import com.ellanor.sudian.myinterface.TimerI;
import com.ellanor.sudian.presenter.PayPresenter;
import com.ellanor.sudian.ui.mine.AddrDetailActivity;
import com.ellanor.sudian.ui.mine.AddrListActivity;
import com.ellanor.sudian.ui.mine.AuthActivity;
import com.ellanor.sudian.ui.mine.AuthListActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.DelayedShipmentDialog;
import com.ellanor.sudian.ui.widget.dialog.SalePayDialog;
import com.ellanor.sudian.ui.widget.dialog.TaxListDialog;
import com.ellanor.sudian.ui.widget.dialog.TimerDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 确认订单(普通商品、购物车结算、拼团)：地址、实名认证、优惠券、余额抵扣、金额，提交订单后去支付
 * extra skuList(ArrayList<GoodSku>，购物车来的带cartId)、group(Group，拼团时)、jihuo(true:拼团购买)
 */
public class SettlementActivity extends BaseLangActivity<PayPresenter> {

    /**
     * These request codes are matched in one else-if chain in onActivityResult, together with
     * SafeImgPwdActivity.REQ_SAFEIMG, so all of them must stay distinct.
     */
    private final int REQ_PAYRESULT = 200;
    private final int REQ_SELECTADDR = 100;
    private final int REQ_SELECTAUTH = 101;
    private final int REQ_ADD_ADDR = 102;

    ScrollView sv_settlement;
    LinearLayout ll_address_info;
    TextView tv_name_phone;
    TextView tv_address;
    TextView tv_add_address;
    ImageView iv_topnotify;
    ListView lv_list;
    LinearLayout ll_auth;
    TextView tv_auth;
    View view_top_line;
    LinearLayout ll_coupon_discount;
    TextView tv_coupon_discount;
    RelativeLayout ll_dikou;
    Switch sw_dikou;
    TextView tv_crash_value;
    TextView tv_carsh_tip;
    LinearLayout ll_jifen;
    TextView tv_jifen;
    LinearLayout ll_bottom;
    LinearLayout ll_buy_tip;
    TextView tv_bottom_caretip;
    TextView tv_goodprice;
    TextView tv_postprice;
    TextView tv_taxprice;
    ImageView iv_tax_help;
    TextView tv_showprice;
    CleanableEditText et_remark;
    TextView tv_sum_price;

    private SettlementAdapter adapter;
    /**
     * Set to 1 when BBCUtil.ifBillVip is true and to 0 otherwise; it is only passed on to
     * SettlementAdapter.
     */
    private int type;
    private ArrayList<GoodSku> skuList;
    private Group group;
    private boolean jihuo;
    /**
     * Built once in initData and sent unchanged with every settlement, amount, coupon and order
     * request.
     */
    private String tradeSkuVO;
    /**
     * Stays empty unless initData finds a group, jihuo true and a non-null group id.
     */
    private String groupId = "";
    private AddrBean addrBean;
    private UserAccount userAccount;
    /**
     * Starts true, so until a settlement response says otherwise goPay treats real-name data as
     * required.
     */
    private boolean ifNeedCardId = true;
    /**
     * Recomputed by getGoodBeanList on every settlement refresh; goPay blocks the order while it
     * is true.
     */
    private boolean ifNoDeliveryAran;
    /**
     * Replaced with the model's values in every refreshAmount; the switch listener reads them to
     * reject turning the balance on.
     */
    private boolean isCanUseCash;
    private String balancePayMsg;
    /**
     * The balance state actually in effect, set only through refreshDikou; createOrder sends it to
     * the server.
     */
    private boolean ifUseSystemCash;
    /**
     * The amount still to pay after any balance deduction, recomputed from the model on every
     * refreshDikou.
     */
    private double realPayAmount = 0;
    private List<TaxDetailBean> taxDetailBeanList;
    private TopNotifyBean topNotifyBean;
    //选中的优惠券
    private Coupon selectCoupon;
    private List<Coupon> couponList;

    private TimerDialog timerDialog;
    private SalePayDialog salePayDialog;
    private TaxListDialog taxTipDialog;
    /**
     * Each dialog is built the first time it is needed and later brought back with showDialog
     * instead of being rebuilt.
     */
    private ConfirmDialog addrTipDialog, authTipDialog, payTipDialog, useCashDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initView() {
        initTitleBar(true, "确认订单");
        initLoading();
        sv_settlement = (ScrollView) findViewById(R.id.sv_settlement);
        ll_address_info = (LinearLayout) findViewById(R.id.ll_address_info);
        tv_name_phone = (TextView) findViewById(R.id.tv_name_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_add_address = (TextView) findViewById(R.id.tv_add_address);
        iv_topnotify = (ImageView) findViewById(R.id.iv_topnotify);
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_auth = (LinearLayout) findViewById(R.id.ll_auth);
        tv_auth = (TextView) findViewById(R.id.tv_auth);
        view_top_line = findViewById(R.id.view_top_line);
        ll_coupon_discount = (LinearLayout) findViewById(R.id.ll_coupon_discount);
        tv_coupon_discount = (TextView) findViewById(R.id.tv_coupon_discount);
        ll_dikou = (RelativeLayout) findViewById(R.id.ll_dikou);
        sw_dikou = (Switch) findViewById(R.id.sw_dikou);
        tv_crash_value = (TextView) findViewById(R.id.tv_crash_value);
        tv_carsh_tip = (TextView) findViewById(R.id.tv_carsh_tip);
        ll_jifen = (LinearLayout) findViewById(R.id.ll_jifen);
        tv_jifen = (TextView) findViewById(R.id.tv_jifen);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_buy_tip = (LinearLayout) findViewById(R.id.ll_buy_tip);
        tv_bottom_caretip = (TextView) findViewById(R.id.tv_bottom_caretip);
        tv_goodprice = (TextView) findViewById(R.id.tv_goodprice);
        tv_postprice = (TextView) findViewById(R.id.tv_postprice);
        tv_taxprice = (TextView) findViewById(R.id.tv_taxprice);
        iv_tax_help = (ImageView) findViewById(R.id.iv_tax_help);
        tv_showprice = (TextView) findViewById(R.id.tv_showprice);
        et_remark = (CleanableEditText) findViewById(R.id.et_remark);
        tv_sum_price = (TextView) findViewById(R.id.tv_sum_price);

        int width = BBCUtil.getDisplayWidth(this);
        // Keeps the banner at a 375:60 width-to-height ratio. For example, width 1080 gives
        // 1080*60/375.0 = 172.8, which is stored as 172 px.
        double height = width * 60 / 375.0;
        iv_topnotify.setLayoutParams(new LinearLayout.LayoutParams(width, (int) height));

        // The same listener serves the add-address text and the address block; clickAddAddr
        // decides what to open from whether addrBean is set.
        View.OnClickListener addrClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddAddr();
            }
        };
        tv_add_address.setOnClickListener(addrClick);
        ll_address_info.setOnClickListener(addrClick);
        ll_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAuth();
            }
        });
        ll_coupon_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDialog();
            }
        });
        iv_tax_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaxTip();
            }
        });
        iv_topnotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner does nothing when there is no notice or no link.
                if (topNotifyBean != null && !BBCUtil.isEmpty(topNotifyBean.getLinkUrl())) {
                    Intent intent = new Intent(SettlementActivity.this, WebViewActivity.class);
                    intent.putExtra("url", topNotifyBean.getLinkUrl());
                    ActivityUtil.getInstance().start(SettlementActivity.this, intent);
                }
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
            }
        });
        findViewById(R.id.ll_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDJumpUtil.goWhere(SettlementActivity.this, Constants.H5HOST + Constants.PAY_SERVICE_AGREEMENT);
            }
        });
        //余额抵扣：不能用时弹出说明并关掉开关
        sw_dikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on while cash is not usable sets it back to false. That call
                // re-enters this listener with isChecked false, which goes to the else branch and
                // runs refreshDikou(model, false).
                if (isChecked && !isCanUseCash) {
                    sw_dikou.setChecked(false);
                    // With no message the switch is simply turned off again and nothing is shown.
                    if (BBCUtil.isEmpty(balancePayMsg)) {
                        return;
                    }
                    // The text comes from balancePayMsg when the dialog is first built; later
                    // refusals show the same dialog again.
                    if (useCashDialog == null) {
                        useCashDialog = new ConfirmDialog(SettlementActivity.this, balancePayMsg, "", "知道了", null);
                        useCashDialog.hiddenOkBtn();
                        useCashDialog.textLeft();
                    } else {
                        useCashDialog.showDialog();
                    }
                } else {
                    // Any other change recomputes the deduction and the total from the current
                    // model.
                    refreshDikou(presenter.model, isChecked);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // A missing skuList stays null, and getTradeSkuVO then returns an empty JSON array.
        Intent intent = getIntent();
        if (intent != null) {
            skuList = (ArrayList<GoodSku>) intent.getSerializableExtra("skuList");
            group = (Group) intent.getSerializableExtra("group");
            jihuo = intent.getBooleanExtra("jihuo", false);
        }
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        //拼团购买带上参团id(开新团为空串)
        if (group != null && jihuo && group.getId() != null) {
            groupId = group.getId();
        }
        // Computed once here; every later request reuses this string, so the sku set cannot change
        // on this screen.
        tradeSkuVO = getTradeSkuVO(skuList);
        showWaitDialog();
        // The address and real-name ids are empty because nothing has been chosen yet.
        presenter.reqSettlement(tradeSkuVO, groupId, "", "");
        // The three requests run at the same time and each one answers through update under its
        // own tag, in any order. reqSettlement re-requests the amount if a coupon was chosen
        // before it returned.
        presenter.reqParCode();
        presenter.reqCouponsForBuy(tradeSkuVO);
    }

    /**
     * 购买的规格转成json：skuId、num，购物车来的带cartId
     */
    private String getTradeSkuVO(List<GoodSku> skus) {
        // Each sku becomes skuId as a string plus num. cartId is set only when it is above 0, so a
        // direct purchase with cartId 0 leaves it unset.
        List<TradeSkuVO> list = new ArrayList<>();
        if (skus != null) {
            for (GoodSku item : skus) {
                TradeSkuVO vo = new TradeSkuVO();
                vo.setSkuId(item.getSkuId() + "");
                vo.setNum(item.getNum());
                if (item.getCartId() > 0) {
                    vo.setCartId(item.getCartId() + "");
                }
                list.add(vo);
            }
        }
        // An empty or null input list gives the JSON text of an empty array.
        return JsonParseUtil.gson3.toJson(list);
    }

    /**
     * These three getters return an empty string instead of null when nothing is selected, so the
     * requests always receive a string.
     */
    private String getAddrId() {
        return addrBean != null ? addrBean.getId() : "";
    }

    private String getUserAccountId() {
        return userAccount != null ? userAccount.getId() : "";
    }

    private String getCouponId() {
        return selectCoupon != null ? selectCoupon.getId() : "";
    }

    /**
     * With an address already shown, this opens the picker (result REQ_SELECTADDR); with none, it
     * opens the add form directly (result REQ_ADD_ADDR).
     */
    private void clickAddAddr() {
        if (addrBean != null) {
            Intent intent = new Intent(this, AddrListActivity.class);
            intent.putExtra("selectAddr", true);
            ActivityUtil.getInstance().startResult(this, intent, REQ_SELECTADDR);
        } else {
            Intent intent = new Intent(this, AddrDetailActivity.class);
            intent.putExtra("selectAddr", true);
            ActivityUtil.getInstance().startResult(this, intent, REQ_ADD_ADDR);
        }
    }

    /**
     * Both branches return under REQ_SELECTAUTH. The list is used when an account is known,
     * otherwise the first-time form opens with its dialog.
     */
    private void clickAuth() {
        if (userAccount != null) {
            Intent intent = new Intent(this, AuthListActivity.class);
            intent.putExtra("selectAuth", true);
            ActivityUtil.getInstance().startResult(this, intent, REQ_SELECTAUTH);
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra("showDialog", true);
            intent.putExtra("isFirst", true);
            intent.putExtra("selectAuth", true);
            ActivityUtil.getInstance().startResult(this, intent, REQ_SELECTAUTH);
        }
    }

    /**
     * Later calls pass the latest taxDetailBeanList through updateData, because refreshAmount
     * replaces that list on every amount response.
     */
    private void showTaxTip() {
        if (taxTipDialog == null) {
            String tip = "根据国家政策规定，跨境商品订单总税费以实际交易价格（包括商品售价、运费）为基础进行计算";
            taxTipDialog = new TaxListDialog(this, "税费明细", taxDetailBeanList, tip, null);
        } else {
            taxTipDialog.updateData(taxDetailBeanList);
            taxTipDialog.showDialog();
        }
    }

    /**
     * 选优惠券：单选，再点一次取消
     */
    private void showCouponDialog() {
        // With no coupons the row does nothing.
        if (couponList == null || couponList.size() == 0) {
            return;
        }
        // A new list and adapter are built each time. The current choice is marked through
        // indexOf, so it depends on Coupon equality, and a coupon no longer in the list gives -1.
        ListView listView = new ListView(this);
        final CouponSelectAdapter couponAdapter = new CouponSelectAdapter(this, couponList, 2);
        if (selectCoupon != null) {
            couponAdapter.setSelectPostion(couponList.indexOf(selectCoupon));
        }
        listView.setAdapter(couponAdapter);
        new AlertDialog.Builder(this)
                .setTitle("选择优惠券")
                .setView(listView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any position outside the list, such as -1 when nothing is marked, clears
                        // the coupon.
                        int position = couponAdapter.getSelectPostion();
                        if (position >= 0 && position < couponList.size()) {
                            selectCoupon = couponList.get(position);
                        } else {
                            selectCoupon = null;
                        }
                        // The row label changes at once; the server amounts follow later through
                        // the reqAmount tag.
                        refreshCoupon();
                        showWaitDialog();
                        presenter.reqAmount(tradeSkuVO, groupId, getAddrId(), getCouponId());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The row shows one of three states. For example, with 3 coupons and none chosen it shows 3张可用
     * in red; with a chosen coupon it shows that coupon's display name.
     */
    private void refreshCoupon() {
        if (couponList == null || couponList.size() == 0) {
            tv_coupon_discount.setText("暂无可用优惠券");
            tv_coupon_discount.setTextColor(getResources().getColor(R.color.colorBlackHint));
        } else if (selectCoupon == null) {
            tv_coupon_discount.setText(couponList.size() + "张可用");
            tv_coupon_discount.setTextColor(getResources().getColor(R.color.colorRedMain));
        } else {
            tv_coupon_discount.setText(selectCoupon.getDisplayName());
            tv_coupon_discount.setTextColor(getResources().getColor(R.color.colorBlackText));
        }
    }

    /**
     * 依次检查地址、实名、配送范围，都通过才下单；有延迟发货商品先提醒
     */
    private void goPay() {
        // Shares the fast-double-click check keyed on btn_pay, so a quick second tap only shows a
        // toast.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_pay)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // Each check shows its dialog and returns, so only the first unmet condition is reported:
        // address, then real-name, then delivery range.
        if (addrBean == null) {
            if (addrTipDialog == null) {
                addrTipDialog = new ConfirmDialog(this, "您还没有收货地址，请点击添加", "添加", "取消", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        Intent intent = new Intent(SettlementActivity.this, AddrDetailActivity.class);
                        intent.putExtra("selectAddr", true);
                        ActivityUtil.getInstance().startResult(SettlementActivity.this, intent, REQ_ADD_ADDR);
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
            } else {
                addrTipDialog.showDialog();
            }
            return;
        }
        // Real-name data is only demanded when the last settlement response asked for it.
        if (ifNeedCardId && userAccount == null) {
            if (authTipDialog == null) {
                authTipDialog = new ConfirmDialog(this, "购买保税、直邮商品需要提供您的实名信息，请点击添加", "添加", "取消", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        Intent intent = new Intent(SettlementActivity.this, AuthActivity.class);
                        intent.putExtra("showDialog", true);
                        intent.putExtra("isFirst", true);
                        intent.putExtra("selectAuth", true);
                        ActivityUtil.getInstance().startResult(SettlementActivity.this, intent, REQ_SELECTAUTH);
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
                authTipDialog.textLeft();
            } else {
                authTipDialog.showDialog();
            }
            return;
        }
        // Set by getGoodBeanList when any warehouse reports -1 for getIfNoDeliveryAran.
        if (ifNoDeliveryAran) {
            if (payTipDialog == null) {
                payTipDialog = new ConfirmDialog(this, "订单中存在商品超出配送范围\n请修改地址或移除该商品", "", "知道了", null);
                payTipDialog.hiddenOkBtn();
                payTipDialog.textLeft();
            } else {
                payTipDialog.showDialog();
            }
            return;
        }
        // Read before the optional reminder dialog, so the remark sent is what was typed when the
        // button was pressed.
        final String message = et_remark.getText().toString().trim();
        // When there are delay reminders the order is created only after the user confirms; cancel
        // leaves the screen unchanged.
        if (presenter.model.getOrderDelayGoodsReminderList() != null && presenter.model.getOrderDelayGoodsReminderList().size() > 0) {
            new DelayedShipmentDialog(this, presenter.model.getOrderDelayGoodsReminderList(), new ConfirmOKI() {
                @Override
                public void executeOk() {
                    createOrder(message);
                }

                @Override
                public void executeCancel() {

                }
            });
        } else {
            createOrder(message);
        }
    }

    /**
     * The balance flag and the address, real-name and coupon ids are read at submit time, so the
     * last selections are sent.
     */
    private void createOrder(String message) {
        showWaitDialog();
        presenter.createOrder(tradeSkuVO, groupId, ifUseSystemCash, message, getAddrId(), getUserAccountId(), getCouponId());
    }

    @Override
    public void update(Observable o, Object arg) {
        // The tag string names which presenter request finished; each branch reads its result from
        // presenter.model.
        if ("reqSettlement".equals(arg)) {
            refreshView(presenter.model);
            // The settlement request carries no coupon id, so when a coupon is chosen the amounts
            // are requested again with it.
            if (selectCoupon != null) {
                showWaitDialog();
                presenter.reqAmount(tradeSkuVO, groupId, getAddrId(), getCouponId());
            }
        } else if ("reqAmount".equals(arg)) {
            refreshAmount(presenter.model);
        } else if ("reqCouponsForBuy".equals(arg)) {
            // Only the list is replaced; selectCoupon is kept as it was.
            couponList = presenter.model.getCouponList();
            refreshCoupon();
        } else if ("reqParCode".equals(arg)) {
            topNotifyBean = presenter.model.getTopNotifyBean();
            // The banner is shown only when ifShow is 1 and there is a picture URL; otherwise it
            // is hidden.
            if (topNotifyBean != null && topNotifyBean.getIfShow() == 1 && !BBCUtil.isEmpty(topNotifyBean.getPicUrl())) {
                ImageLoadUtils.doLoadImageUrl(iv_topnotify, topNotifyBean.getPicUrl());
                iv_topnotify.setVisibility(View.VISIBLE);
            } else {
                iv_topnotify.setVisibility(View.GONE);
            }
        } else if ("createOrder".equals(arg)) {
            //下单后购物车变了
            SDJumpUtil.refreshHomeDataIndex(3);
            // The home data refresh above runs even when no order bean came back.
            final CreateOrderBean createOrderBean = presenter.model.getCreateOrderBean();
            if (createOrderBean == null) {
                return;
            }
            //排队等待后再去支付
            if (createOrderBean.isShowTimer() && createOrderBean.getWaitSecond() > 0) {
                // runOnUiThread makes the pay request start on the main thread, whatever thread
                // timeOver is called on.
                timerDialog = new TimerDialog(this, createOrderBean.getWaitSecond(), new TimerI() {
                    @Override
                    public void timeOver() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                presenter.reqOrderToPay(createOrderBean.getTradeNo());
                            }
                        });
                    }
                });
            } else {
                presenter.reqOrderToPay(createOrderBean.getTradeNo());
            }
        } else if ("reqOrderToPay".equals(arg)) {
            // goPaying is reached only through this tag, after the order has been made payable.
            CreateOrderBean createOrderBean = presenter.model.getCreateOrderBean();
            if (createOrderBean == null) {
                return;
            }
            goPaying(createOrderBean);
        } else if ("sendSafeCode".equals(arg)) {
            // The countdown starts only if the SMS dialog still exists when the code request
            // returns.
            if (salePayDialog != null) {
                salePayDialog.startDownTime();
            }
        } else if ("checkSmsForCachOrder".equals(arg)) {
            // The dialog reference is dropped so the next order builds a new one. The trade number
            // goes into the app-wide field before the result screen opens, the same as in the
            // zero-amount path of goPaying.
            salePayDialog = null;
            CreateOrderBean createOrderBean = presenter.model.getCreateOrderBean();
            if (createOrderBean == null) {
                return;
            }
            SuDianApp.PAY_RESULT_TRADE_NO = createOrderBean.getTradeNo();
            Intent intent = new Intent(this, PayResultActivity.class);
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAYRESULT);
        }
    }

    /**
     * 现金订单短信验证后支付；其他订单去选支付方式；0元订单直接看结果
     */
    private void goPaying(final CreateOrderBean createOrderBean) {
        // The SMS check is tested first, so it applies whatever the amount is.
        if (createOrderBean.getIfCheckSms() == 1) {
            // The callbacks capture this createOrderBean. The reference is cleared only on close
            // and after a successful SMS check; otherwise the existing dialog is shown again.
            if (salePayDialog == null) {
                salePayDialog = new SalePayDialog(this, createOrderBean.getMobile(), new SalePayI() {
                    @Override
                    public void sendCode() {
                        // Sending and submitting use separate fast-click keys, so one does not
                        // block the other.
                        if (ButtonUtil.isFastDoubleClick(R.id.dialog_btn_cancle)) {
                            ToastUtil.show(SettlementActivity.this, R.string.tip_btn_fast);
                            return;
                        }
                        showWaitDialog();
                        presenter.sendSafeCode(createOrderBean.getTradeNo());
                    }

                    @Override
                    public void commit(String smsCode) {
                        if (ButtonUtil.isFastDoubleClick(R.id.dialog_btn_submit)) {
                            ToastUtil.show(SettlementActivity.this, R.string.tip_btn_fast);
                            return;
                        }
                        showWaitDialog();
                        presenter.checkSmsForCachOrder(smsCode, createOrderBean.getTradeNo());
                    }

                    @Override
                    public void clickClose() {
                        // Closing the dialog opens the order list and leaves this screen.
                        Intent intent = new Intent(SettlementActivity.this, OrderListActivity.class);
                        ActivityUtil.getInstance().start(SettlementActivity.this, intent);
                        ActivityUtil.getInstance().exit(SettlementActivity.this);
                        salePayDialog = null;
                    }
                });
            } else {
                salePayDialog.showDialog();
            }
        } else if (createOrderBean.getAmount() > 0) {
            Intent intent = new Intent(this, PayTypeActivity.class);
            intent.putExtra("realPayAmount", BBCUtil.getDoubleFormat2(createOrderBean.getAmount()));
            intent.putExtra("tradeNo", createOrderBean.getTradeNo());
            intent.putExtra("payCountDown", createOrderBean.getPayCountDown());
            intent.putExtra("isPayGift", false);
            intent.putExtra("isGroupOrder", jihuo);
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAYRESULT);
        } else {
            SuDianApp.PAY_RESULT_TRADE_NO = createOrderBean.getTradeNo();
            Intent intent = new Intent(this, PayResultActivity.class);
            ActivityUtil.getInstance().startResult(this, intent, REQ_PAYRESULT);
        }
    }

    private void refreshView(PayModel payModel) {
        // ll_bottom is never hidden anywhere in this class, so once any section shows it, it stays
        // visible.
        if (payModel.isIfNeedShowServiceAgreement()) {
            ll_bottom.setVisibility(View.VISIBLE);
            ll_buy_tip.setVisibility(View.VISIBLE);
        } else {
            ll_buy_tip.setVisibility(View.GONE);
        }
        // refreshAddr replaces addrBean, so a null address from the server clears the current
        // selection.
        refreshAddr(payModel.getUserAddr());
        ifNeedCardId = payModel.isIfNeedCardId();
        // When real-name is not needed the row is hidden, but userAccount keeps its value and its
        // id is still sent in later requests.
        if (ifNeedCardId) {
            view_top_line.setVisibility(View.VISIBLE);
            ll_auth.setVisibility(View.VISIBLE);
            refreshAuth(payModel.getUserIdcard());
        } else {
            view_top_line.setVisibility(View.GONE);
            ll_auth.setVisibility(View.GONE);
        }
        if (!BBCUtil.isEmpty(payModel.getBottomPrompt())) {
            tv_bottom_caretip.setVisibility(View.VISIBLE);
            tv_bottom_caretip.setText(payModel.getBottomPrompt());
        } else {
            tv_bottom_caretip.setVisibility(View.GONE);
        }
        // The adapter is rebuilt on every settlement. The list is then sized to all its rows,
        // since it sits inside a ScrollView, and the page scrolls back to the top.
        List<GoodSku> goodSkus = getGoodBeanList(payModel.getSkuList());
        adapter = new SettlementAdapter(this, goodSkus, type, 1);
        lv_list.setAdapter(adapter);
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_list);
        sv_settlement.smoothScrollTo(0, 0);
        // The price rows are filled last, from the same model.
        refreshAmount(payModel);
    }

    private void refreshAddr(AddrBean addrBean) {
        this.addrBean = addrBean;
        if (addrBean != null) {
            tv_add_address.setVisibility(View.GONE);
            ll_address_info.setVisibility(View.VISIBLE);
            // The name and phone go on one line; the four address parts are joined with spaces.
            tv_name_phone.setText(addrBean.getPersonName() + " " + addrBean.getServNum());
            tv_address.setText(addrBean.getProvince() + " " + addrBean.getCity() + " " + addrBean.getArea() + " " + addrBean.getAddress());
        } else {
            tv_add_address.setVisibility(View.VISIBLE);
            ll_address_info.setVisibility(View.GONE);
        }
    }

    private void refreshAuth(UserAccount userAccount) {
        this.userAccount = userAccount;
        if (userAccount != null) {
            // A known account shows its real name and card number in normal text; with none, a
            // hint is shown in hint colour.
            tv_auth.setText(userAccount.getRealName() + " " + userAccount.getCardNo());
            tv_auth.setTextColor(getResources().getColor(R.color.colorBlackText));
        } else {
            tv_auth.setText("请输入报关实名认证信息（仅用于海关报关）");
            tv_auth.setTextColor(getResources().getColor(R.color.colorBlackHint));
        }
    }

    private void refreshAmount(PayModel payModel) {
        // Goods, postage and tax are shown to two decimals. tv_showprice shows the total before
        // any balance deduction.
        tv_goodprice.setText("¥" + BBCUtil.getDoubleFormat2(payModel.getSumAmount()));
        tv_postprice.setText("+¥" + BBCUtil.getDoubleFormat2(payModel.getSumPostage()));
        tv_taxprice.setText("+¥" + BBCUtil.getDoubleFormat2(payModel.getSumTax()));
        tv_showprice.setText("¥" + BBCUtil.getDoubleFormat2(payModel.getTotalAmount()));
        isCanUseCash = payModel.isCanUseCash();
        balancePayMsg = payModel.getBalancePayMsg();
        if (isCanUseCash) {
            tv_crash_value.setTextColor(getResources().getColor(R.color.colorBlackText));
        } else {
            tv_crash_value.setTextColor(getResources().getColor(R.color.colorBlackText2));
        }
        // The switch is forced off only when cash is unusable. This fires the switch listener,
        // which already calls refreshDikou with false.
        if (!isCanUseCash) {
            sw_dikou.setChecked(false);
        }
        // A balance choice survives a refresh only while cash stays usable.
        refreshDikou(payModel, ifUseSystemCash && isCanUseCash);
        // Kept for showTaxTip; the help icon is shown only when there is at least one entry.
        taxDetailBeanList = payModel.getTaxDetails();
        if (taxDetailBeanList != null && taxDetailBeanList.size() > 0) {
            iv_tax_help.setVisibility(View.VISIBLE);
        } else {
            iv_tax_help.setVisibility(View.GONE);
        }
        // A positive score shows the points row and also shows ll_bottom.
        if (payModel.getScore() > 0) {
            ll_bottom.setVisibility(View.VISIBLE);
            ll_jifen.setVisibility(View.VISIBLE);
            tv_jifen.setText("获得" + BBCUtil.getDoubleFormat(payModel.getScore()) + "积分");
        } else {
            ll_jifen.setVisibility(View.GONE);
        }
    }

    /**
     * 抵扣金额不超过应付金额，每次从model的实付金额重新算
     */
    private void refreshDikou(PayModel payModel, boolean ifUseSystemCash) {
        // Stored so that createOrder sends the choice that is actually in effect.
        this.ifUseSystemCash = ifUseSystemCash;
        // Restarting from the model's amount each time means toggling the switch never subtracts
        // twice.
        realPayAmount = payModel.getRealPayAmount();
        double allcash = payModel.getGiftRebateAmount();
        if (allcash > 0) {
            String useType;
            String leftType;
            // Only the wording depends on balanceType: 2 picks the balance labels, and any other
            // value picks the exchange labels.
            if (payModel.getBalanceType() == 2) {
                useType = "可用余额抵扣¥";
                leftType = "可用余额还剩";
            } else {
                useType = "兑换素店优选金额抵扣¥";
                leftType = "兑换素店优选金额还剩";
            }
            // The deduction is capped at the amount due. Balance 50 with 30 due deducts 30 and
            // pays 0, and the tip shows 20.00 left. Balance 20 with 30 due deducts 20, pays 10,
            // and shows no remaining tip.
            double dikouAmount = Math.min(allcash, realPayAmount);
            tv_crash_value.setText(useType + BBCUtil.getDoubleFormat2(dikouAmount));
            ll_bottom.setVisibility(View.VISIBLE);
            ll_dikou.setVisibility(View.VISIBLE);
            if (ifUseSystemCash) {
                realPayAmount = realPayAmount - dikouAmount;
                if (allcash - dikouAmount > 0) {
                    tv_carsh_tip.setText(leftType + BBCUtil.getDoubleFormat2(allcash - dikouAmount) + "元");
                    tv_carsh_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_carsh_tip.setVisibility(View.GONE);
                }
            } else {
                tv_carsh_tip.setVisibility(View.GONE);
            }
        } else {
            // With no balance the row and tip are hidden, and realPayAmount stays at the model's
            // value.
            ll_dikou.setVisibility(View.GONE);
            tv_carsh_tip.setVisibility(View.GONE);
        }
        tv_sum_price.setText("¥" + BBCUtil.getDoubleFormat2(realPayAmount));
    }

    /**
     * 仓库分组摊平成一个列表，每组第一件带仓库名和超出配送范围提示
     */
    private List<GoodSku> getGoodBeanList(List<WarehouseBean> warehouseBeanList) {
        // The flag is reset before the loop, so it reflects only the warehouses in this response.
        List<GoodSku> goodSkuList = new ArrayList<>();
        ifNoDeliveryAran = false;
        if (warehouseBeanList != null) {
            for (WarehouseBean tempBean : warehouseBeanList) {
                if (tempBean.getIfNoDeliveryAran() == -1) {
                    ifNoDeliveryAran = true;
                }
                List<GoodSku> tempList = tempBean.getShopCarDtos();
                if (tempList != null && tempList.size() > 0) {
                    // Warehouse data is written onto the first sku of each group, which changes
                    // the model's own objects. A warehouse with no skus adds nothing, including no
                    // header.
                    tempList.get(0).setSettlementTopPost(tempBean.getWarehouseName());
                    if (!BBCUtil.isEmpty(tempBean.getNoDeliveryAranTips())) {
                        tempList.get(0).setNoDeliveryAranTips(tempBean.getNoDeliveryAranTips());
                    }
                    goodSkuList.addAll(tempList);
                }
            }
        }
        return goodSkuList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored, apart from the super call at the end.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SELECTADDR) {
                if (data != null) {
                    // The chosen address is shown at once and then sent with the settlement
                    // request, which may replace it in the reply.
                    AddrBean addrBean = (AddrBean) data.getSerializableExtra("addrBean");
                    refreshAddr(addrBean);
                    showWaitDialog();
                    presenter.reqSettlement(tradeSkuVO, groupId, getAddrId(), getUserAccountId());
                }
            } else if (requestCode == REQ_SELECTAUTH) {
                if (data != null) {
                    UserAccount userAccount = (UserAccount) data.getSerializableExtra("userAccount");
                    refreshAuth(userAccount);
                    showWaitDialog();
                    presenter.reqSettlement(tradeSkuVO, groupId, getAddrId(), getUserAccountId());
                }
            } else if (requestCode == REQ_ADD_ADDR) {
                //新加的地址由服务端带回
                showWaitDialog();
                // The result intent is not read here; the address id is left empty.
                presenter.reqSettlement(tradeSkuVO, groupId, "", getUserAccountId());
            } else if (requestCode == REQ_PAYRESULT) {
                // A finished payment flow closes this screen with RESULT_OK for its caller.
                ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
            } else if (requestCode == SafeImgPwdActivity.REQ_SAFEIMG) {
                if (data != null) {
                    // The returned tag is passed to the model's notifyData.
                    presenter.model.notifyData(data.getStringExtra("tag"));
                }
            }
        }
        // Called for every result, including ones already handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        presenter.reqSettlement(tradeSkuVO, groupId, getAddrId(), getUserAccountId());
        presenter.reqParCode();
    }
}
