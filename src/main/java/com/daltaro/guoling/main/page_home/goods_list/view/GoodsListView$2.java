/*
 * Callback for the second request, which fetches full goods records for the ids returned by the
 * search. It carries the page and total page numbers from the first response so that on success
 * the records are handed to simpleRequestData together with them.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import java.util.List;

class GoodsListView$2 extends StringCallBack<HttpRoot<List<Goods>>> {

    final GoodsListView listView;

    final int page;

    final int pageAll;

    public GoodsListView$2(GoodsListView goodsListView, Context context, int i, int i2) {
        super(context);
        listView = goodsListView;
        page = i;
        pageAll = i2;
    }

    /**
     * On error only the empty flag is set and the message toasted; stopping the indicators is left
     * to onFinish.
     */
    public void onError(Response<HttpRoot<List<Goods>>> response) {
        listView.setIsAllEmpty(true);
        CmToast.showLong(listView.getContext(), response
                .getException().getMessage());
    }

    public void onFinish() {
        listView.hideLoading();
        if (listView.refreshLayout != null) {
            listView.refreshLayout.finishRefresh();
            listView.refreshLayout.finishLoadMore();
        }
        // emptyLayout is made visible here whether the request succeeded or failed.
        if (listView.emptyLayout != null) {
            listView.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {
        // The empty flag is cleared before the records are handed on, even if the returned list
        // has no entries.
        listView.setIsAllEmpty(false);
        List<Goods> records = response.body().content;
        listView.simpleRequestData(records, page, pageAll);
    }
}
