/*
 * One comment on a short video, with the author's id, name, avatar and member level, the text and
 * the time. Only content and createTime can be changed through setters.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;

/**
 * 短视频评论
 */
public class ShortVideoComment implements Serializable {

    private String sendUserId;//评论人id
    private String sendUserName;//评论人
    private String sendUserPhotoUrl;//头像
    private int vipLevel;//会员等级
    private String content;//内容
    /**
     * Held in seconds as a long. Code that needs milliseconds, such as java.util.Date, must
     * multiply by 1000, so 1000 seconds becomes 1000000.
     */
    private long createTime;//时间(秒)

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserPhotoUrl() {
        return sendUserPhotoUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
