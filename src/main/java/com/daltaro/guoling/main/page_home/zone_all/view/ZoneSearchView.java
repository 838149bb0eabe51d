/*
 * A search bar made of a horizontal strip of title tabs, a text box and a search button. iniCreate
 * builds the adapter over an empty list, iniView binds the widgets and attaches that adapter, and
 * initListener wires the tab, button and keyboard-action handlers. setData supplies the titles.
 * The click listeners read titleList, searchInput and adapter directly, so these fields are shared
 * state.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchActionRouter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;
import file.ListUtils;

public class ZoneSearchView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public EditText searchInput;
    public TextView searchButton;

    public CommonItemAdapter adapter;
    /**
     * The same list the adapter shows, so positions from item clicks index it directly. setData
     * replaces it with the caller's list.
     */
    public List titleList;

    public ZoneSearchView(Context context) {
        super(context);
    }

    public ZoneSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_search;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        titleList = new ArrayList<>();
        // Created here, before iniView needs it for setAdapter. The 18 is passed through to
        // CommonItemAdapter.
        adapter = new CommonItemAdapter(
                18,
                (ArrayList) titleList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.view_zos_re);
        searchInput = (EditText) findViewById(R.id.view_zos_edt);
        searchButton = (TextView) findViewById(R.id.view_zos_ok);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ZoneSearchItemClickListener(this));
        searchButton.setOnClickListener(new ZoneSearchClickListener(this));
        searchInput.setOnEditorActionListener(new SearchActionRouter(this, 5));
    }

    public void setKeyword(String keyword) {
        searchInput.setText(keyword);
    }

    /**
     * An empty or null title list hides the whole bar and leaves the previous titleList unchanged.
     * Otherwise the caller's list becomes both the field and the adapter's data.
     */
    public void setData(List<ZTitleItemBean> titles) {
        if (ListUtils.isEmpty(titles)) {
            this.setVisibility(GONE);
        } else {
            this.titleList = titles;
            this.setVisibility(VISIBLE);
            adapter.setNewData(titleList);
        }
    }

}
