// Stand-in for FlycoTabLayout's tab entry (com.flyco.tablayout, the ViewPager2 fork the app used is
// not served): the title and the two icons (0 = none) of one CommonTabLayout tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
