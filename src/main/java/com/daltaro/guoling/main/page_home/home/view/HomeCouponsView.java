/*
 * Coupon section showing a horizontal row of coupons, a receive button and a "more" link, hidden
 * until setData gets coupons. The coupons list is shared by couponAdapter and
 * HomeCouponReceiveCallback, which marks claimed entries in it and refreshes the adapter.
 * Receive-button and "more" clicks both go to HomeCouponClickListener, with codes 0 and 1; item
 * clicks go to HomeCouponItemClickListener.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter3.MultiItemAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.common.HomeItem;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeCouponsView extends BaseXViewGroup {

    @Override
    public int getLayoutId() {
        return R.layout.view_home_coup;
    }

    /**
     * HomeCouponReceiveCallback reads and updates this field, so it must stay the same list the
     * adapter shows.
     */
    public ArrayList coupons;
    public MultiItemAdapter couponAdapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        coupons = new ArrayList();
        couponAdapter = new MultiItemAdapter(R.layout.item_home_view_coupon, 28, coupons);
    }

    public LinearLayout moreLayout;
    public TextView receiveButton;
    public RecyclerView recycler;

    public RecyclerView getRe() {
        return recycler;
    }

    @Override
    public final void iniView() {
        super.iniView();
        receiveButton = findViewById(R.id.tv_btn_receive);
        moreLayout = findViewById(R.id.tv_btn_more);
        recycler = findViewById(R.id.coup_re);
        recycler.setAdapter(couponAdapter);
        // A staggered grid with one horizontal span lays coupons out in a single scrolling row.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        recycler.setNestedScrollingEnabled(false);
        // The section is hidden until setData receives coupons.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        moreLayout.setOnClickListener(new HomeCouponClickListener(this, 1));
        couponAdapter.setOnItemClickListener(new HomeCouponItemClickListener(this));
        receiveButton.setOnClickListener(new HomeCouponClickListener(this, 0));
    }

    public void setData(List<HomeItem> items) {
        // A null or empty list hides the section and keeps the previous coupons.
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
            return;
        }
        // The list is refilled in place so that the callback and the adapter keep sharing one list
        // object.
        coupons.clear();
        coupons.addAll(items);
        couponAdapter.setNewData(coupons);
        setVisibility(VISIBLE);
    }

    public HomeCouponsView(Context context) {
        super(context);
    }

    public HomeCouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCouponsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
