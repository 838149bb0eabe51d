/*
 * A custom view group that lays out the fixed menu list from INIData.getMinBut as a four-column
 * grid. iniCreate builds the adapter before any view exists, and iniView finds the recycler and
 * attaches that adapter, so iniView must run after iniCreate. getQtAdapter returns the adapter so
 * other code can reach it.
 */
package com.daltaro.guoling.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.INIData;
import com.daltaro.guoling.bean.min_bean.MenuItem;

import java.util.List;

import minadapter.MinButAdapter;

public class MinButView extends BaseXViewGroup {
    public RecyclerView minButRecycler;
    public MinButAdapter qtAdapter;

    public MinButView(Context context) {
        super(context);
    }

    public MinButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_but;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List<MenuItem> qtList = INIData.getMinBut();

        qtAdapter = new MinButAdapter(R.layout.re_min_but_item, qtList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        minButRecycler = findViewById(R.id.min_but_re);
        minButRecycler.setAdapter(qtAdapter);
        // Four columns, so a list of eight items fills two rows.
        minButRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off, so the grid does not pass its scroll gestures to a scrolling
        // parent as nested scrolls.
        minButRecycler.setNestedScrollingEnabled(false);
    }

    public MinButAdapter getQtAdapter() {
        return qtAdapter;
    }
}
