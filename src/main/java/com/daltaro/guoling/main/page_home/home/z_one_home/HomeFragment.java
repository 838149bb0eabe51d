/*
 * Hosts the home screen. It binds the header, tab, loading and empty-state views, keeps one
 * recommend child fragment, and asks the server for ads, header style info and a pass check. Ads
 * and style are reloaded in three cases: when the event with action 32 arrives, when the child's
 * pull-to-refresh fires, and on the first data load. Each initEvery repeats the version check and
 * the recharge-switch request. onStart and onStop start and stop the search-hint flipper. initData
 * and initListener use views bound in initView, so initView has to run first.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.emoji2.text.UpdateDialogCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.main.page_home.home.quee.HomeNewMarqueeView;
import com.daltaro.guoling.main.page_home.home.view.BottomBar;
import com.daltaro.guoling.main.page_home.home.view.HomeBaseTopView;
import com.daltaro.guoling.main.page_home.home.view.HomeCheckView;
import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.main.page_home.home.view.search_quee.SearchViewFlipperView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.daltaro.guoling.manage.VersionManager;
import com.daltaro.guoling.web.CommonHtmlView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.exoplayer2.StringConcat;

import animation.ClickDispatcher;
import file.ListUtils;
import pager.HomeFragmentPagerAdapter;
import app.zalmedex.PromotionWebFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseXFragment {

    public RelativeLayout bgLayout;
    public ImageView topImage;
    public SlidingTabLayout tabLayout;
    public HomeCheckView checkView;
    public View loadingView;
    public View noDataView;
    public CommonHtmlView htmlView;

    public BottomBar bottomBar;

    public NewHomeFragment recommendFragment;
    public PromotionWebFragment navHelper;
    public ViewPager pager;

    /**
     * Tab titles, kept index-aligned with fragments. resetTabs always leaves exactly one entry in
     * each list.
     */
    public ArrayList<String> titles;
    public ArrayList<Fragment> fragments;
    public HomeFragmentPagerAdapter pagerAdapter;
    public MinyCheckView minyCheckView;
    public HomeBaseTopView topView;


    public boolean isRefreshHome;
    public boolean pending;

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_new_xbase;
    }

    @Override
    public final void initView() {
        super.initView();
        bgLayout = findViewById(R.id.new_home_bg);
        topImage = findViewById(R.id.new_home_topimg);
        tabLayout = findViewById(R.id.simple_sliding_tab);
        checkView = findViewById(R.id.home_check_view);
        htmlView = findViewById(R.id.comm_html_view);
        minyCheckView = findViewById(R.id.miny_check_view);
        topView = findViewById(R.id.home_baset_view);

        loadingView = findViewById(R.id.home_loading);
        noDataView = findViewById(R.id.home_nodata);

        pager = findViewById(R.id.pager);
    }

    @Override
    public final void onEventBusCome(MsgEvent msgEvent) {
        super.onEventBusCome(msgEvent);
        // For action 32 the fragment reloads ads and style info and asks minyCheckView to reload
        // its page. Every other action is left to the base class.
        if (msgEvent.action == 32) {
            loadAds();
            loadStyleInfo();
            minyCheckView.loadHomePage();
        }
    }

    @Override
    public final void initCreate(View rootView) {
        super.initCreate(rootView);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        // The local variable shadows the field until it is assigned on the next lines. Setting
        // parent lets the child call back into this fragment, for example from its refresh
        // listener. The child is only created here and is not yet added to any FragmentManager.
        NewHomeFragment recommendFragment = new NewHomeFragment();
        recommendFragment.setArguments(bundle);
        this.recommendFragment = recommendFragment;
        this.recommendFragment.parent = this;

    }

    /**
     * Rebuilds the tab lists around a single recommend fragment. It prefers a NewHomeFragment that
     * the child FragmentManager already holds, so the shown instance and the listed one are the
     * same object. titles and fragments must already exist, which initCreate ensures, or the clear
     * calls throw.
     */
    public static void resetTabs(HomeFragment home) {
        List<Fragment> fragments = home.getChildFragmentManager().getFragments();
        NewHomeFragment recommendFragment = null;

        // 尝试从现有的 FragmentManager 中查找并复用 NewHomeFragment
        if (!ListUtils.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof NewHomeFragment) {
                    recommendFragment = (NewHomeFragment) fragment;
                    // 重新绑定为当前的父 Fragment
                    recommendFragment.parent = home;
                    break;
                }
            }
        }

        if (recommendFragment != null) {
            home.recommendFragment = recommendFragment;
        } else {
            // 没找到且当前也没有实例时再新建
            if (home.recommendFragment == null) {
                Bundle bundle = new Bundle();
                NewHomeFragment newHome = new NewHomeFragment();
                newHome.setArguments(bundle);
                home.recommendFragment = newHome;
                newHome.parent = home;
            }
        }

        // 重新设置列表（只有一项，指向当前实例）
        home.titles.clear();
        home.titles.add("推荐");

        home.fragments.clear();
        home.fragments.add(home.recommendFragment);

        // The message says reuse only when the fragment was found in the manager. Keeping the
        // existing field also logs the other text.
        LogUtils.e("列表已重置，当前首页 Fragment 状态: "
                .concat(recommendFragment != null ? "复用成功" : "新建成功"));
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view stays visible until one of the response callbacks changes it. The
        // pass-check response goes to JudgePassCallBack.
        loadingView.setVisibility(View.VISIBLE);
        loadAds();
        loadStyleInfo();
        OKHttp.get("https://www.mall-service.example//api/promotion/ad/intact/judge_pass",
                new JudgePassCallBack(this, getContext()));
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        upStatusBarTextDark(false);
        //更新
        Context context = getContext();
        // The version check and the recharge-switch request run on every initEvery, not only on
        // the first load. client_type is sent as the string "1".
        VersionManager.INSTANCE.checkVersion(1, new UpdateDialogCallback(context, 1));
        HashMap<String, Object> mapx = new HashMap<>();
        mapx.put("client_type", "1");
        OKHttp.get((Map) mapx, "https://www.mall-service.example//api/common/rechargeSwitch",
                new HomeSwitchCallBack(this, getContext()));
        if (recommendFragment != null) {
            HomeNewMarqueeView marqueeView = recommendFragment.marqueeView;
            if (marqueeView != null) {
                if (marqueeView.marqueeView != null) {
                    // The marquee restarts only when the recommend fragment, its marquee, the
                    // inner flipper and a non-empty banner list all exist. Any missing link is
                    // skipped silently.
                    boolean compare = ListUtils.isEmpty(marqueeView.banners);
                    if (!compare) {
                        marqueeView.marqueeView.startFlipping();
                    }
                }
            }
        }
    }

    @Override
    public final void initListener() {
        super.initListener();

        // A tap on the empty-state view goes to ClickDispatcher with code 16. checkView visibility
        // changes go to ViewVisibilityListener.
        noDataView.setOnClickListener(new ClickDispatcher(this, 16));

        checkView.setOnViewChangeListener(new ViewVisibilityListener(this));
    }

    /**
     * Shared by initData, the action-32 event and pull-to-refresh. ColorCallBack handles the style
     * response.
     */
    public final void loadStyleInfo() {
        OKHttp.get(StringConcat.v("client_type", "1"), "https://www.mall-service.example//api/promotion/ad/intact/style_info",
                new ColorCallBack(this, getContext()));
    }

    public final void loadAds() {
        HashMap<String, Object> mapx = new HashMap<>();
        // page_name is sent as the Integer 0, while client_type is the String "1". Both go into
        // one map typed Object. HomeItemCallBack handles the response.
        mapx.put("page_name", 0);
        mapx.put("client_type", "1");
        OKHttp.get((Map) mapx, "https://www.mall-service.example//api/promotion/ad/index",
                new HomeItemCallBack(this, getContext()));
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (topView != null) {
            HomeSearchView mSearchView = topView.searchView;
            if (mSearchView != null) {
                SearchViewFlipperView mViewFlipper = mSearchView.flipperView;
                if (mViewFlipper != null) {
                    ViewFlipper flipper = mViewFlipper.flipper;
                    if (flipper != null) {
                        // Flipping starts only with two or more hints. A single hint has nothing
                        // to flip to.
                        if (flipper.getChildCount() > 1) {
                            mViewFlipper.flipper.startFlipping();
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
        if (topView != null) {
            HomeSearchView mSearchView = topView.searchView;
            if (mSearchView != null) {
                SearchViewFlipperView mViewFlipper = mSearchView.flipperView;
                if (mViewFlipper != null) {
                    ViewFlipper flipper = mViewFlipper.flipper;
                    if (flipper != null) {
                        // Unlike onStart, stopping does not check the child count, so the flipper
                        // stops whenever the view chain exists.
                        flipper.stopFlipping();
                    }
                }
            }
        }
    }

}
