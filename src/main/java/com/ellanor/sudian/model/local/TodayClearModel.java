/*
 * Reuses SearchModel unchanged but extends it raw, so categoryList is an untyped List here.
 */
package com.ellanor.sudian.model.local;

public class TodayClearModel extends SearchModel {
}
