/*
 * Search listener for ZoneRecommendGoodsFragment. Code 100 carries a ZTitleItemBean whose url
 * becomes spwName, and code 101 carries a keyword string that becomes keyWords. Both paths update
 * the same shared goodsWords and reload goodsListView; other codes are ignored.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneTjKeywordListener implements OnAppListener.OnViewChangeListener {

    public final ZoneRecommendGoodsFragment fragment;

    public ZoneTjKeywordListener(ZoneRecommendGoodsFragment zoneRecommendGoodsFragment) {
        this.fragment = zoneRecommendGoodsFragment;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        ZoneRecommendGoodsFragment zoneRecommendGoodsFragment = this.fragment;
        if (i == 100) {
            ZTitleItemBean zTitleItemBean = (ZTitleItemBean) objArr[0];
            GoodsWords goodsWords = zoneRecommendGoodsFragment.goodsWords;
            // Only spwName changes, so a keyword set earlier through code 101 stays in the reload.
            goodsWords.spwName = zTitleItemBean.url;
            zoneRecommendGoodsFragment.goodsListView.goodsWords = goodsWords;
            zoneRecommendGoodsFragment.goodsListView.refreshLoading();
        } else if (i == 101) {
            String str = (String) objArr[0];
            GoodsWords goodsWords2 = zoneRecommendGoodsFragment.goodsWords;
            // Only keyWords changes, so the last menu url chosen through code 100 still applies to
            // the reload.
            goodsWords2.keyWords = str;
            zoneRecommendGoodsFragment.goodsListView.goodsWords = goodsWords2;
            zoneRecommendGoodsFragment.goodsListView.refreshLoading();
        }
    }
}
