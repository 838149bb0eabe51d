/*
 * Coordinator behavior that relays nested scrolling from a child of a
 * NestedScrollCoordinatorLayout to that layout's own outer nested-scroll parent. Start and stop
 * are forwarded, pre-scroll is dispatched according to dispatchMode, and pre-fling is dispatched
 * but its result is reported only in mode 1.
 */
package com.daltaro.guoling.tools;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;


/**
 * 类描述：NestedScrollCoordinatorLayout的滚动行为
 */
public final class NestedScrollBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Mode 1 forwards pre-scroll with the child's consumed array, mode 0 forwards a copy, and any
     * other value skips pre-scroll dispatch.
     */
    public int dispatchMode = 1;

    public final int[] consumedScroll = new int[2];

    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, final int axes, final int type) {
        // The cast needs the behavior to sit inside a NestedScrollCoordinatorLayout; otherwise a
        // ClassCastException is thrown.
        NestedScrollCoordinatorLayout sLayout = (NestedScrollCoordinatorLayout) coordinatorLayout;
        return sLayout.startNestedScroll(axes);
    }

    @Override
    public void onNestedPreScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, final int dx, final int dy, @NonNull int[] consumed, final int type) {
        NestedScrollCoordinatorLayout sLayout = (NestedScrollCoordinatorLayout) coordinatorLayout;
        if (dispatchMode == 1) {
            // 把预滚动分发给外层的嵌套滚动父布局
            sLayout.dispatchNestedPreScroll(dx, dy, consumed, null);
        } else if (dispatchMode == 0) {
            // 分发时使用副本，父布局消费的距离不写回consumed
            consumedScroll[0] = consumed[0];
            consumedScroll[1] = consumed[1];
            sLayout.dispatchNestedPreScroll(dx,  dy,  consumedScroll, null);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, final float velocityX, final float velocityY) {
        NestedScrollCoordinatorLayout sLayout = (NestedScrollCoordinatorLayout) coordinatorLayout;
        // The outer parent always sees the pre-fling, even when the result is then ignored.
        boolean canFling = sLayout.childHelper.dispatchNestedPreFling(velocityX, velocityY);
        if (dispatchMode == 1) {
            return canFling;
        } else {
            return false;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, final int type) {
        NestedScrollCoordinatorLayout sLayout = (NestedScrollCoordinatorLayout) coordinatorLayout;
        sLayout.stopNestedScroll();
    }
}
