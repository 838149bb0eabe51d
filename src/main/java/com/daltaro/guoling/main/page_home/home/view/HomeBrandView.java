/*
 * Shows up to eight brands in a four-column grid with a "more" link, and stays hidden until
 * setData receives a non-empty list. iniCreate creates brandList and an adapter built on that same
 * list. iniView attaches the adapter, and setData refills the list and passes it back to the
 * adapter. iniCreate must therefore run before iniView and iniData, which both use brandAdapter.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter3.MultiItemAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.Brand;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home Brand View
 */
public class HomeBrandView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_brand;
    }

    public MultiItemAdapter brandAdapter;
    /**
     * This is the same list object given to brandAdapter; setData clears and refills it in place
     * rather than replacing it.
     */
    public ArrayList brandList;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        brandList = new ArrayList();
        brandAdapter = new MultiItemAdapter(25, brandList);
    }

    @Override
    public final void iniData() {
        super.iniData();
        // The "more" link reports section 2 to HomeSectionClickListener.
        moreLayout.setOnClickListener(new HomeSectionClickListener(this, 2));
        brandAdapter.setOnItemClickListener(new HomeBrandItemClickListener(this));
    }

    public RecyclerView getRe() {
        return recyclerView;
    }

    public RecyclerView recyclerView;
    public LinearLayout moreLayout;

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.brand_re);
        moreLayout = findViewById(R.id.tv_btn_more);
        recyclerView.setAdapter(brandAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is turned off for the grid.
        recyclerView.setNestedScrollingEnabled(false);
        // The section starts hidden and only setData with brands makes it visible.
        setVisibility(GONE);
    }


    public void setData(List<Brand> bss) {
        // A null or empty list hides the section and leaves the previous brands in brandList
        // untouched.
        if (ListUtils.isEmpty(bss)) {
            setVisibility(GONE);
            return;
        }
        brandList.clear();
        setVisibility(VISIBLE);
        // The list is capped at eight: 12 brands keep the first 8, while 5 brands are all kept.
        if (bss.size() > 8) {
            for (int j = 0; j < 8; j++) {
                brandList.add(bss.get(j));
            }
            brandAdapter.setNewData(brandList);
        } else {
            brandList.addAll(bss);
            brandAdapter.setNewData(brandList);
        }
    }

    public HomeBrandView(Context context) {
        super(context);
    }

    public HomeBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBrandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
