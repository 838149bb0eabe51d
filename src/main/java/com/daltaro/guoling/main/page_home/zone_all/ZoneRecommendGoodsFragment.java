/*
 * Builds a zone page of goods, with a search bar over a ZoneTjGoodsListView on the zone color,
 * laid out by fragment_zone_goods_tj. initCreate reads the color and id from the ZoneTitleBean
 * argument and creates a fresh GoodsWords, and initView finds the views and applies the color.
 * initData shows the loading view and requests the zone's menus by id with ZoneTJGoodsFragment$3
 * as callback. initListener gives search events to ZoneTjKeywordListener and row child taps to
 * ZoneTjItemChildClickListener.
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
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneTjGoodsListView;

import java.util.List;

public class ZoneRecommendGoodsFragment extends BaseZoneFragment {

    public LinearLayout rootLayout;
    public ZoneSearchView searchView;
    public ZoneTjGoodsListView goodsListView;

    public ZoneTitleBean titleBean;
    public String goodsId;
    public String themeColor;
    /**
     * Reset to a new, empty filter each time initCreate runs.
     */
    public GoodsWords goodsWords;

    public List menuList;

    /**
     * Stores the title bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneRecommendGoodsFragment newInstance(ZoneTitleBean titleBean) {
        Bundle args = new Bundle();
        args.putSerializable("ZoneTitleBean", titleBean);
        ZoneRecommendGoodsFragment tjGoodsFragment = new ZoneRecommendGoodsFragment();
        tjGoodsFragment.setArguments(args);
        return tjGoodsFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_goods_tj;
    }

    @Override
    public final void initView() {
        super.initView();
        rootLayout = findViewById(R.id.view_zone_lyout);
        searchView = findViewById(R.id.view_zone_search);
        goodsListView = findViewById(R.id.view_zone_goods);

        // Skipped for a null or empty color; otherwise the value must be a format Color.parseColor
        // accepts, or it throws.
        if (!TextUtils.isEmpty(themeColor))
            rootLayout.setBackgroundColor(Color.parseColor(themeColor));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        goodsWords = new GoodsWords();
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleBean = (ZoneTitleBean) bundle.getSerializable("ZoneTitleBean");
            themeColor = titleBean.color;
            // The id becomes a String through "" so it can be passed to the menus request in
            // initData.
            goodsId = titleBean.id + "";
        }
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildGetMenusById(goodsId).submit(new ZoneTJGoodsFragment$3(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new ZoneTjKeywordListener(this));
        goodsListView.getAdapter().setOnItemChildClickListener(new ZoneTjItemChildClickListener(this));
    }
}
