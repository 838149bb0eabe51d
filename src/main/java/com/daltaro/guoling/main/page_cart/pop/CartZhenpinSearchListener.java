/*
 * Reacts to search changes in the gift popup. It writes args[0], which must be a String, into the
 * shared GoodsWords keyword and reloads the list with it. The action code is ignored.
 */
package com.daltaro.guoling.main.page_cart.pop;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.GoodsWords;

public final class CartZhenpinSearchListener implements OnAppListener.OnViewChangeListener {
    public final CartZhenpinPop pop;

    public CartZhenpinSearchListener(CartZhenpinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int action, Object... args) {
        //按关键词刷新赠品列表
        String text = ((String) args[0]);
        GoodsWords goodsWords = pop.goodsWords;
        goodsWords.keyWords = text;
        pop.listView.setData(goodsWords);
    }
}
