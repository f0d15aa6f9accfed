/*
 * Describes a category node with an id, name, image, a target type with its link and a nested list
 * of third-level Category children, so entries can form a tree.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 分类
 */
public class Category implements Serializable {

    /**
     * -1 marks the all or brand-wall entry rather than a real category; an id that is never set
     * stays 0.
     */
    private long id;//-1:全部/品牌墙
    private String categoryName;//分类名称
    private String imgUrl;//图片
    private int targetType;//1:跳链接
    private String activityAdrUrl;//跳转链接
    /**
     * Has a getter but no setter, so the child list is never filled through this class and may be
     * null.
     */
    private List<Category> threeCategoryList;//三级分类

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public List<Category> getThreeCategoryList() {
        return threeCategoryList;
    }
}
