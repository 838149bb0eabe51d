/*
 * A ranking card. iniCreate makes a CommonItemAdapter built with 21 over an empty list, plus a
 * PostSearchBean limited to 10. iniView binds the views, attaches that adapter to the RecyclerView
 * and wires the area and time filters, whose listeners from app.console.ranking are built around
 * this view. loadData sends searchBean through PublicHttp.getGoumaibang, with a GoumaiDataListener
 * receiving the result. iniView relies on the adapter from iniCreate, so that call must come
 * first.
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
import app.console.ranking.GoumaiAddressListener;
import app.console.ranking.GoumaiDataListener;
import app.console.ranking.GoumaiRangeListener;

public class ConGoumaiBangView extends BaseXViewLoadingGroup {
    public RecyclerView listView;
    public CommonItemAdapter adapter;

    public LinearLayout layout;
    public TimeStateView timeState, areaState;


    public PostSearchBean searchBean;

    public ConGoumaiBangView(Context context) {
        super(context);
    }

    public ConGoumaiBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConGoumaiBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goumai_bang_list;
    }


    public final void initFilters() {
        areaState.setOnViewChangeListener(new GoumaiAddressListener(this));

        // Area choices are 全国 and 省区, and range choices are 本月 and 今日. Each listener is set before
        // setData, so it sees any change setData reports.
        ArrayList<String> address = new ArrayList<>();
        address.add("全国");
        address.add("省区");
        areaState.setData(address);

        timeState.setOnViewChangeListener(new GoumaiRangeListener(this));

        ArrayList<String> times = new ArrayList<>();
        times.add("本月");
        times.add("今日");
        timeState.setData(times);
    }

    /**
     * Pull-to-refresh of the console: the ranking loads again with the current filters.
     */
    @Override
    public void refresh() {
        loadData();
    }

    public final void loadData() {
        // The loading state shows before the request. Filter values the listeners put into
        // searchBean carry over, so refresh repeats the current query.
        showViewLoading();
        PublicHttp.getInstance().getGoumaibang(searchBean, new GoumaiDataListener(this));
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        ArrayList datas = new ArrayList<>();
        adapter = new CommonItemAdapter(21, datas);

        searchBean = new PostSearchBean();
        // Asks for ten entries per load.
        searchBean.limit = 10;
    }

    @Override
    public final void iniView() {
        super.iniView();
        layout = findViewById(R.id.gmbang_lyout);
        areaState = findViewById(R.id.gmbang_state_diqu);
        timeState = findViewById(R.id.gmbang_state_time);


        LinearLayout top = findViewById(R.id.gmbang_top_lyout);
        top.setBackground(MergedHelpers.s("#25FEAE1C", "#FFFFFF"));

        listView = findViewById(R.id.gmbang_list_re);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning nested scrolling off lets the enclosing scroll container handle drags, so the
        // list moves with the page.
        listView.setNestedScrollingEnabled(false);

        initFilters();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The whole card is one click target, handed to ClickAction with this view and code 6.
        layout.setOnClickListener(new ClickAction(this, 6));
    }
}
