/*
 * Shows the launch screen for about one second, then opens either GuideActivity or HomeActivity
 * and passes on any pushUrl. In debug builds, initView picks the server, web, weex and socket
 * endpoints from the stored TEST_HOST_TAG preference by writing static fields of Constants and
 * Const; release builds leave them untouched here. initData asks SplashPresenter for a code once
 * the GAVE_SERVICE flag is set, reads pushUrl and starts a one-shot background task. That task
 * sleeps 1000 ms and then messages the handler, which calls goNext. goNext compares the stored
 * "version" preference with the current version name to choose the guide or home.
 */
package com.ellanor.sudian.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.local.SplashModel;
import com.ellanor.sudian.presenter.SplashPresenter;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.videolab.Const;

import java.util.Observable;

public class SplashActivity extends BaseLangActivity<SplashPresenter> {
    private static final int REQUEST_PERMISSION = 0;
    private String pushUrl;




    /**
     * Created with the thread that builds the activity, so handleMessage and goNext run on that
     * thread's looper. Any message, whatever its what value, triggers goNext.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goNext();
        }
    };

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar(1, R.color.lang_colorWhite);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //statusbar透明
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter = new SplashPresenter(this, SplashModel.class);
    }

    @Override
    public void initView() {
        if(BaseLangUtil.isApkInDebug()) {
            SuDianApp.getInstance().getSpUtil();
            String TEST_HOST_TAG = PreferencesUtil.getString(this,"TEST_HOST_TAG");
            LogUtil.e("启动环境："+TEST_HOST_TAG);
            // The tags are checked in order with contains, so the first match wins and any other
            // tag falls through to the final branch. Every branch assigns the same eight fields,
            // so no value from an earlier environment is left behind.
            if(TEST_HOST_TAG.contains("SplashActivity_debug")){
                Constants.BASTHOST = "http://203.0.113.10:8000";
                Constants.H5HOST = Constants.BASTHOST;
                Constants.WEEX_HOST= "https://image.shop.example/sd/static/js-test/index.js";//测试环境weex
                Constants.WEEX_SUCAI_HOST= "https://image.shop.example/sd/static/js-test/index_material.js";//测试环境weex

                // HOST is always BASTHOST plus "/sdapp", so within each branch it must be assigned
                // after BASTHOST.
                Constants.HOST = Constants.BASTHOST+"/sdapp";
                Constants.MiniprogramType = 1;
                Const.SOCKET_HOST = "192.168.11.230";
                Const.SOCKET_PORT = 5150;
            }else if(TEST_HOST_TAG.contains("SplashActivity_prere")) {
                Constants.BASTHOST = "http://prerelease.shop.example";
                Constants.H5HOST = Constants.BASTHOST;
                Constants.WEEX_HOST= "https://image.shop.example/sd/static/prerelease/index.js";//测试环境weex
                Constants.WEEX_SUCAI_HOST= "https://image.shop.example/sd/static/prerelease/index_material.js";//测试环境weex
                Constants.HOST = Constants.BASTHOST+"/sdapp";
                Constants.MiniprogramType = 1;
                Const.SOCKET_HOST = "prelink.shop.example";
                Const.SOCKET_PORT = 90;
            }else if(TEST_HOST_TAG.contains("SplashActivity_local")) {
                Constants.BASTHOST = "http://203.0.113.10:9000/";
                Constants.H5HOST = Constants.BASTHOST;
                Constants.WEEX_HOST= "https://image.shop.example/sd/static/js-test/index.js";//测试环境weex
                Constants.WEEX_SUCAI_HOST= "https://image.shop.example/sd/static/js-test/index_material.js";//测试环境weex
                Constants.HOST = Constants.BASTHOST+"/sdapp";
                Constants.MiniprogramType = 1;
                Const.SOCKET_HOST = "192.168.11.230";
                Const.SOCKET_PORT = 5150;
            } else if(TEST_HOST_TAG.contains("SplashActivity_userlocal")){
                Constants.BASTHOST = "http://203.0.113.10:7000";
                Constants.H5HOST = Constants.BASTHOST;
                Constants.WEEX_HOST= "https://image.shop.example/sd/static/js-test/index.js";//测试环境weex
                Constants.WEEX_SUCAI_HOST= "https://image.shop.example/sd/static/js-test/index_material.js";//测试环境weex
                Constants.HOST = Constants.BASTHOST+"/sdapp";
                Constants.MiniprogramType = 1;
                Const.SOCKET_HOST = "192.168.11.230";
                Const.SOCKET_PORT = 5150;
            }
            else if(TEST_HOST_TAG.contains("SplashActivity_press")){
                Constants.BASTHOST = "http://203.0.113.20:10000";
                Constants.H5HOST = Constants.BASTHOST;
                Constants.WEEX_HOST= "https://image.shop.example/sd/static/js-test/index.js";//测试环境weex
                Constants.WEEX_SUCAI_HOST= "https://image.shop.example/sd/static/js-test/index_material.js";//测试环境weex
                Constants.HOST = Constants.BASTHOST+"/sdapp";
                Constants.MiniprogramType = 1;
                Const.SOCKET_HOST = "192.168.11.230";
                Const.SOCKET_PORT = 5150;
            }
            else{
                Constants.BASTHOST = "https://m.shop.example";
                Constants.H5HOST = Constants.BASTHOST;
                Constants.WEEX_HOST= "https://image.shop.example/sd/static/js/index.js";
                Constants.WEEX_SUCAI_HOST= "https://image.shop.example/sd/static/js/index_material.js";
                Constants.HOST = Constants.BASTHOST+"/sdapp";
                // MiniprogramType is 0 only in this final branch; every tagged test branch sets 1.
                Constants.MiniprogramType = 0;
                Const.SOCKET_HOST = "link.shop.example";
                Const.SOCKET_PORT = 90;
            }
        }
    }

    @Override
    public void initData() {
        // The presenter call is made only after GAVE_SERVICE is true, the same flag GuideActivity
        // checks before creating ServiceDialog.
        if(MMKVUtil.getBoolean("GAVE_SERVICE",false)){
            presenter.getParCode("11");
        }
        Intent intent = getIntent();
        if(intent!=null){
            pushUrl = intent.getStringExtra("pushUrl");
        }
        // When the system brings an existing task to the front, the splash finishes at once
        // without starting the delay task, so no second navigation happens.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        startTask();
    }

    private void goNext() {
        SuDianApp.getInstance().getSpUtil();
        String lastVersion = PreferencesUtil.getString(this, "version");
        Intent intent = new Intent();
        if(!BBCUtil.isEmpty(pushUrl)) {
            intent.putExtra("pushUrl",pushUrl);
        }
        // The guide opens when no version is stored or the stored one differs, for example 1.0.0
        // stored while 1.1.0 is running after an update. GuideActivity then stores the new name
        // when it exits. Otherwise the same name is written again and HomeActivity opens.
        if(BBCUtil.isEmpty(lastVersion) || !BBCUtil.getVersionName(this).equals(lastVersion)) {
            intent.setClass(this,GuideActivity.class);
            ActivityUtil.getInstance().start(this,intent,R.anim.alpha_in, R.anim.alpha_out);
        }else{
            SuDianApp.getInstance().getSpUtil();
            PreferencesUtil.putString(this, "version", BBCUtil.getVersionName(this));
            intent.setClass(this,HomeActivity.class);
            ActivityUtil.getInstance().start(this,intent,R.anim.alpha_in, R.anim.alpha_out);
        }
        // Runs after either branch, so the splash leaves the back stack whichever screen follows.
        finish();
    }

    /**
     * Makes startTask run the delay task at most once per instance, even though both initData and
     * onRequestPermissionsResult call it.
     */
    boolean isStart;

    public void startTask() {
        if (isStart) {
            return;
        }
        isStart = true;
        ExecutorServiceUtil.getInstence().execute(task);

    }

    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // 线程休眠
            try {
                // Sleeps on an executor thread rather than the main thread. An interruption is
                // only printed and the message is still sent, so goNext simply runs early.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(1);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both branches call startTask, and isStart makes that harmless when the task has already
        // begun. Only other request codes are also passed to super.
        if(requestCode == REQUEST_PERMISSION) {
            startTask();
        }else{
            startTask();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

}
