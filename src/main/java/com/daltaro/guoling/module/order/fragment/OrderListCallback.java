/*
 * Applies one page of orders to the fragment's list. Page 0 replaces the list or shows the empty
 * view, and later pages append to it. Failures and non-200 codes step page back by one. Every path
 * hides loading and ends both refresh and load-more on refreshLayout.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import file.ListUtils;

class OrderListCallback extends RequestBack<ResponseData<PageResult<OrderItem>>> {
    final OrderGroupFragment owner;

    public OrderListCallback(OrderGroupFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        // If the first page fails, the old rows are dropped and the empty layout is shown.
        if (owner.page == 0) {
            owner.orders.clear();
            owner.adapter.notifyDataSetChanged();
            owner.adapter.setEmptyView(R.layout.layout_base_empty);
        }
        owner.page--;
        owner.hideLoadingView();
        owner.refreshLayout.finishLoadMore();
        owner.refreshLayout.finishRefresh();

        CmToast.showLong(owner.getContext(), "切换失败，请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<PageResult<OrderItem>> pageResultResponseData) {
        if (pageResultResponseData.getCode() == 200) {
            if (owner.page == 0) {
                owner.orders.clear();
                owner.adapter.notifyDataSetChanged();


                if (ListUtils.isEmpty(pageResultResponseData.getContent().getData())) {
                    owner.adapter.setEmptyView(R.layout.layout_base_empty);
                } else {
                    // orders now refers to the server's list, and that same list is handed to the
                    // adapter. Later pages appended to orders therefore land in the adapter's
                    // data.
                    owner.orders = pageResultResponseData.getContent().getData();
                    owner.adapter.setNewData(owner.orders);
                }

            } else {
                // An empty later page appends nothing but still triggers a redraw.
                owner.orders.addAll(pageResultResponseData.getContent().getData());
                owner.adapter.notifyDataSetChanged();
            }
        } else {
            owner.page--;
            owner.adapter.setEmptyView(R.layout.layout_base_empty);
            CmToast.showLong(owner.getContext(), pageResultResponseData.getMessage());
        }
        owner.hideLoadingView();
        owner.refreshLayout.finishLoadMore();
        owner.refreshLayout.finishRefresh();
    }
}
