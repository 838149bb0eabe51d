/*
 * Filter header for the statistics screen. It owns a PostSearchBean created in iniCreate and six
 * fixed period options, which are shown in a TimeStateView set to mode 1. Region clicks go to
 * CityChoiceClickListener, the confirm icon to ViewClickDispatcher with type 0, and date picks to
 * DateRangeSearchListener, each built with this view. getSearchBean returns that same bean object
 * after copying start and end times from ywyTimeView.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;
import com.daltaro.guoling.tools.state_time.TimeStateView;

import java.util.ArrayList;

public class DataTop1SearchView extends BaseXViewGroup {
    public ImageView confirmImage;
    public TimeYwyStateView ywyTimeView;
    public TimeStateView dateStateView; //日期View
    public TextView regionText;
    public PostSearchBean searchBean;
    public ArrayList dateOptions;

    public PostSearchBean getSearchBean() {
        // ywyTimeView is null until iniView binds it; in that case the bean is returned unchanged.
        if (ywyTimeView != null) {
            String sTime = ywyTimeView.getSTimeString();
            String eTime = ywyTimeView.getETimeString();
            // Both fields are copied when at least one is non-empty. For example, a start of "a"
            // with an empty end sets start_time to "a" and end_time to "". If both are empty, the
            // earlier values are kept.
            if (!sTime.isEmpty() || !eTime.isEmpty()) {
                searchBean.start_time = sTime;
                searchBean.end_time = eTime;
            }
        }
        return searchBean;
    }

    public DataTop1SearchView(Context context) {
        super(context);
    }

    public DataTop1SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTop1SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_sdata_search;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // This one object is handed to the activity in initData; replacing it later would break
        // the link between the header and the activity.
        searchBean = new PostSearchBean();
        dateOptions = new ArrayList();
        dateOptions.add("今日");
        dateOptions.add("昨日");
        dateOptions.add("本周");
        dateOptions.add("上周");
        dateOptions.add("本月");
        dateOptions.add("上月");

    }

    @Override
    public final void iniView() {
        super.iniView();
        ywyTimeView = findViewById(R.id.time_ywy_view);
        regionText = findViewById(R.id.sdat_search_diqu);
        confirmImage = findViewById(R.id.sdat_search_ok);
        dateStateView = findViewById(R.id.sdat_search_shijian);
        dateStateView.setMode(1);
    }

    @Override
    public final void initListener() {
        super.initListener();
        //城市选择
        regionText.setOnClickListener(new CityChoiceClickListener(this));
        //确认筛选
        confirmImage.setOnClickListener(new ViewClickDispatcher(this, 0));
        //日期单选 赋值 回调
        dateStateView.setOnViewChangeListener(new DateRangeSearchListener(this));
        // The six labels are set after the listener, so date picks from the start are routed to
        // DateRangeSearchListener.
        dateStateView.setData(dateOptions);
    }
}
