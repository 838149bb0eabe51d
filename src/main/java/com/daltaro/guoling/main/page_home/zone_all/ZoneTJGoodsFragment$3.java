/*
 * Reply handler for ZoneRecommendGoodsFragment's menu request. The loading view is hidden on
 * success and on failure. On code 200 with a non-empty list, the handler fills searchView, checks
 * the first menu item, and reloads goodsListView using that item's url as spwName.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

import file.ListUtils;

class ZoneTJGoodsFragment$3 extends RequestBack<ResponseData<List<ZTitleItemBean>>> {
    final ZoneRecommendGoodsFragment this$0;

    public ZoneTJGoodsFragment$3(ZoneRecommendGoodsFragment zoneRecommendGoodsFragment) {
        this.this$0 = zoneRecommendGoodsFragment;
    }

    @Override
    public void onSuccess(ResponseData<List<ZTitleItemBean>> responseData) {
        this.this$0.hideLoadingView();
        if (responseData.getCode() == 200) {
            // The stored list is replaced even when it is empty or null, but in that case the
            // views keep their old content.
            this.this$0.menuList = responseData.getContent();
            if (!ListUtils.isEmpty(this.this$0.menuList)) {
                this.this$0.searchView.setData(this.this$0.menuList);
                ((ZTitleItemBean) this.this$0.menuList.get(0)).isCheck = true;
                // spwName is set before the list view receives goodsWords and reloads, so the
                // first page of goods matches the first menu item.
                this.this$0.goodsWords.spwName = ((ZTitleItemBean) this.this$0.menuList.get(0)).url;
                this.this$0.goodsListView.goodsWords = this.this$0.goodsWords;
                this.this$0.goodsListView.refreshLoading();
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        this.this$0.hideLoadingView();
    }
}
