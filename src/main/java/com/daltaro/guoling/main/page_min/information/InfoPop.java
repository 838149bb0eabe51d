/*
 * Popup that lists the download entries for one product in a vertical RecyclerView. The entry list
 * arrives as the first element of the parent array. iniCreateData stores the list and wraps it in
 * an adapter. initListener and initView then use that adapter to attach the click handler and bind
 * the list, so both depend on iniCreateData having run.
 */
package com.daltaro.guoling.main.page_min.information;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import java.util.List;

public class InfoPop extends BaseXPopup {

    public RecyclerView recyclerView;

    public MultiTypeAdapter adapter;
    /**
     * Shared with InfoPopItemClickListener, which casts the element at the tapped position to
     * InfoPopBean.
     */
    public List list;

    public InfoPop(@NonNull Context context, int popGravity, Object[] parent) {
        super(context, popGravity, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_info;
    }

    @Override
    public void iniCreateData(Object... parent) {
        super.iniCreateData(parent);
        // The parent array must hold a List at index 0, or this cast and lookup throw.
        list = (List) parent[0];
        adapter = new MultiTypeAdapter(list,26);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new InfoPopItemClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.pop_info_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//垂直列表
    }
}
