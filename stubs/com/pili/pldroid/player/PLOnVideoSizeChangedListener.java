/*
 * Stand-in for the Pili player's com.pili.pldroid.player.PLOnVideoSizeChangedListener (the Pili player is not
 * served). Called when the size of the video is known or changes.
 */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {

    void onVideoSizeChanged(int width, int height);
}
