/*
 * Routes clicks on child views inside the fragment's goods rows to the shared goods-item actions.
 * It looks the row up by position in the fragment's own adapter. It passes only goods rows (item
 * type 2), together with that adapter, the clicked view and the position, to GoodsItemActions.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.home_bean.HomeButListBase;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public  final class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {



    public final HomeButFragment fragment;

    public ItemChildClickListener(HomeButFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeButListBase homeButListBase = (HomeButListBase) fragment.goodsAdapter.getData().get(position);
        // Type-1 rows carry recommendation pictures rather than goods, so clicks inside them are
        // ignored.
        if (homeButListBase.itemType==2){
            Goods goods = homeButListBase.goodsList;
            GoodsItemActions.handleChildClick(
                    fragment.getContext(),
                    fragment.goodsAdapter,
                    view,
                    goods,
                    position
            );
        }
    }
}
