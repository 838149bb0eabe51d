/*
 * Four-column grid of fixed entries from INIYData.getMinyBut, shown through a
 * QualMultiItemAdapter; taps go to MinyButItemClickListener. iniCreate must run before iniView and
 * initListener, because both use the adapter it builds and would hit a null adapter otherwise.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.min_bean.INIYData;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.List;

public class MinyButView extends BaseXViewGroup {
    public MinyButView(Context context) {
        super(context);
    }

    public MinyButView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyButView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView recyclerView;
    public List items;
    public QualMultiItemAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.view_miny_but;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = INIYData.getMinyBut();
        // The second argument is passed to the adapter as given; the sibling order grid uses a
        // different value with the same adapter class.
        adapter = new QualMultiItemAdapter(items, 24);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.miny_but_re);
        // Four columns: seven items lay out as one full row of four and a second row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the enclosing scroll container moves the grid along with the
        // rest of the page instead of the grid scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs the adapter created in iniCreate; the listener is given this view so that click
        // handling can reach it.
        adapter.setOnItemClickListener(new MinyButItemClickListener(this));
    }
}
