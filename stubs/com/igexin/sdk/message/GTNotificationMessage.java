/*
 * Stand-in for Getui push's com.igexin.sdk.message.GTNotificationMessage (Getui is not served).
 * The app only names the type.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
