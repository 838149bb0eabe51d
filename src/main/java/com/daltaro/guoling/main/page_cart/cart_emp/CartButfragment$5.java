/*
 * Handles the reply to a CartBottomFragment recommendation request, writing the page counters back
 * into that fragment and filling its adapter. A network error, a non-200 code, an empty page or
 * any exception while reading the reply shows the empty state. onFinish stops both the refresh and
 * load-more indicators however the call ended.
 */
package com.daltaro.guoling.main.page_cart.cart_emp;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import java.util.List;

import file.ListUtils;

class CartButfragment$5 extends StringCallBack<HttpRoot<XPageData<Goods>>> {
    final CartBottomFragment fragment;


    public CartButfragment$5(CartBottomFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
        super.onError(response);
        CartBottomFragment.showEmptyState(this.fragment);
    }

    @Override
    public void onFinish() {
        this.fragment.refreshLayout.finishRefresh();
        this.fragment.refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageData<Goods>>> response) {
        try {
            if (response.body().code != 200) {
                CmToast.showLong(this.fragment.getContext(), response.body().message);
                CartBottomFragment.showEmptyState(this.fragment);
            } else if (ListUtils.isEmpty(response.body().content.data)) {
                CartBottomFragment.showEmptyState(this.fragment);
            } else {
                // The page counters come from the server, not from the requested page. For
                // example, current_page 3 with last_page 3 turns load more off, while current_page
                // 1 of 4 keeps it on.
                this.fragment.lastPage = ((XPageData)response.body().content).last_page;
                this.fragment.pageNumber = ((XPageData)response.body().content).current_page;
                CartBottomFragment target = this.fragment;
                if (target.pageNumber >= target.lastPage) {
                    target.refreshLayout.setEnableLoadMore(false);
                } else {
                    target.refreshLayout.setEnableLoadMore(true);
                }

                this.fragment.findViewById(R.id.but_empty).setVisibility(View.GONE);
                this.fragment.findViewById(R.id.but_loading).setVisibility(View.GONE);
                List data = ((XPageData)response.body().content).data;
                target = this.fragment;
                // Page 1 or lower replaces the grid's items and later pages append, so a title
                // switch, which requests page 1, starts from a fresh list.
                if (target.pageNumber <= 1) {
                    target.recommendAdapter.setNewData(data);
                } else {
                    target.recommendAdapter.addData(data);
                }

            }
        } catch (Exception e) {
            CartBottomFragment.showEmptyState(this.fragment);
        }
    }
}
