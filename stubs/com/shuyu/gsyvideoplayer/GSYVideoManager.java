/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer is not
 * served; its decoder is native code). A device: the stand-in players play nothing, so there is
 * no playing video to pause or release.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void onPause() {
    }

    public static void releaseAllVideos() {
    }
}
