/*
 * Curated goods section with a title, a horizontal row of tabs and a horizontal row of goods for
 * the selected tab. iniCreate builds both adapters over empty lists, iniView binds them to their
 * RecyclerViews, and initListener wires the more button, tab taps and goods taps. setData fills
 * everything from one SelectionBean and selects its first tab. getRe and getReTop expose the goods
 * row and the tab row.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.CommonItemAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.SelectionBean;
import com.daltaro.guoling.bean.home_bean.SelectionItem;

import java.util.ArrayList;
import java.util.List;

public class HomeWeekView extends BaseXViewGroup
{

    public LinearLayout moreBtn;
    public TextView titleText;
    public RecyclerView titleRe;

    public RecyclerView goodsRe;
    public List goods;
    public List titles;
    public CommonItemAdapter titleAdapter;
    public CommonItemAdapter goodsAdapter;

    /**
     * Holds the last SelectionBean given to setData; it is null until the first call.
     */
    public SelectionBean data;

    public HomeWeekView(Context context)
    {
        super(context);
    }

    public RecyclerView getRe()
    {
        return goodsRe;
    }
    public RecyclerView getReTop()
    {
        return titleRe;
    }

    @Override
    public final void iniCreate(Context context)
    {
        super.iniCreate(context);
        titles = new ArrayList();
        titleAdapter = new CommonItemAdapter( R.layout.re_week_titme, 7, titles);
        goods = new ArrayList();
        goodsAdapter = new CommonItemAdapter(
                R.layout.item_activit_centent_1, 6, goods);
        // Hidden here and again in iniView; only setData makes the section visible.
        this.setVisibility(GONE);
    }

    @Override
    public final void iniView()
    {
        super.iniView();
        titleText = findViewById(R.id.tv_title);
        moreBtn = findViewById(R.id.tv_btn_more);
        titleRe = findViewById(R.id.rc_Title);
        goodsRe = findViewById(R.id.rc_goods);

        goodsRe.setAdapter(goodsAdapter);
        // Both rows use a one-span horizontal staggered grid, which gives a single row that
        // scrolls sideways.
        goodsRe.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        goodsRe.setNestedScrollingEnabled(false);
        titleRe.setAdapter(titleAdapter);
        titleRe.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        titleRe.setNestedScrollingEnabled(false);
        this.setVisibility(GONE);
    }

    @Override
    public final void initListener()
    {
        super.initListener();

        // The more button goes to HomeSectionClickListener with kind 7.
        moreBtn.setOnClickListener(new HomeSectionClickListener(this, 7));

        // Tab taps and goods taps each get their own listener holding this view.
        titleAdapter.setOnItemClickListener(new HomeWeekTabClickListener(this));
        goodsAdapter.setOnItemClickListener(new HomeWeekItemClickListener(this));
    }

    public void setData(SelectionBean h)
    {
        data = h;
        // h must be non-null, and its data list must hold at least one entry, because the first
        // entry is read right away.
        titles = data.data;
        titleText.setText(data.name);
        ((SelectionItem) titles.get(0)).isClick = true;
        goods = ((SelectionItem) titles.get(0)).list;
        titleAdapter.setNewData(titles);
        goodsAdapter.setNewData(goods);
        this.setVisibility(VISIBLE);
    }

    public HomeWeekView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomeWeekView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_week_goods;
    }


}
