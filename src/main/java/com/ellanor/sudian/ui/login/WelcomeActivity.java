/*
 * Runs a splash screen with a countdown. initView starts a background task that posts one message
 * per second, for 5 down to 0. The main-thread handler shows the remaining seconds and opens the
 * home screen at zero. initData requests a home-data refresh meanwhile. Tapping skip or play opens
 * home at once and sets isGo, so the countdown does not open it a second time.
 */
package com.ellanor.sudian.ui.login;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class WelcomeActivity extends BaseLangActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Set by either button so the handler skips its jump when the count reaches 0.
     */
    private boolean isGo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        ExecutorServiceUtil.getInstence().execute(timeTask);
    }

    @Override
    public void initData() {
        SDJumpUtil.refreshHomeData();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void goBack() {
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Sends 5, 4, 3, 2, 1, 0 with a one-second sleep after each, so 0 arrives about five
            // seconds after start; an interrupt only ends the current sleep early and the loop
            // carries on.
            for(int i=5;i>=0;i--){
                try {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = i;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                // tv_time is null after unbinding, and late countdown messages are then ignored.
                if(tv_time == null) return;
                if(msg.arg1 > 0){
                    tv_time.setText(msg.arg1 + "s");
                }else{
                    if(!isGo){
                        SDJumpUtil.goHomeActivity(WelcomeActivity.this,0);
                    }
                }
            }
        }
    };

    @OnClick(R.id.ll_skip)
    public void goSkip(){
        isGo = true;
        SDJumpUtil.goHomeActivity(WelcomeActivity.this,0);
    }

    @OnClick(R.id.btn_openplay)
    public void goPlay(){
        isGo = true;
        // Same as goSkip but passes 2 to goHomeActivity instead of 0.
        SDJumpUtil.goHomeActivity(WelcomeActivity.this,2);
    }
}
