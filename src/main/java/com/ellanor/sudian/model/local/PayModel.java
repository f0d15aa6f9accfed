/*
 * Holds checkout and cart state from order confirmation through payment: buyer details, flags for
 * required steps, warehouse-grouped goods, the price breakdown with deductions and tax,
 * phone-number enrolment data, coupons, the payment string and cart lists. The fields are
 * independent mutable slots, and nothing computes one from another, so each total is whatever the
 * last setter stored. Booleans start false and doubles start at 0.0 until set, which reads the
 * same as a genuine false or zero.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.Coupon;
import com.ellanor.sudian.model.api.CreateOrderBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.model.api.PhoneLTDetailBean;
import com.ellanor.sudian.model.api.TaxDetailBean;
import com.ellanor.sudian.model.api.TopNotifyBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.api.WarehouseBean;

import java.util.List;

/**
 * 结算
 */
public class PayModel extends BaseLangViewModel {

    private AddrBean userAddr;//收货地址
    private UserAccount userIdcard;//实名信息
    /**
     * Pairs with userIdcard: a true flag together with a null userIdcard means the requirement is
     * known but no real-name record is stored yet.
     */
    private boolean ifNeedCardId;//需要实名
    private boolean ifLiantongCard;//联通卡
    private boolean ifNeedShowServiceAgreement;//展示服务协议
    private String bottomPrompt;//底部提示
    /**
     * skuList and cartList both group goods by warehouse but are separate slots, so filling one
     * leaves the other as it was.
     */
    private List<WarehouseBean> skuList;//商品(按仓库)
    private double couponAmount;//返券金额
    private String returnTitle;//返券标题
    private String giftDes;//返券说明
    /**
     * sumAmount, sumPostage, sumTax, totalAmount and realPayAmount are each set separately, and
     * nothing checks that, for example, 100.0 + 10.0 + 5.0 matches a totalAmount of 115.0; each
     * holds whatever was stored.
     */
    private double sumAmount;//商品金额
    private double sumPostage;//运费
    private double sumTax;//税费
    private double totalAmount;//合计
    /**
     * These amounts are binary doubles, so arithmetic on them carries rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and any computed value needs rounding to cents before display.
     */
    private double realPayAmount;//实付
    /**
     * canUseCash, balancePayMsg and giftRebateAmount are independent, so a false flag does not
     * zero the amount; readers check the flag before using giftRebateAmount.
     */
    private boolean canUseCash;//可用抵扣
    private String balancePayMsg;//不可抵扣提示
    private double giftRebateAmount;//可抵扣金额
    /**
     * An unset value is 0, so a fresh model never matches the balance case.
     */
    private int balanceType;//2:余额
    private List<TaxDetailBean> taxDetails;//税费明细
    /**
     * An unset model reads 0.0, which looks the same as zero points.
     */
    private double score;//积分
    /**
     * Null until set; a missing notice and an empty one are different states.
     */
    private TopNotifyBean topNotifyBean;//顶部通知
    private List<GoodBean> orderDelayGoodsReminderList;//延迟发货商品
    /**
     * Separate from OrderModel's createOrderBean; each model stores its own reference.
     */
    private CreateOrderBean createOrderBean;//下单结果
    private List<PhoneLTBean> phoneLTBeanList;//联通号码
    /**
     * The setter accepts any PhoneLTBean without checking it against phoneLTBeanList, so replacing
     * the list leaves an earlier selection in place.
     */
    private PhoneLTBean selectPhoneLTBean;//选中的号码
    private PhoneLTDetailBean phoneLTDetailBean;//入网资料
    /**
     * Only the latest upload is kept; a second upload replaces the first URL.
     */
    private String upImgUrl;//上传后的图片
    private List<Coupon> couponList;//可用优惠券
    /**
     * Kept as one opaque string; nothing here parses it, so its format is whatever the setter
     * received.
     */
    private String payStr;//支付参数
    private List<WarehouseBean> cartList;//购物车(按仓库)
    /**
     * A flat GoodSku list, not grouped by warehouse as cartList is.
     */
    private List<GoodSku> invalidCartList;//失效商品

    public AddrBean getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(AddrBean userAddr) {
        this.userAddr = userAddr;
    }

    public UserAccount getUserIdcard() {
        return userIdcard;
    }

    public void setUserIdcard(UserAccount userIdcard) {
        this.userIdcard = userIdcard;
    }

    public boolean isIfNeedCardId() {
        return ifNeedCardId;
    }

    public void setIfNeedCardId(boolean ifNeedCardId) {
        this.ifNeedCardId = ifNeedCardId;
    }

    public boolean isIfLiantongCard() {
        return ifLiantongCard;
    }

    public void setIfLiantongCard(boolean ifLiantongCard) {
        this.ifLiantongCard = ifLiantongCard;
    }

    public boolean isIfNeedShowServiceAgreement() {
        return ifNeedShowServiceAgreement;
    }

    public void setIfNeedShowServiceAgreement(boolean ifNeedShowServiceAgreement) {
        this.ifNeedShowServiceAgreement = ifNeedShowServiceAgreement;
    }

    public String getBottomPrompt() {
        return bottomPrompt;
    }

    public void setBottomPrompt(String bottomPrompt) {
        this.bottomPrompt = bottomPrompt;
    }

    public List<WarehouseBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<WarehouseBean> skuList) {
        this.skuList = skuList;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getReturnTitle() {
        return returnTitle;
    }

    public void setReturnTitle(String returnTitle) {
        this.returnTitle = returnTitle;
    }

    public String getGiftDes() {
        return giftDes;
    }

    public void setGiftDes(String giftDes) {
        this.giftDes = giftDes;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public double getSumPostage() {
        return sumPostage;
    }

    public void setSumPostage(double sumPostage) {
        this.sumPostage = sumPostage;
    }

    public double getSumTax() {
        return sumTax;
    }

    public void setSumTax(double sumTax) {
        this.sumTax = sumTax;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public boolean isCanUseCash() {
        return canUseCash;
    }

    public void setCanUseCash(boolean canUseCash) {
        this.canUseCash = canUseCash;
    }

    public String getBalancePayMsg() {
        return balancePayMsg;
    }

    public void setBalancePayMsg(String balancePayMsg) {
        this.balancePayMsg = balancePayMsg;
    }

    public double getGiftRebateAmount() {
        return giftRebateAmount;
    }

    public void setGiftRebateAmount(double giftRebateAmount) {
        this.giftRebateAmount = giftRebateAmount;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public List<TaxDetailBean> getTaxDetails() {
        return taxDetails;
    }

    public void setTaxDetails(List<TaxDetailBean> taxDetails) {
        this.taxDetails = taxDetails;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public TopNotifyBean getTopNotifyBean() {
        return topNotifyBean;
    }

    public void setTopNotifyBean(TopNotifyBean topNotifyBean) {
        this.topNotifyBean = topNotifyBean;
    }

    public List<GoodBean> getOrderDelayGoodsReminderList() {
        return orderDelayGoodsReminderList;
    }

    public void setOrderDelayGoodsReminderList(List<GoodBean> orderDelayGoodsReminderList) {
        this.orderDelayGoodsReminderList = orderDelayGoodsReminderList;
    }

    public CreateOrderBean getCreateOrderBean() {
        return createOrderBean;
    }

    public void setCreateOrderBean(CreateOrderBean createOrderBean) {
        this.createOrderBean = createOrderBean;
    }

    public List<PhoneLTBean> getPhoneLTBeanList() {
        return phoneLTBeanList;
    }

    public void setPhoneLTBeanList(List<PhoneLTBean> phoneLTBeanList) {
        this.phoneLTBeanList = phoneLTBeanList;
    }

    public PhoneLTBean getSelectPhoneLTBean() {
        return selectPhoneLTBean;
    }

    public void setSelectPhoneLTBean(PhoneLTBean selectPhoneLTBean) {
        this.selectPhoneLTBean = selectPhoneLTBean;
    }

    public PhoneLTDetailBean getPhoneLTDetailBean() {
        return phoneLTDetailBean;
    }

    public void setPhoneLTDetailBean(PhoneLTDetailBean phoneLTDetailBean) {
        this.phoneLTDetailBean = phoneLTDetailBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public String getPayStr() {
        return payStr;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public List<WarehouseBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<WarehouseBean> cartList) {
        this.cartList = cartList;
    }

    public List<GoodSku> getInvalidCartList() {
        return invalidCartList;
    }

    public void setInvalidCartList(List<GoodSku> invalidCartList) {
        this.invalidCartList = invalidCartList;
    }
}
