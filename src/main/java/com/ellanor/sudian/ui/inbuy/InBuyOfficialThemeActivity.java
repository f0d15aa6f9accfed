/*
 * Hosts two fragments in one container and switches between them with a two-tab TabLayout. Tab 0
 * shows the official recommendation fragment and tab 1 the category filter fragment. Each fragment
 * is created on its first selection, with the withinBuyId and classifyId extras as arguments, and
 * after that it is only hidden or shown. currentF records the visible key and survives recreation
 * through the saved state. refreshNet marks both tabs as stale and reloads the selected one at
 * once; the other tab reloads when it is next selected.
 */
package com.ellanor.sudian.ui.inbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.ProxyDrawable3;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

/**
 * 官方精选内购主题
 */

public class InBuyOfficialThemeActivity extends BaseLangActivity{

    @BindView(R.id.tb_zttj)
    TabLayout tbZttj;

    public static final String KEY_OFFICIAL = "official";
    public static final String KEY_CLASS = "class";

    /**
     * Holds every fragment found by tag or created so far. setFragmentVisiable uses only its keys,
     * hiding each one before showing the requested fragment.
     */
    private Map<String, BaseLangFragment> fragments=new HashMap<>();

    private InBuyOfficialFragment officialFragment;//官方精选推荐
    private InBuyClassFragment classFragment;//类目筛选

    public FragmentManager fManager;

    /**
     * Read from the launching intent and passed unchanged to both fragments. Both stay null when
     * the intent lacks these extras.
     */
    private String withinBuyId;
    private String classifyId;

    /**
     * Key of the fragment shown last, either KEY_OFFICIAL or KEY_CLASS. It is null until the first
     * btn1Click or btn2Click.
     */
    private String currentF;

    /**
     * One stale flag per tab, indexed by tab position. It stays null until initView runs, which is
     * why the listener and setRefreshState check for null.
     */
    private boolean[] isNeedReArr;

    public InBuyOfficialThemeActivity(){}

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_official_theme;
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        if(intent!=null){
            withinBuyId=intent.getStringExtra("withinBuyId");
            classifyId=intent.getStringExtra("classifyId");
        }

        initLoading();

        // Must be assigned before btn1Click below, because the btn methods use fManager directly.
        fManager=getSupportFragmentManager();
        tbZttj.addTab(tbZttj.newTab().setText("官方内购推荐"));
        tbZttj.addTab(tbZttj.newTab().setText("类目筛选"));

        isNeedReArr=new boolean[2];
        tbZttj.setTabMode(TabLayout.MODE_FIXED);
        tbZttj.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                int position=tab.getPosition();
                if(position==1){
                    btn2Click();
                }else{
                    btn1Click();
                }
                // A tab flagged as needing a reload refreshes on selection; refreshFragment
                // clears the flag, so the tab refreshes once per request.
                if(isNeedReArr!=null&&isNeedReArr[position]){
                    refreshFragment(position);
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        reflex2();

        // TabLayout selects the first tab as it is added, before the listener exists, so no
        // selection callback fires for it. The official fragment therefore has to be shown
        // explicitly here.
        btn1Click();
    }

    /**
     * Posted so that it runs after the tabs have been laid out. It sets a ProxyDrawable3
     * background on the tab strip, then gives each tab single-line ellipsized text, no padding, a
     * width equal to its text width and equal side margins. The text view is reached through the
     * private mTextView field. If that field is missing, the exception is only printed and the
     * tabs from that point on keep their default look.
     */
    public void reflex2() {
        if(tbZttj!=null) {
            tbZttj.post(new Runnable() {
                public void run() {
                    try {
                        //拿到tabLayout的mTabStrip属性
                        LinearLayout mTabStrip = (LinearLayout) tbZttj.getChildAt(0);
                        mTabStrip.setBackgroundDrawable(new ProxyDrawable3(mTabStrip, (int) getResources().getDimension(R.dimen.upload_certificates_tab_margin), (int) getResources().getDimension(R.dimen.dp7)));
                        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                            View tabView = mTabStrip.getChildAt(i);

                            //拿到tabView的mTextView属性
                            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                            mTextViewField.setAccessible(true);
                            TextView mTextView = (TextView) mTextViewField.get(tabView);
                            mTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                            mTextView.setSingleLine(true);
                            tabView.setPadding(0, 0, 0, 0);

                            //拿到tabView的mTextView宽
                            int width = mTextView.getWidth();
                            // The width is 0 when the text has not been laid out yet. measure(0,
                            // 0) passes UNSPECIFIED specs, so the measured width is the text's
                            // natural width.
                            if(width==0){
                                mTextView.measure(0, 0);
                                width = mTextView.getMeasuredWidth();
                            }
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            params.width = width;
                            params.leftMargin = params.rightMargin = (int) getResources().getDimension(R.dimen.view_toview_two);
                            tabView.setLayoutParams(params);
                            tabView.invalidate();
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }


    /**
     * Looks the fragment up by tag first, so that a fragment restored by the FragmentManager after
     * recreation is reused rather than added a second time. The map entry is filled either way.
     */
    private void btn1Click() {
        if(officialFragment==null){
            officialFragment=(InBuyOfficialFragment) fManager.findFragmentByTag(KEY_OFFICIAL);
            if(officialFragment!=null) fragments.put(KEY_OFFICIAL,officialFragment);
        }
        if(officialFragment==null){
            officialFragment=new InBuyOfficialFragment();
            Bundle bundle=new Bundle();
            bundle.putString("withinBuyId",withinBuyId);
            bundle.putString("classifyId",classifyId);
            officialFragment.setArguments(bundle);
            fragments.put(KEY_OFFICIAL,officialFragment);
            fManager.beginTransaction().add(R.id.fl_content,officialFragment,KEY_OFFICIAL).commitAllowingStateLoss();
        }
        setFragmentVisiable(KEY_OFFICIAL);
    }

    /**
     * Mirrors btn1Click for the category filter fragment under KEY_CLASS.
     */
    private void btn2Click() {
        if(classFragment==null){
            classFragment=(InBuyClassFragment) fManager.findFragmentByTag(KEY_CLASS);
            if(classFragment!=null) fragments.put(KEY_CLASS,classFragment);
        }
        if(classFragment==null){
            classFragment=new InBuyClassFragment();
            Bundle bundle=new Bundle();
            bundle.putString("withinBuyId",withinBuyId);
            bundle.putString("classifyId",classifyId);
            classFragment.setArguments(bundle);
            fragments.put(KEY_CLASS,classFragment);
            fManager.beginTransaction().add(R.id.fl_content,classFragment,KEY_CLASS).commitAllowingStateLoss();
        }
        setFragmentVisiable(KEY_CLASS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the visible key lets onRestoreInstanceState show the same fragment again.
        outState.putString("currentF",currentF);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // When the key is null or unknown, neither fragment is re-shown here.
        String key = savedInstanceState.getString("currentF");
        if(KEY_OFFICIAL.equals(key)){
            btn1Click();
        }else if(KEY_CLASS.equals(key)){
            btn2Click();
        }

        // The framework restored the fragments in onCreate and btn1Click/btn2Click reuse them by
        // tag, so the saved fragment state is no longer needed here.
        savedInstanceState.remove("android:support:fragments");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Records the key first, so refreshFragment sees it as current even when the fragment is not
     * found yet. Each hide and show is committed as its own transaction.
     */
    public void setFragmentVisiable(String key) {
        currentF = key;
        if (fManager == null) fManager = getSupportFragmentManager();
        Set<String> keys = fragments.keySet();
        for (String k : keys) {
            Fragment fg = fManager.findFragmentByTag(k);
            if (fg != null) {
                fManager.beginTransaction().hide(fg).commitAllowingStateLoss();
            }
        }
        Fragment fg = fManager.findFragmentByTag(key);
        if (fg != null) {
            fManager.beginTransaction().show(fg).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void clickGoBack() {
        this.goBack();
    }

    @Override
    protected void goBack() {
        // Finishes through ActivityUtil with RESULT_OK and no result data.
        ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
    }

    //加载有更新
    public void setRefreshState(){
        if(isNeedReArr!=null){
            for(int i=0;i<isNeedReArr.length;i++){
                isNeedReArr[i]=true;
            }
        }
    }

    /**
     * Reloads the fragment in place when it is already current; otherwise it is first created or
     * shown. Positions other than 0 or 1 only clear the flag.
     */
    public void refreshFragment(int pagerItem){
        // Clears the flag before reloading, so a later selection of this tab does not reload it a
        // second time.
        isNeedReArr[pagerItem]=false;
        if(pagerItem==0) {
            if(officialFragment!=null&&KEY_OFFICIAL.equals(currentF)) {
                officialFragment.refreshNet();
            }else{
                btn1Click();
            }
        } else if(pagerItem==1){
            if(classFragment!=null&&KEY_CLASS.equals(currentF)) {
                classFragment.refreshNet();
            }else{
                btn2Click();
            }
        }
    }

    @Override
    public void refreshNet() {
        // The order matters here: every flag is set first, and then refreshFragment clears the
        // flag of the selected tab only. For example, with tab 1 selected the flags end as [true,
        // false], so the official fragment reloads when tab 0 is next selected.
        super.refreshNet();
        this.setRefreshState();
        refreshFragment(tbZttj.getSelectedTabPosition());
    }

    @Override
    public void update(Observable o, Object arg) {

    }

}
