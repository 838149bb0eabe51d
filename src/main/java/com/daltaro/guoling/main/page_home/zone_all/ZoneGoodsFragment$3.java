/*
 * Loads the menu for ZoneGoodsFragment: on code 200 with a nonempty list it fills the search view,
 * checks the first item and reloads the goods list filtered by that item's tag_id.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;

import java.util.List;

class ZoneGoodsFragment$3 extends RequestBack<ResponseData<List<ZTitleItemBean>>> {
    final ZoneGoodsFragment fragment;

    public ZoneGoodsFragment$3(final ZoneGoodsFragment zoneGoodsFragment) {
        super();
        this.fragment = zoneGoodsFragment;
    }

    @Override
    public void onSuccess(final ResponseData<List<ZTitleItemBean>> content) {

            fragment.hideLoadingView();
            if (content.getCode() == 200) {
                // menuList is replaced even when the list is empty, but the goods list is
                // refreshed only when there is a first item to filter on.
                fragment.menuList = content.getContent();
                if (!ListUtils.isEmpty(fragment.menuList)) {
                    fragment.searchView.setData(fragment.menuList);
                    ((ZTitleItemBean) fragment.menuList.get(0)).isCheck = true;
                    fragment.goodsWords.customizedLabel = ((ZTitleItemBean) fragment.menuList.get(0)).tag_id;
                    fragment.goodsListView.goodsWords = fragment.goodsWords;
                    fragment.goodsListView.refreshLoading();
                }
            }

    }

    @Override
    public void onFailed(final ERR err) {
        fragment.hideLoadingView();
    }

    @Override
    public void onStart() {}
}
