/*
 * Vertical list header that shows the recommended items passed in by ChRootListView. iniCreate
 * builds the adapter over an empty list, and iniView attaches it with a vertical
 * LinearLayoutManager and hides the view. setData replaces the contents and toggles visibility,
 * and getRe hands out the inner RecyclerView.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecommendAdapter;

public class ChRecoView extends BaseXViewGroup {
    public ChRecoView(Context context) {
        super(context);
    }

    public ChRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_reco_list;
    }

    public RecyclerView recyclerView;
    public RecommendAdapter adapter;

    public RecyclerView getRe(){
        return recyclerView;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList items = new ArrayList();
        adapter = new RecommendAdapter(R.layout.view_ch_reco_item, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.view_ch_reco_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off because this list sits inside the outer list as a header, and
        // the outer list scrolls.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<HomeBanner> items) {
        // A null or empty list clears the adapter and hides the view, and any non-empty list shows
        // it.
        if (items == null || ListUtils.isEmpty(items)) {
            adapter.setNewData(new ArrayList());
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setNewData(items);
        }
    }
}
