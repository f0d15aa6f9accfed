/*
 * Callback interface that receives the raw bytes of a captured video frame.
 */
package com.evrotec.videocore;

public interface OnImageCapturedListener {
    public void onImageCaptured(byte[] data);
}
