/*
 * Stand-in for the Pili player's com.pili.pldroid.player.PLOnImageCapturedListener (the Pili player is not
 * served). Called with a frame asked for by PLVideoView.captureImage.
 */
package com.pili.pldroid.player;

public interface PLOnImageCapturedListener {

    void onImageCaptured(byte[] data);
}
