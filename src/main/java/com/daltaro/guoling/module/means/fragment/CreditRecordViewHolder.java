package com.daltaro.guoling.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.w1;

/**
 * Holder for one credit record row; views are filled in by CreditFragment after inflation.
 */
public final class CreditRecordViewHolder extends w1 {
    public TextView infoView;

    public TextView priceView;
    public TextView timeView;
    public TextView titleView;

    public CreditRecordViewHolder(View view) {
        super(view);
    }
}
