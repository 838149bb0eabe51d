/*
 * Shows a five-column grid of menu items from INIData.getMinnTools. The adapter is built in
 * iniCreate and attached in iniView, so iniView relies on iniCreate having run first. The fragment
 * reaches the adapter through getToolsAdapter to set its item click listener.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.INIData;
import com.daltaro.guoling.bean.min_bean.MenuItem;

import java.util.List;

import minnadapter.MinnToolsAdapter;

/**
 * @class: MinnToolsView
 * @describe: 我的-工具视图
 */

public class MinnToolsView extends BaseXViewGroup {
    /*
    View
     */
    public RecyclerView toolsRecycler;
    public MinnToolsAdapter toolsAdapter;

    /**
     * Returns null until iniCreate has run.
     */
    public MinnToolsAdapter getToolsAdapter() {
        return toolsAdapter;
    }

    /*
    Logic
     */
    public MinnToolsView(Context context) {
        super(context);
    }

    public MinnToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnToolsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The list is read once here, and the adapter keeps it from then on.
        List<MenuItem> toolsList = INIData.getMinnTools();
        toolsAdapter = new MinnToolsAdapter(R.layout.re_minn_tools_item, toolsList);

    }

    @Override
    public int getLayoutId() {
        return (R.layout.view_minn_tools);
    }

    @Override
    public final void iniView() {
        super.iniView();
        toolsRecycler = (RecyclerView) findViewById(R.id.min_cen_re);
        toolsRecycler.setAdapter(toolsAdapter);
        toolsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is off so the grid moves with its scrolling parent instead of scrolling
        // on its own.
        toolsRecycler.setNestedScrollingEnabled(false);
    }

}
