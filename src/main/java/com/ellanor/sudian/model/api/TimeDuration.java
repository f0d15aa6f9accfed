/*
 * Groups duration limits, descriptive text and per-content-type bean amounts into one Serializable
 * bean, storing values as given with no unit conversion or validation. The two durations are ints
 * that default to 0, while both bean amounts are Strings, so callers must parse them before doing
 * any arithmetic.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 *视频时长
 */
public class TimeDuration implements Serializable {
    /**
     * 扩展字段
     */
    private String extension;
    /**
     * 语言描述
     */
    private String content;
    /**
     * title has no declared meaning beyond its accessors and, like every String field here, stays
     * null until set.
     */
    private String title;
    /**
     * 最大时长
     */
    private int maxDuraton;
    /**
     * 短视频时长
     */
    private int shortDuraton;
    /**
     *是否添加商品
     */
    private boolean ifAddGoods;
    /**
     *图文素豆
     */
    private String imageTextSufruit;
    /**
     *短视频素豆
     */
    private String shortVideoSufruit;


    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * maxDuraton and shortDuraton are set independently, so any ordering between them is left to
     * callers.
     */
    public int getMaxDuraton() {
        return maxDuraton;
    }

    public void setMaxDuraton(int maxDuraton) {
        this.maxDuraton = maxDuraton;
    }

    public int getShortDuraton() {
        return shortDuraton;
    }

    public void setShortDuraton(int shortDuraton) {
        this.shortDuraton = shortDuraton;
    }

    public boolean isIfAddGoods() {
        return ifAddGoods;
    }

    public void setIfAddGoods(boolean ifAddGoods) {
        this.ifAddGoods = ifAddGoods;
    }

    public String getImageTextSufruit() {
        return imageTextSufruit;
    }

    public void setImageTextSufruit(String imageTextSufruit) {
        this.imageTextSufruit = imageTextSufruit;
    }

    /**
     * Both amount getters return the raw string as stored, which is null if it was never set.
     */
    public String getShortVideoSufruit() {
        return shortVideoSufruit;
    }

    public void setShortVideoSufruit(String shortVideoSufruit) {
        this.shortVideoSufruit = shortVideoSufruit;
    }
}
