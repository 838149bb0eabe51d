/*
 * Two-column grid of Top2DTO items that hides itself when there is nothing to show. iniCreate
 * creates dataList and an adapter over that same list. iniView attaches the adapter to the
 * RecyclerView with a two-span GridLayoutManager. setData replaces the list contents in place and
 * notifies the adapter, so iniCreate must run before setData is called.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.data_ywy.Top2DTO;
import com.daltaro.guoling.main.page_min.qual_new.adapter.QualMultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataTop2ListView extends BaseXViewGroup {
    public ArrayList dataList;
    public RecyclerView recyclerView;

    public DataTop2ListView(Context context) {
        super(context);
    }
    public void setData(List<Top2DTO> dto) {
        // For null or empty input the view is hidden and the old items stay in dataList unseen; a
        // later non-empty call makes it visible again.
        if (dto == null || dto.isEmpty()) {
            setVisibility(GONE);
            return;
        }



        setVisibility(VISIBLE);
        // The list is cleared and refilled in place because the adapter was built on this very
        // object in iniCreate; assigning a new list would leave the adapter holding the old one.
        dataList.clear();
        dataList.addAll(dto);
        adapter.notifyDataSetChanged();
    }

    public QualMultiItemAdapter adapter;

    public DataTop2ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTop2ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_data_top2_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList();
        adapter = new QualMultiItemAdapter(R.layout.item_top2_data, 9, dataList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.rv_top2);
        // Two spans give two items per row, so for example 5 items fill 3 rows, with the last row
        // holding one item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

    }
}
