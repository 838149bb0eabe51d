/*
 * Forwards child-view clicks inside a goods adapter row to the shared GoodsItemActions handler,
 * using the owning ZoneCouponGoodsView's context, so the coupon zone's goods rows react the same
 * way as goods rows handled elsewhere.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.tools.item.GoodsItemActions;

public final class ZoneCouponGoodsChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final ZoneCouponGoodsView couponGoodsView;

    public ZoneCouponGoodsChildClickListener(ZoneCouponGoodsView couponGoodsView) {
        this.couponGoodsView = couponGoodsView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsItemActions.onItemChildClick(
                couponGoodsView.getContext(),
                adapter,
                view,
                position
        );
    }
}
