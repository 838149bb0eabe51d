/*
 * On a debounced click, pairs each of the shop view's accounts with its goods detail and shows the
 * beans in a shop popup. Changes reported by the popup go back through a ChangeRelayListener built
 * on this listener.
 */
package com.daltaro.guoling.module.goods.view;

import android.view.View;

import com.daltaro.guoling.bean.common.GdelShopAddBean;
import com.daltaro.guoling.bean.min_bean.AccountItem;
import com.daltaro.guoling.module.goods.pop.GoodsDelshopPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public final class GdelShopClickListener extends DebouncedClickListener {

    public final GDelShopLyoutView view;

    public GdelShopClickListener(GDelShopLyoutView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        GoodsDelshopPop pop;
        List<GdelShopAddBean> list = new ArrayList<>();
        // Each entry is cast to AccountItem, so any other type in shopAccounts throws here; an
        // empty list still builds and shows the popup.
        for (int i = 0; i < view.shopAccounts.size(); i++) {
            list.add(new GdelShopAddBean(view.goodsDetail, (AccountItem) view.shopAccounts.get(i)));
        }
        pop = new GoodsDelshopPop(view.getContext(), 1, list);
        pop.setOnViewChangeListener(new ChangeRelayListener(this));
        pop.show();
    }
}
