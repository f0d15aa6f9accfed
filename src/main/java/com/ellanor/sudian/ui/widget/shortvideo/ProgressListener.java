/*
 * Callback that ShortMediaController calls with the current playback position in whole seconds.
 */
package com.ellanor.sudian.ui.widget.shortvideo;

public interface ProgressListener {
    void progress(int second);
}
