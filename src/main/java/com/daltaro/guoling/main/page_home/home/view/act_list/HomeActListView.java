/*
 * Shows a vertical list of activity sections, one row per HomeXActTitle, and hides itself when it
 * has nothing to show. iniCreate builds the adapter over an empty list and hides the view. iniView
 * then attaches that same adapter to the RecyclerView. setData later shows or hides the view and
 * swaps in the rows.
 */
package com.daltaro.guoling.main.page_home.home.view.act_list;

import android.content.Context;
import android.util.AttributeSet;

import adapter3.MultiItemAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActListView extends BaseXViewGroup{

    public RecyclerView recyclerView;

    public MultiItemAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.view_home_actlist_view;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter starts with no rows, so the view stays hidden and empty until setData
        // receives a list with entries.
        List<HomeXActTitle>  list=new ArrayList<>();
        adapter=new MultiItemAdapter(R.layout.view_home_actlist,20,list);
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView=(RecyclerView)findViewById(R.id.view_actlv_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Scrolling is left to the enclosing container, so this list does not take part in nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public HomeActListView(Context context) {
        super(context);
    }

    public HomeActListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<HomeXActTitle> list){
        // An empty list hides the whole view and leaves the adapter's previous rows in place. Any
        // other list replaces those rows before the view is shown.
        if(ListUtils.isEmpty(list))setVisibility(GONE);
        else {
            setVisibility(VISIBLE);
            adapter.setNewData(list);
        }
    }
}
