/*
 * One published material entry: its id, the publisher's id and account, a title, a text, a time
 * string and a list of image URLs. Everything except the image list can be replaced through
 * setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 素材
 */
public class SucaiDbean implements Serializable {

    private long id;//素材id
    /**
     * Stored apart from userAccount, so the two can disagree. Nothing here checks that they match,
     * and UserAccount keeps its id as a String while this is a long.
     */
    private long userId;//发布人id
    private UserAccount userAccount;//发布人
    private String name;//标题
    private String description;//内容
    private String createTimeStr;//时间
    /**
     * getImgList returns this same list object, not a copy, and it is null when absent.
     */
    private List<String> imgList;//图片

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
