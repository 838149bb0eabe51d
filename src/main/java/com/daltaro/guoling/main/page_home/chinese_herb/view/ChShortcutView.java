/*
 * Horizontally scrolling row of shortcut entries with a custom scroll indicator under it.
 * iniCreate builds the adapter over the items list, and iniView finds the ScrollZyBar and
 * RecyclerView and hides the view. initListener wires item clicks and a scroll listener, so it
 * relies on both earlier steps having run. setData replaces items and the adapter data, which
 * ShortcutItemClickListener reads by position.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.goods.adapter.HomeMultiTypeAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ChShortcutView extends BaseXViewGroup {


    public ChShortcutView(Context context) {
        super(context);
    }

    public ChShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChShortcutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_short;
    }

    public RecyclerView recyclerView;
    public HomeMultiTypeAdapter adapter;

    /**
     * Holds the list currently given to the adapter. The click listener indexes into it, so it has
     * to match what is shown.
     */
    public List items;

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList();
        adapter = new HomeMultiTypeAdapter(R.layout.re_ch_short, 4, (ArrayList) items);
    }

    public ScrollZyBar scrollBar;

    @Override
    public final void iniView() {
        super.iniView();
        scrollBar = (ScrollZyBar) findViewById(R.id.view_ch_scroll);
        recyclerView = (RecyclerView) findViewById(R.id.view_ch_short);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ShortcutItemClickListener(this));
        // 监听 RecyclerView 的滑动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 计算 RecyclerView 内容的总长度和可见区域的总长度
                int totalRange = recyclerView.computeHorizontalScrollRange();
                int visibleRange = recyclerView.computeHorizontalScrollExtent();
                // 计算横向滚动条应该显示的宽度
                int barWidth = (int) ((float) visibleRange / totalRange * 120);
                // 更新横向滚动条的宽度和位置
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                // The offset scales the same way: 180 scrolled out of 720 gives 180 / 720 * 120 =
                // 30, so the indicator moves along a track of 120.
                int barOffset = (int) ((float) scrollOffset / totalRange * (120));
                scrollBar.scrollbar.setTranslationX(barOffset);
                scrollBar.scrollbar.setPadding(barWidth, 0, 0, 0);
            }
        });
    }

    public void setData(List<HomeBanner> items) {
        if (items == null || ListUtils.isEmpty(items)) {
            adapter.setNewData(new ArrayList());
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // items is reassigned to the new list so that click positions map onto the same data
            // the adapter displays.
            this.items = items;
            adapter.setNewData(items);
            scrollBar.setRecycleView(recyclerView);
        }
    }
}
