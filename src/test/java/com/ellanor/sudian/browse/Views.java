/*
 * Turns a list of GoodBean into their names in the same order, for comparison with expected lists;
 * a null list throws, hence the null checks before most calls.
 */
package com.ellanor.sudian.browse;

import com.ellanor.sudian.model.api.GoodBean;

import java.util.ArrayList;
import java.util.List;

/** What the browse tests share beyond AppDriver: the names of the goods a screen holds. */
final class Views {

    private Views() {
    }

    static List<String> names(List<GoodBean> goods) {
        List<String> names = new ArrayList<>();
        for (GoodBean g : goods) {
            names.add(g.getGoodsName());
        }
        return names;
    }
}
