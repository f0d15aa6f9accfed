/*
 * Describes one product as it is listed, priced and shown: identity and type, names and image,
 * sale state, several price and earnings figures, stock counts, delivery and tax codes, brand and
 * warehouse details, many yes/no badges, countdowns, internal-purchase state, want-to-buy counts,
 * selection flags and a list of Info parameters. All members are plain accessors over the fields
 * with no checks or derived values, so each price, flag or count is exactly what was stored. Unset
 * objects stay null, numbers 0 and booleans false. Fields such as check and showDeleteBtn hold
 * selection and delete-button state and change only through their setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品
 */
public class GoodBean implements Serializable {

    /**
     * id and goodsId are separate Strings; setting one leaves the other unchanged, so callers must
     * use the one the producer filled.
     */
    private String id;
    private String goodsId;//商品id
    /**
     * A long here, while ActivityGoodBean keeps its internal-purchase id as a String.
     */
    private long withinBuyId;//内购id
    /**
     * 1 marks a gift pack and 3 a virtual item; the default 0 is neither.
     */
    private int type;//1:礼包 3:虚拟商品
    private String goodsName;//商品名称
    private String description;//描述
    private String imgUrl;//商品图
    /**
     * 8 marks an item taken off sale; sellOut is a separate flag, so an item can be sold out
     * without that status.
     */
    private int status;//8:下架
    private boolean sellOut;//售罄
    /**
     * Prices are BigDecimal and may be null when not provided, unlike the double minPrice and
     * maxPrice, which default to 0; compare BigDecimal values with compareTo, since 9.9 and 9.90
     * are not equal by equals.
     */
    private BigDecimal appPrice;//售价
    private BigDecimal marketPrice;//市场价
    /**
     * salePrice is the flash-sale price and specialPrice the activity price; specialAmount is the
     * activity's direct reduction stored as given, and nothing here derives specialPrice from
     * appPrice and specialAmount, so each must be read from its own field.
     */
    private BigDecimal salePrice;//秒杀价
    private BigDecimal specialPrice;//活动价
    private BigDecimal specialAmount;//活动直降金额
    private String specialTag;//后台自定义标签
    /**
     * profit is the normal earning and secProfit the flash-sale earning, both BigDecimal, while
     * profitAmount is a double defaulting to 0.
     */
    private BigDecimal profit;//赚
    private BigDecimal secProfit;//秒杀赚
    private double profitAmount;//立赚
    private BigDecimal royalty;//提成
    /**
     * The min and max price and income fields have getters only and default to 0, so a range reads
     * as 0 to 0 unless the producer filled them.
     */
    private double minPrice;
    private double maxPrice;
    private double minIncome;
    private double maxIncome;
    /**
     * A ready-made text, not computed from minIncome or maxIncome here.
     */
    private String incomeStr;//赚多少
    private double score;//积分
    /**
     * totalSales is a String while saleNum is an int; they are separate and not kept in step by
     * this class.
     */
    private String totalSales;//销量
    private int saleNum;//已售
    /**
     * remainStock, buyStock, sumStock and stockCnt are separate counts with getters only; e.g. a
     * limit of 100 with 30 taken would need remainStock set to 70 by the producer, as nothing here
     * subtracts.
     */
    private int remainStock;//剩余库存
    private int buyStock;//已抢
    private int sumStock;//限量
    private int stockCnt;//库存
    private boolean ifStockLow;//库存紧张
    /**
     * 1 is bonded, 2 and 4 are direct mail and 5 domestic; the default 0 matches none of these.
     */
    private int deliveryType;//1:保税 2,4:直邮 5:国内
    /**
     * 1 means the item carries tax and 2 that it is tax-free; ifTaxFree is a separate boolean not
     * tied to this code.
     */
    private int taxs;//1:商品税费 2:商品免税
    private String countryIcon;//国家图标
    private String countryBrandName;//国家品牌名
    private long brandId;//品牌id
    private String brandName;
    private String brandLogo;
    private int brandGoodsNum;//品牌在售商品数
    private String sendWarehouseName;//发货仓
    private String shelf;//保质期
    private String goodsUsage;//使用方法
    private String delayedReminder;//延迟发货提示
    /**
     * ifLivePrice 1 marks a live-stream price and ifSpecial 1 or 2 marks an activity, so both are
     * tested as ints rather than booleans.
     */
    private int ifLivePrice;//1:直播价
    private int ifSpecial;//1,2:活动
    private boolean ifNew;
    private boolean ifHot;
    private boolean ifPackageMail;//包邮
    private boolean ifTaxFree;//包税
    private boolean ifSpecOfApp;//秒杀
    private boolean ifFullReduc;//满减
    private boolean ifActivity;//活动
    private boolean ifCompensate;//假一赔十
    /**
     * Marks an ended activity independently of endTimeDiff, which is not recomputed here.
     */
    private boolean ifDead;//活动已结束
    private boolean ifSetNotice;//已设置提醒
    private boolean ifCanUseCoupon;//能否用券
    private boolean ifReturnWithoutReason;//七天无理由
    private boolean ifRealPrimise;//正品保证
    /**
     * Both countdowns are in seconds and change only through their setters; e.g. a timeDiff of
     * 3725 is 1 hour, 2 minutes and 5 seconds (3725 = 3600 + 120 + 5).
     */
    private long timeDiff;//距开始(秒)
    private long endTimeDiff;//距结束(秒)
    /**
     * Four internal-purchase price fields exist: realWithinBuyPrice as a double and
     * withinBuyPrice, withinbuyPrice and withinbuyPrices as BigDecimal; names differing only in
     * case or a trailing s are different fields, and only withinbuyPrice has a setter.
     */
    private double realWithinBuyPrice;//内购价
    private BigDecimal withinBuyPrice;//该次内购价
    private BigDecimal withinbuyPrice;//内购价
    private BigDecimal withinbuyPrices;//现内购价
    /**
     * withinbuyRoyalty is the current commission and withinbuyMaxRoyalty the commission; only the
     * latter has a setter.
     */
    private BigDecimal withinbuyRoyalty;//现内购提成
    private BigDecimal withinbuyMaxRoyalty;//内购提成
    /**
     * 0 means not joined and 1 joined; withinbuyIsCanJoin, inWithinbuyLib, ifAddWithInBuy and
     * ownMarket are separate flags that this class never updates together, so calling one setter
     * leaves the rest as they were.
     */
    private int withinbuyState;//0:未加入 1:已加入内购
    private boolean withinbuyIsCanJoin;//能否加入内购
    private boolean inWithinbuyLib;//是否在内购库
    private boolean ifSpecialShoppe;//专供
    private boolean ifJingxuan;//精选
    private boolean ifAddWithInBuy;//是否已加入该次内购
    private boolean ownMarket;//自己的内购
    /**
     * 0 unselected, 1 selected, 2 not selectable; the default 0 reads as unselected.
     */
    private int inbuyHisCheckState;//0:未选 1:选中 2:不可选
    /**
     * 0 means the user has not marked want-to-buy; loveNum and activityLoveNum are separate
     * counts, and setting loveBuyState does not change loveNum.
     */
    private int loveBuyState;//0:未想买
    private int loveNum;//想买人数
    private int activityLoveNum;//活动想买人数
    /**
     * check and showDeleteBtn carry selection and delete-button state set through their setters,
     * independent of any product data.
     */
    private boolean check;//选中
    private boolean showDeleteBtn;//显示删除按钮
    /**
     * Null when absent; the setter stores the given list reference as is.
     */
    private List<Info> info;//商品参数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public long getWithinBuyId() {
        return withinBuyId;
    }

    public void setWithinBuyId(long withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSellOut() {
        return sellOut;
    }

    public BigDecimal getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(BigDecimal appPrice) {
        this.appPrice = appPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public BigDecimal getSpecialPrice() {
        return specialPrice;
    }

    public BigDecimal getSpecialAmount() {
        return specialAmount;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getSecProfit() {
        return secProfit;
    }

    public double getProfitAmount() {
        return profitAmount;
    }

    public BigDecimal getRoyalty() {
        return royalty;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinIncome() {
        return minIncome;
    }

    public double getMaxIncome() {
        return maxIncome;
    }

    public String getIncomeStr() {
        return incomeStr;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public int getRemainStock() {
        return remainStock;
    }

    public int getBuyStock() {
        return buyStock;
    }

    public int getSumStock() {
        return sumStock;
    }

    public int getStockCnt() {
        return stockCnt;
    }

    public boolean isIfStockLow() {
        return ifStockLow;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getTaxs() {
        return taxs;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getCountryBrandName() {
        return countryBrandName;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public int getBrandGoodsNum() {
        return brandGoodsNum;
    }

    public String getSendWarehouseName() {
        return sendWarehouseName;
    }

    public String getShelf() {
        return shelf;
    }

    public String getGoodsUsage() {
        return goodsUsage;
    }

    public String getDelayedReminder() {
        return delayedReminder;
    }

    public int getIfLivePrice() {
        return ifLivePrice;
    }

    public int getIfSpecial() {
        return ifSpecial;
    }

    public boolean isIfNew() {
        return ifNew;
    }

    public void setIfNew(boolean ifNew) {
        this.ifNew = ifNew;
    }

    public boolean isIfHot() {
        return ifHot;
    }

    public boolean isIfPackageMail() {
        return ifPackageMail;
    }

    public boolean isIfTaxFree() {
        return ifTaxFree;
    }

    public boolean isIfSpecOfApp() {
        return ifSpecOfApp;
    }

    public boolean isIfFullReduc() {
        return ifFullReduc;
    }

    public boolean isIfActivity() {
        return ifActivity;
    }

    public boolean isIfCompensate() {
        return ifCompensate;
    }

    public boolean isIfDead() {
        return ifDead;
    }

    public boolean isIfSetNotice() {
        return ifSetNotice;
    }

    public boolean isIfCanUseCoupon() {
        return ifCanUseCoupon;
    }

    public boolean isIfReturnWithoutReason() {
        return ifReturnWithoutReason;
    }

    public boolean isIfRealPrimise() {
        return ifRealPrimise;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    public long getEndTimeDiff() {
        return endTimeDiff;
    }

    public void setEndTimeDiff(long endTimeDiff) {
        this.endTimeDiff = endTimeDiff;
    }

    public double getRealWithinBuyPrice() {
        return realWithinBuyPrice;
    }

    public BigDecimal getWithinBuyPrice() {
        return withinBuyPrice;
    }

    public BigDecimal getWithinbuyPrice() {
        return withinbuyPrice;
    }

    public void setWithinbuyPrice(BigDecimal withinbuyPrice) {
        this.withinbuyPrice = withinbuyPrice;
    }

    public BigDecimal getWithinbuyPrices() {
        return withinbuyPrices;
    }

    public BigDecimal getWithinbuyRoyalty() {
        return withinbuyRoyalty;
    }

    public BigDecimal getWithinbuyMaxRoyalty() {
        return withinbuyMaxRoyalty;
    }

    public void setWithinbuyMaxRoyalty(BigDecimal withinbuyMaxRoyalty) {
        this.withinbuyMaxRoyalty = withinbuyMaxRoyalty;
    }

    public int getWithinbuyState() {
        return withinbuyState;
    }

    public void setWithinbuyState(int withinbuyState) {
        this.withinbuyState = withinbuyState;
    }

    public boolean isWithinbuyIsCanJoin() {
        return withinbuyIsCanJoin;
    }

    public void setWithinbuyIsCanJoin(boolean withinbuyIsCanJoin) {
        this.withinbuyIsCanJoin = withinbuyIsCanJoin;
    }

    public boolean isInWithinbuyLib() {
        return inWithinbuyLib;
    }

    public void setInWithinbuyLib(boolean inWithinbuyLib) {
        this.inWithinbuyLib = inWithinbuyLib;
    }

    public boolean isIfAddWithInBuy() {
        return ifAddWithInBuy;
    }

    public void setIfAddWithInBuy(boolean ifAddWithInBuy) {
        this.ifAddWithInBuy = ifAddWithInBuy;
    }

    public boolean isOwnMarket() {
        return ownMarket;
    }

    public void setOwnMarket(boolean ownMarket) {
        this.ownMarket = ownMarket;
    }

    public int getInbuyHisCheckState() {
        return inbuyHisCheckState;
    }

    public void setInbuyHisCheckState(int inbuyHisCheckState) {
        this.inbuyHisCheckState = inbuyHisCheckState;
    }

    public int getLoveBuyState() {
        return loveBuyState;
    }

    public void setLoveBuyState(int loveBuyState) {
        this.loveBuyState = loveBuyState;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public int getActivityLoveNum() {
        return activityLoveNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShowDeleteBtn() {
        return showDeleteBtn;
    }

    public void setShowDeleteBtn(boolean showDeleteBtn) {
        this.showDeleteBtn = showDeleteBtn;
    }

    public List<Info> getInfo() {
        return info;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public boolean isIfSpecialShoppe() {
        return ifSpecialShoppe;
    }

    public boolean isIfJingxuan() {
        return ifJingxuan;
    }
}
