/*
 * Vertical list of HomeBanner recommendations that stays hidden until setData gets a non-empty
 * list. The adapter is made over an empty list in iniCreate and bound in iniView. getRe exposes
 * the RecyclerView to callers.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecommendAdapter;
import file.ListUtils;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeReco2View extends BaseXViewGroup {

    public RecyclerView recycler;

    public RecommendAdapter adapter;

    public RecyclerView getRe() {
        return recycler;
    }

    public void setData(List<HomeBanner> items) {
        // A null or empty list hides the whole section and leaves the adapter's earlier rows
        // untouched. Any other list replaces the rows and shows the section.
        if(ListUtils.isEmpty(items))
        {
            setVisibility(GONE);
            return;
        }

        adapter.setNewData(items);
        setVisibility(VISIBLE);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List items = new ArrayList();
        adapter = new RecommendAdapter( R.layout.view_reco2_item, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recycler = findViewById(R.id.view_reco_list);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setNestedScrollingEnabled(false);
        // Starts hidden, so nothing shows before the first non-empty setData call.
        setVisibility(GONE);
    }

    public HomeReco2View(Context context) {
        super(context);
    }

    public HomeReco2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeReco2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reco2_list;
    }


}
