/*
 * Feeds a ViewPager from a list of search result fragments built beforehand, one page per entry,
 * in list order.
 */
package com.health.home.searchresult;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridenia.ui.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * One page per prebuilt search result fragment; the titles live in the tab layout.
 */
public class HomeSearchViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;

    public HomeSearchViewPageAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is handed out every time; FragmentPagerAdapter asks only when it holds
        // no fragment for that position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
