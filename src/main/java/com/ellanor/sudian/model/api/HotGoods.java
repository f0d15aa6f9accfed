/*
 * Represents one hot-selling product card: ids, image, recommendation text, sales count, a
 * ready-made want-to-buy count and the accounts that want it.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 爆款商品
 */
public class HotGoods implements Serializable {

    private long id;
    private String goodsId;
    private long withinBuyId;//内购id
    private String imgUrl;
    private String remark;//推荐语
    /**
     * sellNum is an int count while loveNumStr is already text, so the want count is not
     * calculated from userList's size.
     */
    private int sellNum;//已售
    private String loveNumStr;//想买数
    /**
     * Null unless set; setUserList stores the caller's list reference, not a copy.
     */
    private List<UserAccount> userList;//想买用户

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getSellNum() {
        return sellNum;
    }

    public String getLoveNumStr() {
        return loveNumStr;
    }

    public void setLoveNumStr(String loveNumStr) {
        this.loveNumStr = loveNumStr;
    }

    public List<UserAccount> getUserList() {
        return userList;
    }

    public void setUserList(List<UserAccount> userList) {
        this.userList = userList;
    }
}
