/*
 * Pager adapter base that remembers the view of the page the ViewPager currently shows, so callers
 * can reach it through getPrimaryItem; subclasses supply the fragments.
 */
package com.health.shop.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class DragDetailFragmentPagerAdapter extends FragmentPagerAdapter {
    private View mCurrentView;

    public DragDetailFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            mCurrentView = (View) object;
        } else if (object instanceof Fragment) {
            // Only fragments go through the base class, which updates the fragment's visibility
            // flags. getView can be null before the fragment has created its view.
            super.setPrimaryItem(container, position, object);
            mCurrentView = ((Fragment) object).getView();
        }
    }

    /**
     * Null until the pager first sets a primary item; an object that is neither a View nor a
     * Fragment leaves the last value in place.
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }
}
