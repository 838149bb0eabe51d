/*
 * Debounced click handler that opens the home item at a fixed index of a list captured at
 * construction, using the list view's context.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.view.View;

import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.List;

import app.util2.AppUtils;

public final class GoodsItemClickListener extends DebouncedClickListener {
    public final GoodsAutoListView listView;

    public final int position;

    public final List items;

    public GoodsItemClickListener(GoodsAutoListView goodsAutoListView, List list, int i) {
        super();
        listView = goodsAutoListView;
        items = list;
        position = i;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The element is cast to HomeItem, so the list must hold HomeItem objects and position
        // must still be a valid index when the click arrives.
        AppUtils.openHomeItem(listView.getContext(), (HomeItem) items.get(position));
    }
}
