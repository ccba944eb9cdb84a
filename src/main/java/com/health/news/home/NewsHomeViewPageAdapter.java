/*
 * Feeds a ViewPager with one prebuilt NewsHomeTagFragment per news category, in list order.
 */
package com.health.news.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per prebuilt news category fragment.
 */
public class NewsHomeViewPageAdapter extends FragmentPagerAdapter {
    private List<NewsHomeTagFragment> fragments;

    /**
     * The list is kept by reference, so pages added later show only after the pager is told its
     * data changed.
     */
    public NewsHomeViewPageAdapter(FragmentManager fm, List<NewsHomeTagFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
