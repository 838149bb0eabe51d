/*
 * Turns a search from the goods search view into a new list query. Only callback type 100 is
 * handled: params[0] becomes the keyword of a fresh GoodsWords, with no other filter field set.
 * The activity's goodsListView then reloads with that filter.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.GoodsWords;

//搜索view
public final class KefuCreateGoodsSearchListener implements OnAppListener.OnViewChangeListener {

    public final KefuCreateGoodsActivity activity;

    public KefuCreateGoodsSearchListener(KefuCreateGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... params) {
        if (type == 100) {
            String keyWord=((String) params[0]);
            GoodsWords goodsWords=new GoodsWords();
            goodsWords.keyWords=keyWord;
            activity.goodsListView.setData(goodsWords);
        }
    }
}
