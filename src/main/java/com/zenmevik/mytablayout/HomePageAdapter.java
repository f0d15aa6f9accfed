/*
 * A FragmentPagerAdapter over a list that the caller supplies and that is stored as given. A null
 * list gives zero pages, and getItem indexes the list directly.
 */
package com.zenmevik.mytablayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of fragments, one page per fragment.
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
