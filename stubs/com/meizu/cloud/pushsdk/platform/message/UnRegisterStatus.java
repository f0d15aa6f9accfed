/*
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus (Meizu push is
 * not served). The app only names the type.
 */
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class UnRegisterStatus implements Serializable {
}
