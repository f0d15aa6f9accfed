/*
 * Stand-in for the PictureSelector fork's com.luck.picture.lib.config.PictureMimeType (the fork
 * is not served). The kinds of media, and the kind of a MIME type such as "video/mp4".
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return ofVideo();
        }
        return ofImage();
    }
}
