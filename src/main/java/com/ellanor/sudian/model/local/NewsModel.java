/*
 * Holds the message-center categories and a message or notice list for one screen. Each setter
 * replaces the stored reference outright rather than appending to it.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.NewsDetail;

import java.util.List;

/**
 * 消息
 */
public class NewsModel extends BaseLangViewModel {

    private List<NewsBean> newsBeanList;//消息中心分类
    private List<NewsDetail> newsDetailList;//消息/公告列表

    public List<NewsBean> getNewsBeanList() {
        return newsBeanList;
    }

    public void setNewsBeanList(List<NewsBean> newsBeanList) {
        this.newsBeanList = newsBeanList;
    }

    public List<NewsDetail> getNewsDetailList() {
        return newsDetailList;
    }

    public void setNewsDetailList(List<NewsDetail> newsDetailList) {
        this.newsDetailList = newsDetailList;
    }
}
