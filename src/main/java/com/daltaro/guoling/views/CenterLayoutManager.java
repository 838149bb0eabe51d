/*
 * A LinearLayoutManager whose smooth scrolling goes through a CenteringSmoothScroller instead of
 * the default scroller; the constructors only forward orientation, reverse-layout and XML
 * attributes to LinearLayoutManager.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CenteringSmoothScroller;

/**
 * 自定义layoutmanager
 * 平滑滚动到指定位置
 */
public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * Passes a null Context, so only orientation and reverse layout are set.
     */
    public CenterLayoutManager(int horizontal, boolean reverse) {
        super(null, horizontal, reverse);
    }

    public CenterLayoutManager(Context context, int horizontal, boolean reverse) {
        super(context, horizontal, reverse);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // Built anew on each call from the RecyclerView's context; setTargetPosition must come
        // before startSmoothScroll, which runs the scroller toward that adapter position.
        RecyclerView.SmoothScroller linearSmoothScroller = new CenteringSmoothScroller(recyclerView.getContext(),1);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
