/*
 * Full-screen product sales ranking. initCreate sets the title, a 100-row PostSearchBean and the
 * picker option lists, and initView finds the controls and the ConsoleXlListView. Unlike the other
 * detail screens, the area picker reports to AddressTypeCallback, the time picker to
 * TimeRangePickCallback, and the start-date field to ConsoleXlDelOpenClick, each given this
 * activity. Only the end-date field uses DateTextClickListener. The option lists must exist before
 * initView, and the controls before initListener.
 */
package com.daltaro.guoling.main_ywy.page_console.console_del;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.DateTextClickListener;
import com.daltaro.guoling.tools.state_time.TimeStateView;

import java.util.ArrayList;

import app.clickactions.ClickAction;

import app.console.delete.AddressTypeCallback;
import app.console.delete.ConsoleXlDelOpenClick;
import app.console.delete.TimeRangePickCallback;

public class ConsoleXLDelActivity extends BaseXActivity {

    public final static int TYPE_DEFAULT = 0;
    public ArrayList areaItems, timeItems;
    public TimeStateView areaState, timeState;
    public TextView startTimeText , endTimeText;
    public ImageView okButton;
    /**
     * Filter kept by the activity. ConsoleXlListView has its own separate field.
     */
    public PostSearchBean searchParams;
    public ConsoleXlListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_console_xldel;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("商品销售榜单");
        searchParams = new PostSearchBean();
        // Detail screens request up to 100 rows.
        searchParams.limit = 100;
        areaItems = new ArrayList<>();
        areaItems.add("全国");
        areaItems.add("省区");
        // Six time ranges, from today back to last month.
        timeItems = new ArrayList<>();
        timeItems.add("今日");
        timeItems.add("昨日");
        timeItems.add("本周");
        timeItems.add("上周");
        timeItems.add("本月");
        timeItems.add("上月");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // okButton is assigned in initView, which must run first. The click code is 15 here.
        okButton.setOnClickListener(new ClickAction(this, 15));
        // The start field gets the whole activity through ConsoleXlDelOpenClick, not a listener
        // bound to the field.
        startTimeText.setOnClickListener(new ConsoleXlDelOpenClick(this));
        // The end field keeps the field-bound DateTextClickListener.
        endTimeText.setOnClickListener(new DateTextClickListener(this, endTimeText));
    }

    @Override
    public final void initView() {
        super.initView();
        startTimeText = findViewById(R.id.lyconso_del_time1);
        endTimeText = findViewById(R.id.lyconso_del_time2);
        areaState = findViewById(R.id.lyconso_del_qidu);
        timeState = findViewById(R.id.lyconso_del_shijian);
        listView = findViewById(R.id.lyconso_del_List);
        okButton = findViewById(R.id.lyconso_del_ok);

        areaState.setData(areaItems);
        timeState.setData(timeItems);

        // Each picker has its own callback class here, not a shared listener with a 0 or 1 code.
        areaState.setOnViewChangeListener(new AddressTypeCallback(this));
        areaState.setData(areaItems);
        timeState.setOnViewChangeListener(new TimeRangePickCallback(this));
        timeState.setData(timeItems);
    }
}
