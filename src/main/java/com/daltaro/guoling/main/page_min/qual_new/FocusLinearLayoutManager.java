/*
 * Leaves LinearLayoutManager unchanged: its default vertical orientation stays, and the
 * constructor only passes the context to the base class.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager of the qualification rows.
 */
public class FocusLinearLayoutManager extends LinearLayoutManager {

    public FocusLinearLayoutManager(Context context) {
        super(context);
    }
}
