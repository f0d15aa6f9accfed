/*
 * Callback interface for player status events: callers compare the what argument of onInfo against
 * the integer codes declared here. VideoView passes the player's what and extra values to this
 * interface unchanged and logs each pair, so these constants only mean something where they equal
 * the codes the player reports.
 */
package com.evrotec.videocore;

public interface OnInfoListener {
    public static final int MEDIA_INFO_UNKNOWN = 1;

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    public static final int MEDIA_INFO_AUDIO_RENDERING_START = 10002;

    public static final int MEDIA_INFO_VIDEO_BITRATE = 20001;

    public static final int MEDIA_INFO_VIDEO_FPS = 20002;

    public static final int MEDIA_INFO_AUDIO_BITRATE = 20003;

    public static final int MEDIA_INFO_AUDIO_FPS = 20004;

    public static final int MEDIA_INFO_BUFFERING_END = 702;

    public static final int MEDIA_INFO_BUFFERING_START = 701;

    public static final int MEDIA_INFO_METADATA = 340;

    public static final int MEDIA_INFO_VIDEO_GOP_TIME = 10003;

    public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    public static final int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;

    public static final int MEDIA_INFO_AUDIO_FRAME_RENDERING = 10005;

    public static final int MEDIA_INFO_CONNECTED = 200;

    public static final int MEDIA_INFO_IS_SEEKING = 565;

    public static final int MEDIA_INFO_STATE_CHANGED_PAUSED = 30008;
    public static final int MEDIA_INFO_STATE_CHANGED_RELEASED = 30009;

    /**
     * 软硬解切换通知
     */
    public static final int MEDIA_INFO_SWITCHING_SW_DECODE = 802;

    /**
     * 循环播放结束
     */
    public static final int MEDIA_INFO_LOOP_DONE = 8088;

    /**
     * 缓存内容下载完毕
     */
    public static final int MEDIA_INFO_CACHE_DOWN = 901;

    public static final int MEDIA_INFO_CACHED_COMPLETE = 1345;

    /**
     * extra comes with what exactly as the player delivered it, so its meaning depends on the
     * event code, and VideoView does not translate or filter either value.
     */
    public void onInfo(int what, int extra);
}
