/*
 * Shows orders in a list that can be refreshed and paged. Each page request goes through
 * CommonApi, passing the page index and a callback. Each row is bound into an OrderPeriodHolder
 * inflated from item_order_period. The lastRequestTime field is shared by two methods: requestData
 * stamps it, and onResume reads it so that a reload is skipped within three seconds of the last
 * request.
 */
package com.daltaro.guoling.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.OrderPeriod;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

public class OrderPeriodFragment
extends BaseListFragment {
    /**
     * Milliseconds of the latest requestData call. It starts at 0, so the first onResume finds the
     * gap far above 3000 and reloads.
     */
    public long lastRequestTime;

    public OrderPeriodFragment() {
        this.lastRequestTime = 0L;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup viewGroup) {
        // Passing false for attachToRoot returns the inflated view unattached and leaves adding it
        // to the caller.
        return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_base_empty, viewGroup, false);
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int n) {
        // Both casts assume that each holder came from onCreateRvViewHolder and that each list
        // item is an OrderPeriod.
        OrderPeriodHolder orderPeriodHolder = (OrderPeriodHolder)holder;
        OrderPeriod data = (OrderPeriod)this.getData(n);
        // Keeps the bound item on the holder so that the pay click acts on the order this row
        // shows now.
        orderPeriodHolder.order = data;
        orderPeriodHolder.tvOrder.setText("\u8ba2\u5355\u7f16\u53f7\uff1a" + data.getOrderNumber());
        orderPeriodHolder.tvPrice.setText(PriceFormatter.formatPrice(data.getPayableAmount()));
        orderPeriodHolder.tvTime.setText(data.getCreateTime());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int n) {
        return new OrderPeriodHolder(this, LayoutInflater.from(this.getContext()).inflate(R.layout.item_order_period, viewGroup, false));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // reload only if the last request is more than 3 seconds old
        if (System.currentTimeMillis() - this.lastRequestTime > 3000L) {
            this.refreshAndLoading();
        }
    }

    @Override
    public final void requestData(int n) {
        // Stamped before the request is submitted, so the three-second gap counts from when the
        // request starts, not from when it is answered.
        this.lastRequestTime = System.currentTimeMillis();
        // The same index n goes to the API builder and to the callback.
        CommonApi.buildOrderPeriodApi(n).submit(new OrderPeriodRequestBack(this, n));
    }
}
