package com.daltaro.guoling.main.page_home.goods_list;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The filter drawer's listener: the drawer's fragments write the choices (dosage form,
 * specification, maker, category, offers) into the activity's words, and closing the drawer
 * (完成, back) reloads the list with them.
 */
public final class GoodsDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final GoodsListActivity activity;

    public GoodsDrawerListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.listView.setData(activity.words);
    }
}
