/*
 * Serves a fixed list of ShopStoreListFragment pages to a pager, one per position, with the titles
 * taken from the array at the same index.
 */
package com.health.shop.shop.shopstore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ShopStoreViewPageAdapter extends FragmentPagerAdapter{
    private List<ShopStoreListFragment> fragments;    //用于多个fragment切换
    private FragmentManager fragmentManager;          //负责fragment的管理
    String[] titles;


    public ShopStoreViewPageAdapter(FragmentManager fm, List<ShopStoreListFragment> fragments , String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.titles = titles;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, because getCount counts only the
        // list and a shorter array throws here.
        return titles[position];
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
