/*
 * Represents one short video: its media addresses, size, author details, interaction flags, review
 * state and linked goods. Alongside those values it keeps client-side flags such as isExtend and
 * isPlaying, and two ratio fields that start at -1 instead of 0. nextMaterial and prevMaterial
 * point to other ShortVideo objects, so videos can form a chain that loops back on itself, and
 * toString prints only their materialId. Because the class is Serializable, serializing one
 * instance also writes every video reachable through those links.
 */
package com.ellanor.sudian.model.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Neither TYPE_ScaleType constant is read by any field or method of this class, so their meaning
 * rests on the code that uses them.
 */
public class ShortVideo implements Serializable {

    /**
     * 短视频的ScaleType TYPE_ScaleType_FITXY
     */
    public static final int TYPE_ScaleType_FITXY = 1;

    /**
     * 短视频的ScaleType TYPE_ScaleType_FITCENTER
     */
    public static final int TYPE_ScaleType_FITCENTER = 2;

    /**
     * 视频创建时间
     */
    private long createTime;

    /**
     * 视频创建时间
     */
    private String createTimeStr;

    /**
     * 视频说明
     */
    private String description;

    /**
     * 功能价数组
     */
    private Map<String, Integer> funcCounterMap;

    /**
     * 头像
     */
    private String headUrl;

    /**
     * 高
     */
    private int height;

    /**
     * 视频id
     */
    private String id;

    /**
     * 是否关注
     */
    private boolean ifFocus;

    /**
     * 是否已点赞
     */
    private boolean ifPraise;

    /**
     * 短视频id
     */
    private String materialId;

    /**
     * 晒单人姓名
     */
    private String name;

    /**
     * 下一条视频对象
     */
    private ShortVideo nextMaterial;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 上一条视频对象
     */
    private ShortVideo prevMaterial;

    /**
     * 分享链接
     */
    private String shareUrl;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 主播id
     */
    private String liveId;


    /**
     * 视频链接
     */
    private String video;

    /**
     * 视频第一帧图片
     */
    private String videoImgUrl;

    /**
     * 宽
     */
    private int width;

    /**
     *  用户是否已经展开角度——仅在前端本地使用
     */
    private boolean isExtend;

    /**
     *  关联商品列表(B端短视频预览用到这个字段)
     */
    private List<GoodBean> goodsList;


    /**
     * 短视频状态 (0:未审核,1:审核通过,4:审核拒绝)
     */
    private int state;

    //    *  原因描述
    private String rejectReason;


    /**
     * 是否为本人操作发布【用于 B端 区分立即发布和审核中列表】
     */
    private boolean ifSelfPublish;


    /**
     * 今日短视频播放次数
     */
    private int currentDayLookTime;

    /**
     * 审核中驳回原因
     */
    private String auditContent;

    /**
     * 是否在播放
     */
    private boolean isPlaying;

    /**
     * 刷新次数
     */
    private int refreshNum;

    /**
     * 视频宽高比
     */
    private int displayAspectRatio = -1;

    /**
     * 分享图形蒙版
     */
    private int displayOpenImgRatio = -1;

    /**
     * 视频正在使用的挂件
     */
    private String usedPendantUrl;

    public String getUsedPendantUrl() {
        return usedPendantUrl;
    }

    public void setUsedPendantUrl(String usedPendantUrl) {
        this.usedPendantUrl = usedPendantUrl;
    }

    /**
     * liveId is a separate String field, and toString does not print it.
     */
    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Also starts at -1, so an unset value is handled the same way as for displayAspectRatio.
     */
    public int getDisplayOpenImgRatio() {
        return displayOpenImgRatio;
    }

    public void setDisplayOpenImgRatio(int displayOpenImgRatio) {
        this.displayOpenImgRatio = displayOpenImgRatio;
    }

    /**
     * Starts at -1, so an instance that was never given a value reads -1 rather than 0; a check
     * for 0 alone will not catch that case.
     */
    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setDisplayAspectRatio(int displayAspectRatio) {
        this.displayAspectRatio = displayAspectRatio;
    }

    /**
     * This class only stores refreshNum and never increments it.
     */
    public int getRefreshNum() {
        return refreshNum;
    }

    public void setRefreshNum(int refreshNum) {
        this.refreshNum = refreshNum;
    }

    /**
     * Because the field is named isPlaying, the getter is isPlaying and the setter is setPlaying;
     * JavaBeans introspection names this property playing.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * An unset state reads 0, the same as the first state listed above; the listed codes skip 2
     * and 3.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }

    public boolean isIfSelfPublish() {
        return ifSelfPublish;
    }

    public void setIfSelfPublish(boolean ifSelfPublish) {
        this.ifSelfPublish = ifSelfPublish;
    }

    /**
     * rejectReason and auditContent are separate fields, each set on its own, and toString prints
     * both.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public boolean isIfPraise() {
        return ifPraise;
    }

    public void setIfPraise(boolean ifPraise) {
        this.ifPraise = ifPraise;
    }

    /**
     * The is prefix on the field gives the accessors isExtend and setExtend, so JavaBeans
     * introspection names this property extend.
     */
    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    /**
     * createTime and createTimeStr are set separately, so nothing here keeps the text form in step
     * with the number.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the map itself, so a caller's changes show up here. Its values are boxed Integers,
     * so get on a missing key returns null rather than 0, and unboxing that result directly throws
     * NullPointerException.
     */
    public Map<String, Integer> getFuncCounterMap() {
        return funcCounterMap;
    }

    public void setFuncCounterMap(Map<String, Integer> funcCounterMap) {
        this.funcCounterMap = funcCounterMap;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * height and width default to 0, so any ratio computed from them must guard against division
     * by zero.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIfFocus() {
        return ifFocus;
    }

    public void setIfFocus(boolean ifFocus) {
        this.ifFocus = ifFocus;
    }

    /**
     * id and materialId are separate Strings; toString identifies linked videos by materialId, not
     * by id.
     */
    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Following getNextMaterial repeatedly can loop forever if the links form a cycle, so a walker
     * should stop on null or on a video it has already seen.
     */
    public ShortVideo getNextMaterial() {
        return nextMaterial;
    }

    /**
     * Stores the given ShortVideo as the next link, which may itself point back here; the field
     * stays null when no link is set.
     */
    public void setNextMaterial(ShortVideo nextMaterial) {
        this.nextMaterial = nextMaterial;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ShortVideo getPrevMaterial() {
        return prevMaterial;
    }

    public void setPrevMaterial(ShortVideo prevMaterial) {
        this.prevMaterial = prevMaterial;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * An int counter that this class only stores; it does no incrementing and no daily reset.
     */
    public int getCurrentDayLookTime() {
        return currentDayLookTime;
    }

    public void setCurrentDayLookTime(int currentDayLookTime) {
        this.currentDayLookTime = currentDayLookTime;
    }

    /**
     * toString prints this list in full through each element's own toString, unlike the two linked
     * videos.
     */
    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Prints only the materialId of nextMaterial and prevMaterial, so videos that reference
     * each other do not recurse. Some fields, such as the ratios and
     * pendant URL, are not printed.
     */
    @Override
    public String toString() {
        // Take a video whose nextMaterial has materialId m2 and whose prevMaterial is null. This
        // part prints nextMaterial=m2 and prevMaterial=null. A null String field prints as 'null'
        // inside the quotes, because string concatenation turns null into that text.
        return "ShortVideo{" +
                "createTime=" + createTime +
                ", createTimeStr='" + createTimeStr + '\'' +
                ", description='" + description + '\'' +
                ", funcCounterMap=" + funcCounterMap +
                ", headUrl='" + headUrl + '\'' +
                ", height=" + height +
                ", id='" + id + '\'' +
                ", ifFocus=" + ifFocus +
                ", ifPraise=" + ifPraise +
                ", materialId='" + materialId + '\'' +
                ", name='" + name + '\'' +
                ", nextMaterial=" + (nextMaterial == null ? null : nextMaterial.getMaterialId()) +
                ", nickName='" + nickName + '\'' +
                ", prevMaterial=" + (prevMaterial == null ? null : prevMaterial.getMaterialId()) +
                ", shareUrl='" + shareUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", video='" + video + '\'' +
                ", videoImgUrl='" + videoImgUrl + '\'' +
                ", width=" + width +
                ", isExtend=" + isExtend +
                ", currentDayLookTime=" + currentDayLookTime +
                ", goodsList=" + goodsList +
                ", ifSelfPublish=" + ifSelfPublish +
                ", rejectReason='" + rejectReason + '\'' +
                ", auditContent='" + auditContent + '\'' +
                ", state=" + state +
                '}';
    }
}
