/*
 * Shows goods as a vertical list through GoodsItemAdapter, inside the same view_home_but layout
 * that HomeList2View uses. iniCreate builds the adapter over a fresh empty list, and iniView
 * attaches it to a RecyclerView with a linear layout. initListener sends child clicks to
 * HomeListChildClickListener, and setList replaces the adapter data.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GoodsItemAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class HomeListView extends BaseXViewGroup{
    public GoodsItemAdapter adapter;
    public RecyclerView recyclerView;

    public HomeListView(Context context){
        super(context);
    }

    public GoodsItemAdapter getAdapter(){
        return adapter;
    }

    public HomeListView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public HomeListView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(){
        return R.layout.view_home_but;
    }

    public RecyclerView getRe(){
        return recyclerView;
    }

    @Override
    public final void iniCreate(Context context){
        super.iniCreate(context);

        // Only the adapter holds this empty list, since no field keeps it, so data changes have to
        // go through setList or getAdapter.
        List<Goods> data = new ArrayList<Goods>();
        adapter = new GoodsItemAdapter(R.layout.re_home_but, data);
    }

    @Override
    public final void iniView(){
        super.iniView();
        recyclerView = findViewById(R.id.hbut_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Up to 200 off-screen rows stay cached, and with nested scrolling off an outer scrolling
        // container moves the list.
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setHasFixedSize(true);

    }

    @Override
    public final void initListener(){
        super.initListener();
        adapter.setOnItemChildClickListener(new HomeListChildClickListener(this));
    }

    public void setList(List<Goods> list){
        adapter.setNewData(list);
    }


}
