/*
 * Adapter for the subcategory grid nested inside CateGroupViewHolder; its items list is shared
 * with that holder and refilled there. Set activity and margin before use, because inflation and
 * click handling depend on activity. Each new holder's views and click listener are wired here
 * rather than in its constructor.
 */
package jalsania;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.CateItem;
import com.daltaro.guoling.module.columnclinic.JalsaNiaActivity;

import java.util.ArrayList;

/**
 * 二级分类
 * 子级
 */
public final class SubCateAdapter extends RecyclerView.Adapter {

    public int margin;
    public JalsaNiaActivity activity;
    public ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SubCateViewHolder viewHolder = (SubCateViewHolder) holder;
        // position % 2 gives the column in the two-span grid. An even index such as 4 gets only a
        // right margin, and an odd index such as 5 gets only a left margin, so the gap lands
        // between the columns.
        final int curent = position % 2;
        if (curent == 0) { //0 2 4 6 8 左侧
            viewHolder.bind((CateItem) items.get(position), 0, margin);
        } else { //单数为右侧
            viewHolder.bind((CateItem) items.get(position), margin, 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JalsaNiaActivity activity = this.activity;
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_cate_content_item_sub, parent, false);
        SubCateViewHolder holder = new SubCateViewHolder(itemView);
        itemView.setOnClickListener(holder);
        holder.activity = activity;
        holder.rootView = itemView;
        holder.nameView = (TextView) itemView.findViewById(R.id.tv_name);
        holder.countView = (TextView) itemView.findViewById(R.id.tv_num);
        return holder;
    }
}
