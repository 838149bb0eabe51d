/*
 * Drives dragging of one edge's DrawerLayout drawer through ViewDragHelper. It decides which
 * drawer view may be captured and keeps its motion horizontal, between fully hidden and fully
 * shown. Each position change becomes a visible fraction that the layout stores, and on release
 * the drawer settles open or closed from the fling velocity and how much of it is on screen. Edge
 * touches post a delayed runnable, while an edge drag captures the left or right drawer directly.
 * The dragHelper field must be assigned before the helper calls back, since edge drags, state
 * changes and releases all go through it.
 */
package drawer;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import liveplay.ActivityRunnable;

import androidx.drawerlayout.widget.DrawerLayoutAccess;

public final class DrawerDragCallback extends ViewDragHelper.Callback {

    public final int edgeGravity;

    public final DrawerLayout drawerLayout;

    /**
     * Assigned after construction; onEdgeDragStarted, onViewDragStateChanged and onViewReleased
     * dereference it, so it must be set before the helper delivers those callbacks.
     */
    public ViewDragHelper dragHelper;

    public final ActivityRunnable closeRunnable;

    /**
     * edgeGravity is compared with 3 (Gravity.LEFT); onViewCaptured treats any other value as the
     * right edge when it looks for the opposite drawer.
     */
    public DrawerDragCallback(final DrawerLayout drawerLayout, int edgeGravity) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new ActivityRunnable(this, 14);
        this.edgeGravity = edgeGravity;
    }

    //该抽屉视图能否被捕获
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // Only a drawer on this callback's edge with lock mode 0 (LOCK_MODE_UNLOCKED) is captured,
        // so a drawer locked open or closed cannot be dragged.
        return DrawerLayoutAccess.isDrawerView(drawerLayout, child)
                && DrawerLayoutAccess.isOnSide(drawerLayout, this.edgeGravity, child)
                && drawerLayout.getDrawerLockMode(child) == 0;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int oldLeft, int dx) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // Left drawer: left is kept in [-width, 0], so a 300 px drawer proposed at 50 clamps to 0
        // and at -400 clamps to -300.
        if (DrawerLayoutAccess.isOnSide(drawerLayout, 3, child)) {
            return Math.max(-child.getWidth(), Math.min(oldLeft, 0));
        } else {
            // Right drawer: left is kept in [layoutWidth - width, layoutWidth], which is [780,
            // 1080] for a 1080 px layout and a 300 px drawer.
            final int width = drawerLayout.getWidth();
            return Math.max(width - child.getWidth(), Math.min(oldLeft, width));
        }
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the drawer from moving vertically.
        return child.getTop();
    }

    //能允许拖动的距离（宽度
    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Children that are not drawers get range 0.
        return DrawerLayoutAccess.isDrawerView(this.drawerLayout, child)
                ? child.getWidth()
                : 0;
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        // Bit 1 of edgeFlags picks the left drawer, otherwise the right one; no drawer or a locked
        // one skips the capture.
        final View toCapture = (edgeFlags & 1) == 1
                ? DrawerLayoutAccess.findDrawer(this.drawerLayout, 3)
                : DrawerLayoutAccess.findDrawer(this.drawerLayout, 5);
        DrawerLayout drawerLayout = this.drawerLayout;
        // captureChildView does not consult tryCaptureView, so the lock check is repeated here
        // before capturing.
        if (toCapture != null && drawerLayout.getDrawerLockMode(toCapture) == 0) {
            this.dragHelper.captureChildView(toCapture, pointerId);
        }
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        // Every edge touch posts closeRunnable to run after 160 ms.
        drawerLayout.postDelayed(this.closeRunnable, 160);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        DrawerLayoutAccess.setPeeking(capturedChild, false);
        // 3 and 5 swap, so this looks up the drawer on the opposite side and closes it.
        final int childGravity = this.edgeGravity == 3 ? 5 : 3;
        DrawerLayout drawerLayout = this.drawerLayout;
        final View anotherDrawer = DrawerLayoutAccess.findDrawer(drawerLayout, childGravity);
        if (anotherDrawer != null) {
            drawerLayout.closeDrawer(anotherDrawer);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        final View openingMenu = this.dragHelper.getCapturedView();
        DrawerLayout drawerLayout = this.drawerLayout;
        // The layout combines this edge's state with the other edge's (dragging wins over
        // settling, settling over idle), reports a drawer that settled fully open or closed once
        // (listeners from last to first, then the accessibility window-state event), and tells
        // its listeners when the combined state changes.
        DrawerLayoutAccess.updateDrawerState(drawerLayout, state, openingMenu);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        final int width = changedView.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // Visible fraction: a 300 px left drawer at left -150 gives (300 - 150) / 300 = 0.5, and a
        // right drawer in a 1080 px layout at left 930 gives (1080 - 930) / 300 = 0.5; the float
        // branch makes the whole division floating point.
        final float f = (DrawerLayoutAccess.isOnSide(drawerLayout, 3, changedView) ? (float) (width + left) : drawerLayout.getWidth() - left) / width;
        DrawerLayoutAccess.setDrawerOffset(drawerLayout, changedView, f);
        // A fraction of exactly 0 makes the drawer INVISIBLE (4); any other value makes it VISIBLE
        // (0).
        changedView.setVisibility(f == 0.0f ? 4 : 0);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // This on-screen value decides the outcome only when the release has zero horizontal
        // velocity, compared against 0.5.
        final float f = DrawerLayoutAccess.onScreen(releasedChild);
        final int width = releasedChild.getWidth();
        final int minLeft;
        if (DrawerLayoutAccess.isOnSide(drawerLayout, 3, releasedChild)) {
            // Left drawer opens at 0 on a rightward fling or on a still release with more than
            // half shown (xvel 0, f 0.6); any leftward fling closes it to -width.
            minLeft = (xvel > 0 || (xvel == 0 && f > 0.5f)) ? 0 : -width;
        } else {
            int width2 = drawerLayout.getWidth();
            // Right drawer mirrors this: a leftward fling or more than half shown opens it at
            // layoutWidth - width, otherwise it settles at layoutWidth.
            minLeft = (xvel < 0 || (xvel == 0 && f > 0.5f)) ? width2 - width : width2;
        }
        // Top is kept unchanged, matching clampViewPositionVertical.
        this.dragHelper.settleCapturedViewAt(minLeft, releasedChild.getTop());
        drawerLayout.invalidate();
    }

}
