/*
 * Turns search-view events into a new goods query for MzZoneFragment. Code 100 carries a
 * ZTitleItemBean whose url becomes spwName, and code 101 carries a keyword string; other codes do
 * nothing. Both cases edit the same goodsWords object, so the tab and keyword filters add up. The
 * list is then given that object and reloaded.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneMzGoodsChangeListener implements OnAppListener.OnViewChangeListener {
    public final MzZoneFragment fragment;
    public ZoneMzGoodsChangeListener(MzZoneFragment fragment){this.fragment=fragment;}
    @Override
    public final void onCallback(int code, Object... objects) {
        switch (code){
            case 100:
                ZTitleItemBean titleItemBean = (ZTitleItemBean) objects[0];
                fragment.goodsWords.spwName = titleItemBean.url;
                fragment.goodsListView.goodsWords = fragment.goodsWords;
                fragment.goodsListView.refreshLoading();
                break;
            case 101:
                String keyword = (String) objects[0];
                fragment.goodsWords.keyWords=keyword;
                fragment.goodsListView.goodsWords = fragment.goodsWords;
                fragment.goodsListView.refreshLoading();
                break;
        }
    }
}
