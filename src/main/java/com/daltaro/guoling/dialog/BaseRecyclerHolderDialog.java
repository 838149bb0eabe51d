package com.daltaro.guoling.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base combining RecyclerView.ViewHolder with a click handler; null goes to the super constructor.
 */
public abstract class BaseRecyclerHolderDialog extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected BaseRecyclerHolderDialog() {
        super(null);
    }

    public static final int defaultType = 0;
}
