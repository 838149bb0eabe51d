/*
 * On pull-to-refresh, reloads the coupon list. When the goods view holds a fragment, it also
 * resets the page counter and reloads goods page 1. Unlike ZoneCouponFragment.initData, it does
 * not call showLoadingView.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ZoneCouponRefreshListener implements OnRefreshListener {
    public final ZoneCouponFragment fragment;
    public ZoneCouponRefreshListener(ZoneCouponFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        fragment.couponView.getCoupenList();
        ZoneCouponGoodsView goodsView = fragment.goodsView;
        if (goodsView.fragment != null) {
            goodsView.page = 1;
            goodsView.loadCouponGoods(1);
        }
    }
}
