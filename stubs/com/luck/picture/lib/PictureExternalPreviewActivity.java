/*
 * Stand-in for the PictureSelector fork's com.luck.picture.lib.PictureExternalPreviewActivity
 * (the fork is not served). The full-screen picture preview; a long press on a picture hands it
 * to touchLongI (the fork's addition). The preview screen itself is not here.
 */
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.observable.TouchLongI;

public class PictureExternalPreviewActivity extends Activity {
    public static TouchLongI touchLongI;
}
