package com.daltaro.guoling.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.w1;

/**
 * Holder for one recharge record row; views are assigned after inflation.
 */
public final class RechargeRecordViewHolder extends w1 {
    public TextView infoView;

    public TextView priceView;
    public TextView timeView;
    public TextView titleView;

    public RechargeRecordViewHolder(View view) {
        super(view);
    }
}
