/*
 * Holds the rules footer row; it binds no views, because its text is set when the holder is
 * created.
 */
package com.daltaro.guoling.module.increment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DepositInfoViewHolder extends RecyclerView.ViewHolder {

    public DepositInfoViewHolder(View itemView)
    {
        super(itemView);
    }
}
