/*
 * Holds one screen's state as plain fields on a BaseLangViewModel, each behind a getter and setter
 * pair. The fields are a short video, its progress, a time duration, an OssTokenBean, material
 * text, a list of comments with a separate total count, an image URL list and share data. No
 * method computes or checks anything. Each getter returns the stored reference itself and each
 * setter replaces it, so a caller and the model work on the same list object.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.OssTokenBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.ShortVideo;
import com.ellanor.sudian.model.api.ShortVideoComment;
import com.ellanor.sudian.model.api.ShortVideoProgress;
import com.ellanor.sudian.model.api.TimeDuration;

import java.util.ArrayList;
import java.util.List;

public class PublishSCModel extends BaseLangViewModel {

    /**
     * Stays null until setMessageList runs, unlike imgUrlList. Its size is not tied to
     * totalComment, which is set on its own and defaults to 0.
     */
    private List<ShortVideoComment> messageList;
    private ShortVideo shortVideo;
    private ShortVideoProgress videoProgress;
    private TimeDuration timeDuration;
    private OssTokenBean ossTokenBean;
    private String materialContent;
    /**
     * The only field given a starting value, an empty ArrayList. getImgUrlList is therefore
     * non-null until setImgUrlList stores something else, including null.
     */
    private List<String>imgUrlList = new ArrayList<>();
    private int totalComment;
    private ShareBean shareBean;

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public ShortVideoProgress getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(ShortVideoProgress videoProgress) {
        this.videoProgress = videoProgress;
    }

    public int getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(int totalComment) {
        this.totalComment = totalComment;
    }

    public List<ShortVideoComment> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ShortVideoComment> messageList) {
        this.messageList = messageList;
    }

    public ShortVideo getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(ShortVideo shortVideo) {
        this.shortVideo = shortVideo;
    }

    public TimeDuration getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(TimeDuration timeDuration) {
        this.timeDuration = timeDuration;
    }

    public OssTokenBean getOssTokenBean() {
        return ossTokenBean;
    }

    public void setOssTokenBean(OssTokenBean ossTokenBean) {
        this.ossTokenBean = ossTokenBean;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
