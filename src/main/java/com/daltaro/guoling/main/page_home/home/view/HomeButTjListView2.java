/*
 * Two-column goods grid like HomeButTjListView, but without a child-click listener and with
 * setList to replace the shown goods. The starting list exists only inside iniCreate, so after
 * setList the adapter works from whatever list the caller passed. getRe and getAdapter expose the
 * RecyclerView and adapter. The page counter is left for callers to manage through getPage and
 * setPage.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_home.home.flgmt.HomeGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeButTjListView2 extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut;
    }

    public RecyclerView recyclerView;

    public RecyclerView getRe() {
        return recyclerView;
    }

    public HomeGoodsAdapter getAdapter() {
        return adapter;
    }

    public HomeGoodsAdapter adapter;

    /**
     * page starts at 0 and changes only through setPage.
     */
    public int page = 0;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // No field keeps this list; only the adapter receives it.
        ArrayList itemList = new ArrayList();
        adapter = new HomeGoodsAdapter(itemList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.tjbut_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Nested scrolling is turned off for the grid.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public HomeButTjListView2(Context context) {
        super(context);
    }

    public HomeButTjListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButTjListView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setList(List<Goods> items) {
        // The caller's goods go straight to the adapter; this view keeps no reference to them.
        adapter.setNewData(items);
    }
}
