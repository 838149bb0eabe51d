/*
 * Copies a quantity reported by a view-change callback into both the post data and the goods
 * detail of a GDelAddShopView.
 */
package com.daltaro.guoling.module.goods.view;

import com.daltaro.guoling.base.OnAppListener;

public final class MnumChangeListener implements OnAppListener.OnViewChangeListener {

    public final GDelAddShopView owner;

    @Override
    public final void onCallback(int state, Object... data) {
        Object value = data[0];
        // The first argument must be a boxed Double; another type throws ClassCastException, and
        // an empty argument array throws ArrayIndexOutOfBoundsException.
        double mnum = (Double) value;
        owner.postData.mnum = mnum;
        owner.shopData.goodsDetail.setMnum(owner.postData.mnum);
    }

    public MnumChangeListener(GDelAddShopView gDelAddShopView) {
        this.owner = gDelAddShopView;
    }
}
