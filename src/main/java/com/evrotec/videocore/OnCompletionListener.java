/*
 * Callback interface for when playback of the current media finishes.
 */
package com.evrotec.videocore;

public interface OnCompletionListener {
    public void onCompletion();
}
