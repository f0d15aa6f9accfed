/*
 * Stand-in for the PictureSelector fork's com.luck.picture.lib.adapter.PictureImageGridAdapter
 * (the fork is not served). The gallery grid; the app only sets the fork's limits on the videos
 * it offers: the longest and shortest length (seconds) and the file extension.
 */
package com.luck.picture.lib.adapter;

public class PictureImageGridAdapter {
    public static int max_live_duration;
    public static int min_live_duration;
    public static String extension;
}
