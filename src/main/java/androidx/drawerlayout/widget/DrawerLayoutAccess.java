/*
 * Sits in androidx.drawerlayout.widget so it can call DrawerLayout's package-level methods and
 * touch its LayoutParams fields. Each method is a one-line pass-through with no state of its own.
 * onScreen and setPeeking cast the drawer's layout params, so a view not laid out by a
 * DrawerLayout throws ClassCastException.
 */
package androidx.drawerlayout.widget;

import android.view.View;

/**
 * Reaches the package-level drawer state of a DrawerLayout for the edge drag callback that
 * stands in for its own (drawer.DrawerDragCallback): which children are drawers and on which side,
 * their offset and peeking flag, and the layout's drawer state update.
 */
public final class DrawerLayoutAccess {

    private DrawerLayoutAccess() {
    }

    public static boolean isDrawerView(DrawerLayout layout, View child) {
        return layout.isDrawerView(child);
    }

    /** Whether child is the drawer on the side of gravity (3 left, 5 right). */
    public static boolean isOnSide(DrawerLayout layout, int gravity, View child) {
        // 3 and 5 are the values of Gravity.LEFT and Gravity.RIGHT.
        return layout.checkDrawerViewAbsoluteGravity(child, gravity);
    }

    public static View findDrawer(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    public static void setDrawerOffset(DrawerLayout layout, View drawer, float offset) {
        layout.setDrawerViewOffset(drawer, offset);
    }

    /** The share of the drawer on screen, 0 closed to 1 open. */
    public static float onScreen(View drawer) {
        return ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).onScreen;
    }

    public static void setPeeking(View drawer, boolean peeking) {
        ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).isPeeking = peeking;
    }

    /**
     * Takes the drag state of one edge: the layout combines both edges, reports a drawer that
     * settled open or closed, and tells its listeners when the combined state changes.
     */
    public static void updateDrawerState(DrawerLayout layout, int state, View activeDrawer) {
        layout.updateDrawerState(state, activeDrawer);
    }
}
