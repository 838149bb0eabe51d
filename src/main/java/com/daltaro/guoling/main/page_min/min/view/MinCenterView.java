/*
 * A custom view group that shows the menu list from INIData.getMinCenter as a four-column grid.
 * iniCreate builds the adapter and iniView attaches it to the recycler found in the layout, so
 * iniCreate has to run first. getMyAdapter returns the adapter so other code can reach it.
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

import minadapter.MinCenterAdapter;

public class MinCenterView extends BaseXViewGroup {

    public RecyclerView minCenterRecycler;
    public MinCenterAdapter myAdapter;


    public MinCenterView(Context context) {
        super(context);
    }

    public MinCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_center;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        //获取数据、、构建适配器
        List<MenuItem> list = INIData.getMinCenter();
        // The adapter is created here, before the recycler is looked up; iniView only attaches it,
        // so a null adapter there means this step was skipped.
        myAdapter = new MinCenterAdapter(R.layout.re_min_center_item, list);
    }

    @Override
    public final void iniView() {
        super.iniView();

        minCenterRecycler = findViewById(R.id.min_cen_re);

        minCenterRecycler.setAdapter(myAdapter);
        minCenterRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off, so the grid's scroll gestures are not passed on to a scrolling
        // parent.
        minCenterRecycler.setNestedScrollingEnabled(false);
    }



    public MinCenterAdapter getMyAdapter() {
        return myAdapter;
    }

}
