/*
 * Holds the title, info, price and time text views of one explosive-gold record row.
 * ExplosiveGoldListFragment.onCreateRvViewHolder assigns them right after construction.
 */
package com.daltaro.guoling.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExplosiveRecordViewHolder extends RecyclerView.ViewHolder {
    public TextView infoView;

    public TextView priceView;

    public TextView timeView;
    public TextView titleView;

    public ExplosiveRecordViewHolder(View view) {
        super(view);
    }
}
