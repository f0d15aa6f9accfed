/*
 * View model for a live screen that holds class and video lists, a user list, an ad, a watch-check
 * result and a load-more flag. Every getter returns the stored reference, and none is filled by
 * default.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.CheckLiveWatch;
import com.ellanor.sudian.model.api.LiveClass;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.util.List;

public class LiveModel extends BaseLangViewModel {
    private List<LiveClass> liveClassList;
    /**
     * liveVideoList holds LiveVideoBean from the videolab package, unlike the other lists, whose
     * elements come from the api model package.
     */
    private List<LiveVideoBean> liveVideoList;
    /**
     * loadMore defaults to false, so a model whose flag was never set reads the same as one told
     * there is no more to load.
     */
    private boolean loadMore;
    private List<UserDetail> userList;
    private ADBean adBean;
    private CheckLiveWatch checkLiveWatch;

    public CheckLiveWatch getCheckLiveWatch() {
        return checkLiveWatch;
    }

    public void setCheckLiveWatch(CheckLiveWatch checkLiveWatch) {
        this.checkLiveWatch = checkLiveWatch;
    }

    public ADBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ADBean adBean) {
        this.adBean = adBean;
    }

    public List<LiveClass> getLiveClassList() {
        return liveClassList;
    }

    public void setLiveClassList(List<LiveClass> liveClassList) {
        this.liveClassList = liveClassList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public List<UserDetail> getUserList() {
        return userList;
    }

    public void setUserList(List<UserDetail> userList) {
        this.userList = userList;
    }

    public List<LiveVideoBean> getLiveVideoList() {
        return liveVideoList;
    }

    public void setLiveVideoList(List<LiveVideoBean> liveVideoList) {
        this.liveVideoList = liveVideoList;
    }
}
