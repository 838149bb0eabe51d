/*
 * View holder for a record row with four text views. They are public, left null by the
 * constructor, and must be assigned by whoever inflates the row.
 */
package com.daltaro.guoling.module.means.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView timeView;
    public TextView priceView;
    public TextView infoView;


    public RecordViewHolder(View view) {
        super(view);
    }
}
