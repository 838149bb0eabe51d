/*
 * Adds horizontal gaps between the items of a RecyclerView. With includeEdge, every item gets half
 * the spacing on both sides; otherwise the gaps come only from left offsets on the items after the
 * first.
 */
package com.daltaro.guoling.base.xxbase.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 可使用此Decoration设置水平方向的分隔线
public class HoriItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final boolean includeEdge;

    public HoriItemDecoration(int spacing) {
        this(spacing, true);
    }

    public HoriItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view has no known
        // adapter position, and such views get no offset.
        if (position < 0) {
            return;
        }
        if (includeEdge) {// 设置边缘间隙
            // Two neighbours add up to one full gap; spacing 15 gives 7 per side and 14 between
            // items, because the division truncates.
            outRect.left = outRect.right = spacing / 2;
        } else {// 只有中间间隙，无边缘间隙
            //左间隔,第一个为0
            if (position == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing;
            }
            --itemCount;
            //右间隔
            if (position == itemCount) {
                outRect.right = 0;
            } else {
                outRect.right = 0;
            }
        }
    }


}
