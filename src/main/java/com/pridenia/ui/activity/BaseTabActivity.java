/*
 * Switches tabs by hiding and showing fragments in one container, so each fragment is created once
 * and keeps its state. setFragments must run first: it stores the list and container id, adds the
 * first fragment and makes it current, and replaceTabContent depends on all three.
 */
package com.pridenia.ui.activity;

import android.support.v4.app.FragmentTransaction;

import com.pridenia.ui.fragment.BaseFragment;
import com.pridenia.ui.mvp.BaseTabView;

import java.util.List;

public abstract class BaseTabActivity extends BaseActivity implements BaseTabView {

    private List<BaseFragment> mFragments = null;

    private BaseFragment mCurrentFragment;

    private int mContentId;

    protected void replaceTabContent(int mIndex){
        BaseFragment to = mFragments.get(mIndex);
        // Selecting the tab that is already shown does nothing.
        if (to != mCurrentFragment) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mCurrentFragment);
            if (to.isAdded()) {
                ft.show(to);
            } else {
                // A fragment enters the container only on its first selection, and is merely shown
                // afterwards.
                ft.add(mContentId, to);
            }
            ft.commit();
            mCurrentFragment = to;
        }
    }

    protected void setFragments(List<BaseFragment> fragments, int contentId) {
        mFragments = fragments;
        mContentId = contentId;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The list must be non-empty, since its first entry becomes the initial tab.
        BaseFragment first = fragments.get(0);
        if (!first.isAdded()) {
            ft.add(contentId, first);
        }
        mCurrentFragment = first;
        ft.commit();
    }

}
