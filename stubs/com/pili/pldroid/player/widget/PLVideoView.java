/*
 * Stand-in for the Pili player's com.pili.pldroid.player.widget.PLVideoView (the Pili player is
 * not served; its decoder is native code). A device: a real view (a frame holding the
 * SurfaceView a video would be drawn on) that accepts every call and plays nothing. Nothing is
 * fetched or decoded, so no frame, size, info, completion or error ever comes to the
 * listeners; start and pause only switch the playing state the media controller shows.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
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

import java.util.HashSet;
import java.util.Set;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private SurfaceView mSurfaceView;
    private IMediaController mMediaController;
    private AVOptions mAVOptions;
    private String mVideoPath;
    private View mCoverView;
    private View mBufferingIndicator;
    private boolean mBufferingEnabled;
    private boolean mLooping;
    private boolean mPlaying;
    private long mPosition;
    private long mIOCacheSize;
    private int mDisplayAspectRatio;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private final Set<String> mCacheDomains = new HashSet<>();
    private final Set<String> mIOCacheUrls = new HashSet<>();
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnImageCapturedListener mOnImageCapturedListener;
    private PLOnInfoListener mOnInfoListener;
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        mPosition = 0;
    }

    @Override
    public void start() {
        mPlaying = true;
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    public void stopPlayback() {
        mPlaying = false;
        mPosition = 0;
    }

    public void seekTo(long position) {
        mPosition = position;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * The last error message; nothing has failed, so there is none.
     */
    public String getResponseInfo() {
        return null;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setAnchorView(this);
            controller.setMediaPlayer(this);
        }
    }

    public void addCache(String domain) {
        mCacheDomains.add(domain);
    }

    public void delCache(String domain) {
        mCacheDomains.remove(domain);
    }

    public void setIOCacheSize(long size) {
        mIOCacheSize = size;
    }

    public void addIOCache(String url) {
        mIOCacheUrls.add(url);
    }

    public void delIOCache(String url) {
        mIOCacheUrls.remove(url);
    }

    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return mDisplayAspectRatio;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        mBufferingIndicator = bufferingIndicator;
    }

    public void setBufferingEnabled(boolean enabled) {
        mBufferingEnabled = enabled;
    }

    /**
     * The view shown over the video until its first frame; no frame comes, so it stays.
     */
    public void setCoverView(View coverView) {
        mCoverView = coverView;
    }

    /**
     * Asks for a picture of the frame at the given time; there is no frame, so none comes.
     */
    public void captureImage(long time) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener listener) {
        mOnImageCapturedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }
}
