/*
 * Result of registering interest in a goods item: the updated interest count as text, whether a
 * prize was won, and the prize type, value and tips. hasPrize and tips are read-only, while the
 * count, type and value have setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 想买结果
 */
public class SaveLoveBean implements Serializable {

    private String loveNumStr;//想买人数
    private boolean hasPrize;//中奖
    private int type;//奖品类型
    private String value;//奖品
    private String tips;//说明

    public String getLoveNumStr() {
        return loveNumStr;
    }

    public void setLoveNumStr(String loveNumStr) {
        this.loveNumStr = loveNumStr;
    }

    public boolean isHasPrize() {
        return hasPrize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTips() {
        return tips;
    }
}
