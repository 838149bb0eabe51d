/*
 * Grid of shortcut entries whose column count the caller picks on each update. Unlike most sibling
 * views, the list and adapter are created in iniView rather than iniCreate. initListener then
 * attaches HomeShortcutItemClickListener to that adapter, so iniView has to run before
 * initListener.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeShortcutView extends BaseXViewGroup {

    public RecyclerView recycler;
    public List items;
    public CommonItemAdapter adapter;

    public RecyclerView getRe() {
        return recycler;
    }


    @Override
    public final void iniView() {
        super.iniView();
        recycler = findViewById(R.id.view_rv_menu);
        items = new ArrayList();
        // The grid starts with three columns and an empty list until setItems supplies entries.
        adapter = new CommonItemAdapter( R.layout.item_view_home_shortcut, 3, items);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setNestedScrollingEnabled(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new HomeShortcutItemClickListener(this));
    }

    /** Shows the entries in a grid of num columns; the click listener reads them from items. */
    public void setItems(List entries, int num) {
        // num must be at least 1, because GridLayoutManager rejects smaller span counts. A fresh
        // manager is set on every call, so passing 4 after an earlier 3 lays the grid out again in
        // four columns.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), num));
        items = entries;
        adapter.setNewData(entries);
    }

    public HomeShortcutView(Context context) {
        super(context);
    }

    public HomeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_home_shortcut;
    }


}
