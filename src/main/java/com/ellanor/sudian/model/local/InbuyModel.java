package com.ellanor.sudian.model.local;

/**
 * 品牌宫
 */
public class InbuyModel extends SearchModel {
}
