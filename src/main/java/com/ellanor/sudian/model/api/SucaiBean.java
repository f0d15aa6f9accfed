/*
 * Pairs the total material count with the most recent SucaiDbean. Both are read-only, and material
 * may be null.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 商品最新素材
 */
public class SucaiBean implements Serializable {

    private int materialCount;//素材数
    private SucaiDbean material;//最新素材

    public int getMaterialCount() {
        return materialCount;
    }

    public SucaiDbean getMaterial() {
        return material;
    }
}
