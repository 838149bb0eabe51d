/*
 * Pull-to-refresh list of cart rows. Each load posts event 332133, then requests the cart with the
 * current filter and lets CartListView$1 fill the rows and the owning fragment's summary views.
 * The fragment must be set through setFragment before a load completes, because that callback
 * writes to it.
 */
package com.daltaro.guoling.main.page_cart;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;

import java.util.ArrayList;

import app.cart.ui.CartAdapter;

public class CartListView extends BaseLitsViewGroup {
    @Override
    public boolean isRefresh() {
        return true;
    }
    public CartListView(Context context) {
        super(context);
    }

    public CartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Filter used by the next load. It is created empty on first access, here or in
     * httpRequestData, so a request is never built with a null filter.
     */
    public CartSiftBean getSiftBean() {
        if (siftBean == null) siftBean = new CartSiftBean();
        return siftBean;
    }
    public CartSiftBean siftBean;
    @Override
    public int setLoading_bg() {
        // Context.getColor(int) requires API level 23 or later.
        return getContext().getColor(R.color.transparent);
    }
    @Override
    public void httpRequestData(int index) {
        MyEvent.sendEvent(332133);
        if (siftBean == null) siftBean = new CartSiftBean();
        // Each call submits a full cart request with the current filter, whatever index is passed.
        CommonApi.buildCartApi(siftBean, 2).submit(new CartListView$1(this));
    }


    @Override
    public BaseQuickAdapter setAdapter() {

        // Row types match those built in CartListView$1: 3 is a header, 1 and 4 share one layout
        // for valid and invalid goods, 2 and 5 are the two combination group rows, and 100 is the
        // divider. A type with no layout registered here has none to show.
        BaseMultiItemQuickAdapter adapter = new CartAdapter(new ArrayList<>());
        adapter.addItemType(3, R.layout.item_cart_group);
        adapter.addItemType(1, R.layout.item_cart_goods_new);
        adapter.addItemType(4, R.layout.item_cart_goods_new);
        adapter.addItemType(2, R.layout.item_cart_goods_new_zh);
        adapter.addItemType(5, R.layout.item_cart_goods_new_bao);
        adapter.addItemType(100, R.layout.view_line_10dp);
        return adapter;
    }

    public CartFragment fragment;

    public void setFragment(CartFragment fragment) {
        this.fragment = fragment;
    }


}
