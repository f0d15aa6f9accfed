/*
 * One node of a region tree. Each node holds an id, a name and child nodes of the same type, so
 * regions nest level by level. children has no setter and stays null when the data has no list.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区 (/core/queryAllProvinces)
 */
public class ProvinceBean implements Serializable {

    private String id;
    private String name;//名称
    private List<ProvinceBean> children;//下级(市、区)

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProvinceBean> getChildren() {
        return children;
    }
}
