/*
 * Shows a horizontal list of combination items, with a title and description, when a goods detail
 * carries full combination info, and hides itself otherwise. iniCreate builds the item list and
 * adapter, iniView binds the adapter to the RecyclerView, and initListener attaches the item and
 * header click handlers. The adapter must therefore exist before the later two steps run. setData
 * swaps the adapter's data on each call.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.GoodsDetail;

import adapter3.MultiItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GDelZuheView extends BaseXViewGroup {

    public LinearLayout goLayout;
    public TextView titleView;
    public TextView msgView;
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    /**
     * Replaced by the info's own list in setData, so it does not stay the list given to the
     * adapter at creation.
     */
    public List items;

    @Override
    public int getLayoutId() {
        return R.layout.goods_del_zuhe;
    }

    public GDelZuheView(Context context) {
        super(context);
    }

    public GDelZuheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelZuheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.re_gdel_labs, 16, items);
    }

    @Override
    public void iniView() {
        super.iniView();
        goLayout = findViewById(R.id.dfull_go);
        titleView = findViewById(R.id.dfull_title);
        msgView = findViewById(R.id.dfull_msg);
        recyclerView = findViewById(R.id.dfull_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Starts hidden; only setData with non-null combination info makes it visible.
        setVisibility(GONE);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new GdelZuheItemClickListener(this));
        // Header row clicks go through ViewClickRouter with code 13 rather than through a handler
        // in this class.
        goLayout.setOnClickListener(new androidx.appcompat.app.ViewClickRouter(this, 13));
    }

    public void setData(GoodsDetail goodsDetail) {
        if (goodsDetail.getFull_combination_info() != null) {
            setVisibility(VISIBLE);
            msgView.setText(goodsDetail.getFull_combination_info().describe);
            titleView.setText(goodsDetail.getFull_combination_info().name);
            // The adapter receives the info's item list itself; a later setData without info hides
            // the view but leaves the old items in the adapter.
            this.items = goodsDetail.getFull_combination_info().item;
            adapter.setNewData(items);
        } else {
            setVisibility(GONE);
        }
    }
}
