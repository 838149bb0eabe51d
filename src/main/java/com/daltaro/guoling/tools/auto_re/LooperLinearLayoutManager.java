/*
 * Lays children out left to right from an anchor item, wrapping positions modulo the item count,
 * and stops once the visible width is covered. A scroll first adds views on the side that is
 * opening and then shifts all children. Next it recycles views that are fully off screen and
 * re-reads the anchor from the first child. A later layout pass or a restored state therefore
 * starts where scrolling stopped. Every dx is reported as consumed, so the row has no ends.
 */
package com.daltaro.guoling.tools.auto_re;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row that loops: after the last item the first follows again, so an auto-scrolling
 * list (AutoPollRecyclerView) runs on without end. The first shown item and its offset are kept
 * as the anchor.
 */
public class LooperLinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Adapter position of the leftmost child. It can be past the end after items are removed,
     * which is why onLayoutChildren wraps it.
     */
    private int anchorPosition;
    /**
     * Distance from the left padding edge to that child's left edge. It is zero or negative once
     * the item has partly scrolled out.
     */
    private int anchorOffset;

    /**
     * The context is not used.
     */
    public LooperLinearLayoutManager(Context context) {
    }

    /**
     * The anchor as saved with the view's state; read back by SavedStateCreator in the same order.
     */
    public static class SavedState implements Parcelable {
        /**
         * SavedStateCreator must read the three ints in the same order writeToParcel writes them.
         */
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
        public int anchorPosition;
        public int anchorOffset;
        public boolean layoutFromEnd;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(anchorPosition);
            dest.writeInt(anchorOffset);
            // The boolean is written as an int: 1 for true, 0 for false.
            dest.writeInt(layoutFromEnd ? 1 : 0);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children wrap their content both ways, so each item keeps its own measured width.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Adds, measures and places one item with its top at the top padding. With atEnd the view goes
     * after the others and starts at left. Otherwise it goes to index 0 and ends at left. Either
     * way, child order stays equal to order on screen, which scrollHorizontallyBy relies on.
     */
    private View addItem(RecyclerView.Recycler recycler, int position, int left, boolean atEnd) {
        View view = recycler.getViewForPosition(position);
        if (atEnd) {
            addView(view);
        } else {
            addView(view, 0);
        }
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int top = getPaddingTop();
        if (atEnd) {
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
        } else {
            layoutDecoratedWithMargins(view, left - width, top, left, top + height);
        }
        return view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Pre-layout is skipped, so no predictive item animations are laid out.
        if (state.isPreLayout()) return;
        // All current views go to scrap and are re-added from the anchor, so any old placement is
        // discarded.
        detachAndScrapAttachedViews(recycler);
        // The double modulo keeps the index in range even for a negative anchor or one past a
        // shortened list. Anchor 7 with 5 items gives 2, and -1 gives 4.
        int position = ((anchorPosition % count) + count) % count;
        // A negative offset starts the first item partly left of the padding, as scrolling left
        // it.
        int left = getPaddingLeft() + anchorOffset;
        int right = getWidth() - getPaddingRight();
        int added = 0;
        // Stops at the right edge or after count views, so one pass never places an item twice.
        // With 3 items of 100px in a 500px row, only three views are placed.
        while (left < right && added < count) {
            View view = addItem(recycler, position, left, true);
            left = getDecoratedRight(view);
            position = (position + 1) % count;
            added++;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = getItemCount();
        if (getChildCount() == 0 || count == 0) return 0;
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            // Adds items after the last one until its right edge, once shifted by dx, reaches the
            // right padding edge. Example: right edge 1000, limit 1000, dx 30. Since 970 < 1000, a
            // new item starts at 1000. If that item is 200px wide, the check becomes 1170 ≥ 1000
            // and the loop stops.
            while (getDecoratedRight(last) - dx < right) {
                // Positions wrap, so after the last adapter item comes item 0 again.
                int next = (getPosition(last) + 1) % count;
                last = addItem(recycler, next, getDecoratedRight(last), true);
            }
        } else if (dx < 0) {
            View first = getChildAt(0);
            while (getDecoratedLeft(first) - dx > left) {
                // Adding count before the modulo makes the item before 0 be count - 1 instead of
                // -1.
                int previous = (getPosition(first) - 1 + count) % count;
                first = addItem(recycler, previous, getDecoratedLeft(first), false);
            }
        }
        // Shifting after filling moves the new views together with the old ones.
        offsetChildrenHorizontal(-dx);
        // Walks backwards so removing a child does not skip the next index. Only views wholly
        // outside the padding box are removed; one touching an edge stays.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedRight(child) < left || getDecoratedLeft(child) > right) {
                removeAndRecycleView(child, recycler);
            }
        }
        // The anchor follows the first remaining child, so a relayout rebuilds the same view in
        // the same place.
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            anchorPosition = getPosition(first);
            anchorOffset = getDecoratedLeft(first) - left;
        }
        // The whole dx is always reported as consumed, so the row never reaches an end.
        return dx;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only position and offset are copied; layoutFromEnd keeps its default.
        SavedState state = new SavedState();
        state.anchorPosition = anchorPosition;
        state.anchorOffset = anchorOffset;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            anchorPosition = ((SavedState) state).anchorPosition;
            anchorOffset = ((SavedState) state).anchorOffset;
            // Requesting a layout makes onLayoutChildren rebuild the row from the restored anchor.
            requestLayout();
        }
    }
}
