/*
 * Stand-in for the Pili player's com.pili.pldroid.player.PLOnInfoListener (the Pili player is not
 * served). Called with player events (rendering started, buffering, ...).
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    void onInfo(int what, int extra);
}
