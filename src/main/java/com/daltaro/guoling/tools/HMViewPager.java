/*
 * Keeps a list of registered child views and declines to intercept a touch over any shown one that
 * can still scroll sideways in either direction. All other touches get the normal pager handling.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that leaves a swipe to a registered nested child (an HMRecyclerView) when it starts
 * on that child and the child can still scroll sideways.
 */
public class HMViewPager extends ViewPager {
    private final List<View> nestedChildren = new ArrayList<>();

    public HMViewPager(Context context) {
        super(context);
    }

    public HMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedChildView(View child) {
        // Null and repeated registrations are ignored, and no entry is ever removed.
        if (child != null && !nestedChildren.contains(child)) nestedChildren.add(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (View child : nestedChildren) {
            // This check runs on every intercepted event, not only the first down, so the pager
            // never takes a touch over such a child.
            if (child.isShown() && isOver(child, ev) && (child.canScrollHorizontally(1) || child.canScrollHorizontally(-1))) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private static boolean isOver(View child, MotionEvent ev) {
        Rect rect = new Rect();
        child.getGlobalVisibleRect(rect);
        // Both sides are in screen coordinates: the child's global visible rect is compared with
        // the event's raw position.
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
