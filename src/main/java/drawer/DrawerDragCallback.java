package drawer;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daltaro.guoling.main.page_home.goods_list.GoodsDrawerListener;

import liveplay.ActivityRunnable;

import drag.ViewDragCallback;

import java.util.ArrayList;

/**
 * Drag callback for one edge of a DrawerLayout; edgeGravity selects the side this instance
 * handles.
 */
public final class DrawerDragCallback extends ViewDragCallback {

    public final int edgeGravity;

    public final DrawerLayout drawerLayout;

    public ViewDragHelper dragHelper;

    public final ActivityRunnable closeRunnable;

    public DrawerDragCallback(final DrawerLayout drawerLayout, int edgeGravity) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new ActivityRunnable(this, 14);
        this.edgeGravity = edgeGravity;
    }

    //该抽屉视图能否被捕获
    @Override
    public final boolean canCapture(int pointerId, View child) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // All three checks must pass, or the child is not captured.
        return DrawerLayout.m(child)
                && drawerLayout.a(this.edgeGravity, child)
                && drawerLayout.h(child) == 0;
    }

    @Override
    public final int clampHorizontal(int oldLeft, View child) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // With a 300px child, the first branch keeps left within -300..0; the other branch, in a
        // 1080px layout, keeps it within 780..1080.
        if (drawerLayout.a(3, child)) {
            return Math.max(-child.getWidth(), Math.min(oldLeft, 0));
        } else {
            final int width = drawerLayout.getWidth();
            return Math.max(width - child.getWidth(), Math.min(oldLeft, width));
        }
    }

    @Override
    public final int clampVertical(int top, View child) {
        // Keeps the current top, so drags only move horizontally.
        return child.getTop();
    }

    //能允许拖动的距离（宽度
    @Override
    public final int getHorizontalRange(View child) {
        // Children for which m is false get range 0.
        return DrawerLayout.m(child)
                ? child.getWidth()
                : 0;
    }

    @Override
    public final void onEdgeDrag(int edgeFlags, int pointerId) {
        // Bit 1 of edgeFlags picks e(3), otherwise e(5); a null child or a non-zero h skips the
        // capture.
        final View toCapture = (edgeFlags & 1) == 1
                ? this.drawerLayout.e(3)
                : this.drawerLayout.e(5);
        DrawerLayout drawerLayout = this.drawerLayout;
        if (toCapture != null && drawerLayout.h(toCapture) == 0) {
            this.dragHelper.c(pointerId, toCapture);
        }
    }

    @Override
    public final void onEdgeTouch() {
        drawerLayout.postDelayed(this.closeRunnable, 160);
    }

    @Override
    public final void onCaptured(View capturedChild, int activePointerId) {
        ((DrawerLayout.LayoutParams) capturedChild.getLayoutParams()).c = false;
        // 3 and 5 swap, so this looks up the child on the opposite side and passes it to b.
        final int childGravity = this.edgeGravity == 3 ? 5 : 3;
        DrawerLayout drawerLayout = this.drawerLayout;
        final View anotherDrawer = drawerLayout.e(childGravity);
        if (anotherDrawer != null) {
            drawerLayout.b(anotherDrawer);
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        final View openingMenu = this.dragHelper.s;
        DrawerLayout drawerLayout = this.drawerLayout;
        final int i = drawerLayout.f.a;
        final int i2 = drawerLayout.g.a;
        // State 1 on either f or g wins over 2, and 2 wins over 0.
        final int newState = i == 1 || i2 == 1 ? 1 : i == 2 || i2 == 2 ? 2 : 0;
        // Open and closed events fire only once dragging has settled at state 0, with b exactly 0
        // or 1.
        if (openingMenu != null && state == 0) {
            float f = ((DrawerLayout.LayoutParams) openingMenu.getLayoutParams()).b;
            if (f == 0.0f) {
                DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) openingMenu.getLayoutParams();
                // The low bit of d keeps the closed callbacks from firing twice.
                if ((layoutParams.d & 1) == 1) {
                    layoutParams.d = 0;
                    ArrayList arrayList = drawerLayout.s;
                    if (arrayList != null) {
                        // Listeners are called from last to first.
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            ((GoodsDrawerListener) drawerLayout.s.get(size)).onDrawerClosed(openingMenu);
                        }
                    }
                    drawerLayout.q(openingMenu, false);
                    if (drawerLayout.hasWindowFocus()) {
                        final View rootView = drawerLayout.getRootView();
                        if (rootView != null) {
                            // 32 is the window-state-changed accessibility event; on close it is
                            // sent from the root view.
                            rootView.sendAccessibilityEvent(32);
                        }
                    }
                }
            } else if (f == 1.0f) {
                DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) openingMenu.getLayoutParams();
                if ((layoutParams.d & 1) == 0) {
                    layoutParams.d = 1;
                    ArrayList arrayList = drawerLayout.s;
                    if (arrayList != null) {
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            ((DrawerLayout.DrawerListener) drawerLayout.s.get(size)).onDrawerOpened(openingMenu);
                        }
                    }
                    drawerLayout.q(openingMenu, true);
                    if (drawerLayout.hasWindowFocus()) {
                        // On open, the same event is sent from the layout itself.
                        drawerLayout.sendAccessibilityEvent(32);
                    }
                }
            }
        }
        // Listeners hear onDrawerStateChanged only when the combined state changes.
        if (newState != drawerLayout.j) {
            drawerLayout.j = newState;
            ArrayList arrayList = drawerLayout.s;
            if (arrayList != null) {
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    ((DrawerLayout.DrawerListener) drawerLayout.s.get(size)).onDrawerStateChanged(newState);
                }
            }
        }
    }

    @Override
    public final void onPositionChanged(View changedView, int left, int top) {
        final int width = changedView.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // Visible share of the drawer. Width 300 and left -150 give 150/300 = 0.5; on the other
        // side, layout width 1080 and left 930 also give 0.5.
        final float f = (drawerLayout.a(3, changedView) ? (float) (width + left) : drawerLayout.getWidth() - left) / width;
        drawerLayout.p(changedView, f);
        // INVISIBLE at ratio 0, otherwise VISIBLE.
        changedView.setVisibility(f == 0.0f ? 4 : 0);
        drawerLayout.invalidate();
    }

    @Override
    public final void onReleased(View releasedChild, float xvel, float yvel) {
        DrawerLayout drawerLayout = this.drawerLayout;
        final float f = ((DrawerLayout.LayoutParams) releasedChild.getLayoutParams()).b;
        final int width = releasedChild.getWidth();
        final int minLeft;
        if (drawerLayout.a(3, releasedChild)) {
            // Settles open on a fling toward the open side, or with no velocity past halfway: f =
            // 0.6 opens, f = 0.5 closes.
            minLeft = (xvel > 0 || (xvel == 0 && f > 0.5f)) ? 0 : -width;
        } else {
            int width2 = drawerLayout.getWidth();
            minLeft = (xvel < 0 || (xvel == 0 && f > 0.5f)) ? width2 - width : width2;
        }
        // minLeft is either the open or the closed left position.
        this.dragHelper.s(minLeft, releasedChild.getTop());
        drawerLayout.invalidate();
    }

}
