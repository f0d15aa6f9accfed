/*
 * Shows the picture named by the "imgPath" intent extra in a ClipImageLayout with a 345 by 170
 * crop frame. On confirm it clips the picture, saves the bitmap to a path prepared in initData,
 * and returns that path under the same "imgPath" key with RESULT_OK; cancel exits with no result.
 * The clipped bitmap is kept in a field so recycle() can free it both after returning and in
 * onDestroy. getMydir and getFilePath build a time-stamped .jpg path under external storage or the
 * cache directory.
 */
package com.ellanor.sudian.ui.inbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.classphoto.ClipImageLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;

/**
 *  拍照裁剪
 */
public class InbuyClipImgActivity extends BaseLangActivity {

    @Override
    public void initView() {

    }

    private String noticeImagePath = null;
    private Context context;

    private BitmapUtils bitmapUtils;
    private ClipImageLayout mClipImageLayout;

    private String tempCropFilePath;

    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_clip_img;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar style, and on API 21 and up the transparent full-screen layout flags, are
        // applied before super.onCreate, so content is drawn behind a clear status bar.
        this.setStatusBar(1, R.color.colorWhite);
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        //获取照片地址
        String imgPath = getIntent().getStringExtra("imgPath");
        LogUtil.d("0.0", imgPath);

        //加载图片
        bitmapUtils = new BitmapUtils(context);
        mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        mClipImageLayout.setHorizontalPadding(1);
        int width = 345;
        int height = 170;
        // The frame keeps a width to height ratio of 345:170, about 2.03 to 1.
        mClipImageLayout.setProportion(width, height);
        mClipImageLayout.setImageDrawable(imgPath, BBCUtil.getDisplayWidth(this));

        // The file name is fixed, so every crop confirmed here is written to the same path.
        tempCropFilePath = PicSelUtil.getImageFile("inbuyCaijian" + ".jpg").getPath();
        LogUtil.d("获取裁剪后地址 = " + tempCropFilePath);
    }

    @OnClick(R.id.bt_photo_cancle)
    public void clickCancle(){
        ActivityUtil.getInstance().exit(this);
    }

    @OnClick(R.id.bt_photo_ok)
    public void clickOk(){
        bitmap = mClipImageLayout.clip();
        BitmapUtils bitmapUtils = new BitmapUtils(getApplicationContext());
        // If clip() returns null, nothing is saved and the screen stays open.
        if (bitmap != null) {
            bitmapUtils.saveBitmapInSD(tempCropFilePath, bitmap);
            Intent intent = new Intent();
            intent.putExtra("imgPath", tempCropFilePath);
            ActivityUtil.getInstance().exitResult(InbuyClipImgActivity.this, intent, Activity.RESULT_OK);
            // The bitmap is freed only after it has been written and the result sent; onDestroy
            // calls recycle again, which then finds bitmap null and does nothing.
            recycle();
        }
    }

    private Bitmap bitmap;


    public String getMydir() {
        String dir = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            dir = Environment.getExternalStorageDirectory().getPath() + File.separator;
        } else {
            dir = context.getCacheDir().getPath() + File.separator;
        }
        return dir;
    }

    public String getFilePath() {

        LogUtil.d("0.0", "根目录路径  = " + getMydir());
        // The pattern yyyyMMdd_HHmmss yields 15 characters, so the name is the directory plus 19
        // characters once the .jpg suffix is added.
        return getMydir() + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    @Override
    protected void onDestroy() {
        recycle();
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
    }
}
