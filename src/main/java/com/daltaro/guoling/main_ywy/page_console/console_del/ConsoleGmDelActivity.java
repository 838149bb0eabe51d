/*
 * Full-screen customer purchase ranking. initCreate sets the title, a PostSearchBean with a
 * 100-row limit, and the option lists for the area and time pickers. initView finds the controls,
 * including the ConsoleGmListView that loads the rows, and attaches a ConsoleDelFilterListener to
 * each picker. initListener hooks up the confirm button and the two date fields. The option lists
 * must exist before initView, and the controls must be found before initListener.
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


public class ConsoleGmDelActivity extends BaseXActivity {

    public final static int TYPE_DEFAULT = 0;
    public ArrayList areaItems, timeItems;
    public TimeStateView areaState, timeState;
    public TextView startTimeText , endTimeText;
    public ImageView okButton;
    /**
     * Filter held by the activity. The list view has a separate searchParams field of its own.
     */
    public PostSearchBean searchParams;
    public ConsoleGmListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_console_gmdel;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("客户购买榜单");
        searchParams = new PostSearchBean();
        // Detail screens ask for up to 100 rows.
        searchParams.limit = 100;
        areaItems = new ArrayList<>();
        areaItems.add("全国");
        areaItems.add("省区");
        // Six time ranges, running from today back to last month.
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
        // okButton and both date fields are assigned in initView, so initView must run before
        // initListener.
        okButton.setOnClickListener(new ClickAction(this, 13));
        // Each date field gets its own DateTextClickListener, bound to that field.
        startTimeText.setOnClickListener(new DateTextClickListener(this, startTimeText));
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

        // These calls read the lists built in initCreate.
        areaState.setData(areaItems);
        timeState.setData(timeItems);

        // One listener class serves both pickers: 0 is passed for the area picker and 1 for the
        // time picker.
        areaState.setOnViewChangeListener(new ConsoleDelFilterListener(this, 0));
        areaState.setData(areaItems);

        timeState.setOnViewChangeListener(new ConsoleDelFilterListener(this, 1));
        timeState.setData(timeItems);
    }
}
