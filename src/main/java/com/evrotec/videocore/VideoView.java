/*
 * Wraps a player view that is inflated from a layout and added to this frame layout, and forwards
 * playback, cache, display, capture and listener calls to it. Most forwarding methods do nothing,
 * or return a neutral value, when the inner player is null. initVideo builds the player options
 * from the live flag, start position, decoding choice and the shared static cache directory, then
 * hands them to the player in one call. Each listener setter stores the caller's listener in a
 * field and registers a private adapter with the player. The adapters log events and forward them
 * only while a caller listener is stored.
 */
package com.evrotec.videocore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnImageCapturedListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;

public class VideoView extends FrameLayout {

    public static final String TAG = "VideoView";
    /**
     * Evaluated once, when the class loads, from the external storage directory.
     */
    public static String SDCARD_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * Static, so it is shared by every VideoView; initVideo turns on on-demand caching only when
     * this is not empty, so it must be set before initVideo is called.
     */
    public static String DEFAULT_CACHE_DIR = "";
    private PLVideoView mVideoView;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnImageCapturedListener onImageCapturedListener;
    /**
     * Kept only so that isApkInDebug can read the application's flags when initVideo chooses a log
     * level.
     */
    private Context context;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both delegate here, so initView runs exactly once for each
     * instance, however it was created.
     */
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        // The layout's root must be a PLVideoView or the cast throws; it is inflated with no
        // parent and attached explicitly on the next line.
        mVideoView = (PLVideoView)LayoutInflater.from(context).inflate(R.layout.video_view, null);
        addView(mVideoView);
    }

    /**
     * 开始播放
     */
    public void start() {
        if (null != mVideoView) {
            mVideoView.start();
        }
    }

    /**
     * 从指定position开始播放视频
     *
     * @param position 起始时间（毫秒）
     */
    public void seekTo(long position) {
        if (null != mVideoView) {
            mVideoView.seekTo(position);
        }
    }

    /**
     * 设置音量
     *
     * @param volume1 左声道
     * @param volume2 右声道
     */
    public void setVolume(float volume1, float volume2) {
        if (null != mVideoView) {
            mVideoView.setVolume(volume1, volume2);
        }
    }

    /**
     * 暂停播放器
     */
    public void pause() {
        if (null != mVideoView) {
            mVideoView.pause();
        }
    }

    /**
     * 结束播放
     */
    public void stopPlayback() {
        if (null != mVideoView) {
            mVideoView.stopPlayback();
        }
    }

    /**
     * 获取上一次失败的错误信息
     *
     * @return 错误信息
     */
    public String getResponseInfo() {
        if (null != mVideoView) {
            return mVideoView.getResponseInfo();
        }
        // With no inner player there is no error text, so an empty string is returned instead of
        // null.
        return "";
    }

    /**
     * 设置控制器
     *
     * @param controller
     */
    public void setMediaController(IMediaController controller) {
        // A null controller is ignored, so this method cannot clear a controller that was set
        // earlier.
        if (null != mVideoView && null != controller) {
            mVideoView.setMediaController(controller);
        }
    }

    /**
     * 设置循环播放
     *
     * @param isLooping
     */
    public void setLooping(boolean isLooping) {
        if (null != mVideoView) {
            mVideoView.setLooping(isLooping);
        }
    }

    /**
     * 添加域名缓存
     *
     * @param domain 域名
     */
    public void addCache(String domain) {
        if (null != mVideoView) {
            mVideoView.addCache(domain);
        }
    }

    /**
     * 删除域名缓存
     *
     * @param domain 域名
     */
    public void delCache(String domain) {
        if (null != mVideoView) {
            mVideoView.delCache(domain);
        }
    }

    /**
     * 设置磁盘缓存上限
     *
     * @param size b 字节
     */
    public void setIOCacheSize(long size) {
        if (null != mVideoView) {
            mVideoView.setIOCacheSize(size);
        }
    }

    /**
     * 添加域名IO缓存
     *
     * @param url 域名
     */
    public void addIOCache(String url) {
        if (null != mVideoView) {
            mVideoView.addIOCache(url);
        }
    }

    /**
     * 删除域名IO缓存
     *
     * @param url 域名
     */
    public void delIOCache(String url) {
        if (null != mVideoView) {
            mVideoView.delIOCache(url);
        }
    }

    /**
     * @param aspectRatio 设置画面显示比例 VIDEO RATIO
     */
    public void setDisplayAspectRatio(int aspectRatio) {
        if (null != mVideoView) {
            mVideoView.setDisplayAspectRatio(aspectRatio);
        }
    }

    /**
     * 初始化视频播放对象
     *
     * @param isLive 是否是直播视频
     */
    public void initVideo(boolean isLive) {
        // Uses start position 0 and hardware decoding, through the three-argument overload.
        initVideo(isLive, 0);
    }

    /**
     * 初始化视频播放对象
     *
     * @param isLive 是否是直播视频
     */
    public void initVideo(boolean isLive, int startPosition) {
        initVideo(isLive, startPosition, true);
    }

    /**
     * 初始化视频播放对象
     *
     * @param isLive 是否是直播视频
     */
    public void initVideo(boolean isLive, int startPosition, boolean useHW) {
        // Each call builds a fresh AVOptions from scratch and passes the whole set to
        // setAVOptions, so settings from an earlier call are not carried over.
        AVOptions options = new AVOptions();
        // 连接超时时间 10s
        options.setInteger("timeout", 10 * 1000);
        // 1 requests hardware decoding and 0 software decoding; fast-open is enabled only for software decoding.
        options.setInteger("mediacodec", useHW ? 1 : 0);
        // 是否是直播视频
        if (isLive) {
            options.setInteger("live-streaming", 1);
        } else {
            options.setInteger("live-streaming", 0);
        }
        if (!useHW) {
            options.setInteger("fast-open", 1);
        }
        // 点播且指定了缓存目录时启用缓存
        if (!isLive) {
            if (!"".equals(DEFAULT_CACHE_DIR)) {
                options.setInteger("cache-buffer-duration", 512);
                options.setInteger("max-cache-buffer-duration", 4 * 1000);
                options.setString("cache-dir", DEFAULT_CACHE_DIR);
            }

        }
        // Debuggable builds get log level 0 and all other builds get 5; isApkInDebug also returns
        // false when the flags cannot be read.
        options.setInteger("log-level", isApkInDebug() ? 0 : 5);
        // 起始播放位置（仅对点播有效）
        if (!isLive) {
            // startPosition is multiplied by 1000 in int arithmetic; for example, 90 becomes
            // 90000. Values above 2147483 overflow.
            options.setInteger("start-position", startPosition * 1000);
            // On-demand playback always gets this single-entry domain list; live streams get none.
            options.setStringArray("domain-list", new String[]{"media.cdn.example"});
        }
        mVideoView.setAVOptions(options);
    }

    /**
     * 设置缓冲指示器
     *
     * @param bufferingIndicator 缓冲指示器
     */
    public void setBufferingIndicator(View bufferingIndicator) {
        if (null != mVideoView) {
            mVideoView.setBufferingIndicator(bufferingIndicator);
        }
    }

    /**
     * 是否开启缓冲指示器，@setBufferingIndicator 需要设置缓冲指示器
     *
     * @param isBuffering 是否开启缓冲指示器
     */
    public void setBufferingEnabled(boolean isBuffering) {
        if (null != mVideoView) {
            mVideoView.setBufferingEnabled(isBuffering);
        }
    }

    /**
     * 设置前景View
     *
     * @param coverView 前景View
     */
    public void setCoverView(View coverView) {
        if (null != mVideoView) {
            mVideoView.setCoverView(coverView);
        }
    }

    /**
     * 获取画面渲染的View
     **/
    public SurfaceView getSurfaceView() {
        if (null != mVideoView) {
            return mVideoView.getSurfaceView();
        }
        return null;
    }

    /**
     * 设置视频文件的路径，或直播的 url
     */
    public void setUrlPath(String url) {
        // Unlike most wrappers here, this has no null check and calls the inner player directly.
        mVideoView.setVideoPath(url);
    }

    /**
     * 截取指定时间的画面，结果通过 OnImageCapturedListener 回调
     *
     * @param time 时间，单位毫秒
     */
    public void captureImage(long time) {
        if (null != mVideoView){
            mVideoView.captureImage(time);
        }
    }

    /**
     * The field is always overwritten, but the adapter is registered only for a non-null listener.
     * Passing null afterwards leaves the adapter registered; it then only logs.
     */
    public void setOnInfoListener(OnInfoListener onInfoListener){
        this.onInfoListener = onInfoListener;
        if (null != mVideoView && null != onInfoListener){
            mVideoView.setOnInfoListener(mOnInfoListener);
        }
    }

    /**
     * With the stored listener null, the adapter reports false to the player, meaning the error
     * was not handled.
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        if (null != mVideoView && null != onErrorListener) {
            mVideoView.setOnErrorListener(mOnErrorListener);
        }
    }

    /**
     * Passes the size listener straight to the player, with no adapter or logging in between.
     */
    public void setListener(PLOnVideoSizeChangedListener listener){
        mVideoView.setOnVideoSizeChangedListener(listener);
    }

    /**
     * Same pattern as the info listener: a later null stops forwarding but leaves the adapter in
     * place.
     */
    public void setOnCompletionListener(OnCompletionListener onCompletionListener){
        this.onCompletionListener = onCompletionListener;
        if (null != mVideoView && null != onCompletionListener){
            mVideoView.setOnCompletionListener(mOnCompletionListener);
        }
    }

    public void setOnImageCapturedListener(OnImageCapturedListener onImageCapturedListener){
        this.onImageCapturedListener = onImageCapturedListener;
        if (null != mVideoView && null != onImageCapturedListener){
            mVideoView.setOnImageCapturedListener(mOnImageCapturedListener);
        }
    }

    /**
     * Forwards each event to the stored listener first, then logs it at info level, whether or not
     * a listener is set.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            if (null != onInfoListener) {
                onInfoListener.onInfo(what, extra);
            }
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
        }
    };

    /**
     * Logs first, so every error is recorded even when no caller listener exists; the caller's
     * return value is passed back to the player as is.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            if (null == onErrorListener) {
                return false;
            }
            return onErrorListener.onError(errorCode);
        }
    };

    /**
     * Logs completion before notifying the caller, and the log is written even with no listener
     * stored.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i(TAG, "Play Completed !");
            if (null != onCompletionListener){
                onCompletionListener.onCompletion();
            }
        }
    };

    /**
     * Passes the captured bytes to the caller unchanged; with no listener stored, the data is
     * dropped without logging.
     */
    private PLOnImageCapturedListener mOnImageCapturedListener = new PLOnImageCapturedListener() {
        @Override
        public void onImageCaptured(byte[] data) {
            if (null != onImageCapturedListener){
                onImageCapturedListener.onImageCaptured(data);
            }
        }
    };

    //判断app是否是debuggable
    private boolean isApkInDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the application's flags; any exception, such as a
        // missing context, counts as not debuggable.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public int getDisplayAspectRatio(){
        if (null != mVideoView){
            return mVideoView.getDisplayAspectRatio();
        }
        // 0 is returned when there is no inner player to ask.
        return 0;
    }
}
