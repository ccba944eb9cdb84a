/*
 * Base screen that shows a list of fragments in a ViewPager. Subclasses must assign mViewPager
 * before calling setFragments or setCurrentPage. Each setFragments call installs a new
 * FragmentPagerAdapter over the given list and keeps every page loaded.
 */
package com.pridenia.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.pridenia.ui.fragment.BaseFragment;
import com.pridenia.ui.mvp.BasePagerView;

import java.util.List;

public abstract class BasePagerActivity extends BaseActivity implements BasePagerView {

    protected ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setCurrentPage(int position, boolean smooth) {
        mViewPager.setCurrentItem(position, smooth);
    }

    protected void setFragments(final List<BaseFragment> fragments) {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Without a titles list, each page title is its zero-based index, such as "0" or
                // "1".
                return position + "";
            }
        });
        // With n fragments, a limit of n-1 keeps all of them alive off screen; for example, 4
        // fragments give 3, so swiping back never rebuilds a page.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    protected void setFragments(final List<BaseFragment> fragments, final List<String> titles) {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Missing titles fall back to the index: with 3 fragments and 2 titles, the third
                // page is titled "2".
                if (titles.isEmpty() || position >= titles.size())
                    return position + "";
                return titles.get(position);
            }
        });
        // Same limit as the untitled variant, so every page stays loaded.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
    }


}
