/*
 * View holder for a month header in the withdrawal history list. CashRecordFragment assigns
 * monthView after creating the holder.
 */
package com.daltaro.guoling.module.means.other;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CashMonthViewHolder extends RecyclerView.ViewHolder {

    public TextView monthView;

    public CashMonthViewHolder(View view) {
        super(view);
    }
}
