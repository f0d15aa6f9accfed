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

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private SurfaceView mSurfaceView;
    private boolean mPlaying;
    private long mPosition;
    private int mDisplayAspectRatio;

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

    /**
     * Ignored, so none of these settings ever apply; the Pili player applies them to the playback
     * that follows.
     */
    public void setAVOptions(AVOptions options) {
    }

    /**
     * Only rewinds the kept position to 0; the Pili player opens and prepares the given source
     * here.
     */
    public void setVideoPath(String path) {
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
        // Only stores the position, which getCurrentPosition then returns unchanged; the Pili
        // player moves playback there.
        mPosition = position;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getDuration() {
        // Always 0 here, since no video is ever opened; the Pili player returns the length of the
        // video.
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
    }

    public void setLooping(boolean looping) {
    }

    /**
     * The last error message; nothing has failed, so there is none.
     */
    public String getResponseInfo() {
        return null;
    }

    public void setMediaController(IMediaController controller) {
        if (controller != null) {
            controller.setAnchorView(this);
            controller.setMediaPlayer(this);
        }
    }

    public void addCache(String domain) {
    }

    public void delCache(String domain) {
    }

    public void setIOCacheSize(long size) {
    }

    public void addIOCache(String url) {
    }

    public void delIOCache(String url) {
    }

    /**
     * The ratio is kept, but nothing here measures by it, so the layout does not change; the Pili
     * player resizes the video to it.
     */
    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return mDisplayAspectRatio;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
    }

    public void setBufferingEnabled(boolean enabled) {
    }

    /**
     * The view shown over the video until its first frame; no frame comes, so it stays.
     */
    public void setCoverView(View coverView) {
    }

    /**
     * Asks for a picture of the frame at the given time; there is no frame, so none comes.
     */
    public void captureImage(long time) {
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
    }

    public void setOnImageCapturedListener(PLOnImageCapturedListener listener) {
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
    }
}
