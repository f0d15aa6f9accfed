/*
 * Empty class with no fields or methods, and not Serializable.
 */
package com.ellanor.sudian.model.api;

public class InbuyHisBean  {
}
