/*
 * Home tab content: a pull-to-refresh page with a stack of section views inside an app bar, above
 * a ViewPager. initView looks up every section view and initCreate makes the pager's fragment and
 * title lists, so both must run before bindHomeData. initListener routes pull-to-refresh through
 * the parent HomeTabsFragment. bindHomeData fills the sections from one NewHomeItem, installs a
 * single-page pager and stops the app bar from being dragged. It then starts six independent
 * requests, and each callback receives this fragment and its context.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.HomeEntry;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.daltaro.guoling.main.page_home.home.quee.HomeNewMarqueeView;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeDfcView;
import com.daltaro.guoling.main.page_home.home.view.HomeFCView;
import com.daltaro.guoling.main.page_home.home.view.HomeGroupView;
import com.daltaro.guoling.main.page_home.home.view.HomeHbView;
import com.daltaro.guoling.main.page_home.home.view.HomeHuangouView;
import com.daltaro.guoling.main.page_home.home.view.HomeShortcutView;
import com.daltaro.guoling.main.page_home.home.view.HomeTopImgView;
import com.daltaro.guoling.main.page_home.home.view.act_list.HomeActView;
import com.daltaro.guoling.main.page_home.home.view.baopin_list.HomeBpView;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment;
import com.daltaro.guoling.main.page_home.home.view.ms_list.HomeMsView;
import com.daltaro.guoling.main.page_home.home.view.msx_list.HomeXMsView;
import com.daltaro.guoling.main.page_home.home.view.reco.HomeRecoView;
import com.daltaro.guoling.main.page_home.home.view.xbrand.HomeXBrandView;
import com.daltaro.guoling.main.page_home.home.view.zx_list.HomeZxView;
import com.google.android.exoplayer2.StringConcat;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pager.HomeFragmentPagerAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import file.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeContentFragment extends BaseXFragment {
    /**
     * Only pull-down refresh is active; initView turns off load-more and overscroll bounce.
     */
    public SmartRefreshLayout refreshLayout;

    public HomeBannerView bannerView;
    public HomeNewMarqueeView marqueeView;
    public HomeShortcutView shortcutView;
    public HomeTopImgView topImgView;
    /**
     * Three horizontal banners. bindHomeData binds each one to a different NewHomeItem list with
     * the same 0.21 argument.
     */
    public HomeAcrossbannerView acrossBanner1,acrossBanner2,acrossBanner3;
    public HomeMsView msView;
    public HomeXMsView xMsView;
    public HomeActView actView;
    public HomeBpView bpView;

    public HomeGroupView groupView;
    public HomeZxView zxView;

    public HomeXBrandView xBrandView;
    public HomeRecoView recoView;

    public HomeHbView hbView;
    public HomeDfcView dfcView;
    public HomeFCView fcView;

    public AppBarLayout appBar;

    public ViewPager viewPager;

    /**
     * Set by HomeTabsFragment.initCreate right after this fragment is created. If it is null,
     * HomeRefreshListener ignores a refresh.
     */
    public HomeTabsFragment parentFragment;

    /**
     * Raw lists created in initCreate. titles stays empty here and is handed to the pager adapter
     * together with fragments.
     */
    public ArrayList titles;
    public ArrayList fragments;

    @Override
    public int getLayoutId() {
        return R.layout.frgament_home_2025;
    }


    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.home_xnew_refresh);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        ClassicsHeader classicsHeader = findViewById(R.id.home_xnew_refresh_top);
        ClassicsFooter classicsFooter = findViewById(R.id.home_xnew_refresh_but);
        RelativeLayout bgButom = findViewById(R.id.new_home_butbg);
        ImageView imgButom = findViewById(R.id.new_home_butimg);


        bannerView = findViewById(R.id.home_banner_view);
        marqueeView = findViewById(R.id.home_quee_view);
        shortcutView = findViewById(R.id.home_short_view);
        topImgView = findViewById(R.id.home_timg_view);
        acrossBanner1 = findViewById(R.id.home_acrban1_view);
        msView = findViewById(R.id.home_ms_view);
        xMsView = findViewById(R.id.home_msx_view);
        actView = findViewById(R.id.home_actl_view);
        HomeHuangouView huangouView = findViewById(R.id.home_huangou_view);
        groupView = findViewById(R.id.home_group_view);
        zxView = findViewById(R.id.home_zx_view);
        bpView = findViewById(R.id.home_bp_view);
        acrossBanner2 = findViewById(R.id.home_acrban2_view);
        acrossBanner3 = findViewById(R.id.home_acrban3_view);
        xBrandView = findViewById(R.id.home_nbrand_view);
        recoView = findViewById(R.id.home_reco_view);
        hbView = findViewById(R.id.home_hb_view);
        dfcView = findViewById(R.id.home_dfc_view);
        fcView = findViewById(R.id.home_fc_view);

        // bindHomeData casts this view's layout params to CoordinatorLayout.LayoutParams and its
        // behavior to AppBarLayout.Behavior. The layout must therefore place the app bar directly
        // in a CoordinatorLayout with that behavior, or the call fails with a ClassCastException
        // or NullPointerException.
        appBar = findViewById(R.id.main_appbar);

        viewPager = findViewById(R.id.view_but_pager);
    }

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        // bindHomeData clears and refills this list, so it must exist before the first bind.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A refresh does not rebind this fragment directly; the listener asks the parent fragment
        // to reload.
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }


    /**
     * Can be called more than once. Each call replaces the pager adapter and its single page, and
     * sends all six requests again. item must be non-null, and initView and initCreate must
     * already have run.
     */
    public void bindHomeData(NewHomeItem item) {
        fcView.setVisibility(View.VISIBLE);
        // The banner is skipped when the list is empty, so the view keeps whatever it showed
        // before.
        if(!ListUtils.isEmpty(item.banner)) bannerView.setAdvDatas(item.banner);
        marqueeView.setData(item.index_content);
        List<HomeEntry> appEntry = item.app_entry;
        int appEntryNum = item.getApp_entry_num();
        RecyclerView shortcutList = shortcutView.recycler;
        // The span count is app_entry_num, so entries wrap into rows. For example, 10 entries with
        // a count of 5 give two rows of five. GridLayoutManager rejects a span count below 1 with
        // an IllegalArgumentException.
        shortcutList.setLayoutManager(new GridLayoutManager(shortcutView.getContext(), appEntryNum));
        // The view's items field and its adapter are given the same list instance.
        shortcutView.items = appEntry;
        shortcutView.adapter.setNewData(appEntry);
        acrossBanner1.bindBanners(item.mainpushappA,0.21);
        topImgView.setData(item);
        acrossBanner3.bindBanners(item.mainpushappE,0.21);
        acrossBanner2.bindBanners(item.mainpushmiddle,0.21);

        List<HomeBanner> recommendPic = item.recommendPic;
        // Clearing first keeps exactly one page however many times data is bound.
        fragments.clear();
        Bundle buttomPager = new Bundle();
        // The cast requires recommendPic to be a Serializable list such as ArrayList; any other
        // list type throws a ClassCastException here.
        buttomPager.putSerializable("recommendPic",(Serializable) recommendPic);
        HomeButFragment homeButFragment = new HomeButFragment();
        homeButFragment.setArguments(buttomPager);
        fragments.add(homeButFragment);
        if(!ListUtils.isEmpty(fragments)){
            // A fresh adapter is built on the child fragment manager because the pages are nested
            // inside this fragment.
            HomeFragmentPagerAdapter homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(homeFragmentPagerAdapter);
        }

        // 核心：给AppBarLayout的Behavior设置自定义sticyBehavior
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior()).setDragCallback(new HomeAppBarBehavior());

        // The six requests go out back to back without waiting on one another, so their callbacks
        // may complete in any order.
        HashMap map = StringConcat.v("client_type", "1");
        OKHttp.get(map, "https://www.mall.example//api/promotion/ad/intact/activity_floor",
                new HomeSaleCallBack(this, getContext()));
        HashMap map1 = new HashMap<>();
        map1.put("client_type", "1");
        OKHttp.get(map1, "https://www.mall.example//api/promotion/ad/intact/diy_floor",
                new HomeDiyCallBack(this, getContext()));
        HashMap map2 = new HashMap<>();
        map2.put("client_type", "1");
        OKHttp.get(map2, "https://www.mall.example//api/promotion/ad/intact/brand_floor",
                new HomeBrandCallBack(this, getContext()));
        HashMap map3 = new HashMap<>();
        // pageNumber 1 with pageSize 1 asks for only the first ad at the center-popup position.
        // The next request asks for the right-popup position with no paging values.
        map3.put("position", "indexPopupCenter");
        map3.put("pageNumber", 1);
        map3.put("pageSize", 1);
        OKHttp.post(map3, "https://www.mall.example//api/promotion/ad/adIndexByPosition",
                new HomeTopPreloadCallBack(this, getContext()));
        HashMap map4 = new HashMap<>();
        map4.put("position", "indexPopupRight");
        OKHttp.post(map4, "https://www.mall.example//api/promotion/ad/adIndexByPosition",
                new HomeBannerCallBack(this, getContext()));
        HashMap map5 = new HashMap<>();
        // Here client_type is the integer 0, unlike the string "1" in the other maps.
        map5.put("client_type", 0);
        OKHttp.get(map5, "https://www.mall.example//api/promotion/coupon/notReceivedHongbaoPop",
                new HomeHongBaoCallBack(this, getContext()));
    }
}
