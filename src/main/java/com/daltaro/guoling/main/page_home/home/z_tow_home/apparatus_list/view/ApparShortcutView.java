/*
 * Shows category shortcuts as a grid in a RecyclerView and opens a goods list for the tapped
 * category. iniCreate builds the adapter over an empty list, and iniView then attaches it to the
 * grid. The data field holds the list that ShortcutItemClickListener indexes by position. setData
 * swaps in a new list and shows the view, or hides the view when the list is empty.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.common.NewCateBean;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

import recycler.adapter.MultiTypeAdapter;

public class ApparShortcutView extends BaseXViewGroup {

    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public List<NewCateBean> data;

    public ApparShortcutView(Context context) {
        super(context);
    }

    public ApparShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApparShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appar_short_view;
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);

        // data and the adapter start on this same list, so a click position always matches an item
        // shown.
        ArrayList<NewCateBean> list = new ArrayList<>();
        data = list;
        adapter = new MultiTypeAdapter(R.layout.item_appar_short, 25, list);
    }

    @Override
    public void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.view_short_re);
        recyclerView.setAdapter(adapter);
        // The grid starts with 4 columns; setData switches it to 5 once items arrive.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off because this grid sits inside a scrolling list and should not
        // scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // Stays hidden until setData receives a non-empty list.
        setVisibility(GONE); // 默认先隐藏

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ShortcutItemClickListener(this));
    }

    public void setData(List<NewCateBean> data) {
        if (ListUtils.isEmpty(data)) {
            // An empty list only hides the view; data and the adapter keep their previous items.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // data is replaced together with the adapter's list, so click positions keep pointing
            // at the categories on screen.
            this.data = data;
            adapter.setNewData(data);
        }
    }

}
