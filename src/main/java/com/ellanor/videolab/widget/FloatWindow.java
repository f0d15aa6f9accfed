/*
 * Shows a draggable picture-in-picture video overlay owned by a Service. createFloatView must run
 * first: it builds a 1x1 overlay window, wires drag, tap and close handling, and attaches it to
 * the WindowManager. play then reads the bundle, starts the VideoView and resizes and places the
 * window near the bottom-right corner. destroy copies the playback position and stream details
 * into Const and detaches the window. wmParams is shared by the drag handler and play, and setLive
 * should come before play because play reads isLive.
 */
package com.ellanor.videolab.widget;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.evrotec.videocore.OnErrorListener;
import com.evrotec.videocore.OnInfoListener;
import com.evrotec.videocore.VideoView;
import com.ellanor.videolab.Const;
import com.ellanor.videolab.R;
import com.ellanor.videolab.util.MediaController;

import java.math.BigDecimal;

/**
 * @ClassName FloatWindow
 * @describe 悬浮窗
 */
public class FloatWindow {
    //Service类
    private Service mHostService = null;
    //Application上下文
    private Context mAppContext = null;
    /**
     * Single params object for the overlay; the drag handler and play both mutate it and push it
     * back through updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;
    //悬浮窗布局
    private RelativeLayout mFloatLayout;
    //悬浮窗管理器
    private WindowManager mWindowManager;
    private VideoView mVideoView;
    private MediaController mediaController;
    private View iv_bg;
    private boolean isLive;
    private String liveId;
    private String mUrl;
    private Bundle mBundleParam;

    public FloatWindow(Service service) {
        this.mHostService = service;
        this.mAppContext = mHostService.getApplication();
    }

    public void createFloatView() {
        //LayoutParams
        wmParams = new WindowManager.LayoutParams();
        // Android O and later reject TYPE_PHONE for app overlays, so TYPE_APPLICATION_OVERLAY is
        // chosen there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWindowManager = (WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE);
        wmParams.format = PixelFormat.RGBA_8888;
        // The window neither takes focus nor blocks touches outside its bounds, so the app
        // underneath stays usable.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Kept at 1x1 until play sets the real size, so nothing visible appears before a video is
        // loaded.
        wmParams.width = 1;
        wmParams.height = 1;
        LayoutInflater inflater = LayoutInflater.from(mAppContext);
        mFloatLayout = (RelativeLayout) inflater.inflate(R.layout.layout_float_windown, null);
        iv_bg = mFloatLayout.findViewById(R.id.iv_bg);
        ImageView iv_close = (ImageView) mFloatLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHostService.stopSelf();
            }
        });
        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {

            // Raw screen coordinates and window position captured at ACTION_DOWN; each move is
            // measured against these, not against the previous move event.
            int lastX = 0;
            int lastY = 0;
            int paramX = 0;
            int paramY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        paramX = wmParams.x;
                        paramY = wmParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        wmParams.x = paramX + dx;
                        wmParams.y = paramY + dy;
                        // 更新悬浮窗的位置
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Because onTouch returns true and consumes every event, the layout's
                        // click listener would never fire on its own. A release within 5 px of the
                        // down point on both axes counts as a tap and triggers it by hand.
                        if (Math.abs(event.getRawX() - lastX) < 5.0f && Math.abs(event.getRawY() - lastY) < 5.0f) {
                            mFloatLayout.callOnClick();
                        }
                        break;
                }
                return true;
            }
        });
        // A tap opens the live screen for liveId through an implicit action started from the last
        // activity, then stops the host service. The close icon only stops the service.
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtil.getInstance().getLastActivity();
                Intent intent = new Intent();
                intent.putExtra("id", liveId);
                intent.setAction("com.ellanor.livelab.live.ENTER");
                ActivityUtil.getInstance().start(activity, intent);
                FloatWindow.this.mHostService.stopSelf();
            }
        });

        mVideoView = (VideoView) mFloatLayout.findViewById(R.id.VideoView);
        mediaController = new MediaController(mAppContext);
        mVideoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(int e) {
                if (e == -3) {//视频断流,自动重连
                    mVideoView.pause();
                    mVideoView.start();
                }
                return false;
            }
        });
        // The view is attached here at 1x1, so play can later resize it with updateViewLayout
        // without adding it again.
        mWindowManager.addView(mFloatLayout, wmParams);
        mVideoView.setOnInfoListener(new OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // 3: video rendering started
                if (what == 3) {
                    iv_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns true only when a removal call was actually made. On KitKat and later, attachment is
     * checked directly. Before that, a non-null parent stands in for attachment, and any exception
     * is caught and logged.
     */
    private boolean removeFromWindow() {
        if (mWindowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (mFloatLayout.isAttachedToWindow()) {
                    mWindowManager.removeViewImmediate(mFloatLayout);
                    return true;
                }
            } else {
                try {
                    if (mFloatLayout.getParent() != null) {
                        mWindowManager.removeViewImmediate(mFloatLayout);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * A null bundle returns early, leaving the window at 1x1 with nothing playing. The resume
     * position defaults to 0 when the extra is absent.
     */
    public void play(Bundle bundle) {
        mBundleParam = bundle;
        if (mBundleParam == null) {
            return;
        }
        liveId = mBundleParam.getString("id");
        mUrl = mBundleParam.getString("videoUrl");
        int mCurrPosition = mBundleParam.getInt("mCurrPositionFromWatchVod", 0);
        LogUtil.i("linhp", "floatw=play=pos=====" + Const.videoPlayPos);
        mVideoView.initVideo(isLive, mCurrPosition);
        mediaController.setLive(isLive);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setUrlPath(mUrl);//设置播放地址
        mVideoView.setMediaController(mediaController);
        mVideoView.start();

        // Gravity LEFT|TOP makes x and y offsets from the top-left corner. With x = width - dp128
        // and a dp120 wide window, the right edge sits dp8 from the screen edge. For example, at
        // density 3 on a 1080 px wide screen, x = 1080 - 384 = 696, and the 360 px window ends at
        // 1056.
        wmParams.width = (int) mAppContext.getResources().getDimension(R.dimen.dp120);
        wmParams.height = (int) mAppContext.getResources().getDimension(R.dimen.dp213);
        Activity activity = ActivityUtil.getInstance().getLastActivity();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;

        int screenHeight = point.y;
        int screenWidth = point.x;
        wmParams.x = screenWidth - (int) mAppContext.getResources().getDimension(R.dimen.dp128);
        // The status bar height is subtracted because the display size is measured from the last
        // activity, and y is taken relative to the area below the bar.
        wmParams.y = screenHeight - (int) mAppContext.getResources().getDimension(R.dimen.dp276) - StatusBarUtils.getStatusHeight(ActivityUtil.getInstance().getLastActivity());
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
    }

    /**
     * Requires createFloatView to have run, since mVideoView is used without a null check. The
     * saved fields are written only when a player exists, while pause and removal always happen.
     */
    public void destroy() {
        //视频播放进度
        if (mediaController != null && mediaController.getmPlayer() != null) {
            // The division by 1000L happens before BigDecimal is built, and the result is then
            // narrowed to int.
            Const.videoPlayPos = new BigDecimal(mediaController.getmPlayer().getCurrentPosition() / 1000L).intValue();
            LogUtil.i("linhp", "floatw=destroy=pos=====" + Const.videoPlayPos);
            Const.liveId = liveId;
            Const.videoUrl = mUrl;
            Const.isLive = isLive;
        }
        mVideoView.pause();
        removeFromWindow();
    }
}
