/*
 * A second sales ranking card for the console home, set up like ConXiaoshouBangView but with its
 * own layout and listeners. iniCreate prepares an empty adapter and a PostSearchBean with a 10-row
 * limit. iniView wires the list and sets up the area and time pickers inline, with
 * ZianXiaoshouAddressListener and SalesRankViewListener each given this view. initListener makes
 * the card clickable, and loadZdSalesRank shows the loading state and sends searchParams to
 * getZdxiaoshoubang, whose reply goes to SalesRankHttpListener.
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
import app.console.ranking.SalesRankHttpListener;
import app.console.ranking.SalesRankViewListener;
import app.console.ranking.ZianXiaoshouAddressListener;

public class ConZianXiaoshouBangView extends BaseXViewLoadingGroup {

    public TimeStateView areaStateView, timeStateView;
    public RecyclerView recyclerView;
    public CommonItemAdapter adapter;
    /**
     * Filter for getZdxiaoshoubang. It is created in iniCreate and kept for the life of the view.
     */
    public PostSearchBean searchParams;
    public LinearLayout rootLayout;

    public ConZianXiaoshouBangView(Context context) {
        super(context);
    }

    public ConZianXiaoshouBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConZianXiaoshouBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zdian_xiaoshou_bang_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        ArrayList data = new ArrayList<>();
        // Same adapter arguments as the general sales card.
        adapter = new CommonItemAdapter(22, false, data);
        searchParams = new PostSearchBean();
        // Ten rows for the card, against 100 on the detail screens.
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
        // Relies on iniCreate having created the adapter before iniView runs.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // Picker setup sits directly in iniView here, not in a separate method. Each listener is
        // attached before its options are set.
        areaStateView.setOnViewChangeListener(new ZianXiaoshouAddressListener(this));
        ArrayList<String> areaSelectInitData = new ArrayList<>();
        // Area options: nationwide, then province.
        areaSelectInitData.add("全国");
        areaSelectInitData.add("省区");
        areaStateView.setData(areaSelectInitData);
        timeStateView.setOnViewChangeListener(new SalesRankViewListener(this));
        ArrayList<String> timeSelectInitData = new ArrayList<>();
        // Time options: this month, then today.
        timeSelectInitData.add("本月");
        timeSelectInitData.add("今日");
        timeStateView.setData(timeSelectInitData);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs rootLayout from iniView. The click code is 9 here, against 8 on the general card.
        rootLayout.setOnClickListener(new ClickAction(this, 9));
    }

    public final void loadZdSalesRank() {
        // Shows the loading state before the request goes out.
        showViewLoading();
        PublicHttp.getInstance().getZdxiaoshoubang(searchParams, new SalesRankHttpListener(this));
    }
}
