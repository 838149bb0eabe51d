/*
 * Shows a three-column grid of PtBean items under a clickable top banner. iniCreate builds the
 * adapter over an empty list, iniView finds the banner and the grid and binds that adapter, and
 * initListener wires both kinds of tap. setData later swaps in a new list. Nothing in this class
 * ever hides the section, even for an empty list.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.PtBean;

import java.util.ArrayList;
import java.util.List;

public class HomePtView extends BaseXViewGroup {

    public RecyclerView recycler;
    public LinearLayout topBg;

    public CommonItemAdapter adapter;

    public void setData(List<PtBean> pts) {
        adapter.setNewData(pts);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        List items = new ArrayList();
        // iniView binds this adapter, so iniCreate must run before it.
        adapter = new CommonItemAdapter( R.layout.view_home_pt_item, 1, items);
    }

    @Override
    public final void iniView() {
        super.iniView();
        topBg = findViewById(R.id.pt_top_bg);
        recycler = findViewById(R.id.pt_re);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // With nested scrolling off, an enclosing scroll container moves the grid along with the
        // page, and the grid does not scroll on its own.
        recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
    // Banner taps go to HomeSectionClickListener with kind 6, and grid item taps go to
    // HomePtClickListener.
    topBg.setOnClickListener(new HomeSectionClickListener(this, 6));
        adapter.setOnItemClickListener(new HomePtClickListener(this));
    }

    public HomePtView(Context context) {
        super(context);
    }

    public HomePtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomePtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_pt;
    }


}
