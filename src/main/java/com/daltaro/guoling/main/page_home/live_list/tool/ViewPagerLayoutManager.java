/*
 * A LinearLayoutManager that makes a RecyclerView page one item at a time and reports which page
 * has settled. When attached, it hooks in a PagerSnapHelper and a child-attach listener. Each
 * scroll records its offset. When scrolling stops, it asks the snap helper for the settled item;
 * if that differs from the list's currentPosition, it updates the position and calls
 * LiveXListView.onPositionChanged.
 */
package com.daltaro.guoling.main.page_home.live_list.tool;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.live.pager.PageSelectedListener;
import app.live.pager.PagerLayoutListener;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.main.page_home.live_list.view.LiveXListView;

import browser.BrowserServiceHolder;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public PagerLayoutListener childAttachListener;
    public PageSelectedListener pageListener;
    public PagerSnapHelper snapHelper;


    /**
     * Last scroll delta in pixels passed to either scroll method; a positive value means scrolling
     * toward later items.
     */
    public int scrollOffset;//移动的位移

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // snapHelper and childAttachListener must be assigned before the manager is attached,
        // because they are used here without null checks.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childAttachListener);
    }


    @Override
    public final void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View view = snapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                    int itemCount = getItemCount();
                    int childCount = getChildCount();
                    // Acts only when a listener is set and no more than two children are laid out.
                    // For example, settling on item 4 while currentPosition is 3 sets it to 4 and
                    // fires onPositionChanged, while settling back on 3 does nothing.
                    if (pageListener != null && childCount <= 2) {
                        boolean isBottom = position == (itemCount - 1);//最后一个
                        // pageListener must be a BrowserServiceHolder whose target is a
                        // LiveXListView, otherwise these casts throw ClassCastException.
                        BrowserServiceHolder holder = (BrowserServiceHolder) pageListener;
                        LiveXListView listView = (LiveXListView) holder.target;
                        LogUtils.e("OnPagerListener---onPageSelected--" + position + "/" + listView.currentPosition + "-----" + isBottom);
                        if (listView.currentPosition != position) {
                            listView.currentPosition = position;
                            LiveXListView.onPositionChanged(listView);
                        }
                    }
                }
                break;
            default:
        }
    }

    @Override
    public final int scrollHorizontallyBy(int scrollOffset, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollOffset = scrollOffset;
        return super.scrollHorizontallyBy(scrollOffset, recycler, state);
    }

    @Override
    public final int scrollVerticallyBy(int scrollOffset, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollOffset = scrollOffset;
        return super.scrollVerticallyBy(scrollOffset, recycler, state);
    }

    public void setOnViewPagerListener(PageSelectedListener pageListener) {
        this.pageListener = pageListener;
    }

}
