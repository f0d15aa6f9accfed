/*
 * Stand-in for the Pili player's com.pili.pldroid.player.PLOnErrorListener (the Pili player is not
 * served). Called when playing fails; true means handled.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    boolean onError(int errorCode);
}
