/*
 * Compound search bar with a time-range picker and a keyword box. Keyword changes go to
 * StaSearchChangeListener, which fills keyword and searchBean here and calls this view's own
 * listener. iniView must run before initListener because the listener attaches to keywordView.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main_ywy.page_view.EdtYwySearchView;
import com.daltaro.guoling.main_ywy.page_view.TimeYwyStateView;

public class StaSearchView extends BaseXViewGroup {
    /**
     * Last keyword, never null once a change has been handled.
     */
    public String keyword;
    public TimeYwyStateView timeView;//时间
    public EdtYwySearchView keywordView;//业务员名
    /**
     * Replaced on each search rather than updated in place.
     */
    public PostSearchBean searchBean;

    public StaSearchView(Context context) {
        super(context);
    }

    public StaSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // Layout must contain time_ywy_view and det_ywy_view, or iniView gets null views.
        return R.layout.view_ywy_sta_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeView=findViewById(R.id.time_ywy_view);
        keywordView=findViewById(R.id.det_ywy_view);
        keywordView.setHint("请输入业务员名称");
    }

    @Override
    public final void initListener() {
        super.initListener();
        keywordView.setOnViewChangeListener(new StaSearchChangeListener(this));
    }
}
