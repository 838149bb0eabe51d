package com.daltaro.guoling.main.page_home.goods_list;

import drawer.DrawerCallback;

/**
 * Only holds the activity and adds nothing beyond the DrawerCallback contract.
 */
public final class GoodsDrawerListener implements DrawerCallback {
    public final GoodsListActivity activity;

    public GoodsDrawerListener(GoodsListActivity activity) {
        this.activity = activity;
    }
}
