/*
 * Stand-in for the Pili player's com.pili.pldroid.player.IMediaController (the Pili player is not
 * served). The play controls a PLVideoView is given; the video view is their MediaPlayerControl.
 */
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    interface MediaPlayerControl {

        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        boolean isPlaying();

        int getBufferPercentage();
    }
}
