/*
 * Zone screen with a horizontal row of top tabs above a ViewPager, tinted with the zone's color.
 * The ZoneTitleBean comes through the arguments built by newInstance. initCreate reads it and
 * creates the tab list and its adapter, initView finds the views, initData requests data by the
 * bean's keyword, and initListener links tab taps and page changes. initListener calls into pager,
 * so initView must have run before it. topList is shared with selectTop and
 * ZonePtTopClickListener.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.home_bean.zone.ZPtTopListBean;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommonItemAdapter;
import pager.HomeFragmentPagerAdapter;

public class GroupZoneFragment extends BaseZoneFragment {

    public ZoneTitleBean titleBean;
    public String color;
    //添加标题栏:添加标题适配器，填充数据，并且添加项点击事件
    public List topList;
    public RecyclerView titleRecycler;
    public CommonItemAdapter topAdapter;
    public CenterLayoutManager layoutManager;
    public LinearLayout layout;
    //add Viewpager
    public ViewPager pager;

    /**
     * Clears isClick on every entry, then sets it on the entry at position, so one tab ends up
     * highlighted; with three tabs and position 2, entries 0 and 1 end false and entry 2 true.
     */
    public static void selectTop(GroupZoneFragment fragment, int position) {
        for (int i = 0; i < fragment.topList.size(); i++) {
            ZPtTopListBean topListBean = (ZPtTopListBean) fragment.topList.get(i);
            topListBean.isClick = false;
        }
        ZPtTopListBean topListBean = (ZPtTopListBean) fragment.topList.get(position);
        topListBean.isClick = true;
        // Redraws the whole row because the old and new selection can sit anywhere in the list.
        fragment.topAdapter.notifyDataSetChanged();
    }

    public GroupZoneFragment() {
    }

    public static GroupZoneFragment newInstance(ZoneTitleBean titleBean) {
        Bundle bundle = new Bundle();
        // Stored under "ZoneTitleBean", the key initCreate reads back; arguments are kept when
        // Android recreates the fragment.
        bundle.putSerializable("ZoneTitleBean", titleBean);
        GroupZoneFragment fragment = new GroupZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public ArrayList titles;
    public ArrayList fragments;
    public HomeFragmentPagerAdapter pagerAdapter;

    @Override
    public void initCreate(View root) {
        super.initCreate(root);
        Bundle arguments = getArguments();
        if (arguments != null) {
            titleBean = (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            // Only the color is copied out here; the keyword is read from titleBean later, in
            // initData.
            this.color = titleBean.color;
        }

        // Both lists are recreated on each initCreate, so they start empty every time.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        topList = new ArrayList();
        topAdapter = new CommonItemAdapter(R.layout.re_zone_pt_top_item
                , 17, topList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_pt;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs titleBean, which is set in initCreate; the response is handled by
        // ZonePtFragment$3, which receives this fragment.
        CommonApi.buildgroupPurchaseTime(titleBean.keyword).submit(new ZonePtFragment$3(this));
    }

    @Override
    public void initListener() {
        super.initListener();
        topAdapter.setOnItemClickListener(new ZonePtTopClickListener(this));
        // pager is assigned in initView, so this line depends on initView having run first.
        pager.addOnPageChangeListener(new ZoneTabPageListener(this, 2));
    }

    @Override
    public void initView() {
        super.initView();
        layout = (LinearLayout) findViewById(R.id.zone_lyout);
        titleRecycler = (RecyclerView) findViewById(R.id.zone_title_re);
        titleRecycler.setAdapter(topAdapter);
        getContext();
        // 0 = horizontal orientation, not reversed
        layoutManager = new CenterLayoutManager(0, false);
        titleRecycler.setLayoutManager(layoutManager);

        pager = (ViewPager) findViewById(R.id.zone_pager);

        // Tints only when a color came in; Color.parseColor throws IllegalArgumentException for
        // text that is neither a #RRGGBB or #AARRGGBB value nor a known color name.
        if (!TextUtils.isEmpty(color)) {
            layout.setBackgroundColor(Color.parseColor(color));
        }
    }

}
