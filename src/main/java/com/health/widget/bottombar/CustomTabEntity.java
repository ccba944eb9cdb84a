package com.health.widget.bottombar;

/**
 * One tab of the BottomBar: its title and the icons shown when it is selected or not.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
