/*
 * Shows a horizontal row of category banners above a four-column grid holding the selected
 * banner's items, and stays hidden without data. setData marks the first banner as checked, gives
 * all banners to the top adapter and gives the first banner's list to the grid. Top-banner clicks
 * go to HomeCommodityTabClickListener and item clicks to HomeCommodityItemClickListener. Both
 * listeners receive this view and so can use index, topItems and items.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter3.MultiItemAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home Commodity View
 */
public class HomeCommodityView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_comm;
    }

    public LinearLayout moreLayout;

    public RecyclerView topRecycler;
    public RecyclerView itemRecycler;

    public MultiItemAdapter topAdapter;
    public MultiItemAdapter itemAdapter;

    /**
     * Both start as the lists the adapters were built with; setData then points them at the
     * caller's banners and the selected banner's sub-list.
     */
    public List topItems;
    public List items;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        topItems = new ArrayList();
        topAdapter = new MultiItemAdapter(R.layout.re_home_comm_top, 27, topItems);
        items = new ArrayList();
        itemAdapter = new MultiItemAdapter(R.layout.re_comm_items, 26, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        moreLayout = findViewById(R.id.comm_more);
        topRecycler = findViewById(R.id.comm_top_re);
        itemRecycler = findViewById(R.id.comm_but_re);
        topRecycler.setAdapter(topAdapter);
        // A staggered grid with one span in horizontal orientation gives a single, horizontally
        // scrolling row.
        topRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        topRecycler.setNestedScrollingEnabled(false);
        itemRecycler.setAdapter(itemAdapter);
        itemRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        itemRecycler.setNestedScrollingEnabled(false);
        // The section is hidden until setData receives banners.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        topAdapter.setOnItemClickListener(new HomeCommodityTabClickListener(this));
        itemAdapter.setOnItemClickListener(new HomeCommodityItemClickListener(this));

        // The "more" link reports section 3 to HomeSectionClickListener.
        moreLayout.setOnClickListener(new HomeSectionClickListener(this, 3));
    }


    /**
     * Position in topItems of the selected banner; setData resets it to 0.
     */
    public int index = 0;

    public void setData(List<HomeBanner> banners) {
        if (ListUtils.isEmpty(banners)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        index = 0;
        // The first banner is flagged as selected to match index 0.
        banners.get(0).isCheck = true;
        topItems = banners;
        topAdapter.setNewData(banners);
        // For example, banners [A{list:[x,y]}, B] make the grid show x and y.
        items = ((HomeBanner) topItems.get(index)).list;
        itemAdapter.setNewData(items);
    }

    public HomeCommodityView(Context context) {
        super(context);
    }

    public HomeCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCommodityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
