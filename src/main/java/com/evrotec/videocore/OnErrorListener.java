/*
 * Single-method interface, so callers can pass an anonymous class to receive player error codes.
 */
package com.evrotec.videocore;

/**
 * Callback that VideoView forwards when the wrapped player reports an error; the errorCode comes
 * from the player unchanged. Returning true means the error was handled.
 */
public interface OnErrorListener {
    public boolean onError(int errorCode);
}
