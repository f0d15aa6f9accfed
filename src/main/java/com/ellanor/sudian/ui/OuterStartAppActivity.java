/*
 * Takes an external launch, reads its data URI string as pushUrl and sends it on before closing
 * itself. When ActivityUtil tracks more than one activity, the link goes to SDJumpUtil.goWhere
 * unless SDJumpUtil.isJumpHome marks it for home. HomeActivity gets pushUrl when goWhere returns
 * false or the link is home-bound. Otherwise SplashActivity gets pushUrl, so the full startup runs
 * first. onPause and onRestart both finish this activity, so it closes once it loses the
 * foreground.
 */
package com.ellanor.sudian.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class OuterStartAppActivity extends BaseLangActivity {


    private String pushUrl;



    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GlideUtil.getInstance().initDefResId(this, "https://image.shop.example//sd/static/img/jinli20191223.jpg");
        setStatusBar(1, R.color.lang_colorWhite);
        // On API 21 and later the layout extends under a transparent status bar. These window
        // calls are made before super.onCreate.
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
    }

    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        // Starts empty, so a launch without data still passes an empty pushUrl extra to the next
        // screen.
        pushUrl = "";
        if (intent != null && intent.getData() != null) {
            String dataString = intent.getDataString();
            if(!BBCUtil.isEmpty(dataString)) {
                pushUrl = dataString;
            }
        }
        // More than one tracked activity is taken to mean the app is already running. With one or
        // none, startup goes through SplashActivity instead.
        if(ActivityUtil.getInstance().getActivitySize()>1){
            LogUtil.e("0.0","app启动中，outer跳转链接："+pushUrl);
            if(!SDJumpUtil.isJumpHome(pushUrl)){
                // A true result means goWhere handled the link itself, so no home screen is
                // opened.
                if(SDJumpUtil.goWhere(this,pushUrl)){
                    return;
                }
            }
            Intent intent1 = new Intent(OuterStartAppActivity.this,HomeActivity.class);
            intent1.putExtra("pushUrl",pushUrl);
            ActivityUtil.getInstance().start(OuterStartAppActivity.this,intent1);
        }else {
            LogUtil.e("0.0","app杀死中，outer跳转链接："+pushUrl);
            Intent intent1 = new Intent(OuterStartAppActivity.this,SplashActivity.class);
            intent1.putExtra("pushUrl",pushUrl);
            ActivityUtil.getInstance().start(OuterStartAppActivity.this,intent1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes itself from ActivityUtil's tracking before finishing, so later external launches
        // do not count it in getActivitySize.
        ActivityUtil.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onRestart() {
        finish();
        super.onRestart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outer_start_app;
    }

}
