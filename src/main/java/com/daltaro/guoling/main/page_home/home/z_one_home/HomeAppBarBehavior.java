package com.daltaro.guoling.main.page_home.home.z_one_home;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag callback for the home app bar: the bar itself cannot be dragged, it moves only with the
 * scrolling content.
 */
public final class HomeAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
