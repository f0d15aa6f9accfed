/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
 * (GSYVideoPlayer is not served; its decoder is native code). A device: a real view (a plain
 * frame, the app's SampleCoerVideo2 extends it) that plays nothing. startPlayLogic starts
 * nothing; showWifiDialog, which asks before playing on a mobile network, goes straight on to
 * startPlayLogic here.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected Context mContext;

    /**
     * fullFlag is ignored here; GSYVideoPlayer uses it to mark the full-screen player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
    }

    protected void showWifiDialog() {
        startPlayLogic();
    }

    public void startPlayLogic() {
    }
}
