/*
 * Single horizontal row of Goods that stays hidden at first and appears once setData receives a
 * non-empty list. iniCreate builds a MultiTypeAdapter over an empty list, and iniView binds it and
 * hides the view. initListener hands item taps to a HomeTJItemClickListener holding this view.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.MultiTypeAdapter;
import file.ListUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class HomeTJView extends BaseXViewGroup {

    public RecyclerView recycler;
    public List goods;
    public MultiTypeAdapter adapter;



    public void setData(List<Goods> goodsList) {
        // An empty or null list returns without hiding, so a section already shown stays visible
        // with its old items, and the field keeps the list that the taps read them from.
        if (ListUtils.isEmpty(goodsList)) return;
        this.goods = goodsList;
        adapter.setNewData(this.goods);
        this.setVisibility(VISIBLE);

    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        goods = new ArrayList();
        // iniView binds this adapter, so iniCreate must run before it.
        adapter = new MultiTypeAdapter(R.layout.re_tj_item,4,goods);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recycler = findViewById(R.id.tj_goods);
        recycler.setAdapter(adapter);
        // A staggered grid with one span and horizontal orientation lays all goods out in one row
        // that scrolls sideways.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL));
        recycler.setNestedScrollingEnabled(false);
        // Stays hidden until the first non-empty setData call makes it visible.
        this.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new HomeTJItemClickListener(this));
    }

    public HomeTJView(Context context) {
        super(context);
    }

    public HomeTJView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTJView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tj_goods;
    }


}
