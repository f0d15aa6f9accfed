/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

public class AuthBean implements Serializable{
}
