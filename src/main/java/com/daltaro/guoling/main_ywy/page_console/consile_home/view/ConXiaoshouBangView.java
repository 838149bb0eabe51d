/*
 * Sales ranking card for the console home. iniCreate builds an empty adapter and a PostSearchBean
 * limited to 10 rows, iniView wires the list and both pickers to them, and initListener makes the
 * whole card clickable. Picker changes go to XiaoshouAddressListener and XiaoshouRangeListener,
 * which are given this view. loadSalesRank shows the loading state and sends searchParams to the
 * sales-ranking request, whose reply goes to XiaoshouDataListener, also given this view. The
 * fields are public and reachable through the view instance those listeners hold.
 */
package com.daltaro.guoling.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewLoadingGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.tools.state_time.TimeStateView;

import java.util.ArrayList;

import app.adapter.CommonItemAdapter;
import app.clickactions.ClickAction;
import app.console.ranking.XiaoshouAddressListener;
import app.console.ranking.XiaoshouDataListener;
import app.console.ranking.XiaoshouRangeListener;

/**
 * 控制台，销售榜单
 */
public class ConXiaoshouBangView extends BaseXViewLoadingGroup {

    public TimeStateView areaStateView, timeStateView;
    public RecyclerView recyclerView;
    public CommonItemAdapter adapter;
    /**
     * Filter sent with every ranking request. It is created once in iniCreate, so any values set
     * on it carry over from one refresh to the next.
     */
    public PostSearchBean searchParams;
    public LinearLayout rootLayout;

    public ConXiaoshouBangView(Context context) {
        super(context);
    }

    public ConXiaoshouBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConXiaoshouBangView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_xiaoshou_bang_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter starts with no rows.
        ArrayList data = new ArrayList<>();
        adapter = new CommonItemAdapter(22, false, data);
        searchParams = new PostSearchBean();
        // The console card asks for 10 rows, while the detail screens ask for 100.
        searchParams.limit = 10;
    }

    @Override
    public final void iniView() {
        super.iniView();
        rootLayout = findViewById(R.id.xsbang_lyout);
        //省区日期比选
        areaStateView = findViewById(R.id.xsbang_state_diqu);
        timeStateView = findViewById(R.id.xsbang_state_time);
        LinearLayout topLayout = findViewById(R.id.xsbang_top_lyout);
        topLayout.setBackground(MergedHelpers.s("#25FEAE1C", "#FFFFFF"));
        //商品列表
        recyclerView = findViewById(R.id.xsbang_list_re);
        // This depends on iniCreate having built the adapter before iniView runs. Otherwise the
        // list would be given a null adapter.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off, so the list does not start nested scrolls of its own.
        recyclerView.setNestedScrollingEnabled(false);
        setupPickers();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // rootLayout is assigned in iniView, so iniView must run before initListener or this call
        // hits a null reference.
        rootLayout.setOnClickListener(new ClickAction(this, 8));
    }

    public final void setupPickers() {
        // The listener is attached before the options are set.
        areaStateView.setOnViewChangeListener(new XiaoshouAddressListener(this));
        ArrayList<String> areaSelectInitData = new ArrayList<>();
        // Area options, in order: nationwide, then province.
        areaSelectInitData.add("全国");
        areaSelectInitData.add("省区");
        areaStateView.setData(areaSelectInitData);
        timeStateView.setOnViewChangeListener(new XiaoshouRangeListener(this));
        ArrayList<String> timeSelectInitData = new ArrayList<>();
        // Time options, in order: this month, then today.
        timeSelectInitData.add("本月");
        timeSelectInitData.add("今日");
        timeStateView.setData(timeSelectInitData);
    }

    /**
     * Pull-to-refresh of the console: the ranking loads again with the current filters.
     */
    @Override
    public void refresh() {
        // Reloads using whatever searchParams holds at the moment of the refresh.
        loadSalesRank();
    }

    public final void loadSalesRank() {
        // The loading state is shown before the request goes out.
        showViewLoading();
        PublicHttp.getInstance().getXiaoshoubang(searchParams, new XiaoshouDataListener(this));
    }
}
