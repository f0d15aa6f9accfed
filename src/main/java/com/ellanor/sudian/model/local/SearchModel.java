/*
 * A broad data holder for several screens. It keeps category, brand, goods, keyword, banner, theme
 * and share data alongside many Inbuy-prefixed beans and lists, each in its own field with a plain
 * getter and setter. The type parameter T only types categoryList, so the declaring code picks its
 * element type while every other field has a fixed type. Nothing is derived, validated or copied:
 * getters return the stored reference and setters overwrite it. All reference fields start as
 * null, tagPostion as 0 and allInInbuy as false.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.AuthInitBean;
import com.ellanor.sudian.model.api.BannerGoodBean;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.api.ClassTagBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InBuyAuthUserBean;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyAuthWanzhuBean;
import com.ellanor.sudian.model.api.InbuyClassifyDBean;
import com.ellanor.sudian.model.api.InbuyCreateBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.InbuyPubResBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.InbuyRuleBean;
import com.ellanor.sudian.model.api.InbuyTjGoodBean;
import com.ellanor.sudian.model.api.InbuyVipGrantInfo;
import com.ellanor.sudian.model.api.InternationModel;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * T is unbounded and appears only in categoryList and its two accessors. A raw subclass such as
 * TodayClearModel sees that list as a raw List.
 */
public class SearchModel<T> extends BaseLangViewModel {
    /**
     * goodsCategories and twoCategoryList share the Category type but are separate lists, so
     * storing one leaves the other unchanged.
     */
    private List<Category> goodsCategories;
    private List<GoodBean> goodBeanList;
    /**
     * The one generic field, with elements of the T the instance was declared with. That type is
     * checked only at compile time. After erasure, an element of the wrong type slipped in through
     * unchecked code fails with ClassCastException only where a caller reads it as T.
     */
    private List<T> categoryList;
    /**
     * hotList and brandList both hold Brand and are independent. brandDetail holds a single Brand
     * apart from either list.
     */
    private List<Brand> hotList;
    private List<Brand> brandList;
    /**
     * hotkey, keyList and bannerList are all lists of strings, kept apart from the single
     * hotSearch string. None is derived from another.
     */
    private List<String> hotkey;
    private Brand brandDetail;
    private List<BannerGoodBean> countryList;
    private List<Category> twoCategoryList;
    private String title;
    /**
     * theme holds one ActivityBean, while bannerTheme and activityBeanList hold lists of the same
     * type, each set on its own.
     */
    private ActivityBean theme;
    private ShareBean shareBean;
    private String categoryName;
    private List<ClassTagBean> tagList;
    private List<String> keyList;
    private List<GoodBean> discountGoodsList;
    /**
     * Declared as ArrayList rather than List, so setBannerTheme accepts only an ArrayList and
     * getBannerTheme returns that concrete type.
     */
    private ArrayList<ActivityBean> bannerTheme;
    private InternationModel internationModel;
    private String hotSearch;
    /**
     * Holds a tag position as a plain int defaulting to 0. Nothing here keeps it within tagList's
     * size.
     */
    private int tagPostion;
    /**
     * The Inbuy-prefixed beans and lists from here on are each a separate value. This class never
     * fills one from another.
     */
    private InbuyAddInfoBean inbuyAddInfoBean;
    private List<InBuySession> sessionList;
    private InbuyTjGoodBean inbuyTjGoodBean;
    private List<ActivityBean> activityBeanList;
    private InbuyPubResBean inbuyPubResBean;
    private InBuyAuthUserBean inBuyAuthUserBean;
    private AuthInitBean authInitBean;
    private InbuyAuthWanzhuBean inbuyAuthWanzhuBean;
    /**
     * authRecordList and applyAuthUserList both hold UserAccount entries but are separate lists
     * with separate accessors.
     */
    private List<UserAccount> authRecordList;
    /**
     * inbuyInfoBeanList and the single infoBean share the InbuyInfoBean type. This class does not
     * take infoBean from the list.
     */
    private List<InbuyInfoBean> inbuyInfoBeanList;
    private InbuyRuleBean inbuyRuleBean;
    private List<String> bannerList;
    private InbuyInfoBean infoBean;
    private InbuyCreateBean createBean;
    /**
     * Stores one image URL string, replaced wholesale on each setUpImgUrl call.
     */
    private String upImgUrl;
    private List<ActivityGoodBean> classifyList;
    private InbuyClassifyDBean inbuyClassifyDBean;
    /**
     * replyList and replyBean share InBuyReplyBean, and storing replyBean does not add it to
     * replyList.
     */
    private List<InBuyReplyBean> replyList;
    private InbuyVipGrantInfo vipGrantInfo;
    /**
     * A Boolean wrapper, so it starts as null rather than false. Auto-unboxing getIfWithInbuying's
     * result before it is set throws NullPointerException.
     */
    private Boolean ifWithInbuying;
    private String goodsId;
    /**
     * The same wrapper rule as ifWithInbuying applies: null until set, and unboxing that null
     * throws NullPointerException.
     */
    private Boolean ifNoReadComments;
    private  List<UserAccount> applyAuthUserList;
    private InBuyReplyBean replyBean;
    private String inbuyHelpH5;
    private InbuyRoyaltyTipBean inbuyRoyaltyTipBean;
    /**
     * A primitive boolean, unlike the two Boolean flags, so it reads false before any call to
     * setAllInInbuy.
     */
    private boolean allInInbuy; //全部拼中了
    /**
     * A plain String that nothing in this class parses or splits.
     */
    private String batchAddResult;//批量生成拼中结果

    /**
     * Returns the string exactly as last stored, or null before setBatchAddResult runs.
     */
    public String getBatchAddResult() {
        return batchAddResult;
    }

    public void setBatchAddResult(String batchAddResult) {
        this.batchAddResult = batchAddResult;
    }

    /**
     * Uses the is prefix for a primitive boolean, so bean introspection sees a property named
     * allInInbuy.
     */
    public boolean isAllInInbuy() {
        return allInInbuy;
    }

    public void setAllInInbuy(boolean allInInbuy) {
        this.allInInbuy = allInInbuy;
    }

    public InbuyRoyaltyTipBean getInbuyRoyaltyTipBean() {
        return inbuyRoyaltyTipBean;
    }

    public void setInbuyRoyaltyTipBean(InbuyRoyaltyTipBean inbuyRoyaltyTipBean) {
        this.inbuyRoyaltyTipBean = inbuyRoyaltyTipBean;
    }

    public String getInbuyHelpH5() {
        return inbuyHelpH5;
    }

    public void setInbuyHelpH5(String inbuyHelpH5) {
        this.inbuyHelpH5 = inbuyHelpH5;
    }

    public InBuyReplyBean getReplyBean() {
        return replyBean;
    }

    public void setReplyBean(InBuyReplyBean replyBean) {
        this.replyBean = replyBean;
    }

    public List<UserAccount> getApplyAuthUserList() {
        return applyAuthUserList;
    }

    public void setApplyAuthUserList(List<UserAccount> applyAuthUserList) {
        this.applyAuthUserList = applyAuthUserList;
    }

    /**
     * Returns the wrapper as stored, which may be null.
     */
    public Boolean getIfNoReadComments() {
        return ifNoReadComments;
    }

    public void setIfNoReadComments(Boolean ifNoReadComments) {
        this.ifNoReadComments = ifNoReadComments;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public Boolean getIfWithInbuying() {
        return ifWithInbuying;
    }

    public void setIfWithInbuying(Boolean ifWithInbuying) {
        this.ifWithInbuying = ifWithInbuying;
    }

    public InbuyVipGrantInfo getVipGrantInfo() {
        return vipGrantInfo;
    }

    public void setVipGrantInfo(InbuyVipGrantInfo vipGrantInfo) {
        this.vipGrantInfo = vipGrantInfo;
    }

    public List<InBuyReplyBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<InBuyReplyBean> replyList) {
        this.replyList = replyList;
    }

    public InbuyClassifyDBean getInbuyClassifyDBean() {
        return inbuyClassifyDBean;
    }

    public void setInbuyClassifyDBean(InbuyClassifyDBean inbuyClassifyDBean) {
        this.inbuyClassifyDBean = inbuyClassifyDBean;
    }

    public List<ActivityGoodBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ActivityGoodBean> classifyList) {
        this.classifyList = classifyList;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public InbuyCreateBean getCreateBean() {
        return createBean;
    }

    public void setCreateBean(InbuyCreateBean createBean) {
        this.createBean = createBean;
    }

    public InbuyInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(InbuyInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public InbuyRuleBean getInbuyRuleBean() {
        return inbuyRuleBean;
    }

    public void setInbuyRuleBean(InbuyRuleBean inbuyRuleBean) {
        this.inbuyRuleBean = inbuyRuleBean;
    }

    public List<InbuyInfoBean> getInbuyInfoBeanList() {
        return inbuyInfoBeanList;
    }

    public void setInbuyInfoBeanList(List<InbuyInfoBean> inbuyInfoBeanList) {
        this.inbuyInfoBeanList = inbuyInfoBeanList;
    }

    public List<UserAccount> getAuthRecordList() {
        return authRecordList;
    }

    public void setAuthRecordList(List<UserAccount> authRecordList) {
        this.authRecordList = authRecordList;
    }

    public InbuyAuthWanzhuBean getInbuyAuthWanzhuBean() {
        return inbuyAuthWanzhuBean;
    }

    public void setInbuyAuthWanzhuBean(InbuyAuthWanzhuBean inbuyAuthWanzhuBean) {
        this.inbuyAuthWanzhuBean = inbuyAuthWanzhuBean;
    }

    public AuthInitBean getAuthInitBean() {
        return authInitBean;
    }

    public void setAuthInitBean(AuthInitBean authInitBean) {
        this.authInitBean = authInitBean;
    }

    public InBuyAuthUserBean getInBuyAuthUserBean() {
        return inBuyAuthUserBean;
    }

    public void setInBuyAuthUserBean(InBuyAuthUserBean inBuyAuthUserBean) {
        this.inBuyAuthUserBean = inBuyAuthUserBean;
    }

    public InbuyPubResBean getInbuyPubResBean() {
        return inbuyPubResBean;
    }

    public void setInbuyPubResBean(InbuyPubResBean inbuyPubResBean) {
        this.inbuyPubResBean = inbuyPubResBean;
    }

    public List<ActivityBean> getActivityBeanList() {
        return activityBeanList;
    }

    public void setActivityBeanList(List<ActivityBean> activityBeanList) {
        this.activityBeanList = activityBeanList;
    }

    public InbuyTjGoodBean getInbuyTjGoodBean() {
        return inbuyTjGoodBean;
    }

    public void setInbuyTjGoodBean(InbuyTjGoodBean inbuyTjGoodBean) {
        this.inbuyTjGoodBean = inbuyTjGoodBean;
    }

    public List<InBuySession> getSessionList() {
        return sessionList;
    }

    public void setSessionList(List<InBuySession> sessionList) {
        this.sessionList = sessionList;
    }

    public InbuyAddInfoBean getInbuyAddInfoBean() {
        return inbuyAddInfoBean;
    }

    public void setInbuyAddInfoBean(InbuyAddInfoBean inbuyAddInfoBean) {
        this.inbuyAddInfoBean = inbuyAddInfoBean;
    }

    /**
     * Keeps the field's spelling tagPostion, so bean-style property lookup sees a property of that
     * name.
     */
    public int getTagPostion() {
        return tagPostion;
    }

    public void setTagPostion(int tagPostion) {
        this.tagPostion = tagPostion;
    }

    public String getHotSearch() {
        return hotSearch;
    }

    public void setHotSearch(String hotSearch) {
        this.hotSearch = hotSearch;
    }

    public InternationModel getInternationModel() {
        return internationModel;
    }

    public void setInternationModel(InternationModel internationModel) {
        this.internationModel = internationModel;
    }

    /**
     * Returns the live ArrayList, so changes a caller makes to it show through this model.
     */
    public ArrayList<ActivityBean> getBannerTheme() {
        return bannerTheme;
    }

    public void setBannerTheme(ArrayList<ActivityBean> bannerTheme) {
        this.bannerTheme = bannerTheme;
    }

    public List<GoodBean> getDiscountGoodsList() {
        return discountGoodsList;
    }

    public void setDiscountGoodsList(List<GoodBean> discountGoodsList) {
        this.discountGoodsList = discountGoodsList;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public List<ClassTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ClassTagBean> tagList) {
        this.tagList = tagList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public List<String> getHotkey() {
        return hotkey;
    }

    public void setHotkey(List<String> hotkey) {
        this.hotkey = hotkey;
    }

    public ActivityBean getTheme() {
        return theme;
    }

    public void setTheme(ActivityBean theme) {
        this.theme = theme;
    }

    public List<BannerGoodBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<BannerGoodBean> countryList) {
        this.countryList = countryList;
    }

    public Brand getBrandDetail() {
        return brandDetail;
    }

    public void setBrandDetail(Brand brandDetail) {
        this.brandDetail = brandDetail;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Category> getTwoCategoryList() {
        return twoCategoryList;
    }

    public void setTwoCategoryList(List<Category> twoCategoryList) {
        this.twoCategoryList = twoCategoryList;
    }

    public List<Brand> getHotList() {
        return hotList;
    }

    public void setHotList(List<Brand> hotList) {
        this.hotList = hotList;
    }

    public List<Category> getGoodsCategories() {
        return goodsCategories;
    }

    public void setGoodsCategories(List<Category> goodsCategories) {
        this.goodsCategories = goodsCategories;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    /**
     * Returns List<T> for the instance's T. Through a raw SearchModel reference, the unchecked raw
     * List comes back instead.
     */
    public List<T> getCategoryList() {
        return categoryList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear here too.
     */
    public void setCategoryList(List<T> categoryList) {
        this.categoryList = categoryList;
    }
}
