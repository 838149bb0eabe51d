/*
 * Placed in the behaviour's own package so it can read two package-level fields of
 * SwipeDismissBehavior from outside. Both getters return the current field values at the moment of
 * the call.
 */
package com.google.android.material.behavior;

/**
 * Reaches the swipe direction of a SwipeDismissBehavior, which the behaviour keeps package-level
 * (it has a setter only), for the dismiss action that stands in for its own (app.map.TypedHolder).
 */
public final class SwipeDismissAccess {

    private SwipeDismissAccess() {
    }

    /** The behaviour's drag helper (null until it first handled a touch). */
    public static androidx.customview.widget.ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
