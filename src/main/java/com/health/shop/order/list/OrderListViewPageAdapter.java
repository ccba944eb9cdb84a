/*
 * Serves a fixed list of order-list fragments to a ViewPager, with each position mapping straight
 * to the same index in the list.
 */
package com.health.shop.order.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per prebuilt order-list fragment, in tab order.
 */
public class OrderListViewPageAdapter extends FragmentPagerAdapter {
    private ArrayList<OrderListFragment> fragments;

    public OrderListViewPageAdapter(FragmentManager fm, ArrayList<OrderListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions must lie in 0..size-1. The stored instance is returned, never a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
