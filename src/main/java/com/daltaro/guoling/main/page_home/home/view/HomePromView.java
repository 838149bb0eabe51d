/*
 * Shows promotion banners in a two-column grid through BannerAdapter. iniCreate builds the adapter
 * over an empty list and hides the view, and iniView attaches the adapter to the grid. setData
 * hides the view when ListUtils.isEmpty reports the list empty; otherwise it shows the view and
 * hands the banners to the adapter.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BannerAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePromView extends BaseXViewGroup{
    public RecyclerView recyclerView;
    public BannerAdapter adapter;
    public HomePromView(Context context){
        super(context);
    }

    public HomePromView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomePromView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(){
        return R.layout.view_home_prom;
    }
    @Override
    public final void iniCreate(Context context){
        super.iniCreate(context);
        List<HomeBanner>list = new ArrayList<>();

        adapter = new BannerAdapter(R.layout.re_prom_root,list);
        setVisibility(GONE);
    }

    @Override
    public final void iniView(){
        super.iniView();
        recyclerView = findViewById(R.id.view_prom_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // With nested scrolling off, an outer scrolling container moves the grid.
        recyclerView.setNestedScrollingEnabled(false);

    }
    public void setData(List<HomeBanner> banners){
        if(ListUtils.isEmpty(banners)){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The adapter receives the caller's list. A later empty call only hides the view and
        // leaves the old banners in the adapter.
        adapter.setNewData(banners);
    }
}
