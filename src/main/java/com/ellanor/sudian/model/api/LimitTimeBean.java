/*
 * Represents one limited-time sale session: id, start time, display time text, an activity state
 * code and a selection flag.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 限时购场次
 */
public class LimitTimeBean implements Serializable {

    private String id;
    private long startTime;//开始时间(秒)
    private String showTime;//显示时间
    private int activeState;//-1:已结束 1:抢购中 2:即将开始
    /**
     * An int, not a boolean: only 1 carries a documented meaning, and setFlag stores any value.
     */
    private int flag;//1:选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getActiveState() {
        return activeState;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
