/*
 * Host callbacks for index clicks, a boolean red-mark toggle, and status-bar updates driven by a
 * color string.
 */
package com.ellanor.sudian.myinterface;

public interface HomeI {
    void click(int index);
    void setMineRed(boolean isShow);
    //设置状态栏颜色
    void setStatusBar(String color);
    //监听滚动，修改状态栏
    void scrollingBar(String color,float alpha,boolean hiddenLogo);
    /**
     * 隐藏状态栏
     */
    void hiddenStatusBar();
}
