/*
 * One section row, made of a title and a nested goods grid. The code that creates it sets title,
 * goods and goodsAdapter, and goods is the same list the adapter reads. setData refills that list
 * in place and notifies the adapter.
 */
package com.daltaro.guoling.module.columnclinic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.common.HomeUnit;

import jalsania.GoodsAdapter;

import java.util.ArrayList;

public final class ClinicUnitViewHolder extends RecyclerView.ViewHolder{

    public TextView title;
    public ArrayList goods;
    public GoodsAdapter goodsAdapter;

    public ClinicUnitViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * All three fields must be set first. The goods list is replaced rather than appended to, so a
     * recycled holder shows only the new unit's items.
     */
    public void setData(HomeUnit data){
        String title = data.getName();
        this.title.setText(title);
        goods.clear();
        goods.addAll(data.getItems());
        goodsAdapter.notifyDataSetChanged();
    }

}
