/*
 * Computes per-item offsets for a GridLayoutManager list so that columns get equal gaps, splitting
 * each gap between the two neighbouring items by column index. In a BaseQuickAdapter, items of
 * view types 273, 819 and 1365 get no offsets, and other layout managers fall back to the default.
 * With horizontalOnly the offsets are limited to left and right. Otherwise a bottom gap is added,
 * and with includeEdge also a top gap on the first row.
 */
package com.daltaro.guoling.base.xxbase.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 网格列表的间隔装饰
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must equal the layout manager's span count, because it is passed to getSpanIndex and is also
     * the divisor for each column's share of the gap.
     */
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private boolean horizontalOnly = false;//默认关闭，开启后只设置左右间隔

    public GridItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true);
    }

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean horizontalOnly) {
        this(spanCount, spacing, includeEdge);
        this.horizontalOnly = horizontalOnly;
    }

    public GridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;
        int position = parent.getChildAdapterPosition(view);
        // 头部、尾部和空布局不设置间隔
        if (adapter instanceof BaseQuickAdapter) {
            int type = ((BaseQuickAdapter) adapter).getItemViewType(position);
            if (type == 273 || type == 819 || type == 1365) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        int column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);

        // spanSize holds the pixel gap, not a number of spans.
        int spanSize = spacing;

        if (horizontalOnly) {//获取水平间隔
            if (includeEdge) {//包含边缘
                // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10
                // and right 10, 20, 30, so each inner gap is 10 + 20 = 30 and both outer edges are
                // 30. Integer division can make gaps differ by a pixel when spacing is not a
                // multiple of spanCount.
                outRect.left = spanSize - column * spanSize / spanCount;
                outRect.right = (column + 1) * spanSize / spanCount;
            } else {
                // Same example without edges: left 0, 10, 20 and right 20, 10, 0, which gives
                // inner gaps of 30 and no outer margin.
                outRect.left = column * spanSize / spanCount;
                outRect.right = spanSize - (column + 1) * spanSize / spanCount;
            }
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            if (includeEdge) {
                //上边缘
                if (position < spanCount) {
                    // The top gap goes only to adapter positions below spanCount, which form the
                    // first row when no full-span item comes before them.
                    outRect.top = spanSize;
                }
                //竖直方向的分割线
                outRect.left = spanSize - column * spanSize / spanCount;
                outRect.right = (column + 1) * spanSize / spanCount;
                outRect.bottom = spanSize;
            } else {
                //左右间隔
                outRect.left = column * spanSize / spanCount;
                outRect.right = spanSize - (column + 1) * spanSize / spanCount;
                outRect.bottom = spanSize;
            }
        }
    }
}
