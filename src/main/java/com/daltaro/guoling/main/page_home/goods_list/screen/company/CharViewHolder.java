/*
 * Holds one character cell in the manufacturer screen's header grid. A click stores this holder's
 * position as the fragment's selected index and then redraws every cell, so the highlighted cell
 * follows the last click.
 */
package com.daltaro.guoling.main.page_home.goods_list.screen.company;

import android.view.View;
import android.widget.TextView;

import adapter2.MultiTypeAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;

public final class CharViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public int position;
    public final TextView tv_char;

    public CharViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tv_char = view.findViewById(R.id.tv_char);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The adapter's model must be the owning ScreenManufactorFragment, because the cast fails
        // otherwise; position must already have been set by whoever binds this holder.
        ScreenManufactorFragment screenManufactorFragment = (ScreenManufactorFragment) adapter.model;
        screenManufactorFragment.selectedIndex = this.position;
        // The whole character adapter is redrawn, not just this row, so the cell that was selected
        // before is repainted as well.
        screenManufactorFragment.charAdapter.notifyDataSetChanged();
    }
}
