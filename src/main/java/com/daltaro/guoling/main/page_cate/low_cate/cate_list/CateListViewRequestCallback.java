/*
 * First stage of a goods page load for CateListView. On code 200 with a non-empty key list, it
 * collects each item's goods id as a string and requests the goods bodies. It passes this page
 * number and the total page count on to CateListViewPageCallback, which hides the loading state
 * when that reply arrives. An empty list or any other code hides the loading state at once. Code
 * 900008 also finishes the hosting activity and shows the server message.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.app.Activity;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

class CateListViewRequestCallback extends RequestBack<ResponseData<ListGoodsKey>> {

    final CateListView listView;

    public CateListViewRequestCallback(CateListView listView) {
        this.listView = listView;
    }

    @Override
    public void onSuccess(ResponseData<ListGoodsKey> res) {
        if (200 == res.getCode()) {
            if (res.getContent().getList().size() > 0) {
                List<ListGoodsKey.Item> list = res.getContent().getList();
                int page = res.getContent().pageNumber;
                int pageAll = res.getContent().totalPage;
                // second request loads the goods details for the returned ids
                ArrayList<String> skuCodes = new ArrayList<>();
                for (ListGoodsKey.Item item : list) {
                    skuCodes.add(String.valueOf(item.getGoodsId()));
                }
                // Loading is not hidden on this path; the second callback does it on success and
                // failure alike.
                CommonApi.buildGoodsList2Api(skuCodes, false, listView.words).submit(new CateListViewPageCallback(listView, page, pageAll));
            } else {
                listView.hideLoading();
            }
        } else if (900008 == res.getCode()) {
            ((Activity) listView.getContext()).finish();
            CmToast.showLong(listView.getContext(), res.getMessage());
            listView.hideLoading();
        } else {
            listView.hideLoading();
        }
    }

    @Override
    public void onFailed(ERR err) {
        listView.hideLoading();
        CmToast.showLong(listView.getContext(), "查询失败,请检查网络是否通畅");
    }

    @Override
    public void onStart() {

    }
}
