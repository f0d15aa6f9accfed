/*
 * Stand-in for Getui push's com.igexin.sdk.message.GTCmdMessage (Getui is not served).
 * The app only names the type.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
