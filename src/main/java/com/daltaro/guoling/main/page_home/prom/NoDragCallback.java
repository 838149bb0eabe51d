package com.daltaro.guoling.main.page_home.prom;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Installed on the app bar behavior in place of its default callback: the bar cannot be dragged.
 */
public final class NoDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
