/*
 * Feeds a list with the strings in DownListDialogData.items, one row each, reusing row views
 * through a DropDownViewHolder stored as the view tag. The row at index count - 1 is drawn green
 * and every other row gray.
 */
package com.daltaro.guoling.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.module.place.OrderSureActivity;

public final class DropDownAdapter extends BaseAdapter {

    public final OrderSureActivity activity;
    public final DownListDialogData dataHolder;

    public DropDownAdapter(DownListDialogData dataHolder, OrderSureActivity activity) {
        this.dataHolder = dataHolder;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // items is cast to String[] on each call, so it must hold a string array or this throws
        // ClassCastException.
        return ((String[]) dataHolder.items).length;
    }

    @Override
    public final Object getItem(int position) {
        return ((String[]) dataHolder.items)[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is given; otherwise the holder from its
        // tag saves another findViewById.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.item_dialog_downlist, parent, false);
            viewHolder = new DropDownViewHolder();
            viewHolder.label = convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DropDownViewHolder) convertView.getTag();
        }
        
        DownListDialogData holder = dataHolder;
        
        // With count 3 the row at index 2 turns green; with count 0 the index is -1 and no row
        // matches.
        int sameIndex = holder.count - 1;

        if (position == sameIndex) {
            viewHolder.label.setTextColor(Color.parseColor("#3cbc2b"));
        } else {
            viewHolder.label.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.label.setText(((String[]) holder.items)[position]);

        return convertView;
    }

}
