/*
 * Shows a four-page swipeable intro with a row of four indicator dots, then opens HomeActivity and
 * passes on any pushUrl it was given. initData reads pushUrl from the launching intent and
 * inflates the four pages, choosing one of two image sets by the screen's aspect ratio. The page
 * callbacks keep currentIndex matched to the selected page and hide the dots and skip text on the
 * last page. Four actions leave the guide: a drag that starts on the last page, a tap on that
 * page's image, the skip text and the start button. Each one first stores the current version name
 * under "version", and SplashActivity compares that value to decide whether to show the guide
 * again.
 */
package com.ellanor.sudian.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.widget.common.ViewPagerAdapter;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.widget.dialog.ServiceDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Observable;

public class GuideActivity extends BaseLangActivity implements  ViewPager.OnPageChangeListener{

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_start)
    ImageView btnStart;

    private ViewPagerAdapter vpAdapter;
    private ArrayList<View> views;
    private ImageView[] points;
    //当前索引
    private int currentIndex = -1;
    /**
     * pics1 is used when BBCUtil.getAspectRatio returns more than 0.5, and pics2 otherwise. Each
     * array needs at least four entries, because initData indexes them with 0 to 3.
     */
    private static final int[] pics1 = new int[]{
            R.mipmap.load_image1_1,
            R.mipmap.load_image2_1,
            R.mipmap.load_image3_1,
            R.mipmap.load_image4_1
    };
    private static final int[] pics2 = new int[]{
            R.mipmap.load_image1,
            R.mipmap.load_image2,
            R.mipmap.load_image3,
            R.mipmap.load_image4
    };
    private LinearLayout linearLayout;
    /**
     * Filled from the launching intent in initData and passed to HomeActivity only when it is not
     * empty.
     */
    private String pushUrl;
    @BindView(R.id.tv_jump)
    TextView tv_jump;

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initView() {
        views = new ArrayList<>();
        // 初始化adapter
        vpAdapter = new ViewPagerAdapter(views);
        btnStart.setVisibility(View.GONE);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
        // The dialog is created only while the MMKV flag "GAVE_SERVICE" is false, which is also
        // its default when the flag has never been written.
        if(!MMKVUtil.getBoolean("GAVE_SERVICE",false)) {
            new ServiceDialog(this);
        }
        initPoint();
    }

    /**
     * Reuses the launching intent instead of building a new one, so its existing extras go along
     * to HomeActivity, and pushUrl is added only when it is not empty. The version name is saved
     * first so the next SplashActivity launch skips the guide. ActivityUtil then starts home and
     * exits this activity.
     */
    private void goHome(){
        SuDianApp.getInstance().getSpUtil();
        PreferencesUtil.putString(this, "version", BBCUtil.getVersionName(this));
        Intent intent = getIntent();//getIntent将该项目中包含的原始intent检索出来
        intent.setClass(this,HomeActivity.class);
        if(!BBCUtil.isEmpty(pushUrl)) {
            intent.putExtra("pushUrl",pushUrl);
        }
        ActivityUtil.getInstance().start(this,intent);
        ActivityUtil.getInstance().exit(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent =  getIntent();
        //拿到传入进来的数据
        if(intent!=null){
            pushUrl = intent.getStringExtra("pushUrl");
        }
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LogUtil.d("0.0", BBCUtil.getDisplayWidth(this)+","+BBCUtil.getDisplayHeight(this));
        for(int i=0; i<4; i++){
            View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_img, null);
            ImageView iv_guide_img = view.findViewById(R.id.iv_guide_img);
            iv_guide_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // For example, a ratio of 0.56 picks pics1 and a ratio of 0.45 picks pics2.
            if(BBCUtil.getAspectRatio(this) > 0.5) {
                iv_guide_img.setImageResource(pics1[i]);
            }else{
                iv_guide_img.setImageResource(pics2[i]);
            }
            // Only the last page's image takes taps. Unlike goHome, this path builds a fresh
            // intent, so other launch extras are not carried over. It also uses the fade
            // animations and calls finish() directly.
            if(i == 3){
                iv_guide_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SuDianApp.getInstance().getSpUtil();
                        PreferencesUtil.putString(GuideActivity.this, "version", BBCUtil.getVersionName(GuideActivity.this));
                        Intent intent = new Intent(GuideActivity.this, HomeActivity.class);
                        if(!BBCUtil.isEmpty(pushUrl)) {
                            intent.putExtra("pushUrl",pushUrl);
                        }
                        ActivityUtil.getInstance().start(GuideActivity.this,intent,R.anim.alpha_in, R.anim.alpha_out);
                        finish();
                    }
                });

            }
            views.add(view);
        }
        viewPager.setAdapter(vpAdapter);
        // 绑定回调
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 初始化点
     */
    private void initPoint() {
        // Takes the first four children of linearLayout as the dots, so the layout must give at
        // least four ImageView children or the cast and indexing fail. Every dot starts grey and
        // is tagged with its index, then dot 0 is marked selected.
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        points = new ImageView[4];
        // 循环取得小点图片
        for (int i = 0; i < 4; i++) {
            // 得到一个LinearLayout下面的每一个子元素
            points[i] = (ImageView) linearLayout.getChildAt(i);
            // 默认都设为灰色
            points[i].setBackgroundResource(R.drawable.bg_grey_circle);
            // 给每个小点设置序号标签
            points[i].setTag(i);
        }
        linearLayout.setVisibility(View.VISIBLE);
        // 设置为选中状态
        currentIndex = 0;
        points[currentIndex].setBackgroundResource(R.drawable.bg_circle3);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING. A drag that starts on the last page
        // schedules goHome after 500 ms. The delayed check reads currentIndex again, so dragging
        // back to an earlier page within that time cancels the exit.
        if(currentIndex == 3&& i == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(currentIndex == 3) {
                       goHome();
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setCurDot(i);
    }
    /**
     * 设置当前view
     * */
    private void setCurView(int position) {
        if (position < 0 || position >= 4) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * 设置当前的小点的位置
     * */
    private void setCurDot(int positon) {
        // Returns early when the position is already current, so selecting the same page again
        // does nothing. Otherwise it repaints every dot, stores the position and shows or hides
        // the dots and skip text.
        if (positon < 0 || positon > 4 || currentIndex == positon) {
            return;
        }
        for (int i = 0; i < points.length; i++) {
            if(positon == i){
                points[i].setBackgroundResource(R.drawable.bg_circle3);
            }else {
                points[i].setBackgroundResource(R.drawable.bg_grey_circle);
            }
        }
        currentIndex = positon;
        // For example, moving from page 2 to page 3 hides both the dots and tv_jump, and swiping
        // back to page 2 shows them again.
        if(positon==3){
            linearLayout.setVisibility(View.GONE);
            tv_jump.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            tv_jump.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wired through GuideActivity_ViewBinding with a debouncing listener, and leaves the same way
     * as the start button.
     */
    @OnClick(R.id.tv_jump)
    public void clickJump(){
        goHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

}
