/*
 * Three-column grid of HomeBanner entries that hides itself for an empty or null list. setData
 * stores the list in items as well as handing it to the adapter. WdowItemClickListener looks up a
 * tapped row by position in items, so that field has to stay the list the grid shows.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;
import file.ListUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeWdowView extends BaseXViewGroup {

    public RecyclerView recycler;
    public List items;
    public CommonItemAdapter adapter;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        items = new ArrayList();
        adapter = new CommonItemAdapter( R.layout.re_wdow_item, 5,items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recycler = findViewById(R.id.view_wdow_re);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setNestedScrollingEnabled(false);
        // Stays hidden until setData receives entries.
        this.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new WdowItemClickListener(this));
    }

    public void setData(List<HomeBanner> b) {
        // items is replaced before the check, even by a null or empty list. The view is hidden in
        // that case, so no row can be tapped.
        items=b;
        if (ListUtils.isEmpty(b)) {
            this.setVisibility(GONE);
        }
        else
        {
            this.setVisibility(VISIBLE);
            // The adapter is given items itself, so positions in the grid line up with positions
            // in items.
            adapter.setNewData(items);
        }
    }

    public HomeWdowView(Context context) {
        super(context);
    }

    public HomeWdowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeWdowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_wdow;
    }


}
