/*
 * Opens the detail screen of the goods bound when the listener was built. The four switch branches
 * cover kinds 0, 1, 2 and any other value, and each starts GoodsDetailActivity with the same id,
 * so the kind does not change the outcome.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

final public class HomeXGoodsClickListener extends DebouncedClickListener {
    public final int kind;
    public final HomeNewBrandView newBrandView;
    /**
     * The goods is fixed when the listener is built, so each listener keeps opening that one
     * product.
     */
    public final HomeXGoods goods;

    public HomeXGoodsClickListener(HomeNewBrandView view, HomeXGoods goods, int kind) {
        this.kind = kind;
        this.newBrandView = view;
        this.goods = goods;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch(this.kind) {
            case 0:
                GoodsDetailActivity.start(this.newBrandView.getContext(), goods.id);
                return;
            case 1:
                GoodsDetailActivity.start(this.newBrandView.getContext(), goods.id);
                return;
            case 2:
                GoodsDetailActivity.start(this.newBrandView.getContext(), goods.id);
                return;
            default:
                GoodsDetailActivity.start(this.newBrandView.getContext(), goods.id);
        }
    }
}
