/*
 * A controller with no visible UI that the player attaches to. All show/hide calls do nothing and
 * isShowing always reports false. Its only job is to keep the MediaPlayerControl handed over in
 * setMediaPlayer, so other code can read playback state through getmPlayer.
 */
package com.ellanor.videolab.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;

/**
 * 悬浮窗播放器的控制器：不显示控制条，只持有播放器，供读取播放进度
 */
public class MediaController extends FrameLayout implements IMediaController {
    private MediaPlayerControl mPlayer;

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLive(boolean isLive) {
    }

    /**
     * Returns null until the player has called setMediaPlayer.
     */
    public MediaPlayerControl getmPlayer() {
        return mPlayer;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        // The player calls this when the controller is attached, and the reference is replaced on
        // every call.
        mPlayer = player;
    }

    @Override
    public void show() {
    }

    @Override
    public void show(int timeout) {
    }

    @Override
    public void hide() {
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public void setAnchorView(View view) {
    }
}
