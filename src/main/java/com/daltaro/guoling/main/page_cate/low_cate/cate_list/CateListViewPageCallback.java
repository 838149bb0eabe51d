/*
 * Second stage of a goods page load. On code 200 it hands the goods to the list, together with the
 * page number and page count carried over from the first stage. Any other code shows the server
 * message, and a failed request shows a network toast. Every outcome hides the loading state.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

class CateListViewPageCallback extends RequestBack<ResponseData<List<Goods>>> {

    final CateListView listView;
    final int page;
    final int pageAll;

    public CateListViewPageCallback(CateListView listView, int page, int pageAll) {
        this.listView = listView;
        this.page = page;
        this.pageAll = pageAll;
    }

    @Override
    public void onSuccess(ResponseData<List<Goods>> res) {
        listView.hideLoading();
        if (200 == res.getCode()) {
            // page and pageAll come from the key response, not from this one.
            listView.simpleRequestData(res.getContent(), page, pageAll);
        } else {
            CmToast.showLong(listView.getContext(), res.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(listView.getContext(), "查询失败,请检查网络是否通畅");
        listView.hideLoading();
    }

    @Override
    public void onStart() {

    }
}
