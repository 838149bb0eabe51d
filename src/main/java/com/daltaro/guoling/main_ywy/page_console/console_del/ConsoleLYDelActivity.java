/*
 * Full-screen ranking titled 琅琊榜单, built like the purchase ranking screen. initCreate sets the
 * title, a 100-row PostSearchBean and the picker option lists. initView finds the controls and the
 * ConsoleListView that loads the rows, then attaches a ConsoleDelFilterListener to each picker.
 * initListener wires the confirm button and the two date fields. The option lists must exist
 * before initView, and the controls must be found before initListener runs.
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


public class ConsoleLYDelActivity extends BaseXActivity {

    public final static int TYPE_DEFAULT = 0;
    public ArrayList areaItems, timeItems;
    public TimeStateView areaState, timeState;
    public TextView startTimeText , endTimeText;
    public ImageView okButton;
    /**
     * Filter kept by the activity, separate from the list view's own searchParams.
     */
    public PostSearchBean searchParams;
    public ConsoleListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_console_lydel;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("琅琊榜单");
        searchParams = new PostSearchBean();
        // Up to 100 rows on this detail screen.
        searchParams.limit = 100;
        areaItems = new ArrayList<>();
        areaItems.add("全国");
        areaItems.add("省区");
        // Six time ranges: today, yesterday, this week, last week, this month, last month.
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
        // Needs okButton from initView. The click code is 14 on this screen.
        okButton.setOnClickListener(new ClickAction(this, 14));
        // Start and end fields each get a DateTextClickListener bound to the field itself.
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

        // Reads the lists built in initCreate.
        areaState.setData(areaItems);
        timeState.setData(timeItems);

        // The same listener class handles both pickers: 0 for area, 1 for time.
        areaState.setOnViewChangeListener(new ConsoleDelFilterListener(this, 0));
        areaState.setData(areaItems);
        timeState.setOnViewChangeListener(new ConsoleDelFilterListener(this, 1));
        timeState.setData(timeItems);
    }
}
