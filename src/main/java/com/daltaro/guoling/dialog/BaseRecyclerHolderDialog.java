package com.daltaro.guoling.dialog;

import android.view.View;

import androidx.recyclerview.widget.w1;

/**
 * Abstract base combining w1 with a click handler; null goes to the super constructor.
 */
public abstract class BaseRecyclerHolderDialog extends w1 implements View.OnClickListener {

    protected BaseRecyclerHolderDialog() {
        super(null);
    }

    public static final int defaultType = 0;
}
