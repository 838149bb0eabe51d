/*
 * Row holder for boutique points records with four text views, which BoutiqueFragment assigns
 * after construction.
 */
package com.daltaro.guoling.module.means.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MeansLogHolder extends RecyclerView.ViewHolder
{
  public TextView infoView;
  public TextView priceView;
  public TextView timeView;
  public TextView titleView;
  
  public MeansLogHolder(View view)
  {
    super(view);
  }
}
