/*
 * View holder for one withdrawal record row. Its four text views are assigned by
 * CashRecordFragment after inflation, not in this constructor.
 */
package com.daltaro.guoling.module.means.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CashItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView timeView;
    public TextView priceView;
    public TextView statusView;


    public CashItemViewHolder(View view) {
        super(view);
    }
}
