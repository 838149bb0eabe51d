/*
 * The same kind of ranking card as ConGoumaiBangView, but fed by PublicHttp.getLangyabang.
 * iniCreate makes a PostSearchBean limited to 10 and an adapter built with 21 over an empty list.
 * iniView binds the views, including emptyText, attaches the adapter and sets up the filters,
 * whose Langya listeners from app.console.ranking receive this view. loadData shows the loading
 * state and passes searchBean with a LangyaDataListener, and refresh simply calls it again.
 */
package com.daltaro.guoling.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import app.console.ranking.LangyaAddressListener;
import app.console.ranking.LangyaDataListener;
import app.console.ranking.LangyaRangeListener;

public class ConLangyaBangView extends BaseXViewLoadingGroup {
    public RecyclerView listView;
    public CommonItemAdapter adapter;


    public TimeStateView timeState, areaState;
    public LinearLayout layout;

    public TextView emptyText;

    /**
     * Holds the query for every load, starting at a limit of 10. refresh reuses it, so filter
     * values stored in it persist between loads.
     */
    public PostSearchBean searchBean;

    public ConLangyaBangView(Context context) {
        super(context);
    }

    public ConLangyaBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConLangyaBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_langya_bang_list;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        searchBean = new PostSearchBean();
        searchBean.limit = 10;

        ArrayList datas = new ArrayList<>();
        adapter = new CommonItemAdapter(21, datas);

    }

    @Override
    public final void iniView() {
        super.iniView();
        emptyText = findViewById(R.id.lybang_state_ph);
        layout = findViewById(R.id.lybang_lyout);
        areaState = findViewById(R.id.lybang_state_diqu);
        timeState = findViewById(R.id.lybang_state_time);


        LinearLayout top = findViewById(R.id.lybang_top_lyout);
        top.setBackground(MergedHelpers.s("#25FEAE1C", "#FFFFFF"));

        listView = findViewById(R.id.lybang_list_re);
        // The adapter must already exist, which is why iniCreate builds it before any view work.
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so drags go to the scrolling parent rather than the list.
        listView.setNestedScrollingEnabled(false);

        initFilters();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tapping the card hands this view to ClickAction with code 7.
        layout.setOnClickListener(new ClickAction(this, 7));
    }


    /**
     * Pull-to-refresh of the console: the ranking loads again with the current filters.
     */
    @Override
    public void refresh() {
        loadData();
    }

    public final void loadData() {
        showViewLoading();
        PublicHttp.getInstance().getLangyabang(searchBean, new LangyaDataListener(this));
    }

    public final void initFilters() {
        // Both filters get their listener before their data, so a change announced by setData
        // already reaches LangyaAddressListener or LangyaRangeListener. The area options are 全国
        // and 省区, and the time options are 本月 and 今日.
        areaState.setOnViewChangeListener(new LangyaAddressListener(this));

        ArrayList<String> address = new ArrayList<>();
        address.add("全国");
        address.add("省区");
        areaState.setData(address);

        timeState.setOnViewChangeListener(new LangyaRangeListener(this));

        ArrayList<String> times = new ArrayList<>();
        times.add("本月");
        times.add("今日");
        timeState.setData(times);
    }
}
