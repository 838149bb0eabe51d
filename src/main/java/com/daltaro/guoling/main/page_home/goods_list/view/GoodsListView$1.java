/*
 * Callback for the first goods search request. On success it passes the returned goods id page,
 * with its page number and total page count, to the list view's follow-up request. On error it
 * marks the list empty, stops loading and refresh animations, shows the empty layout and toasts
 * the exception message.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

class GoodsListView$1 extends StringCallBack<HttpRoot<ListGoodsKey>> {
    final GoodsListView listView;

    public GoodsListView$1(GoodsListView goodsListView, Context context) {
        super(context);
        listView = goodsListView;
    }

    public void onError(Response<HttpRoot<ListGoodsKey>> response) {
        listView.setIsAllEmpty(true);
        listView.hideLoading();
        // The null checks let this run when no refresh or empty layout has been assigned to the
        // public fields.
        if (listView.refreshLayout != null) {
            listView.refreshLayout.finishRefresh();
            listView.refreshLayout.finishLoadMore();
        }
        if (listView.emptyLayout != null) {
            listView.emptyLayout.setVisibility(View.VISIBLE);
        }

        CmToast.showLong(listView.getContext(), response
                .getException().getMessage());
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<ListGoodsKey>> response) {
        ListGoodsKey all = response.body().content;
        // Loading and refresh indicators are not stopped here; the GoodsListView$2 callback of the
        // follow-up request stops them.
        listView.httRequestData2(all.getList(), all.pageNumber, all.totalPage);
    }
}
