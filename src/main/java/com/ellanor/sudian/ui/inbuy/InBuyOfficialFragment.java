/*
 * Shows a list of themes as scrollable tabs, with one product-list page behind each tab. initData
 * reads withinBuyId and classifyId from the arguments, shows the wait dialog and asks the
 * presenter for the themes. update then builds one InBuyOfficialProductListFragment per theme,
 * passing it the theme and both ids, and hands the pages to init, which connects the TabLayout,
 * the ViewPager and the adapter. Child pages call back through dissDialog so this fragment can
 * close the wait dialog it opened. Refreshing is lazy: refreshNet marks every page stale and
 * reloads the selected one at once, and the page listener reloads each other page when the pager
 * scrolls to it.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.MyFragmentPagerAdapter;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.DissDialog;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.ProxyDrawable3;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Observable;

/**
 * 官方主题列表
 */

public class InBuyOfficialFragment extends BaseLangFragment<InbuyPresenter> implements DissDialog{

    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager_content)
    ViewPager viewPager;

    private MyFragmentPagerAdapter adapter;
    private Fragment[] mFragments;
    /**
     * One flag per theme page, kept parallel to mFragments and mTitles; true means the page should
     * reload its products the next time the pager scrolls to it. It stays null until the theme
     * list arrives, and refreshNet uses that to tell whether the tabs exist yet.
     */
    private boolean[] isNeedReArr;
    private String[] mTitles;

    /**
     * Copied from the fragment arguments and passed on to every child page and to the search
     * screen; both stay null if no arguments were given.
     */
    private String withinBuyId;
    private String classifyId;

    //page改变的监听器
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires many times during one swipe. refreshFragment clears the flag,
            // so each stale page reloads once rather than on every callback. The null check covers
            // scrolls that happen before the theme list has arrived.
            if (isNeedReArr == null)return;
            if (isNeedReArr[position]){
                refreshFragment(position);
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_buy_official;
    }

    @Override
    public void initPresenter() {
        // The fragment passes itself to the presenter, and the presenter's results are handled in
        // update.
        presenter = new InbuyPresenter(this, (BaseLangActivity) getActivity(), InbuyModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            withinBuyId = bundle.getString("withinBuyId");
            classifyId = bundle.getString("classifyId");
        }
        // This dialog is closed later by dissDialog, which a child page calls when it gets a
        // result.
        activity.showWaitDialog();
        presenter.reqInbuyThemeList();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only the theme-list result is handled here, and the model is read as a SearchModel. If
        // the list is null or empty, no tabs are built and isNeedReArr stays null.
        if ("reqInbuyThemeList".equals(arg)){
            List<ActivityBean> themeList = ((SearchModel)presenter.model).getActivityBeanList();
            if (themeList != null && themeList.size() > 0){
                mFragments = new Fragment[themeList.size()];
                isNeedReArr = new boolean[themeList.size()];
                mTitles = new String[themeList.size()];
                for (int i = 0; i < themeList.size(); i++) {
                    mTitles[i] = themeList.get(i).getTitle();
                    mFragments[i] = new InBuyOfficialProductListFragment();
                    Bundle bundle = new Bundle();
                    // The theme is stored under the key "tag", and the child reads it back to get
                    // the theme id for its product query; the cast requires ActivityBean to be
                    // Serializable.
                    bundle.putSerializable("tag", (Serializable) themeList.get(i));
                    bundle.putString("withinBuyId", withinBuyId);
                    bundle.putString("classifyId", classifyId);
                    mFragments[i].setArguments(bundle);
                    ((InBuyOfficialProductListFragment)mFragments[i]).setDissDialog(this);
                }
                // The child fragment manager is used because the pages live inside this fragment.
                // For example, three themes give three tabs and three pages, and all three refresh
                // flags start false.
                init(TabLayout.MODE_SCROLLABLE,mFragments,mTitles ,getChildFragmentManager());
            }
        }
    }
    /**
     * 初始化方法
     *
     * @param mode
     * @param fragments
     * @param mTitles
     */
    public void init(int mode, Fragment[] fragments, String[] mTitles, FragmentManager manager) {
        tabLayout.setTabMode(mode);
        // Blank tabs are added first, and setupWithViewPager then replaces them with tabs named by
        // the adapter's page titles. The whole block is skipped if either view is unbound or
        // either array is empty.
        if (tabLayout != null && viewPager != null && fragments != null && fragments.length > 0 && mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < fragments.length; i++) {
                tabLayout.addTab(tabLayout.newTab());
            }
            adapter = new MyFragmentPagerAdapter(manager, fragments);
            viewPager.setAdapter(adapter);
            adapter.setmTitles(mTitles);
            viewPager.addOnPageChangeListener(pageChangeListener);
            tabLayout.setupWithViewPager(viewPager);
        }
        // The first colour is the text colour for unselected tabs and the second is for the
        // selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#242424"), getResources().getColor(R.color.colorRedMain));
        reflex2();

    }

    /**
     * 通过反射把每个TabView的宽度设为文字宽度
     */
    public void reflex2() {
        if (tabLayout != null) {
            // Posted so that it runs after the tab views have been laid out, when their widths can
            // be read.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 拿到 TabStrip
                        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                        // The first child of the TabLayout is taken as the strip that holds the
                        // tab views, and it gets a ProxyDrawable3 background sized from a
                        // dimension resource.
                        tabStrip.setBackgroundDrawable(new ProxyDrawable3(tabStrip,(int) getResources().getDimension(R.dimen.my_mihui_wait_dot),0));
                        // 循环拿到所有TabView，测量宽高，设值
                        for (int i = 0; i < tabStrip.getChildCount(); i++) {
                            View tabView = tabStrip.getChildAt(i);

                            // 拿到TabView中的TextView
                            Field tvField = tabView.getClass().getDeclaredField("mTextView");
                            tvField.setAccessible(true);
                            TextView textView = (TextView) tvField.get(tabView);

                            textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                            textView.setSingleLine(true);

                            // 测量文字宽度
                            tabView.setPadding(0, 0, 0, 0);
                            // getWidth returns 0 before layout. measure(0, 0) passes UNSPECIFIED
                            // specs, so the measured width is the text's natural single-line
                            // width.
                            int textWidth = textView.getWidth();
                            if (textWidth == 0) {
                                textView.measure(0, 0);
                                textWidth = textView.getMeasuredWidth();
                            }

                            // 设置TabView宽度
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            // Each tab is made exactly as wide as its text, with equal left and
                            // right margins taken from a dimension resource.
                            lp.width = textWidth;
                            lp.leftMargin = (int) getResources().getDimension(R.dimen.view_toview_two);
                            lp.rightMargin = lp.leftMargin;

                            tabView.setLayoutParams(lp);
                            tabView.invalidate();

                        }
                        // 这里会有IllegalAccessException，所以要try....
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
    public void dissDialog() {
        // Child pages call this after each result, which closes the wait dialog opened in initData
        // or refreshNet.
        dismissWaitDialog();
    }

    @OnClick({R.id.ll_search,R.id.et_search})
    public void goSearch(){
        // Opens search marked as coming from this screen, passes both ids, and starts it for a
        // result with request code 100.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("fromInbuy", true);
        intent.putExtra("withinBuyId", withinBuyId);
        intent.putExtra("classifyId", classifyId);
        ActivityUtil.getInstance().startResult(activity,intent,100);
    }

    /**
     * Marks every page stale; the pages then reload lazily through onPageScrolled or
     * refreshFragment.
     */
    public void setRefreshState(){
        if (isNeedReArr != null){
            for (int i = 0; i < isNeedReArr.length; i++) {
                isNeedReArr[i] = true;
            }
        }
    }

    public void refreshFragment(int index){
        // An index of -1 means the currently selected tab. The flag is cleared before the page
        // reloads, so scrolling across this page again does not trigger a second load. isNeedReArr
        // must already exist, so this only works after the theme list has loaded.
        if (index == -1){//index传 -1 的时候，刷新当前选中页
            index = tabLayout.getSelectedTabPosition();
        }
        isNeedReArr[index] = false;
        if (mFragments != null && mFragments.length > index){
            ((InBuyOfficialProductListFragment)mFragments[index]).refreshNet();
        }
    }

    /**
     * Before the themes have loaded, this requests them again and shows the wait dialog.
     * Afterwards it reloads only the selected page: with five tabs and tab 2 selected, tab 2
     * reloads now and tabs 0, 1, 3 and 4 reload when next scrolled to.
     */
    public void refreshNet(){
        if (isNeedReArr != null){
            setRefreshState();
            refreshFragment(tabLayout.getSelectedTabPosition());
        }else {
            showWaitDialog();
            presenter.reqInbuyThemeList();
        }
    }
}
