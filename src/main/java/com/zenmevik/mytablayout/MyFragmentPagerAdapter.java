/*
 * A FragmentPagerAdapter that takes its pages from a fixed array and its titles from a separate
 * one. The titles may be shorter or may be set later. CustomeTablayout.init sets the titles before
 * giving the adapter to the pager.
 */
package com.zenmevik.mytablayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager adapter over an array of fragments; the titles set by setmTitles become the page
 * titles that TabLayout.setupWithViewPager shows.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;
    private String[] mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
        // Tells observers the data changed, so a TabLayout already set up with the pager rebuilds
        // its tab texts.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give "", e.g. 3 fragments and 2 titles leave the third tab blank.
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return "";
    }
}
