/*
 * Groups a list of Brand entries under one category, with the category's id, name and a type code.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 分类下的品牌
 */
public class BrandWarBean implements Serializable {

    private long id;
    /**
     * Type 1 marks a brand entry; the int defaults to 0 when never set, which is not that value.
     */
    private int type;//1:品牌
    private String categoryName;
    private List<Brand> brandList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<Brand> brandList) {
        this.brandList = brandList;
    }
}
