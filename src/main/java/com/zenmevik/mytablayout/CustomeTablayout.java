/*
 * A vertical LinearLayout with a TabLayout above a ViewPager that takes the remaining height. Each
 * init first empties the tabs and, when an adapter already existed, removes every fragment from
 * the given FragmentManager, so the pages start from fresh fragments. reflex and reflex2 only act
 * on tabs that already exist, so they belong after init. Their resizing is posted to the TabLayout
 * and reaches the support library's private tab field by reflection.
 */
package com.zenmevik.mytablayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Tab strip over a ViewPager of fragments: init builds one tab per fragment, titled from the
 * titles array; reflex narrows each tab to its text and draws the indicator with ProxyDrawable2.
 */
public class CustomeTablayout extends LinearLayout {
    /**
     * Its first child is the TabLayout's internal strip, which getIndicatorView and reflexTab both
     * use.
     */
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Null until the first init with pages; refreshTab only uses it to tell whether fragments of
     * an earlier init may exist.
     */
    private MyFragmentPagerAdapter adapter;

    public CustomeTablayout(Context context) {
        this(context, null);
    }

    public CustomeTablayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomeTablayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context);
        // FragmentPagerAdapter needs a container id for its fragments
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1, so the pager gets all the height the tab row leaves.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Removes the old tabs, and the old pages' fragments when there was an adapter, so a reload
     * builds fresh fragments instead of reusing the cached ones.
     */
    public static void refreshTab(TabLayout tabLayout, PagerAdapter adapter, FragmentManager fragmentManager) {
        if (tabLayout != null) {
            // Only the tabs go; the ViewPager keeps its adapter until init sets a new one.
            tabLayout.removeAllTabs();
        }
        if (adapter != null) {
            refreshFragment(fragmentManager);
        }
    }

    /**
     * Removes every fragment the manager holds.
     */
    public static void refreshFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        // With nothing held, no empty transaction is committed.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Commits at once, so the next adapter cannot find the old fragments by their pager tag
        // and builds new ones; allowing state loss avoids an exception after onSaveInstanceState.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * @param tabMode   TabLayout.MODE_FIXED(1) or TabLayout.MODE_SCROLLABLE(0)
     * @param fragments one page per fragment
     * @param titles    one title per fragment
     */
    public void init(int tabMode, Fragment[] fragments, String[] titles, FragmentManager fragmentManager) {
        // Runs before the empty check, so an init with no fragments still clears the old tabs and
        // fragments.
        refreshTab(tabLayout, adapter, fragmentManager);
        tabLayout.setTabMode(tabMode);
        // The lengths are not compared: titles beyond the fragments are unused, and fragments
        // beyond the titles get "" from getPageTitle.
        if (fragments == null || fragments.length == 0 || titles == null || titles.length == 0) {
            return;
        }
        adapter = new MyFragmentPagerAdapter(fragmentManager, fragments);
        adapter.setmTitles(titles);
        viewPager.setAdapter(adapter);
        // Keeps every page alive, e.g. 4 fragments give a limit of 4, so switching tabs never
        // destroys a page's view.
        viewPager.setOffscreenPageLimit(fragments.length);
        // Builds one tab per page from the adapter's titles and keeps tab and page selection in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Position of the page shown now.
     */
    public int getPostion() {
        return viewPager.getCurrentItem();
    }

    public void select(int position) {
        // An out-of-range position, e.g. 3 with 3 tabs, is ignored rather than throwing.
        if (position < 0 || position >= tabLayout.getTabCount()) {
            return;
        }
        tabLayout.getTabAt(position).select();
        viewPager.setCurrentItem(position);
    }

    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        // Adds rather than replaces, so every call registers one more listener.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public void setTextColor(int normalColor, int selectedColor) {
        tabLayout.setTabTextColors(normalColor, selectedColor);
    }

    /**
     * Each tab as wide as its text with 15dp on both sides, indicator drawn by ProxyDrawable2.
     */
    public void reflex(Activity activity) {
        reflexTab(15, new ProxyDrawable2(getIndicatorView()));
    }

    /**
     * Each tab as wide as its text with 10dp on both sides, keeping the TabLayout's own indicator.
     */
    public void reflex2(Activity activity) {
        reflexTab(10, null);
    }

    /**
     * The tab strip, the view whose private indicator fields the proxy drawables read.
     */
    protected View getIndicatorView() {
        return tabLayout.getChildAt(0);
    }

    /**
     * Sets every tab's width to its text width plus marginDp on both sides, reading the tab's text
     * view through the support library's private field; a non-null indicator replaces the strip's
     * background and the default indicator line.
     */
    protected void reflexTab(final int marginDp, final Drawable indicator) {
        // Posted so it runs after the tabs are laid out and their text views have a width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    if (indicator != null) {
                        // A zero height hides the default indicator line, so only the drawable's
                        // indicator shows.
                        tabLayout.setSelectedTabIndicatorHeight(0);
                        mTabStrip.setBackground(indicator);
                    }
                    // dp to px, e.g. 15dp at density 3.0 gives 45px.
                    int margin = (int) (marginDp * getResources().getDisplayMetrics().density);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View mTabView = mTabStrip.getChildAt(i);
                        TextView mTabViewTextView = getTabTextView(mTabView);
                        // Drops the tab's own padding, so the width set below is the text alone.
                        mTabView.setPadding(0, 0, 0, 0);
                        int width = mTabViewTextView.getWidth();
                        // Not laid out yet: measuring with UNSPECIFIED specs (0, 0) gives the
                        // text's natural width.
                        if (width == 0) {
                            mTabViewTextView.measure(0, 0);
                            width = mTabViewTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                        // e.g. 120px of text and 45px margins make the tab take 210px of the
                        // strip.
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        mTabView.setLayoutParams(params);
                        mTabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tries the older field name first, then the newer one; if neither exists,
     * NoSuchFieldException reaches reflexTab.
     */
    private TextView getTabTextView(View tabView) throws NoSuchFieldException, IllegalAccessException {
        Field textViewField;
        try {
            textViewField = tabView.getClass().getDeclaredField("mTextView");
        } catch (NoSuchFieldException e) {
            // support 28 names the field textView
            textViewField = tabView.getClass().getDeclaredField("textView");
        }
        textViewField.setAccessible(true);
        return (TextView) textViewField.get(tabView);
    }
}
