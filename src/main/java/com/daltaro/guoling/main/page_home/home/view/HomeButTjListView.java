/*
 * Two-column goods grid backed by HomeGoodsAdapter. iniCreate builds itemList and an adapter on
 * it, iniView attaches the adapter to the RecyclerView, and initListener sends item child-view
 * clicks to HomeButTjChildClickListener. The view also holds a page counter that it never changes
 * itself; callers read and advance it through getPage and setPage.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.main.page_home.home.flgmt.HomeGoodsAdapter;

import java.util.ArrayList;

public class HomeButTjListView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_tjbut;
    }

    public RecyclerView recyclerView;

    public HomeGoodsAdapter getAdapter() {
        return adapter;
    }

    /**
     * This is the list the adapter was built with.
     */
    public ArrayList itemList;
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
        itemList = new ArrayList();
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

    @Override
    public final void initListener() {
        super.initListener();
        // Clicks on child views inside an item go to HomeButTjChildClickListener, which receives
        // this view.
        adapter.setOnItemChildClickListener(new HomeButTjChildClickListener(this));
    }

    public HomeButTjListView(Context context) {
        super(context);
    }

    public HomeButTjListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeButTjListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
