package com.daltaro.guoling.main.page_home.home.z_one_home;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Drag callback for the home app bar: the floors fill the bar, far taller than the screen, so a
 * finger on them drags the bar up to the later floors and the goods pager below.
 */
public final class HomeAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
