/*
 * A RecyclerView whose only change is to queue a Callback each time it is attached to a window.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.map.Callback;

/**
 * A horizontal list inside an HMViewPager: once attached it registers with every HMViewPager
 * above it, so swipes on it scroll the list instead of turning the page.
 */
public class HMRecyclerView extends RecyclerView {

    public HMRecyclerView(Context context) {
        super(context);
    }

    public HMRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post runs the Callback on the UI thread after this attach pass returns, and it happens
        // again after every reattach.
        post(new Callback(this, 16));
    }
}
