package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 标签弹框 (MainModel 持有, 内容未被读取)
 */
public class UserLablePopup implements Serializable {
}
