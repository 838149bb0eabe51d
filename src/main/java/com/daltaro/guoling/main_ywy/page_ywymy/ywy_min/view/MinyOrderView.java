/*
 * Four-column grid of fixed order entries from INIYData.getMinyOrder, shown with a
 * QualMultiItemAdapter; taps go to MinyOrderItemClickListener. The adapter is built in iniCreate,
 * so that step must come before iniView attaches it to the RecyclerView and before initListener
 * sets its click listener.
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

public class MinyOrderView extends BaseXViewGroup {
    public MinyOrderView(Context context) {
        super(context);
    }

    public MinyOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView recyclerView;
    public List items;
    public QualMultiItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_order;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = INIYData.getMinyOrder();
        // Same adapter class as the button grid, but with its own second argument; both share the
        // fixed list created just above.
        adapter = new QualMultiItemAdapter(items, 25);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.miny_order_re);
        // With four columns, five entries fill one row of four and leave one in a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        // The grid does not scroll by itself; the surrounding page's scroll container moves it.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new MinyOrderItemClickListener(this));
    }
}
