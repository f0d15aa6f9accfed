/*
 * View model holding one brand table keyed by string. LinkedHashMap keeps its keys in insertion
 * order, so iteration returns them in the order the map was filled.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.Brand;

import java.util.LinkedHashMap;
import java.util.List;

public class BrandListModel extends BaseLangViewModel {
    /**
     * 品牌表
     */
    private LinkedHashMap<String, List<Brand>> brandMap;

    public LinkedHashMap<String, List<Brand>> getBrandMap() {
        return brandMap;
    }

    public void setBrandMap(LinkedHashMap<String, List<Brand>> brandMap) {
        this.brandMap = brandMap;
    }
}
