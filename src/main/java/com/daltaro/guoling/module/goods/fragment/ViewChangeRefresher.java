/*
 * Reloads the goods detail of the held GoodFragment each time the view-change callback fires;
 * position and params are ignored.
 */
package com.daltaro.guoling.module.goods.fragment;

import com.daltaro.guoling.base.OnAppListener;

/**
 *   OnViewChangeListener 的实现，回调时重新加载商品详情
 */
public final class ViewChangeRefresher implements OnAppListener.OnViewChangeListener {

    public final GoodFragment fragment;

    public ViewChangeRefresher(GoodFragment goodFragment) {
        this.fragment = goodFragment;
    }

    @Override
    public final void onCallback(int position, Object... params) {
        fragment.loadGoodsDetail();
    }
}
