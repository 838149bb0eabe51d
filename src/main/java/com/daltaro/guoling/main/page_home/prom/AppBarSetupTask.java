package com.daltaro.guoling.main.page_home.prom;

import com.google.android.material.appbar.AppBarLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Swaps the app bar behavior's callback for NoDragCallback; the cast assumes the app bar's layout
 * params are CoordinatorLayout.LayoutParams holding an AppBarLayout.Behavior.
 */
public final class AppBarSetupTask implements Runnable {
    private final NewPromActivity activity;

    public AppBarSetupTask(NewPromActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) activity.appBar.getLayoutParams()).getBehavior()).setDragCallback(new NoDragCallback());
    }
}
