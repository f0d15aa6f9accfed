/*
 * Stand-in for the Pili player's com.pili.pldroid.player.PLOnCompletionListener (the Pili player is not
 * served). Called when the video has played to its end.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {

    void onCompletion();
}
