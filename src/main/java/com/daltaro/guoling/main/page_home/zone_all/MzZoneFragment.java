/*
 * Zone screen with a search view above a goods list, tinted with the zone's color. The
 * ZoneTitleBean passed through newInstance arguments gives the zone id and color in initCreate.
 * initView finds the views and applies the color. initData shows the loading view and requests
 * menus for the zone id, handing the reply to ZoneMZGoodsFragment$3. initListener sends search
 * changes and goods row taps to listener classes that each receive this fragment.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneMzGoodsListView;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class MzZoneFragment extends BaseZoneFragment {

    public ZoneTitleBean titleBean;
    public String zoneId;
    public String color;

    public LinearLayout layout;
    public ZoneSearchView searchView;
    public ZoneMzGoodsListView goodsListView;

    public MzZoneFragment() {
    }

    /**
     * The bean is stored under "ZoneTitleBean", the key initCreate reads back.
     */
    public static MzZoneFragment newInstance(ZoneTitleBean titleBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ZoneTitleBean", titleBean);
        MzZoneFragment fragment = new MzZoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public GoodsWords goodsWords;
    public List goodsList;


    @Override
    public void initCreate(View root) {
        super.initCreate(root);
        // Created before the arguments check, so goodsWords is set even when no arguments were
        // supplied.
        goodsWords = new GoodsWords();
        Bundle arguments = getArguments();
        if (arguments != null) {
            titleBean = (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");

            // String.valueOf turns the id into the request parameter, so an id of 12 becomes "12";
            // without arguments zoneId keeps its default of null and initData sends null.
            zoneId = String.valueOf(titleBean.id);
            color = titleBean.color;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_goods_mz;
    }

    @Override
    public void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new ZoneMzGoodsChangeListener(this));
        // The list's adapter is reached through goodsListView, which initView assigns, so initView
        // must run before this.
        goodsListView.getAdapter().setOnItemChildClickListener(new ZoneMzGoodsItemClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        layout = (LinearLayout) findViewById(R.id.view_zone_lyout);
        searchView = (ZoneSearchView) findViewById(R.id.view_zone_search);
        goodsListView = (ZoneMzGoodsListView) findViewById(R.id.view_zone_goods);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse; an empty or
        // null color skips tinting.
        if (!TextUtils.isEmpty(color)) {
            layout.setBackgroundColor(Color.parseColor(color));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view is shown before the request is submitted, so it is up while the reply
        // is pending.
        showLoadingView();

        CommonApi.buildGetMenusById(zoneId).submit(new ZoneMZGoodsFragment$3(this));
    }
}
