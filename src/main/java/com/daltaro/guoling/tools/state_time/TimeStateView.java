/*
 * A horizontal selector of text states. One shared dataList backs three MultiItemAdapters that
 * differ only in item layout and type number. setMode picks an adapter, resizes the root and list,
 * and sets the corner radius. iniCreate must run before iniView, because iniView calls setMode,
 * which uses the adapters and the list. setData and setListData replace the contents, check the
 * first item and report it to the listener. The view starts hidden and hides again on empty data.
 */
package com.daltaro.guoling.tools.state_time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import adapter3.MultiItemAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.load.ItemClickListener;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.ConStateBean;
import com.daltaro.guoling.views.CenterLayoutManager;
import com.evil.rlayout.RoundLinearLayout;

import display.DensityUtils;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TimeStateView extends BaseXViewGroup {
    public RecyclerView recyclerView;
    public RoundLinearLayout rootLayout;
    /**
     * Raw list of ConStateBean shared by all three adapters, so changing it only needs a notify.
     */
    public ArrayList dataList;
    public MultiItemAdapter stateAdapter;
    public MultiItemAdapter segmentAdapter;
    public MultiItemAdapter fillAdapter;
    /**
     * 0 is state chips, 1 is wrap-width segments, and 2 is full-width segments laid out as a grid.
     */
    public int mode = 0;
    public CenterLayoutManager layoutManager;

    public TimeStateView(Context context) {
        super(context);
    }

    public TimeStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs rootLayout, recyclerView and the adapters to be set, so it is only usable after
     * iniView.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        MultiItemAdapter adapter;
        if (mode == 2) {
            adapter = fillAdapter;
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (mode == 1) {
            adapter = segmentAdapter;
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            adapter = stateAdapter;
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Modes 1 and 2 get a 5dp radius. Every other mode gets 100dp, which rounds a short row
        // into a pill.
        rootLayout.setRadius(DensityUtils.dp2px(mode == 1 || mode == 2 ? 5.0F : 100.0F));
        // Mode 2 makes one row with one column per item; for example, 3 items give 3 equal
        // columns. An empty list keeps the horizontal manager, since GridLayoutManager rejects a
        // span count below 1.
        if (mode == 2 && !dataList.isEmpty()) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), dataList.size()));
        } else {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // A new ItemClickListener is attached on every setMode call, carrying this view, code 5
        // and the chosen adapter.
        adapter.setOnItemClickListener(new ItemClickListener(this, 5, adapter));
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The list is created first because all three adapters are built around this same
        // instance.
        dataList = new ArrayList();
        stateAdapter = new MultiItemAdapter(R.layout.re_state_com, 5, dataList);
        segmentAdapter = new MultiItemAdapter(R.layout.re_segment_item, 3, dataList);
        fillAdapter = new MultiItemAdapter(R.layout.re_segment_item_fill, 4, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_state_con;
    }

    @Override
    public final void iniView() {
        super.iniView();
        rootLayout = findViewById(R.id.view_root_lyout);
        recyclerView = findViewById(R.id.view_cte_re);
        // Kept in a field so setMode can reuse it for modes 0 and 1.
        layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Mode 0 with the still-empty list, so the horizontal manager is used.
        setMode(0);
        //初始设置不可见
        setVisibility(GONE);
    }

    /**
     * 设置数据, 用于简单字段
     */
    public void setData(List<String> newData) {
        // newData must not be null. Each string becomes a ConStateBean with only txt set.
        ArrayList datas = new ArrayList<>();
        for (String txt : newData) {
            ConStateBean bean = new ConStateBean();
            bean.txt = txt;
            datas.add(bean);
        }
        setListData(datas);
    }

    public void setListData(List<ConStateBean> newData) {
        // Null or empty input hides the view and leaves the old list contents in place.
        if (ListUtils.isEmpty(newData)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        dataList.clear();
        dataList.addAll(newData);
        // Exactly the first item is checked and all the others are unchecked.
        for (int a = 0; a < dataList.size(); a++) {
            ((ConStateBean) dataList.get(a)).isCheck = a == 0;
        }
        // The grid's column count was fixed when setMode ran, so a new manager is built for the
        // new item count.
        if (mode == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), dataList.size()));
        }

        // Notifies whichever adapter setMode last installed. All three see the new list, because
        // they share it.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        //默认选中第一个
        if (getListener() != null) {
            getListener().onCallback(100, 0, ((ConStateBean) dataList.get(0)).txt);
        }
    }
}
