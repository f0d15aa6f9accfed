package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.BrandWarBean;

/**
 * 品牌筛选
 */
public class CategoryModel extends SearchModel<BrandWarBean> {
}
