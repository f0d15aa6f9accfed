package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.Category;

/**
 * 品牌分类
 */
public class BrandCategoryModel extends SearchModel<Category> {
}
