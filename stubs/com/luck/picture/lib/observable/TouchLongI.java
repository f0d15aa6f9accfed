/*
 * Stand-in for the PictureSelector fork's com.luck.picture.lib.observable.TouchLongI (the fork is
 * not served). Called with the picture the user long-pressed in the preview.
 */
package com.luck.picture.lib.observable;

import android.content.Context;
import android.view.View;

public interface TouchLongI {

    void setImgUrl(Context context, View view, String url);
}
