/*
 * Gives items of view types 273, 819 and 1365 the GridLayoutManager's full span count so they fill
 * a whole row, and every other item a single cell.
 */
package com.daltaro.guoling.base.xxbase.manager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CustomSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private BaseQuickAdapter<?, ?> adapter;
    private GridLayoutManager manager;

    public CustomSpanSizeLookup(GridLayoutManager manager, final BaseQuickAdapter<?, ?> adapter) {
        this.manager = manager;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        int type = this.adapter.getItemViewType(position);
        // These three values match the ones GridItemDecoration gives zero offsets.
        if (type == 273 || type == 819 || type == 1365) {
            return this.manager.getSpanCount();//和LayoutManager一致
        }
        return 1;//其他都是1格
    }
}
