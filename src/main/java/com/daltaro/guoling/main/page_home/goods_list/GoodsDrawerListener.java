package com.daltaro.guoling.main.page_home.goods_list;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Only holds the activity and adds nothing beyond the SimpleDrawerListener defaults.
 */
public final class GoodsDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final GoodsListActivity activity;

    public GoodsDrawerListener(GoodsListActivity activity) {
        this.activity = activity;
    }
}
