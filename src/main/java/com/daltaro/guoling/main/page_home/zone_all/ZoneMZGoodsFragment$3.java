/*
 * Reply handler for MzZoneFragment's title-list request. The loading view is hidden on both
 * success and failure. On code 200 with a non-empty list, the handler shows the list in
 * searchView, checks the first item, and reloads goodsListView filtered by that item's url.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import java.util.List;

import file.ListUtils;

class ZoneMZGoodsFragment$3 extends RequestBack<ResponseData<List<ZTitleItemBean>>> {
    final MzZoneFragment this$0;

    public ZoneMZGoodsFragment$3(MzZoneFragment zoneFragment) {
        this.this$0 = zoneFragment;
    }

    @Override
    public void onSuccess(ResponseData<List<ZTitleItemBean>> responseData) {
        this.this$0.hideLoadingView();
        // Codes other than 200 leave the fragment's state as it was and show no message.
        if (responseData.getCode() == 200) {
            // This replaces the stored list even when the new content is empty or null, but in
            // that case the views are not updated.
            this.this$0.goodsList = responseData.getContent();
            if (!ListUtils.isEmpty(this.this$0.goodsList)) {
                this.this$0.searchView.setData(this.this$0.goodsList);
                ((ZTitleItemBean) this.this$0.goodsList.get(0)).isCheck = true;
                // spwName is set before goodsWords is handed over and refreshLoading is called, so
                // the first load uses the first item's url.
                this.this$0.goodsWords.spwName = ((ZTitleItemBean) this.this$0.goodsList.get(0)).url;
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
