/*
 * Shows a two-column grid of goods cards through GoodsAdapter, using the same layout and
 * RecyclerView id as HomeListView. iniCreate builds the adapter over an empty list, and iniView
 * attaches it to the grid. initListener sends child clicks to HomeList2ChildClickListener, and
 * setList swaps in new data.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GoodsAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class HomeList2View extends BaseXViewGroup {
    public GoodsAdapter adapter;
    public RecyclerView recyclerView;
    public List goods;

    public HomeList2View(Context context) {
        super(context);
    }

    public HomeList2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeList2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getAdapter and getRe give outside code direct access to the adapter and the grid.
     */
    public GoodsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_but;
    }

    public RecyclerView getRe() {
        return recyclerView;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        goods = new ArrayList();
        adapter = new GoodsAdapter(R.layout.item_view_home_bt_rx, goods);

    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.hbut_re);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setNestedScrollingEnabled(false);
        // Keeps up to 200 off-screen cards cached, and with nested scrolling off an outer
        // scrolling container moves the grid.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new HomeList2ChildClickListener(this));
    }

    public void setList(List<Goods> list) {
        // The goods field now holds the caller's list itself, not a copy.
        goods = list;
        adapter.setNewData(goods);
    }


}
