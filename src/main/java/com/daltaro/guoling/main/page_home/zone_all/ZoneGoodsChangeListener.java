/*
 * Turns search-view events into a new goods query for ZoneGoodsFragment. Code 100 carries a
 * ZTitleItemBean whose tag_id becomes the custom label filter, and code 101 carries a keyword
 * string; other codes are ignored.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;

public final class ZoneGoodsChangeListener implements OnAppListener.OnViewChangeListener {
    public final ZoneGoodsFragment fragment;
    public ZoneGoodsChangeListener(ZoneGoodsFragment fragment){this.fragment=fragment;}
    @Override
    public final void onCallback(int code, Object... objects) {
        switch (code){
            case 100:
                ZTitleItemBean titleItemBean = (ZTitleItemBean) objects[0];
                // Both cases edit the same goodsWords object, so a label chosen earlier stays in
                // force when a keyword is entered, and the reverse.
                fragment.goodsWords.customizedLabel=titleItemBean.tag_id;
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
