// Stand-in for FlycoTabLayout's tab listener (com.flyco.tablayout, the ViewPager2 fork the app used is
// not served): told when the user taps a tab, or taps the tab already selected.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
