/*
 * Shows a vertical RecyclerView of HomeDiyTitle rows through a MultiTypeAdapter that uses the
 * view_reco_item layout. iniCreate builds the adapter on an empty list, and iniView attaches it,
 * so the adapter must exist by then. setData swaps in a new list and shows the view, or hides it
 * when the list is null or empty.
 */
package com.daltaro.guoling.main.page_home.home.view.reco;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import recycler.adapter.MultiTypeAdapter;

public class HomeRecoView extends BaseXViewGroup {

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    public HomeRecoView(Context context) {
        super(context);
    }

    public HomeRecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null until iniView has run.
     */
    public RecyclerView getRe(){
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reco_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<HomeDiyTitle> rodId = new ArrayList<>();
        adapter = new MultiTypeAdapter(R.layout.view_reco_item, 5, rodId);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_reco_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leaves scrolling to an enclosing scrolling parent, so the rows move with the rest of the
        // page.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<HomeDiyTitle> reco) {
        // Hiding does not clear the adapter, so earlier rows stay loaded while invisible.
        if (ListUtils.isEmpty(reco)) {
            setVisibility(GONE);
            return;
        }
        adapter.setNewData(reco);
        setVisibility(VISIBLE);
    }
}
