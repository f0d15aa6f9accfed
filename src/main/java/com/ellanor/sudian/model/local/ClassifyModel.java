package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.Category;

/**
 * 品牌详情
 */
public class ClassifyModel extends SearchModel<Category> {
}
