/*
 * Stand-in for Fresco's com.facebook.imagepipeline.image.ImageInfo (Fresco cannot run here, see
 * SimpleDraweeView). The size of a loaded image.
 */
package com.facebook.imagepipeline.image;

public interface ImageInfo {

    int getWidth();

    int getHeight();
}
