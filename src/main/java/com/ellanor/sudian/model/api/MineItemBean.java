/*
 * Describes one menu item on the mine page: icon, title, right-side description and link.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 我的页面菜单项
 */
public class MineItemBean implements Serializable {

    private String icon;//图标
    private String title;//标题
    private String description;//右侧说明
    /**
     * Stored as plain text with no check that it is a valid address; icon has no setter while the
     * other three fields do.
     */
    private String linkUrl;//跳转链接

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
