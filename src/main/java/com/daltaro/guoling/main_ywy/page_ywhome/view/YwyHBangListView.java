/*
 * Shows a pull-to-refresh ranking list on a 20-column grid. Each refresh clears the shared data
 * list, requests last month's ranking of up to 100 entries with address_type 1, then fires
 * callback 100 on the list's listener. Two other methods build the same query for the current
 * month, one with address_type 1 and the provincial one with address_type 2. Each request has its
 * own result listener. The adapter draws title rows as type 1 and entries as type 2, and the span
 * lookup set in adapterListener decides each row's share of the 20 columns.
 */
package com.daltaro.guoling.main_ywy.page_ywhome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButAdapter;
import com.daltaro.guoling.tools.DateUtils;

import java.util.ArrayList;

import app.ranking.NationalSalesBangHttpListener;
import app.ranking.ProvincialSalesBangHttpListener;
import app.ranking.YwyBangHttpListener;
import app.ranking.YwyBangSpanSizeLookup;

public class YwyHBangListView extends BaseLitsViewGroup {

    /**
     * Created in adapterListener; only getShangyueTop clears it, the other two requests leave it
     * as is.
     */
    public ArrayList data;

    public YwyHBangListView(Context context) {
        super(context);
    }


    public YwyHBangListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyHBangListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Header, loading background and footer all resolve to the transparent color resource.
     */
    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    /**
     * 是否能刷新 (on / off)
     */
    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    /**
     * 列表监听
     */
    @Override
    public final void adapterListener() {
        super.adapterListener();
        // data is created here, so getShangyueTop's clear() depends on adapterListener having run
        // first.
        data = new ArrayList();

        //初始化创建排版
        getAdapter().setSpanSizeLookup(new YwyBangSpanSizeLookup(this));
    }

    @Override
    public final void httpRequestData(int page) {
        // Every load, whatever page is passed, issues the same last-month request.
        getShangyueTop();

       // Fires type 100 on the list's listener right after issuing the request, without waiting
       // for its result.
       getListener().onCallback(100);
    }

    /**
     * 当月榜请求
     */
    public void getDangyueTop() {
        PostSearchBean postBean = new PostSearchBean();
        postBean.limit = 100;
        postBean.address_type = 1;
        // The date range is expected to hold the start at index 0 and the end at index 1.
        ArrayList<String> dateLis = DateUtils.getDateRange("本月", null);
        postBean.start_time = dateLis.get(0);
        postBean.end_time = dateLis.get(1);

        PublicHttp.getInstance().getLangyabang(postBean, new NationalSalesBangHttpListener(this));
    }

    /**
     * 上月榜请求
     */
    public void getShangyueTop() {
        // Clearing before the request keeps rows from a previous refresh from mixing with the new
        // ones.
        data.clear();
        PostSearchBean postBean = new PostSearchBean();
        postBean.limit = 100;
        postBean.address_type = 1;
        ArrayList<String> dateLis = DateUtils.getDateRange("上月", null);
        postBean.start_time = dateLis.get(0);
        postBean.end_time = dateLis.get(1);

        PublicHttp.getInstance().getLangyabang(postBean, new YwyBangHttpListener(this));
    }

    /**
     * 省区榜请求（本月）
     */
    public void getShengquTop() {
        PostSearchBean postBean = new PostSearchBean();
        postBean.limit = 100;
        postBean.address_type = 2;
        ArrayList<String> dateLis = DateUtils.getDateRange("本月", null);
        postBean.start_time = dateLis.get(0);
        postBean.end_time = dateLis.get(1);

        PublicHttp.getInstance().getLangyabang(postBean, new ProvincialSalesBangHttpListener(this));
    }

    @Override
    public final RecyclerView.LayoutManager setLayoutManager() {
        // The grid has 20 spans per row; YwyBangSpanSizeLookup decides how many of them each row
        // takes.
        return new GridLayoutManager(getContext(), 20);
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // HomeButAdapter starts with an empty list; itemType 1 maps to the title layout and 2 to
        // the entry layout, the same type 2 that YwyHomeBangClickListener opens popups for.
        BaseMultiItemQuickAdapter adapter = new HomeButAdapter(new ArrayList(), 4);
        adapter.addItemType(1, R.layout.re_home_bang_title);
        adapter.addItemType(2, R.layout.re_home_bang_item);
        return adapter;
    }


}
