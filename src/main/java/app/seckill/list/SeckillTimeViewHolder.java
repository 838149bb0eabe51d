/*
 * Holds one seckill time row's views and handles its tap. The tap marks this row as selected in
 * the adapter, redraws every row, and asks the SeckillActivity to show the matching fragment and
 * scroll to it.
 */
package app.seckill.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.module.activits.SeckillActivity;

import java.util.ArrayList;

public final class SeckillTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView timeText;
    public final TextView statusText;
    public final LinearLayout statusBg;

    public final SeckillTimeAdapter adapter;

    public int position;

    public SeckillTimeViewHolder(SeckillTimeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        timeText = view.findViewById(R.id.tv_time);
        statusText = view.findViewById(R.id.tv_status);
        statusBg = view.findViewById(R.id.tv_status_bg);

        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int position = this.position;
        // notifyDataSetChanged rebinds all rows, which is how the previously selected row loses
        // its highlight.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();

        SeckillActivity itemClickListener = adapter.activity;
        if (itemClickListener != null) {
            // The adapter's activity (set when the list is built) shows the slot's fragment.
            SeckillActivity activity = itemClickListener;
            ArrayList fragments = activity.fragments;
            // fragments is indexed by the same position as the time slots; a position past its end
            // still moves the highlight but switches no fragment.
            if (position < fragments.size()) {
                Fragment fragment = (Fragment) fragments.get(position);
                activity.replaceFragment(fragment);
                activity.scrollToItem(position);
            }
        }
    }
}
