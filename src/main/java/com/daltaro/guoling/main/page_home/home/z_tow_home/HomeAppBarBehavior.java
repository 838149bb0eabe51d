package com.daltaro.guoling.main.page_home.home.z_tow_home;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Sticky behavior placed into the app bar's Behavior by bindHomeData: the bar itself cannot be
 * dragged, it moves only with the scrolling content.
 */
public final class HomeAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
