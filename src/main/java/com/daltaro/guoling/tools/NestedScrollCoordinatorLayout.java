/*
 * Every NestedScrollingChild call is handed to one NestedScrollingChildHelper built on this view.
 * That lets the layout report its own scrolls and flings to a nested-scrolling parent above it.
 * The helper holds the link to that parent, so startNestedScroll must run before the dispatch
 * calls can reach anyone.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * A CoordinatorLayout that also scrolls as a nested child of an outer scrolling parent: its
 * NestedScrollBehavior passes the inner scrolls on through childHelper.
 */
public class NestedScrollCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    /**
     * Assigned in the two- and three-argument constructors. The one-argument constructor gets it
     * by chaining.
     */
    public final NestedScrollingChildHelper childHelper;

    public NestedScrollCoordinatorLayout(Context context) {
        this(context, null);
    }

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        childHelper = new NestedScrollingChildHelper(this);
        // Switches dispatching on once the helper exists. The helper starts disabled, and while
        // disabled its start and dispatch calls return false.
        setNestedScrollingEnabled(true);
    }

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Called by View's constructor before childHelper exists.
        if (childHelper != null) childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Returns true only if a parent up the tree accepted a scroll on these axes. The dispatch
        // calls below reach only the parent found here.
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // Reports the consumed and unconsumed distances to the parent found by startNestedScroll.
        // A non-null offsetInWindow receives how far this view moved in its window.
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Lets the parent take part of dx and dy first. The part it takes is written into
        // consumed, and the caller scrolls only the rest.
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // True means the parent takes the whole fling before this view acts on it.
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
