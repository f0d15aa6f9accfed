/*
 * Describes one filter option with its text, its selected state and two icon values. The fields
 * are independent: toggling select changes neither icon, and both icons stay 0 until set, so a
 * caller uses isSelect to choose between selectIcon and unSelectIcon.
 */
package com.ellanor.sudian.model.local;

/**
 * 筛选项
 */
public class SelectModel {

    private String text;//文字
    private boolean select;//选中
    private int selectIcon;//选中图标
    private int unSelectIcon;//未选中图标

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public void setSelectIcon(int selectIcon) {
        this.selectIcon = selectIcon;
    }

    public int getUnSelectIcon() {
        return unSelectIcon;
    }

    public void setUnSelectIcon(int unSelectIcon) {
        this.unSelectIcon = unSelectIcon;
    }
}
