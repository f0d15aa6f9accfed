/*
 * Confirms and pays an order for a single gift goods/SKU pair. initData reads the ids from the
 * launching intent and asks PayPresenter for settlement data and a top banner. Every presenter
 * result comes back through update(), keyed by the string the presenter passes, and refreshView
 * redraws address, auth, phone, goods list and amounts from the shared presenter.model. Address,
 * auth and phone are picked in other screens started for a result; onActivityResult stores the
 * pick and, for address and auth, requests settlement again with both current ids. goPay checks
 * the required selections, then createGiftOrder leads through reqOrderToPay to goPaying, which
 * runs an SMS check dialog or opens PayTypeActivity.
 */
package com.ellanor.sudian.ui.settlement;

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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ellanor.sudian.adapter.SettlementAdapter;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.model.api.TaxDetailBean;
import com.ellanor.sudian.model.api.TopNotifyBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.WarehouseBean;
import com.ellanor.sudian.model.local.PayModel;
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
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Screen state lives in the fields below and is rebuilt from presenter.model each time a
 * getForGift result arrives, so the fields hold the last server answer plus the user's local
 * picks.
 */
public class GiftSettlementActivity extends BaseLangActivity<PayPresenter> {
    @BindView(R.id.sv_settlement)
    ScrollView sv_settlement;
    @BindView(R.id.ll_dikou)
    RelativeLayout ll_dikou;
    @BindView(R.id.view_line_split)
    View view_line_split;

    @BindView(R.id.ll_choice_phone)
    LinearLayout ll_choice_phone;
    @BindView(R.id.tv_choice_phone)
    TextView tv_choice_phone;
    /**地址信息start*/
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;
    @BindView(R.id.tv_name_phone)
    TextView tv_name_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    //是否添加了地址
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;

    /**地址信息end*/
    @BindView(R.id.iv_topnotify)
    ImageView iv_topnotify;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.iv_tax_help)
    ImageView iv_tax_help;
    //提货人认证
    @BindView(R.id.ll_auth)
    LinearLayout ll_auth;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    //积分视图
    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;

    @BindView(R.id.view_top_line)
    View view_top_line;
    @BindView(R.id.sw_dikou)
    Switch sw_dikou;
    @BindView(R.id.tv_carsh_tip)
    TextView tv_carsh_tip;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_bottom_caretip)
    TextView tv_bottom_caretip;
    @BindView(R.id.tv_goodprice)
    TextView tv_goodprice;
    @BindView(R.id.tv_postprice)
    TextView tv_postprice;
    @BindView(R.id.tv_taxprice)
    TextView tv_taxprice;
    @BindView(R.id.tv_crash_value)
    TextView tv_crash_value;
    @BindView(R.id.tv_showprice)
    TextView tv_showprice;
    @BindView(R.id.et_remark)
    CleanableEditText et_remark;
    @BindView(R.id.tv_sum_price)
    TextView tv_sum_price;

    //购物须知
    @BindView(R.id.ll_buy_tip)
    LinearLayout ll_buy_tip;

    /**
     * Rebuilt on every refreshView, so it always reflects the latest settlement response rather
     * than accumulating rows.
     */
    private SettlementAdapter adapter;
    /**
     * Set in initData to 1 when BBCUtil.ifBillVip is true, otherwise 0, and handed to
     * SettlementAdapter so the list can render per that flag.
     */
    private int type;

    /**
     * Read once from the launching intent and sent unchanged with every getForGift and
     * createGiftOrder request.
     */
    private String goodsId,skuId;
    /**
     * Request codes below tell onActivityResult which child screen is returning; each must stay
     * distinct, and REQ_SELECTAUTH is shared by the auth list and the auth entry screen because
     * both return a userAccount extra.
     */
    private final int REQ_SELECTPHONENUM = 300;
    private final int REQ_PAYRESULT = 200;
    private final int REQ_SELECTADDR=100;
    private final int REQ_SELECTAUTH=101;
    private final int REQ_ADD_ADDR =102;
    /**
     * Only created when the created order asks for a wait timer; it triggers reqOrderToPay when
     * the countdown ends.
     */
    private TimerDialog timerDialog;
    /**
     * Kept across goPaying calls so the same SMS dialog is reshown; it is set to null after a
     * successful SMS check or a close, so the next goPaying builds a fresh one.
     */
    private SalePayDialog salePayDialog;
    //弹窗
    private TaxListDialog taxTipDialog;
    /**
     * Each dialog is built on first need and reused afterwards through showDialog, so its text is
     * fixed at creation.
     */
    private ConfirmDialog addrTipDialog,authTipDialog,postTipDialog,payTipDialog;
    //地址
    private AddrBean addrBean;
    //实名认证
    private UserAccount userAccount;
    /**
     * Starts true, so until refreshView copies the model's flag, goPay asks for an auth record
     * before ordering.
     */
    private boolean ifNeedCardId =true;
    /**
     * Copied from the model in refreshView; when true, goPay refuses to order until phoneLTBean
     * has been chosen.
     */
    private boolean ifLiantongCard=false;
    private PhoneLTBean phoneLTBean;
    //是否超出配送范围
    private boolean ifNoDeliveryAran;
    //是否可以用账户余额支付
    private boolean isCanUseCash;
    private String balancePayMsg;
    private ConfirmDialog useCashDialog;
    /**
     * Replaced on every refreshAmount and passed to the tax dialog, which receives the latest list
     * through updateData on later opens.
     */
    private List<TaxDetailBean> taxDetailBeanList;
    //顶部通知
    private TopNotifyBean topNotifyBean;

    //是否使用的余额抵扣
    private boolean ifUseSystemCash;
    /**
     * Read from the intent with -1 as the default; only the value 1 routes to PayResultActivity
     * and sends isPayGift false, any other value takes the gift variants.
     */
    private int ifUserRealVip;
    /**
     * Amount left to pay after any deduction, as last computed by refreshDikou and shown in
     * tv_sum_price.
     */
    private double realPayAmount=0;

    @Override
    public void initView() {
        initTitleBar(true,"确认订单");
        initLoading();
        int width= BBCUtil.getDisplayWidth(this);

        // Keeps the banner at a 375:60 aspect ratio of the screen width; for a 1080 px wide screen
        // the height is 1080*60/375 = 172.8, cast to 172 px.
        double height=width*60/375.0;
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width,(int)height);
        iv_topnotify.setLayoutParams(params);

        // Fires on user taps and also on the programmatic setChecked calls in refreshAmount and
        // here, whenever the checked state actually changes.
        sw_dikou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //当打开开关时，是否能够使用
                if(isChecked&&!isCanUseCash){
                    sw_dikou.setChecked(false);
                    if(useCashDialog==null){
                        // Without a message from the server there is nothing to show, so the
                        // dialog is not created and a later attempt will try again.
                        if(BBCUtil.isEmpty(balancePayMsg)){
                            return;
                        }
                        useCashDialog=new ConfirmDialog(GiftSettlementActivity.this,balancePayMsg,"", "知道了", null);
                        useCashDialog.hiddenOkBtn();
                        useCashDialog.textLeft();
                    }else {
                        useCashDialog.showDialog();
                    }
                }else {
                    //刷新支付界面
                    if(presenter.model!=null){
                        refreshDikou(presenter.model,isChecked);
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter=new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            goodsId=intent.getStringExtra("goodsId");
            skuId=intent.getStringExtra("skuId");
            ifUserRealVip=intent.getIntExtra("ifUserRealVip",-1);
        }
        // type is chosen once per screen instance and is not refreshed when new settlement data
        // arrives.
        if(BBCUtil.ifBillVip(this)){
            type=1;
        }else {
            type=0;
        }
        showWaitDialog();
        // Empty address and auth ids ask for settlement without a chosen address or auth; the
        // response's own user address and id card then fill the screen.
        presenter.getForGift(goodsId,skuId,"","");
        presenter.reqParCode();
    }

    @OnClick(R.id.iv_topnotify)
    public void goTopNotify(){
        if(topNotifyBean!=null){
            // The banner opens a web page only when the server supplied a link; a banner without
            // one does nothing on tap.
            if(!BBCUtil.isEmpty(topNotifyBean.getLinkUrl())){
                Intent intent=new Intent(GiftSettlementActivity.this, WebViewActivity.class);
                intent.putExtra("url",topNotifyBean.getLinkUrl());
                ActivityUtil.getInstance().start(this,intent);
            }
        }
    }

    @OnClick({R.id.tv_add_address,R.id.ll_address_info})
    public void clickAddAddr(){
        // With an address already set the user picks from the list; otherwise the add form is
        // opened, and its result reloads settlement instead of reading an address from the result.
        if(addrBean != null) {
            Intent intent = new Intent(GiftSettlementActivity.this, AddrListActivity.class);
            intent.putExtra("selectAddr",true);
            ActivityUtil.getInstance().startResult(GiftSettlementActivity.this, intent,REQ_SELECTADDR);
        }else{
            Intent intent = new Intent(GiftSettlementActivity.this, AddrDetailActivity.class);
            intent.putExtra("selectAddr",true);
            ActivityUtil.getInstance().startResult(GiftSettlementActivity.this, intent,REQ_ADD_ADDR);
        }
    }
    @OnClick(R.id.ll_auth)
    public void clickAuth(){
        // Same rule as the address: an existing auth record leads to the selection list, none
        // leads to the entry form; both return under REQ_SELECTAUTH.
        if(userAccount!=null){
            //如果是查询并选择
            Intent intent=new Intent(GiftSettlementActivity.this,AuthListActivity.class);
            intent.putExtra("selectAuth",true);
            ActivityUtil.getInstance().startResult(GiftSettlementActivity.this,intent,REQ_SELECTAUTH);
        }else {
            Intent intent = new Intent(GiftSettlementActivity.this, AuthActivity.class);
            intent.putExtra("showDialog", true);
            intent.putExtra("isFirst", true);
            intent.putExtra("selectAuth",true);
            ActivityUtil.getInstance().startResult(GiftSettlementActivity.this, intent,REQ_SELECTAUTH);
        }
    }

    //新手机号码
    @OnClick(R.id.ll_choice_phone)
    public void goChoicePhone(){
        Intent intent=new Intent(GiftSettlementActivity.this,RwzlActivity.class);
        intent.putExtra("isSelectPhone",true);
        // Passing the current phone id lets the picker know the previous choice; with none chosen
        // the extra is left out.
        if(phoneLTBean!=null){
            intent.putExtra("id",phoneLTBean.getId());
        }
        ActivityUtil.getInstance().startResult(GiftSettlementActivity.this,intent,REQ_SELECTPHONENUM);
    }

    @OnClick(R.id.iv_newphone_tip)
    public void showPostTip(){
        if(postTipDialog==null){
            postTipDialog=new ConfirmDialog(this,"新疆、西藏、内蒙古等偏远地区配送包邮商品需要加收运费，具体加收金额以提交订单页给出的金额为准","", "知道了", null);
            postTipDialog.hiddenOkBtn();
            postTipDialog.textLeft();
        }else {
            postTipDialog.showDialog();
        }
    }
    @OnClick(R.id.iv_tax_help)
    public void showTaxTip(){
        if(taxTipDialog==null){
            String tip="根据国家政策规定，跨境商品订单总税费以实际交易价格（包括商品售价、运费）为基础进行计算";
            taxTipDialog = new TaxListDialog(GiftSettlementActivity.this,"税费明细",taxDetailBeanList,tip,null);
        }else {
            // The dialog keeps the list it was built with, so later opens push the current
            // taxDetailBeanList before showing it.
            taxTipDialog.updateData(taxDetailBeanList);
            taxTipDialog.showDialog();
        }
    }

    @OnClick(R.id.btn_pay)
    public void goPay(){
        //系统检测是否快速重复点击
        if(ButtonUtil.isFastDoubleClick(R.id.btn_pay)){
            ToastUtil.show(GiftSettlementActivity.this, R.string.tip_btn_fast);
            return;
        }

        if(addrBean==null){
            if(addrTipDialog==null){
                addrTipDialog=new ConfirmDialog(this,"您还没有收货地址，请点击添加","添加", "取消", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        Intent intent = new Intent(GiftSettlementActivity.this, AddrListActivity.class);
                        intent.putExtra("selectAddr",true);
                        ActivityUtil.getInstance().startResult(GiftSettlementActivity.this, intent,REQ_SELECTADDR);
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
            }else{
                addrTipDialog.showDialog();
            }
            return;
        }

        // Auth is only required when the latest settlement said so; ifNeedCardId stays true until
        // the first response overwrites it.
        if(ifNeedCardId&&userAccount==null){
            if(authTipDialog==null){
                authTipDialog=new ConfirmDialog(this,"购买保税、直邮商品需要提供您的实名信息，请点击添加","添加", "取消", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        Intent intent = new Intent(GiftSettlementActivity.this, AuthActivity.class);
                        intent.putExtra("showDialog", true);
                        intent.putExtra("isFirst", true);
                        intent.putExtra("selectAuth",true);
                        ActivityUtil.getInstance().startResult(GiftSettlementActivity.this, intent,REQ_SELECTAUTH);
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
                authTipDialog.textLeft();
            }else {
                authTipDialog.showDialog();
            }
            return;
        }
        if(ifLiantongCard&&phoneLTBean==null){
            ToastUtil.show(GiftSettlementActivity.this,"请选择新手机号码");
            return;
        }
        if(ifNoDeliveryAran){
            if(payTipDialog==null){
                payTipDialog=new ConfirmDialog(this,"订单中存在商品超出配送范围\n请修改地址或移除该商品","", "知道了", null);
                payTipDialog.hiddenOkBtn();
                payTipDialog.textLeft();
            }else {
                payTipDialog.showDialog();
            }
            return;
        }
        // Missing auth or phone records are sent as empty strings, which the ternaries below
        // guarantee; the address id is always present because of the check above.
        String message=et_remark.getText().toString().trim();
        String mUserAddrId= addrBean.getId();
        String mUserIdCardId=userAccount!=null?userAccount.getId():"";
        String mMobileNetId=phoneLTBean!=null?phoneLTBean.getId():"";
        //有延迟发货商品时先弹出提醒，确认后再下单
        DelayedShipmentDialog delayedShipmentDialog;
        // When the model lists goods with delayed shipment, ordering is moved into the dialog's OK
        // callback, so the order is only created after the user confirms.
        if(presenter.model.getOrderDelayGoodsReminderList()!=null&&presenter.model.getOrderDelayGoodsReminderList().size()>0){
            delayedShipmentDialog=new DelayedShipmentDialog(GiftSettlementActivity.this
                    , presenter.model.getOrderDelayGoodsReminderList(), new ConfirmOKI() {
                @Override
                public void executeOk() {
                    showWaitDialog();
                    presenter.createGiftOrder(ifUseSystemCash,message,goodsId,skuId,mUserAddrId,mUserIdCardId,mMobileNetId);
                }

                @Override
                public void executeCancel() {

                }
            });
        }else {
            showWaitDialog();
            presenter.createGiftOrder(ifUseSystemCash,message,goodsId,skuId,mUserAddrId,mUserIdCardId,mMobileNetId);
        }
    }

    @OnClick(R.id.ll_xieyi)
    public void goXYAndXF(){
        SDJumpUtil.goWhere(GiftSettlementActivity.this, Constants.H5HOST+ "/#/user/consumption-protocol?topbar=none&notitle=none&title=服务协议及消费告知书");
    }

    @Override
    public void update(Observable o, Object arg) {
        if("getForGift".equals(arg)){
            refreshView(presenter.model);
        }else if("reqParCode".equals(arg)){
            topNotifyBean=presenter.model.getTopNotifyBean();
            // The banner is shown only when ifShow is 1 and a picture URL is present; every other
            // case hides it, including a null bean.
            if(topNotifyBean!=null&&topNotifyBean.getIfShow()==1){
                if(!BBCUtil.isEmpty(topNotifyBean.getPicUrl())){
                    ImageLoadUtils.doLoadImageUrl(iv_topnotify, topNotifyBean.getPicUrl());
                    iv_topnotify.setVisibility(View.VISIBLE);
                }else {
                    iv_topnotify.setVisibility(View.GONE);
                }
            }else {
                iv_topnotify.setVisibility(View.GONE);
            }
        }else if("createGiftOrder".equals(arg)){
            SDJumpUtil.refreshHomeDataIndex(2);
            CreateOrderBean createOrderBean=presenter.model.getCreateOrderBean();
            if(createOrderBean==null){
                return;
            }
            // A created order can ask the user to wait; with a positive wait the timer dialog runs
            // first and the pay request is issued when it ends, otherwise the pay request goes out
            // at once.
            if(createOrderBean.isShowTimer()&&createOrderBean.getWaitSecond()>0){
                timerDialog=new TimerDialog(this, createOrderBean.getWaitSecond(), new TimerI() {
                    @Override
                    public void timeOver() {
                        //跳到支付页面
                        GiftSettlementActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //跳到支付页面
                                presenter.reqOrderToPay(createOrderBean.getTradeNo());
                            }
                        });
                    }
                });
            }else {
                presenter.reqOrderToPay(createOrderBean.getTradeNo());
            }
        }else if("sendSafeCode".equals(arg)) {
            //短信发送成功,开始倒计时
            if (salePayDialog != null) {
                //开始计时
                salePayDialog.startDownTime();
            }
        }else if("checkSmsForCachOrder".equals(arg)){
            // Dropping the reference after a successful SMS check means a later goPaying builds a
            // new dialog instead of reshowing this one.
            if(salePayDialog!=null){
                salePayDialog=null;
            }
            //跳到支付结果
            CreateOrderBean createOrderBean=presenter.model.getCreateOrderBean();
            if(createOrderBean==null){
                return;
            }
            // The trade number is stored in a static on SuDianApp before either result screen
            // starts; both branches start under REQ_PAYRESULT, so an OK result closes this screen.
            if(ifUserRealVip==1){
                SuDianApp.PAY_RESULT_TRADE_NO=createOrderBean.getTradeNo();
                Intent intent=new Intent(GiftSettlementActivity.this,PayResultActivity.class);
                ActivityUtil.getInstance().startResult(this,intent,REQ_PAYRESULT);
            }else {
                SuDianApp.PAY_RESULT_TRADE_NO=createOrderBean.getTradeNo();
                Intent intent=new Intent(GiftSettlementActivity.this,PayResultGiftActivity.class);
                ActivityUtil.getInstance().startResult(this,intent,REQ_PAYRESULT);
            }
        }else if("reqOrderToPay".equals(arg)) {
        //去支付
            CreateOrderBean createOrderBean=presenter.model.getCreateOrderBean();
            if(createOrderBean==null){
                return;
            }
            goPaying(createOrderBean);
        }
    }

    /**
     * Chooses the pay path from the created order: ifCheckSms 1 goes through an SMS code dialog
     * whose buttons call sendSafeCode and checkSmsForCachOrder, whose results come back through
     * update(); anything else opens PayTypeActivity when the amount is above zero. With ifCheckSms
     * not 1 and an amount of 0 or less, nothing is started.
     */
    public void goPaying(final CreateOrderBean createOrderBean){
        if(createOrderBean.getIfCheckSms()==1){
            //现金订单
            if(salePayDialog==null)
            {
                salePayDialog=new SalePayDialog(this, createOrderBean.getMobile(), new SalePayI() {
                    @Override
                    public void sendCode() {
                        //发送验证码
                        if(ButtonUtil.isFastDoubleClick(R.id.dialog_btn_cancle)){
                            ToastUtil.show(GiftSettlementActivity.this, R.string.tip_btn_fast);
                            return;
                        }
                        showWaitDialog();
                        presenter.sendSafeCode(createOrderBean.getTradeNo());
                    }

                    @Override
                    public void commit(String smsCode) {
                        //提交验证码 校验
                        if(ButtonUtil.isFastDoubleClick(R.id.dialog_btn_submit)){
                            ToastUtil.show(GiftSettlementActivity.this, R.string.tip_btn_fast);
                            return;
                        }
                        showWaitDialog();
                        presenter.checkSmsForCachOrder(smsCode,createOrderBean.getTradeNo());
                    }

                    @Override
                    public void clickClose() {
                        //跳到原生的订单列表
                        Intent intent=new Intent(GiftSettlementActivity.this,OrderListActivity.class);
                        ActivityUtil.getInstance().start(GiftSettlementActivity.this,intent);
                        // Closing the dialog abandons this screen for the order list; clearing the
                        // field keeps a stale dialog from being reshown.
                        ActivityUtil.getInstance().exit(GiftSettlementActivity.this);
                        if(salePayDialog!=null){
                            salePayDialog=null;
                        }
                    }
                });
            }else{
                salePayDialog.showDialog();
            }
        }else
        {
            //去用户去选择支付方式去支付

            if(createOrderBean.getAmount()>0){
                Intent intent=new Intent(GiftSettlementActivity.this, PayTypeActivity.class);
                // The amount is passed already formatted by getDoubleFormat2, and isPayGift is the
                // inverse of ifUserRealVip being 1.
                intent.putExtra("realPayAmount",BBCUtil.getDoubleFormat2(createOrderBean.getAmount()));
                intent.putExtra("tradeNo",createOrderBean.getTradeNo());
                intent.putExtra("payCountDown",createOrderBean.getPayCountDown());
                if(ifUserRealVip==1){
                    intent.putExtra("isPayGift",false);
                }else {
                    intent.putExtra("isPayGift",true);
                }

                ActivityUtil.getInstance().startResult(GiftSettlementActivity.this,intent,REQ_PAYRESULT);
            }
        }
    }

    /**
     * Rebuilds the whole screen from one settlement response in a fixed order: agreement section,
     * address, auth and phone rows with their divider lines, bottom prompt, goods list, then
     * amounts. The goods list reads presenter.model while the other parts read payModel; update()
     * passes presenter.model, so both are the same object there.
     */
    public void refreshView(PayModel payModel){
        if(payModel==null){
            return;
        }
        if(payModel.isIfNeedShowServiceAgreement()){
            //展示协议
            ll_bottom.setVisibility(View.VISIBLE);
            ll_buy_tip.setVisibility(View.VISIBLE);
        }else {
            ll_buy_tip.setVisibility(View.GONE);
        }

        refreshAddr(payModel.getUserAddr());

        // The top line is hidden first and only turned on again by the auth or phone rows, so it
        // shows when at least one of them is visible.
        view_top_line.setVisibility(View.GONE);

        ifNeedCardId=payModel.isIfNeedCardId();
        if(ifNeedCardId){
            view_top_line.setVisibility(View.VISIBLE);
            ll_auth.setVisibility(View.VISIBLE);
            refreshAuth(payModel.getUserIdcard());
        }else{
            ll_auth.setVisibility(View.GONE);
        }

        ifLiantongCard=payModel.isIfLiantongCard();
        if(ifLiantongCard){
            view_top_line.setVisibility(View.VISIBLE);
            ll_choice_phone.setVisibility(View.VISIBLE);
            // The split line sits between the auth and phone rows, so it shows only when both rows
            // are visible.
            if(ifNeedCardId){
                view_line_split.setVisibility(View.VISIBLE);
            }else {
                view_line_split.setVisibility(View.GONE);
            }
        }else{
            ll_choice_phone.setVisibility(View.GONE);
        }

        if(!BBCUtil.isEmpty(payModel.getBottomPrompt())){
            tv_bottom_caretip.setVisibility(View.VISIBLE);
            tv_bottom_caretip.setText(payModel.getBottomPrompt());
        }else{
            tv_bottom_caretip.setVisibility(View.GONE);
        }


        //刷新商品列表
        List<WarehouseBean> clearSkuList=presenter.model.getSkuList();
        // The model's coupon amount is passed as the return amount shown on each warehouse's first
        // row.
        List<GoodSku> goodSkus=getGoodBeanList(clearSkuList,payModel.getCouponAmount(),
                payModel.getReturnTitle(),payModel.getGiftDes());
        adapter = new SettlementAdapter(this, goodSkus, type,2);
        lv_list.setAdapter(adapter);
        // A ListView inside a ScrollView needs an explicit height so all rows are laid out; the
        // scroll then returns to the top after the content changes.
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_list);

        sv_settlement.smoothScrollTo(0,0);
        refreshAmount(payModel);
    }

    /**
     * Stores the address used by goPay and by later settlement requests; null switches the view
     * back to the add-address prompt.
     */
    public void refreshAddr(AddrBean addrBean){
        this.addrBean=addrBean;
        if(this.addrBean!=null){
            tv_add_address.setVisibility(View.GONE);
            ll_address_info.setVisibility(View.VISIBLE);
            //刷新地址
            tv_name_phone.setText(this.addrBean.getPersonName()+" "+this.addrBean.getServNum());
            tv_address.setText(this.addrBean.getProvince()+" "+this.addrBean.getCity()+" "+this.addrBean.getArea()+" "+this.addrBean.getAddress());

        }else{
            tv_add_address.setVisibility(View.VISIBLE);
            ll_address_info.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the auth record used by goPay and createGiftOrder; with null the row shows the hint
     * text in the hint color.
     */
    public void refreshAuth(UserAccount userAccount){
        this.userAccount=userAccount;
        if(this.userAccount!=null){
            tv_auth.setText(this.userAccount.getRealName()+" "+this.userAccount.getCardNo());
            tv_auth.setTextColor(getResources().getColor(R.color.colorBlackText));
        }else {
            tv_auth.setText("请输入报关实名认证信息（仅用于海关报关）");
            tv_auth.setTextColor(getResources().getColor(R.color.colorBlackHint));
        }
    }


    /**
     * Fills the price rows from the model, then decides the deduction switch: a positive gift
     * rebate that can be used forces the switch on, a balance that cannot be used forces it off,
     * and otherwise the user's previous choice is kept. refreshDikou may run twice here, once from
     * the listener and once directly, which gives the same result because it recomputes from the
     * model.
     */
    public void refreshAmount(PayModel payModel){
        tv_goodprice.setText("¥"+BBCUtil.getDoubleFormat2(payModel.getSumAmount()));
        tv_postprice.setText("+¥"+BBCUtil.getDoubleFormat2(payModel.getSumPostage()));
        tv_taxprice.setText("+¥"+BBCUtil.getDoubleFormat2(payModel.getSumTax()));
        tv_showprice.setText("¥"+BBCUtil.getDoubleFormat2(payModel.getTotalAmount()));

        //刷新抵扣金额
        isCanUseCash=payModel.isCanUseCash();
        balancePayMsg=payModel.getBalancePayMsg();
        if(isCanUseCash){
            tv_crash_value.setTextColor(getResources().getColor(R.color.colorBlackText));
        }else {
            tv_crash_value.setTextColor(getResources().getColor(R.color.colorBlackText2));
        }
        //走优选金额
        if(payModel.getGiftRebateAmount()>0&&isCanUseCash){
            sw_dikou.setChecked(true);
            refreshDikou(payModel,true);
        }else {
            if(!isCanUseCash){
                sw_dikou.setChecked(false);
            }
            // ifUseSystemCash keeps the last switch state, so a reload after changing address
            // keeps the user's choice when the balance is still usable.
            refreshDikou(payModel,ifUseSystemCash&&isCanUseCash);
        }

        taxDetailBeanList=payModel.getTaxDetails();
        if(taxDetailBeanList!=null&&taxDetailBeanList.size()>0){
            iv_tax_help.setVisibility(View.VISIBLE);
        }else {
            iv_tax_help.setVisibility(View.GONE);
        }


        //积分视图
        if(payModel.getScore()>0){
            ll_bottom.setVisibility(View.VISIBLE);
            ll_jifen.setVisibility(View.VISIBLE);
            tv_jifen.setText("获得"+BBCUtil.getDoubleFormat(payModel.getScore())+"积分");
        }else {
            ll_jifen.setVisibility(View.GONE);
        }

    }

    /**
     * Recomputes the amount due from the model every time, so repeated calls do not subtract
     * twice. The deduction is the smaller of the gift rebate and the real pay amount: with a
     * rebate of 30 and 50 due it deducts 30, leaves 20 to pay and hides the remainder tip; with a
     * rebate of 80 and 50 due it deducts 50, leaves 0 and shows 30 remaining. The label is shown
     * even when the switch is off, but only a true flag lowers realPayAmount.
     */
    public void refreshDikou(PayModel payModel,boolean ifUseSystemCash){
        this.ifUseSystemCash=ifUseSystemCash;
        realPayAmount=payModel.getRealPayAmount();
        //抵扣金额
        double dikouAmount=0;
        double allcash=payModel.getGiftRebateAmount();
        if(allcash>0){
            String useType="";
            String leftType="";
            // Balance type 2 selects the balance wording; any other value selects the alternate
            // wording.
            if(payModel.getBalanceType()==2){
                useType="可用余额抵扣¥";
                leftType="可用余额还剩";
            }else {
                useType="兑换素店优选金额抵扣¥";
                leftType="兑换素店优选金额还剩";
            }

            if(allcash>=realPayAmount){
                dikouAmount=realPayAmount;
                tv_crash_value.setText(useType+BBCUtil.getDoubleFormat2(realPayAmount));
            }else {
                dikouAmount=allcash;
                tv_crash_value.setText(useType+BBCUtil.getDoubleFormat2(allcash));
            }
            ll_bottom.setVisibility(View.VISIBLE);
            ll_dikou.setVisibility(View.VISIBLE);
            if(ifUseSystemCash){
                realPayAmount=realPayAmount-dikouAmount;
                if((allcash-dikouAmount)>0){
                    tv_carsh_tip.setText(leftType+BBCUtil.getDoubleFormat2(allcash-dikouAmount)+"元");
                    tv_carsh_tip.setVisibility(View.VISIBLE);
                }else {
                    tv_carsh_tip.setVisibility(View.GONE);
                }
            }else {
                tv_carsh_tip.setVisibility(View.GONE);
            }
        }else {
            ll_dikou.setVisibility(View.GONE);
            tv_carsh_tip.setVisibility(View.GONE);
        }
        tv_sum_price.setText("¥"+BBCUtil.getDoubleFormat2(realPayAmount));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; a cancelled child screen leaves the current choices and
        // data untouched.
        if(resultCode==RESULT_OK){
            if(requestCode==REQ_SELECTADDR){
                if(data!=null){
                    AddrBean addrBean=(AddrBean) data.getSerializableExtra("addrBean");
                    refreshAddr(addrBean);
                    //刷新数据
                    String userAccountId=userAccount!=null?userAccount.getId():null;
                    presenter.getForGift(goodsId,skuId,addrBean.getId(),userAccountId);
                }
            }else if(requestCode==REQ_SELECTAUTH){
                if(data!=null){
                    UserAccount userAccount=(UserAccount) data.getSerializableExtra("userAccount");
                    refreshAuth(userAccount);
                    String addrId=addrBean!=null?addrBean.getId():null;
                    presenter.getForGift(goodsId,skuId,addrId,userAccount.getId());
                }
            }else if(requestCode==REQ_PAYRESULT){
                //退出此页面
                ActivityUtil.getInstance().exit(this);
            }else if(requestCode==REQ_SELECTPHONENUM){
                if(data!=null){
                    phoneLTBean=(PhoneLTBean) data.getSerializableExtra("phoneLTBean");
                    String mobile=phoneLTBean.getMobile();
                    tv_choice_phone.setText("已选新手机号码："+mobile);
                    tv_choice_phone.setTextColor(getResources().getColor(R.color.colorBlackText));
                }
            }else if(requestCode==REQ_ADD_ADDR){
                // The add form's result is not read; an empty address id reloads settlement so the
                // response's own user address fills the screen.
                String userAccountId=userAccount!=null?userAccount.getId():null;
                presenter.getForGift(goodsId,skuId,"",userAccountId);
            }else if (requestCode==SafeImgPwdActivity.REQ_SAFEIMG){
                if(data!=null){
                    String tag=data.getStringExtra("tag");
                    // The returned tag is handed back to the model, which decides what to notify
                    // next.
                    presenter.model.notifyData(tag);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Flattens the warehouses into one list for the adapter. The first SKU of each non-empty
     * warehouse carries the warehouse name as its header plus the return amount, title and
     * description, and any no-delivery tip, so the adapter can draw a group header there. A null
     * list leaves ifNoDeliveryAran unchanged and returns an empty list.
     */
    public List<GoodSku> getGoodBeanList(List<WarehouseBean> warehouseBeanList,double returnAmount,
                                         String returnTitle,String returnDesc){

        List<GoodSku> goodSkuList=new ArrayList<>();
        if(warehouseBeanList!=null){
            //默认 没有超过配送范围
            ifNoDeliveryAran=false;

            for(int i=0;i<warehouseBeanList.size();i++){
                WarehouseBean tempBean=warehouseBeanList.get(i);
                if(tempBean.getIfNoDeliveryAran()==-1){
                    ifNoDeliveryAran=true;
                }
                List<GoodSku> tempList=tempBean.getShopCarDtos();
                //管理订单数据格式
                if(tempList!=null&&tempList.size()>0){
                    tempList.get(0).setSettlementTopPost(tempBean.getWarehouseName());
                    tempList.get(0).setReturnAmount(returnAmount);
                    tempList.get(0).setReturnDesc(returnDesc);
                    tempList.get(0).setReturnTitle(returnTitle);
                    if(!BBCUtil.isEmpty(tempBean.getNoDeliveryAranTips())){
                        tempList.get(0).setNoDeliveryAranTips(tempBean.getNoDeliveryAranTips());
                    }
                    goodSkuList.addAll(tempList);
                }
            }
        }
        return goodSkuList;
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        String addrId=addrBean!=null?addrBean.getId():"";
        String userAccountId=userAccount!=null?userAccount.getId():"";
        presenter.getForGift(goodsId,skuId,addrId,userAccountId);
        presenter.reqParCode();
    }

    public List<TaxDetailBean> getTaxDetailBeanList(){
        List<TaxDetailBean> taxDetailBeanList=new ArrayList<>();
        for(int i=0;i<3;i++){
            TaxDetailBean taxDetailBean=new TaxDetailBean();
            if(i==0){
                taxDetailBean.setTaxTitle("商品税费");
                taxDetailBean.setTaxAmount(100);
            }else {
                taxDetailBean.setTaxTitle("运费税费");
                taxDetailBean.setTaxAmount(8.02);
            }
            taxDetailBeanList.add(taxDetailBean);
        }
        return taxDetailBeanList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_settlement;
    }
}
