/*
 * Hands the ViewPager the caller's fragments in list order; the adapter neither creates nor copies
 * them, so the list sets both the page order and the count.
 */
package com.health.health.ecard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridenia.ui.fragment.BaseFragment;

import java.util.List;

/**
 * One page per prebuilt fragment: the intro tab, then the activation tab.
 */
public class ECardViewPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public ECardViewPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter asks for it only when no fragment for
        // that position is attached yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
