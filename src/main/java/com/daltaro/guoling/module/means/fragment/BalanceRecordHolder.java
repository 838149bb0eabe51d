/*
 * Row holder for balance records that carries four text views; BalanceFragment fills them after
 * construction, so they are null before that.
 */
package com.daltaro.guoling.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BalanceRecordHolder extends RecyclerView.ViewHolder
{
  public TextView infoView;
  public TextView priceView;
  public TextView timeView;
  public TextView titleView;
  
  public BalanceRecordHolder(View view)
  {
    super(view);
  }
}
