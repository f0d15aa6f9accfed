/*
 * Extends the GSYVideoPlayer standard player to replace its showWifiDialog prompt with the app's
 * ConfirmDialog. If NetworkUtils reports no available network, playback starts at once without a
 * prompt. Otherwise, the dialog's continue choice calls startPlayLogic and its stop choice does
 * nothing, so the video stays unstarted.
 */
package com.ellanor.sudian.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.ellanor.sudian.R;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SampleCoerVideo2 extends StandardGSYVideoPlayer {

    public SampleCoerVideo2(Context context, Boolean fullFlag){
        super(context, fullFlag);

    }
    public SampleCoerVideo2(Context context) {
        super(context);
    }

    public SampleCoerVideo2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {

        super.init(context);

    }
    @Override
    protected void showWifiDialog() {
        // Without a context no dialog can be built, so playback is not started.
        if (mContext == null) {
            return;
        }
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // mContext is cast to Activity, so a player created with any other context type throws
        // ClassCastException here.
        ConfirmDialog confirmDialog=new ConfirmDialog((Activity) mContext, mContext.getString(R.string.show_wifi_tip),"继续播放","停止播放", new ConfirmOKI() {
            @Override
            public void executeOk() {
                startPlayLogic();
            }
            @Override
            public void executeCancel() {}
        });
        confirmDialog.textLeft();

    }
}
