/*
 * Holds three plain int counters for short-video watching progress: accumulated time, target time
 * and target bean amount. Each reads 0 until set, and the class never compares them with each
 * other.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 短视频配置
 */
public class ShortVideoProgress implements Serializable {
    //累计时间
    private int reachTime;
    //目标速豆数量
    private int targetSufruit;
    //目标观看时间
    private int targetTime;

    public int getReachTime() {
        return reachTime;
    }

    public void setReachTime(int reachTime) {
        this.reachTime = reachTime;
    }

    public int getTargetSufruit() {
        return targetSufruit;
    }

    public void setTargetSufruit(int targetSufruit) {
        this.targetSufruit = targetSufruit;
    }

    public int getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(int targetTime) {
        this.targetTime = targetTime;
    }
}
