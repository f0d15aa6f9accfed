/*
 * One row of the live list, either a strip of users or a single live stream, chosen by type.
 */
package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.util.List;

/**
 * 直播列表项
 */
public class LiveVideoListModel {

    /**
     * Because an int starts at 0, a new item counts as a live row until type is set to 1; the
     * payload field that type does not pick is left as it is.
     */
    private int type;//1:用户列表 0:直播
    private String classId;//直播分类
    private List<UserDetail> userList;//用户
    private LiveVideoBean liveVideoBean;//直播

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<UserDetail> getUserList() {
        return userList;
    }

    public void setUserList(List<UserDetail> userList) {
        this.userList = userList;
    }

    public LiveVideoBean getLiveVideoBean() {
        return liveVideoBean;
    }

    public void setLiveVideoBean(LiveVideoBean liveVideoBean) {
        this.liveVideoBean = liveVideoBean;
    }
}
