/*
 * Extends the same base as BrandListModel with the same insertion-ordered brand map, plus two
 * separate brand lists for the brand wall and the distributed brands. All three references stay
 * null until set, and each getter returns the stored object itself, so changes made through it are
 * seen by every holder.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.Brand;

import java.util.LinkedHashMap;
import java.util.List;

public class BrandModel extends BaseLangViewModel {
    /**
     * 品牌表
     */
    private LinkedHashMap<String, List<Brand>> brandMap;
    /**
     * 品牌墙
     */
    private List<Brand> authBrandList;
    /**
     *经销品牌
     */
    private List<Brand> hotBrandList;

    public LinkedHashMap<String, List<Brand>> getBrandMap() {
        return brandMap;
    }

    public void setBrandMap(LinkedHashMap<String, List<Brand>> brandMap) {
        this.brandMap = brandMap;
    }

    public List<Brand> getAuthBrandList() {
        return authBrandList;
    }

    public void setAuthBrandList(List<Brand> authBrandList) {
        this.authBrandList = authBrandList;
    }

    public List<Brand> getHotBrandList() {
        return hotBrandList;
    }

    public void setHotBrandList(List<Brand> hotBrandList) {
        this.hotBrandList = hotBrandList;
    }
}
