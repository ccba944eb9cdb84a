/*
 * Builds a row of tab cells from CustomTabEntity data and keeps one selected index, mCurrentItem,
 * which sets each cell's icon, text color and selected state. setTabEntities must run first,
 * because it creates the cells and their click handlers, and updateTabs reads mTabEntities by
 * child position. Clicks go through onTabClick, which moves the index before notifying the
 * listener.
 */
package com.health.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Bottom navigation bar: one equal-width cell per tab, an icon above its title. A tap on another
 * tab selects it and reports it; setCurrentItem only moves the selection.
 */
public class BottomBar extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#2DB36B");
    private static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0, so the first tab shows as selected as soon as the tabs are set.
     */
    private int mCurrentItem;

    public interface OnTabSelectedListener {
        void onTabSelected(int index, int prePosition);

        void onTabReselected(int position);

        void onTabUnselected(int prePosition);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabEntities(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Copied into a final local so each click handler keeps its own position.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            // Width 0 with weight 1 splits the bar equally; with 4 tabs, each cell gets a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int index) {
        // An index outside the tab range leaves every tab unselected, since no child position
        // matches it. The listener is not called from here.
        mCurrentItem = index;
        updateTabs();
    }

    private void onTabClick(int index) {
        // Example: with tab 0 selected, a tap on tab 2 redraws with 2 selected, then calls
        // onTabUnselected(0) and onTabSelected(2, 0). A second tap on tab 2 only calls
        // onTabReselected(2).
        int pre = mCurrentItem;
        if (index == pre) {
            if (mListener != null) {
                mListener.onTabReselected(index);
            }
            return;
        }
        setCurrentItem(index);
        if (mListener != null) {
            mListener.onTabUnselected(pre);
            mListener.onTabSelected(index, pre);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentItem;
            // Relies on one entity per child, which holds when setTabEntities built the children.
            CustomTabEntity entity = mTabEntities.get(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            tab.setSelected(selected);
        }
    }
}
