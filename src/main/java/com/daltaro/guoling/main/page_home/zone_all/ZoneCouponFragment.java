/*
 * Shows a zone page with a coupon list above a paged goods list, inside a pull-to-refresh layout
 * tinted with the zone color. initCreate takes the color from the ZoneTitleBean argument. initView
 * finds the three views and gives the goods view this fragment, an empty GoodsWords filter and the
 * refresh layout. initData loads the coupons and the first goods page. initListener wires
 * pull-to-refresh to ZoneCouponRefreshListener and goods-row child taps to
 * ZoneCouponItemClickListener.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseFragment;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneCouponGoodsView;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneCouponView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZoneCouponFragment extends BaseZoneFragment {

    public SmartRefreshLayout refreshLayout;
    public ZoneCouponView couponView;
    public ZoneCouponGoodsView goodsView;
    public String themeColor;


    public static ZoneCouponFragment newInstance(ZoneTitleBean titleBean) {
        Bundle args = new Bundle();
        args.putSerializable("ZoneTitleBean", titleBean);
        ZoneCouponFragment couponFragment = new ZoneCouponFragment();
        couponFragment.setArguments(args);
        return couponFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_coupons;
    }

    @Override
    public final void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.zone_coupon_refresh);
        couponView = findViewById(R.id.zone_coupon_view);
        goodsView = findViewById(R.id.zone_goods_view);

        // initData and ZoneCouponRefreshListener both read goodsView.fragment and goodsView.page,
        // so the goods view has to be set up here first.
        goodsView.setFragment(this);
        goodsView.setGoodsWords(new GoodsWords());
        goodsView.setSmartRefreshLayout(refreshLayout);
        if (!TextUtils.isEmpty(themeColor))
            refreshLayout.setBackgroundColor(Color.parseColor(themeColor));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ZoneTitleBean titleBean = (ZoneTitleBean) bundle.getSerializable("ZoneTitleBean");
            themeColor = titleBean.color;
        }
    }

    @Override
    public final void initData() {
        super.initData();
        couponView.getCoupenList();
        BaseFragment goodsFragment = goodsView.fragment;
        // Goods load only when the goods view holds a fragment. The page counter is reset to 1 so
        // loading starts from the first page, and the loading view is shown on that fragment.
        if (goodsFragment != null) {
            goodsView.page = 1;
            goodsFragment.showLoadingView();
            goodsView.loadCouponGoods(goodsView.page);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new ZoneCouponRefreshListener(this));
        goodsView.getAdapter().setOnItemChildClickListener(new ZoneCouponItemClickListener(this));
    }
}
