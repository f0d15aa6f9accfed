/*
 * Stand-in for Umeng share's com.umeng.socialize.media.UMMin (Umeng is not served).
 * A WeChat mini program to share.
 */
package com.umeng.socialize.media;

public class UMMin {
    private String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
