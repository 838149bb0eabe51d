/*
 * Passes child-view clicks in the VIP list to GoodsItemActions.handleChildClick. It hands over the
 * activity, its list adapter, the clicked view, the item at that position cast to Goods, and the
 * position.
 */
package com.daltaro.guoling.main.page_min.vip;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class VipListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VipListActivity activity;

    public VipListItemClickListener(VipListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's adapter, not from the adapter argument. A non-Goods
        // item at that position throws ClassCastException.
        GoodsItemActions.handleChildClick(activity, activity.listView.getAdapter(), view, (Goods) activity.listView.getAdapter().getData().get(position), position);
    }
}
