/*
 * Shows a zone's goods as a search bar above a filtered goods list on the zone color. initCreate
 * reads the color and id from the ZoneTitleBean argument and creates the GoodsWords filter, and
 * initView finds the views and applies the color. initData shows the loading view and requests the
 * zone's menus by id with ZoneGoodsFragment$3 as callback. Search events go to
 * ZoneGoodsChangeListener, which edits goodsWords and reloads goodsListView; row child taps go to
 * ZoneGoodsItemClickListener.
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
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneGoodsListView;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView;

import java.util.List;

public class ZoneGoodsFragment extends BaseZoneFragment {

    public LinearLayout rootLayout;
    public ZoneSearchView searchView;
    public ZoneGoodsListView goodsListView;

    public ZoneTitleBean titleBean;
    public String goodsId;
    public String themeColor;
    /**
     * Built new in initCreate. ZoneGoodsChangeListener changes its fields in place and assigns it
     * to goodsListView before each reload.
     */
    public GoodsWords goodsWords;

    public List menuList;

    /**
     * Stores the title bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneGoodsFragment newInstance(ZoneTitleBean titleBean) {
        Bundle args = new Bundle();
        args.putSerializable("ZoneTitleBean", titleBean);
        ZoneGoodsFragment goodsFragment = new ZoneGoodsFragment();
        goodsFragment.setArguments(args);
        return goodsFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_goods;
    }

    @Override
    public final void initView() {
        super.initView();
        rootLayout = findViewById(R.id.view_zone_lyout);
        searchView = findViewById(R.id.view_zone_search);
        goodsListView = findViewById(R.id.view_zone_goods);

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
            // Concatenating with "" turns the id into the String sent with the menus request in
            // initData.
            goodsId = titleBean.id + "";
        }
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildGetMenusById(goodsId).submit(new ZoneGoodsFragment$3(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new ZoneGoodsChangeListener(this));
        goodsListView.getAdapter().setOnItemChildClickListener(new ZoneGoodsItemClickListener(this));
    }
}
