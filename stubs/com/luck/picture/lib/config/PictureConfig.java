/*
 * Stand-in for the PictureSelector fork's com.luck.picture.lib.config.PictureConfig (the fork is
 * not served).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
