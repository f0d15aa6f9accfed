package com.ellanor.sudian.model.local;

/**
 * 国家馆
 */
public class CountryModel extends SearchModel {
}
