/*
 * Hosts a notice page and, unless the screen is opened for the user's own account, a message page
 * as well, both in one container. It switches pages by hiding every registered fragment and
 * showing the chosen one. Launch extras (a user id, a type defaulting to 1 and an isSelf flag)
 * decide the header: a plain title, or a two-tab bar whose selection calls btn1Click or btn2Click.
 * The message page requires login: without it the login screen is started for a result, the notice
 * page stays, and onActivityResult later selects the message tab. Fragments are created lazily,
 * registered in the fragments map under their tag and reused after a restore, while currentF
 * records the showing tag. refreshNet marks the tabs stale and refreshes only the selected one.
 */
package com.ellanor.sudian.ui.inbuy.news;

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
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.ProxyDrawable3;
import com.ellanor.sudian.util.BBCUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class InBuyCommunicateActivity extends BaseLangActivity {

    /**
     * Support fragment manager used for every transaction here; setFragmentVisiable fetches it
     * again if it is still null when called.
     */
    public FragmentManager fManager;

    @BindView(R.id.lang_tv_title)
    TextView tvTitle;

    /**
     * When true, the tab bar is hidden and only the notice page can appear; it is false when the
     * extra is absent.
     */
    private boolean isSelf;
    private String withinBuyUserId;
    /**
     * Passed unchanged to both fragments as an argument; the intent default is 1, but the field
     * stays 0 if there is no intent at all.
     */
    private int type;

    @BindView(R.id.tb_zttj)
    TabLayout tbZttj;
    private InBuyGonggaoFragment gonggaoFragment;
    private InBuyLiuyanListFragment liuyanFragment;

    /**
     * One stale flag per tab, where index 0 is the notice tab and 1 the message tab, so tab
     * positions index it directly. It is allocated only when tabs are shown and stays null in
     * isSelf mode, which is why every use checks for null.
     */
    private boolean[] isNeedReArr;

    /**
     * Tag-to-fragment registry that setFragmentVisiable walks to hide pages; a fragment enters it
     * when created in btn1Click or btn2Click, or when it is recovered by tag in initView.
     */
    private Map<String, BaseLangFragment> fragments = new HashMap();

    /**
     * These tags serve as fragment manager tags, as keys of fragments and as the values stored in
     * currentF.
     */
    public static final String KEY_GG = "gg";
    public static final String KEY_LY = "ly";

    /**
     * Tag most recently passed to setFragmentVisiable, or null before the first switch; it is
     * saved in onSaveInstanceState and read by the tab listener, refreshFragment and
     * onRestoreInstanceState.
     */
    private String currentF;

    @Override
    public void initView() {
        // With no intent the fields keep Java defaults: a null user id, type 0 and isSelf false,
        // which means tabs are shown.
        Intent intent = getIntent();
        if (intent != null) {
            withinBuyUserId = intent.getStringExtra("withinBuyUserId");
            type = intent.getIntExtra("type", 1);
            isSelf = intent.getBooleanExtra("isSelf",false);
        }

        initLoading();
        fManager = getSupportFragmentManager();
        // Fragments restored by the framework are reused under their tags.
        gonggaoFragment = (InBuyGonggaoFragment) fManager.findFragmentByTag(KEY_GG);
        // Registering the recovered instance lets setFragmentVisiable hide it, and because the
        // field is now set, btn1Click will not add a second copy.
        if (gonggaoFragment != null) {
            fragments.put(KEY_GG, gonggaoFragment);
        }
        liuyanFragment = (InBuyLiuyanListFragment) fManager.findFragmentByTag(KEY_LY);
        if (liuyanFragment != null) {
            fragments.put(KEY_LY, liuyanFragment);
        }

        if (!isSelf) {
            tvTitle.setVisibility(View.GONE);
            tbZttj.setVisibility(View.VISIBLE);
            tbZttj.addTab(tbZttj.newTab().setText("公告"));
            tbZttj.addTab(tbZttj.newTab().setText("留言"));
            // Two flags, matching the two tabs just added, both false until setRefreshState runs.
            isNeedReArr = new boolean[2];
            tbZttj.setTabMode(TabLayout.MODE_FIXED);
            tbZttj.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int i = tab.getPosition();
                    // When the user is not logged in, btn2Click starts login and switches back to
                    // the notice page, so currentF is still KEY_GG, which this check detects.
                    if (i == 1) {
                        btn2Click();
                        if (!KEY_LY.equals(currentF)) {
                            // Login was started and the announcement page shows, so its tab is selected.
                            tbZttj.getTabAt(0).select();
                            return;
                        }
                    } else {
                        btn1Click();
                    }
                    // refreshFragment clears the flag, so the tab refreshes once per request.
                    if (isNeedReArr != null && isNeedReArr[i]) {
                        refreshFragment(i);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Runs only after both tabs exist, because reflex2 walks the tab views in the strip.
            reflex2();
        } else {
            tbZttj.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("公告");
        }
    }

    /**
     * 更改下划线宽度
     */
    public void reflex2() {
        if (tbZttj != null) {
            //了解源码得知 线的宽度是根据 tabView的宽度来设置的
            tbZttj.post(new Runnable() {
                @Override
                public void run() {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = null;
                    try {
                        // The tab strip is taken as the TabLayout's first child. Posting the
                        // runnable defers this work until after layout, so the text widths can be
                        // read.
                        mTabStrip = (LinearLayout) tbZttj.getChildAt(0);
                        mTabStrip.setBackgroundDrawable(new ProxyDrawable3(mTabStrip, (int) getResources().getDimension(R.dimen.design_20dp), (int) getResources().getDimension(R.dimen.dp7)));
                        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                            View tabView = mTabStrip.getChildAt(i);
                            //拿到tabView的mTextView属性
                            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                            mTextViewField.setAccessible(true);
                            TextView mTextView = (TextView) mTextViewField.get(tabView);
                            mTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                            mTextView.setSingleLine(true);
                            tabView.setPadding(0, 0, 0, 0);

                            //字多宽线就多宽
                            int titleWidth = mTextView.getWidth();
                            // A zero width means the text has not been laid out yet, so it is
                            // measured with spec 0, which is UNSPECIFIED, to get its natural
                            // width.
                            if (titleWidth == 0) {
                                mTextView.measure(0, 0);
                                titleWidth = mTextView.getMeasuredWidth();
                            }

                            //设置tab左右间距  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            // The tab is exactly as wide as its text, and the spacing comes from
                            // margins; for example, text measured at 60px with a 10px margin gives
                            // a 60px tab with 10px on each side.
                            params.width = titleWidth;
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
    public int getLayoutId() {
        return R.layout.activity_inbuy_communicate;
    }

    @Override
    public void initData() {
        // The notice page is the first page in both modes; this also registers it and sets
        // currentF to KEY_GG.
        btn1Click();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * On the first call, this creates the notice fragment with the user id and type as arguments
     * and adds it under KEY_GG. Later calls only switch to the existing fragment.
     */
    private void btn1Click() {
        if (gonggaoFragment == null) {
            gonggaoFragment = new InBuyGonggaoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("withinBuyUserId", withinBuyUserId);
            bundle.putInt("type", type);
            gonggaoFragment.setArguments(bundle);
            fragments.put(KEY_GG, gonggaoFragment);
            // commitAllowingStateLoss lets the add run even after the activity state was saved,
            // where commit would throw.
            fManager.beginTransaction().add(R.id.fl_content, gonggaoFragment, KEY_GG).commitAllowingStateLoss();
        }
        setFragmentVisiable(KEY_GG);
    }


    /**
     * Works like btn1Click but for the message page, and only when logged in. Otherwise it starts
     * login with REQ_LOGIN and falls back to the notice page, leaving currentF at KEY_GG.
     */
    private void btn2Click() {
        if (BBCUtil.isLogin(this)) {
            if (liuyanFragment == null) {
                liuyanFragment = new InBuyLiuyanListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("withinBuyUserId", withinBuyUserId);
                bundle.putInt("type", type);
                liuyanFragment.setArguments(bundle);
                fragments.put(KEY_LY, liuyanFragment);
                fManager.beginTransaction().add(R.id.fl_content, liuyanFragment, KEY_LY).commitAllowingStateLoss();
            }
            setFragmentVisiable(KEY_LY);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            ActivityUtil.getInstance().startResult(this, intent, REQ_LOGIN);
            // Keeps a page visible and currentF set while login runs; the tab listener relies on
            // this to move the selection back to tab 0.
            btn1Click();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // currentF is the only state this activity saves itself; the fragments are restored by the
        // framework.
        outState.putString("currentF", currentF);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing or unknown key switches nothing and leaves the page that initData chose.
        String key = savedInstanceState.getString("currentF");
        if (KEY_GG.equals(key)) {
            btn1Click();
        } else if (KEY_LY.equals(key)) {
            // Restoring onto the message page checks login again, so a logged-out user is sent to
            // the login screen.
            btn2Click();
        }
        // The framework restored the fragments in onCreate and initView reuses them by tag, so
        // the saved fragment state is no longer needed here.
        savedInstanceState.remove("android:support:fragments");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * @param key 设置显示隐藏 页面
     */
    public void setFragmentVisiable(String key) {
        // currentF changes before any lookup, so it is updated even when no fragment carries that
        // tag.
        currentF = key;
        if (fManager == null) {
            fManager = getSupportFragmentManager();
        }

        Set<String> keySet = fragments.keySet();
        // Each registered page is hidden in its own transaction, and only then is the requested
        // page shown, so at most the chosen page stays visible.
        for (String k : keySet) {
            Fragment f = fManager.findFragmentByTag(k);
            if (f != null) {
                fManager.beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }

        Fragment fragment = fManager.findFragmentByTag(key);
        if (fragment != null) {
            fManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.lang_ll_back})
    public void clickGoBack() {
        goBack();
    }

    @Override
    protected void goBack() {
        // Closes the screen with RESULT_OK and no result data; the back view reaches this through
        // clickGoBack.
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }


    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    public static final int REQ_LOGIN = 100;

    /**
     * Marks every tab as needing a refresh; it does nothing in isSelf mode, where the array is
     * null.
     */
    public void setRefreshState() {
        if (isNeedReArr != null) {
            for (int i = 0; i < isNeedReArr.length; i++) {
                isNeedReArr[i] = true;
            }
        }
    }

    /**
     * A pos other than 0 or 1 only clears a flag, and a pos outside the array throws. Refreshes in
     * place only when that fragment is already the current one; otherwise it switches to it, which
     * creates the fragment on first use.
     */
    public void refreshFragment(int pos) {
        if (isNeedReArr != null) {
            isNeedReArr[pos] = false;
        }
        // Example: pos 1 while the notice page is showing calls btn2Click, which either shows the
        // message page or starts login instead of refreshing.
        if (pos == 0) {
            if (gonggaoFragment != null && KEY_GG.equals(currentF)) {
                gonggaoFragment.refreshNet();
            } else {
                btn1Click();
            }
        } else if (pos == 1) {
            if (liuyanFragment != null && KEY_LY.equals(currentF)) {
                liuyanFragment.refreshNet();
            } else {
                btn2Click();
            }
        }
    }


    @Override
    public void refreshNet() {
        // Example with tabs and tab 0 selected: both flags become true, tab 0 refreshes and clears
        // its flag, and the message tab refreshes when it is next selected.
        super.refreshNet();
        if (!isSelf) {
            setRefreshState();
            refreshFragment(tbZttj.getSelectedTabPosition());
        } else {
            refreshFragment(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An existing message fragment reloads its data once login succeeds.
            if (requestCode == REQ_LOGIN && liuyanFragment != null) {
                liuyanFragment.initData();
            }
            if (REQ_LOGIN == requestCode) {
                if (!isSelf) {
                    // select fires onTabSelected, which itself calls btn2Click, but only if tab 1
                    // was not already selected. The explicit call below also covers isSelf mode,
                    // which has no tabs.
                    tbZttj.getTabAt(1).select();
                }
                btn2Click();
            }
        }

    }

}
