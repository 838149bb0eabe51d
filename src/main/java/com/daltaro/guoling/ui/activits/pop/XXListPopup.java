/*
 * Popup that shows a list in a RecyclerView with a separate cancel view. initView creates the
 * backing list and MultiItemAdapter and wires up the RecyclerView. initListener then attaches the
 * item-click and cancel handlers, so it needs initView to have run first; otherwise adapter and
 * cancelView are still null.
 */
package com.daltaro.guoling.ui.activits.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

import adapter3.MultiItemAdapter;

import app.popup.list.PopupItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class XXListPopup extends BaseXPopup {
    /**
     * Item data for the adapter created in initView; null until initView runs.
     */
    public List list;
    public MultiItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView cancelView;

    public XXListPopup(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new PopupItemClickListener(this));
        cancelView.setOnClickListener(new ViewClickDispatcher(this, 21));
    }

    @Override
    public final void initView() {
        list = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.item_pop_xxlist, 6, list);

        recyclerView = findViewById(R.id.pop_xx_re);
        cancelView = findViewById(R.id.pop_xx_cancel);
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager with default settings lays the items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_xx_list;
    }
}
