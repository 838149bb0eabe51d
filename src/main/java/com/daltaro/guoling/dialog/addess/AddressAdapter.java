/*
 * Shows one level of a region list (provinces, cities or areas) as centred text rows in a
 * ListView. The dialog owns the list and refills it in place, and this adapter only reads it. Each
 * element is cast to AddessItem, and the row whose id equals selectedId gets a different text
 * colour from the others.
 */
package com.daltaro.guoling.dialog.addess;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.address_bean.AddessItem;
import com.lornelio.xbase.tools.DensityUtil;

import java.util.ArrayList;

public final class AddressAdapter extends BaseAdapter {
    public final Activity context;
    public final ArrayList arrayList;
    public final AddressChoiceDiaLog dialog;
    /**
     * Starts at -1 in the constructor. The dialog and the click listeners overwrite it with the
     * chosen id, then call notifyDataSetChanged so that getView recolours the rows.
     */
    public int selectedId;

    public AddressAdapter(AddressChoiceDiaLog dialog, Activity context, ArrayList arrayList) {
        this.dialog = dialog;
        this.context = context;
        selectedId = -1;
        this.arrayList = arrayList;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is. A new 28dp-high centred TextView is built only when none
        // is passed in, so the layout, gravity and size are set once for each created view.
        TextView tv = (TextView)view;

        if(null==tv){
            tv = new TextView(context);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 28)));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
        }

        AddessItem address = (AddessItem) arrayList.get(i);
        tv.setText(address.getName());
        // The colour is set in both branches on every call because a recycled row may still carry
        // the highlight from the position it showed before.
        if(address.getId()==selectedId)
            tv.setTextColor(dialog.getContext().getColor(R.color.C1));
        else
            tv.setTextColor(dialog.getContext().getColor(R.color.C4));

        return tv;
    }
}
