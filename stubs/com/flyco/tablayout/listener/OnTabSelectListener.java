// Stand-in for FlycoTabLayout 2.1.2: OnTabSelectListener (not the real library)
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
