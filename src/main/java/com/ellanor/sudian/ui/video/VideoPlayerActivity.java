/*
 * Plays, full screen, the one video whose address comes in the "videoUrl" intent extra, and a tap
 * on the picture pauses or resumes it. The base activity drives setup. initView wires the close
 * button, the tap toggle and the error toast, and initData then reads the extra and starts
 * playback, so the view must already exist when initData runs. The isPause flag is shared by the
 * tap handler and onResume, so a video the user paused stays paused when the activity comes back
 * to the foreground.
 */
package com.ellanor.sudian.ui.video;

import android.view.View;

import com.evrotec.videocore.OnErrorListener;
import com.evrotec.videocore.VideoView;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

/**
 * 全屏播放视频(videoUrl)，点画面暂停/继续
 */
public class VideoPlayerActivity extends BaseLangActivity {

    private VideoView mVideoView;
    private String videoUrl;
    /**
     * True only after the user tapped to pause. The lifecycle pause in onPause leaves it false,
     * which is how onResume knows to restart.
     */
    private boolean isPause;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mVideoView = findViewById(R.id.VideoView);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPause) {
                    mVideoView.start();
                } else {
                    mVideoView.pause();
                }
                // Flipped after acting, so each tap does the opposite of the last one: false calls
                // pause() and becomes true, and the next tap calls start() and becomes false.
                isPause = !isPause;
            }
        });
        mVideoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                ToastUtil.show(VideoPlayerActivity.this, "视频播放失败");
                return false;
            }
        });
    }

    @Override
    public void initData() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        if (BBCUtil.isEmpty(videoUrl)) {
            ToastUtil.show(this, "视频地址错误");
            // Returning here leaves the player uninitialised, and the empty-url check in onResume
            // keeps it from being started later.
            return;
        }
        mVideoView.initVideo(false);
        mVideoView.setUrlPath(videoUrl);
        mVideoView.start();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses without touching isPause, so backgrounding the activity does not overwrite the
        // user's own pause choice.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPause && !BBCUtil.isEmpty(videoUrl)) {
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears the activity down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exit(this);
        // The fade animation is applied right after the exit call so that it replaces the default
        // transition.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
