/*
 * Handles a pick from the third-level category popup. It takes the NewCateBean in objects[0] and
 * ignores flag, then writes the pick's name into the fragment's top bar and reloads the right-hand
 * goods list for its id and name.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.NewCateBean;

public final class CateSelectListener implements OnAppListener.OnViewChangeListener {
    public final CateSiftClickListener owner;

    public CateSelectListener(CateSiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int flag, Object... objects) {
        NewCateBean cateBean = (NewCateBean) objects[0];
        owner.fragment.topText.setText(cateBean.name);
        GoodsWords goodsWords = new GoodsWords();
        goodsWords.newCategoryLabelId = cateBean.id;
        goodsWords.cateName = cateBean.name;
        owner.fragment.rightListView.setData(goodsWords);
    }
}
