/*
 * Describes one brand: id, name, logo, a target type with its link, a sold count and a story text.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 品牌
 */
public class Brand implements Serializable {

    /**
     * An id of -1 marks a "more" entry rather than a real brand; an id that is never set stays 0,
     * not -1.
     */
    private long id;//-1:更多
    private String brandName;
    private String brandLogo;
    /**
     * Value 1 means the entry opens activityAdrUrl; other values are not described here, and
     * saleNum and brandStory have getters only.
     */
    private int targetType;//1:跳链接
    private String activityAdrUrl;//跳转链接
    private int saleNum;//已售
    private String brandStory;//品牌故事

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getActivityAdrUrl() {
        return activityAdrUrl;
    }

    public void setActivityAdrUrl(String activityAdrUrl) {
        this.activityAdrUrl = activityAdrUrl;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getBrandStory() {
        return brandStory;
    }
}
