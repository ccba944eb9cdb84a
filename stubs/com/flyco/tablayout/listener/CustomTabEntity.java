// Stand-in for FlycoTabLayout 2.1.2: CustomTabEntity (not the real library)
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable id, 0 for none. */
    int getTabSelectedIcon();

    /** Drawable id, 0 for none. */
    int getTabUnselectedIcon();
}
