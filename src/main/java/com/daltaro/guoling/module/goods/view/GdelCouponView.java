/*
 * Shows the goods' available coupons in a horizontal list that stays hidden until a non-empty list
 * arrives. iniCreate builds the adapter over an empty list, and iniView attaches it to the
 * RecyclerView and hides the view. initListener wires the item clicks and the confirm row, which
 * opens the coupon screen through CartOrCouponClickListener in its non-cart mode. setData toggles
 * visibility and replaces the adapter contents.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.CouponItem;

import adapter3.MultiItemAdapter;
import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class GdelCouponView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    public LinearLayout okLayout;

    @Override
    public int getLayoutId() {
        return R.layout.view_gdel_coupon;
    }

    public GdelCouponView(Context context) {
        super(context);
    }

    public GdelCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GdelCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniCreate(Context context) {
        List data = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.re_gdel_cop_item, 17, data);
    }

    @Override
    public void iniView() {
        super.iniView();
        okLayout = findViewById(R.id.re_cop_okt);
        recyclerView = findViewById(R.id.re_cop_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Type 1 sends CartOrCouponClickListener to its default branch, which starts
        // CouponActivity.
        okLayout.setOnClickListener(new CartOrCouponClickListener(this, 1));
        adapter.setOnItemClickListener(new GdelCouponItemClickListener(this));
    }

    public void setData(List<CouponItem> data) {
        // When ListUtils reports the list empty, the view is hidden and the adapter keeps its
        // previous rows.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        adapter.setNewData(data);
    }
}
