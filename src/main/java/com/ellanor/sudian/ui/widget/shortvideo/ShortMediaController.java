/*
 * A FrameLayout that inflates a play/pause button and a progress bar and acts as the Pili player's
 * media controller. Once setMediaPlayer attaches a player, a handler message reposts itself every
 * 50 ms. While the player is playing, each tick scales the position onto a 0–1000 bar, passes
 * whole seconds to the ProgressListener and shows the buffer percentage as secondary progress.
 * Tapping the content area or the button toggles play and pause and shows the matching icon for 2
 * seconds. The standard show and hide calls do nothing, and only removeMessages ends the polling
 * loop.
 */
package com.ellanor.sudian.ui.widget.shortvideo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ellanor.sudian.R;
import com.pili.pldroid.player.IMediaController;

public class ShortMediaController extends FrameLayout implements IMediaController {
    /**
     * Message code for the polling loop; removeMessages clears only this code.
     */
    private static final int SHOW_PROGRESS = 2;
    private ProgressBar mProgress;//进度条
    private ProgressListener progressListener;
    private RelativeLayout rl_content;
    private boolean mInstantSeeking = true;
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;
    private Context mContext;
    private ImageView mPauseButton;
    private MediaPlayerControl mPlayer;
    private AudioManager mAM;
    private long mDuration;//影片时常，毫秒
    private Runnable mLastSeekBarRunnable;

    public ShortMediaController(@NonNull Context context) {
        this(context, null);
    }

    public ShortMediaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context.getApplicationContext();

        mAM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        initView(context);
    }

    /**
     * 设置播放暂停处的背景
     *
     * @param resId
     */
    public void setBackgroundRes(int resId) {
        if (rl_content != null) {
            rl_content.setBackgroundResource(resId);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated with a null parent and then added, so the root's XML layout params
        // are ignored and FrameLayout's defaults apply.
        View controlView = inflater.inflate(R.layout.layout_short_media_controller, null);
        addView(controlView);
        //暂停开始按钮
        mPauseButton = controlView.findViewById(R.id.btn_start);

        // This lookup starts at this view, which finds the bar because controlView is already a
        // child.
        mProgress = findViewById(R.id.pb_progress);

        rl_content = findViewById(R.id.rl_content);

        // The layout must contain rl_content; unlike the button and the bar, it is not
        // null-checked.
        rl_content.setOnClickListener(mPauseListener);

        if (mPauseButton != null) {
            mPauseButton.requestFocus();
            mPauseButton.setOnClickListener(mPauseListener);
        }
        if (mProgress != null) {
            // A maximum of 1000 gives per-mille resolution, which setProgress and the buffer
            // update both map onto.
            mProgress.setMax(1000);
            mProgress.setEnabled(true);
        }
    }

    //点击切换播放/暂停
    private View.OnClickListener mPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
            doPauseResume();
        }
    };

    /**
     * updatePausePlay runs after the toggle, so the icon follows the player's new state.
     */
    private void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    public void updatePausePlay() {
        if (mPauseButton == null) {
            return;
        }
        if (mPlayer == null) {
            return;
        }
        // While playing, the icon shows pause, meaning a tap will pause; otherwise it shows play.
        if (mPlayer.isPlaying()) {
            mPauseButton.setImageResource(R.mipmap.nyso_video_pause);
            mPauseButton.setVisibility(VISIBLE);
        } else {
            mPauseButton.setImageResource(R.mipmap.nyso_video_play);
            mPauseButton.setVisibility(VISIBLE);
        }
        // Cancelling the pending hide before posting it again restarts the 2-second timer, so
        // quick repeated taps keep the button visible.
        mPauseButton.removeCallbacks(goneButton);
        mPauseButton.postDelayed(goneButton, 2000);
    }

    private Runnable goneButton = new Runnable() {
        @Override
        public void run() {
            mPauseButton.setVisibility(GONE);
        }
    };

    public void refreshProgress() {
        // Both bars go back to zero; the next tick while playing fills them in again.
        mProgress.setProgress(0);
        mProgress.setSecondaryProgress(0);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
        // The button is hidden right after updatePausePlay shows it, so attaching a player shows
        // no icon at first.
        if (mPauseButton != null) {
            mPauseButton.setVisibility(GONE);
        }
        // start the periodic progress updates
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    // The next tick is queued before the isPlaying check, so polling goes on while
                    // paused and updates resume on their own when playback restarts.
                    msg = obtainMessage(SHOW_PROGRESS);
                    sendMessageDelayed(msg, 50);
                    if (!mPlayer.isPlaying()) {
                        //未播放时不更新进度
                        return;
                    }
                    setProgress();//不断更新进度
                    break;
            }
        }
    };

    private long setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (mProgress != null) {
            // A duration of zero or less skips the main bar and the listener, but the buffer bar
            // is still updated.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                mProgress.setProgress((int) pos);
                if (progressListener != null) {
                    // The division truncates, so 65,900 ms is reported as 65; ticks every 50 ms
                    // report the same second many times.
                    progressListener.progress((int) (position / 1000));
                }
            }
            int percent = mPlayer.getBufferPercentage();
            // A buffer percentage of 0–100 times 10 maps onto the bar's 0–1000 range, for example
            // 42 becomes 420.
            mProgress.setSecondaryProgress(percent * 10);
        }
        mDuration = duration;

        return position;
    }

    public IMediaController.MediaPlayerControl getmPlayer() {
        return mPlayer;
    }

    /**
     * This view does not manage its visibility; show and hide do nothing and isShowing always
     * reports true.
     */
    @Override
    public void show() {
    }

    @Override
    public void show(int timeout) {
    }

    @Override
    public boolean isShowing() {
        return true;
    }

    @Override
    public void hide() {
    }

    @Override
    public void setAnchorView(View view) {
    }

    /**
     * This stops the 50 ms polling loop, including every chain that setMediaPlayer has started.
     */
    public void removeMessages() {
        if (mHandler != null) {
            mHandler.removeMessages(SHOW_PROGRESS);
        }
    }
}
