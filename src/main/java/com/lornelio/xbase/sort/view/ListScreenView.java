/*
 * Shows a list of strings in a ListView and highlights one chosen row. The given data is copied
 * into an internal list, and updateData replaces its contents in place. Tapping a row stores its
 * position, redraws the rows so the highlight moves, and then passes screenId, the position and
 * the row text to the listener.
 */
package com.lornelio.xbase.sort.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lornelio.xbase.R;

import java.util.ArrayList;
import java.util.List;

public class ListScreenView implements IScreenView{

    private ListView contentView;
    /**
     * Index of the highlighted row. A value outside the list, such as -1, highlights no row.
     */
    private int choicePostion;

    private List<String> datas = new ArrayList<>();
    private BaseAdapter adapter;
    private ItemClickListener itemClickListener;
    private Context context;
    private int screenId;

    /**
     * @param choicePostion 初始化被选中的position
     * @param dataSources  数据源
     */
    public ListScreenView(Context context, int choicePostion, List<String> dataSources) {
        // screenId defaults to -1 when the caller gives none.
        this(context, -1, choicePostion, dataSources);
    }

    public ListScreenView(Context context, int screenId, int choicePostion, List<String> dataSources) {
        this.context = context;
        this.screenId = screenId;
        this.choicePostion = choicePostion;
        datas.clear();
        // Null data yields an empty list instead of failing.
        if(dataSources != null){
            datas.addAll(dataSources);
        }
        init();
    }

    private void init(){
        this.contentView = new ListView(context);
        this.contentView.setDivider(new ColorDrawable(Color.parseColor("#efefef")));
        this.contentView.setDividerHeight(1);
        // The adapter is kept in a field so the click handler and updateData can call
        // notifyDataSetChanged on it.
        this.contentView.setAdapter(this.adapter = new ListAdapter());
        this.contentView.setOnItemClickListener(new ListView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the redraw so fillValue colours the tapped row as
                // chosen.
                choicePostion = position;
                adapter.notifyDataSetChanged();
                // The tapped position comes from the displayed rows, so datas.get stays in range.
                if(itemClickListener != null) itemClickListener.onItemClick(screenId, choicePostion, datas.get(choicePostion));
            }
        });
    }

    public int getChoicePostion() {
        return choicePostion;
    }

    @Override
    public View getView() {
        return contentView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<String> dataSourceList){
        this.datas.clear();
        if(dataSourceList != null)
            this.datas.addAll(dataSourceList);
        // screenId stays the one given at construction; choicePostion is kept and may point past
        // the new list or at a different item.
        if(adapter != null){
            this.adapter.notifyDataSetChanged();
        }
    }

    public class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as the tag set when it was first
            // inflated.
            if(convertView != null){
                holder = (ViewHolder) convertView.getTag();
            }else{
                // Inflating with a null parent means the layout params of the XML root are not
                // applied; the lint annotation above covers this.
                View view = LayoutInflater.from(context).inflate(R.layout.xbase_item_select_list, null);
                holder = new ViewHolder(view);
                convertView = view;
                view.setTag(holder);
            }
            fillValue(position ,holder);
            return convertView;
        }
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(datas.get(position));
        // Every bind sets the colour, blue for the chosen row and grey for the others, because
        // recycled views keep the colour of their previous row.
        if(choicePostion == position){
            holder.mText.setTextColor(Color.parseColor("#0d84e0"));
        }else{
            holder.mText.setTextColor(Color.parseColor("#969696"));
        }
    }

    /**
     * Caches the TextView lookup so findViewById runs once per inflated row.
     */
    public static class ViewHolder {
        TextView mText;

        public ViewHolder(View view) {
            mText = (TextView) view.findViewById(R.id.text);
        }
    }

}
