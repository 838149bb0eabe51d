/*
 * Holds the title, info, price and time text views of one credit record row.
 * CreditFragment.onCreateRvViewHolder looks them up and assigns them right after construction.
 */
package com.daltaro.guoling.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CreditRecordViewHolder extends RecyclerView.ViewHolder {
    public TextView infoView;

    public TextView priceView;
    public TextView timeView;
    public TextView titleView;

    public CreditRecordViewHolder(View view) {
        super(view);
    }
}
