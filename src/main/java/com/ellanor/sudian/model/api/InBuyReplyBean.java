/*
 * Models one internal-purchase message and the replies under it: each instance holds its own
 * content, sender and timing, plus a list of further instances of the same type, so a message and
 * its replies form a tree. The flags ifReply, replyIng and foot, the unread count and the reply
 * list are all writable through setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 内购留言
 */
public class InBuyReplyBean implements Serializable {

    private long id;
    private String content;//内容
    /**
     * One string of comma-separated picture addresses, so a value with two entries split by one
     * comma holds two pictures.
     */
    private String pics;//图片,逗号分隔
    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to java.util.Date.
     */
    private long createTime;//时间(秒)
    private String sendUserName;
    private String sendUserPhotoUrl;
    private int noReadReplyNum;//未读回复数
    private boolean ifReply;//是否已回复
    private boolean replyIng;//回复中
    private boolean foot;
    /**
     * Child replies of the same type; null until setReplys runs, so code walking the tree has to
     * stop at null as well as at empty lists.
     */
    private ArrayList<InBuyReplyBean> replys;//回复

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPics() {
        return pics;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserPhotoUrl() {
        return sendUserPhotoUrl;
    }

    public int getNoReadReplyNum() {
        return noReadReplyNum;
    }

    public void setNoReadReplyNum(int noReadReplyNum) {
        this.noReadReplyNum = noReadReplyNum;
    }

    public boolean isIfReply() {
        return ifReply;
    }

    public void setIfReply(boolean ifReply) {
        this.ifReply = ifReply;
    }

    public boolean isReplyIng() {
        return replyIng;
    }

    public void setReplyIng(boolean replyIng) {
        this.replyIng = replyIng;
    }

    public boolean isFoot() {
        return foot;
    }

    public void setFoot(boolean foot) {
        this.foot = foot;
    }

    public ArrayList<InBuyReplyBean> getReplys() {
        return replys;
    }

    public void setReplys(ArrayList<InBuyReplyBean> replys) {
        this.replys = replys;
    }
}
