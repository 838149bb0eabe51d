/*
 * RecyclerView adapter for the seckill time slot strip. Each row shows a SeckillItem's time and a
 * status label, and the row at selectedIndex is drawn highlighted. SeckillTimeViewHolder stores
 * its bound position and, on tap, moves selectedIndex and redraws, so the holder and adapter share
 * selectedIndex, items and activity.
 */
package app.seckill.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.daltaro.guoling.module.activits.SeckillActivity;

import java.util.ArrayList;

public final class SeckillTimeAdapter extends RecyclerView.Adapter {
    public ArrayList items; // 数据源
    public SeckillActivity activity;
    public SeckillItemCallback itemClickListener; // 事件回调
    public int selectedIndex; // 标记选中的 item 位置

    @Override
    public final int getItemCount() {
        // items is read without a null check, so it must be set before the list is attached.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // activity is the inflater context here and the colour source in binding, so it must be
        // set before the first view is created.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_activit_seckill_title, parent, false);
        return new SeckillTimeViewHolder(this, view);
    }

    public void setOnItemClickListener(SeckillItemCallback listener) {
        this.itemClickListener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SeckillTimeViewHolder holder = (SeckillTimeViewHolder) viewHolder;
        // Stored on the holder because its click handler reads this value instead of asking the
        // adapter.
        holder.position = position;

        SeckillTimeAdapter adapter = holder.adapter;
        SeckillItem curItem = (SeckillItem) adapter.items.get(position);

        holder.timeText.setText(curItem.getTime());

        int status = curItem.getStatus();
        TextView textView = holder.statusText;
        // Status 0, 1 and 2 map to ended, in progress and starting soon; any other value sets no
        // text, so the label keeps whatever it showed before.
        switch (status) {
            case 0:
                textView.setText("已结束");
                break;
            case 1:
                textView.setText("抢购中");
                break;
            case 2:
                textView.setText("即将开始");
                break;
        }

        int selectedIndex = adapter.selectedIndex;
        Context context = adapter.activity;
        View view = holder.statusBg;
        // Both branches set the label colour and background, the time colour and the row
        // background, so a recycled holder never keeps the other state's styling.
        if (selectedIndex == position) {
            textView.setTextColor(context.getColor(R.color.C7));
            textView.setBackgroundResource(R.drawable.bg_seckill_title);
            holder.timeText.setTextColor(context.getColor(R.color.C8));
            view.setBackgroundResource(R.drawable.icon_radius_c0_100dp);
        } else {
            textView.setTextColor(context.getColor(R.color.C2));
            textView.setBackgroundColor(context.getColor(R.color.C7));
            holder.timeText.setTextColor(context.getColor(R.color.C2));
            view.setBackgroundColor(context.getColor(R.color.C7));
        }
    }
}
