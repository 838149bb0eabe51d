/*
 * Gives items in a StaggeredGridLayoutManager per-column left and right offsets that add up to
 * equal gaps, and a bottom gap under every item. Full-span items get no side offsets, and no item
 * gets a top offset.
 */
package com.daltaro.guoling.base.xxbase.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 交错排列分割线
 */

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;

    private int spacing;

    public StaggeredDividerItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //得到item的LayoutParams
        final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // 占满整行的item不设置左右间隔
        if (layoutParams.isFullSpan()) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // 所在列的下标，未分配时为-1
            // Column is -1 until a span is assigned; then left becomes spacing + spacing/spanCount
            // and right 0.
            final int column = layoutParams.getSpanIndex();

            // Example: spanCount 2 and spacing 20 give column 0 left 20 and right 10, and column 1
            // left 10 and right 20, so both edges and the middle gap are 20.
            outRect.left = spacing - (column) * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        }
        // 每个item都有下边界
        outRect.bottom = spacing;

    }
}
