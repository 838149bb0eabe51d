/*
 * Fills the home page. After the views are looked up, bindData takes one NewHomeItem and pushes
 * its parts into the banner, marquee, shortcut, top-image and two stretch-banner views. It then
 * builds a one-page ViewPager holding a HomeButFragment with the recommended pictures and hooks a
 * drag callback onto the app bar. Last, it fires five ad and floor requests, each callback
 * receiving this fragment. initCreate must run before bindData, which clears and fills the lists
 * made there. initView must run before initListener and bindData, which use the views it finds.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.daltaro.guoling.main.page_home.home.quee.HomeNewMarqueeView;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeDfcView;
import com.daltaro.guoling.main.page_home.home.view.HomeFCView;
import com.daltaro.guoling.main.page_home.home.view.HomeGroupView;
import com.daltaro.guoling.main.page_home.home.view.HomeShortcutView;
import com.daltaro.guoling.main.page_home.home.view.HomeTopImgView;
import com.daltaro.guoling.main.page_home.home.view.act_list.HomeActView;
import com.daltaro.guoling.main.page_home.home.view.baopin_list.HomeBpView;
import com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment;
import com.daltaro.guoling.main.page_home.home.view.com_list.HomePackView;
import com.daltaro.guoling.main.page_home.home.view.ms_list.HomeMsView;
import com.daltaro.guoling.main.page_home.home.view.msx_list.HomeXMsView;
import com.daltaro.guoling.main.page_home.home.view.reco.HomeRecoView;
import com.daltaro.guoling.main.page_home.home.view.xbrand.HomeXBrandView;
import com.daltaro.guoling.main.page_home.home.view.zx_list.HomeZxView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pager.HomeFragmentPagerAdapter;
import file.ListUtils;

public class NewHomeFragment extends BaseXFragment {

    public SmartRefreshLayout refreshLayout; // 刷新控件

    public HomeBannerView bannerView; // 顶部轮播图
    public HomeNewMarqueeView marqueeView; // 顶部滚动个视图
    public HomeShortcutView shortcutView; // 快捷方式
    public HomeTopImgView topImgView; // 标题一张图
    public HomeAcrossbannerView acrossBannerOne; // 横向拉伸Banner
    public HomeMsView msView; // 秒杀
    public HomeXMsView msXView; // 爆品秒杀
    public HomeActView actView; // 超值礼包
    public HomePackView packView; // 活动

    public HomeGroupView groupView; // 拼团
    public HomeZxView zxView; // 精品专享
    public HomeBpView bpView; // 爆品销售
    public HomeAcrossbannerView acrossBannerTwo; // 横向拉伸
    public HomeXBrandView xBrandView; // 品牌精选
    public HomeRecoView recoView; // 为你推荐
    public HomeDfcView dfcView; // 底部流长广告
    public HomeFCView fcView; // 流长广告

    public HomeFragment parent;

    public AppBarLayout appBarLayout;

    public ViewPager viewPager;

    /**
     * Pages for the bottom ViewPager; bindData empties it and adds one HomeButFragment, so after a
     * bind it holds exactly one page.
     */
    public ArrayList<Object> fragments;
    /**
     * Handed to the pager adapter together with fragments; it is created empty in initCreate.
     */
    public ArrayList<Object> titles;

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_home_xnew;
    }

    @Override
    public final void initCreate(View contentView) {
        super.initCreate(contentView);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public final void initView() {
        super.initView();

        refreshLayout = findViewById(R.id.home_xnew_refresh);
        // Only pull-down refresh stays active: load-more and overscroll bounce are off, so the
        // listener set in initListener is the single reload gesture.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);

        ClassicsHeader butHeadRefresh = findViewById(R.id.home_xnew_refresh_top);
        ClassicsFooter butFootRefresh = findViewById(R.id.home_xnew_refresh_but);

        RelativeLayout butBackGroundView = findViewById(R.id.new_home_butbg);
        ImageView butImageView = findViewById(R.id.new_home_butimg);

        bannerView = findViewById(R.id.home_banner_view);
        marqueeView = findViewById(R.id.home_quee_view);
        shortcutView = findViewById(R.id.home_short_view);
        topImgView = findViewById(R.id.home_timg_view);
        acrossBannerOne = findViewById(R.id.home_acrban1_view);
        msView = findViewById(R.id.home_ms_view);
        msXView = findViewById(R.id.home_msx_view);
        actView = findViewById(R.id.home_actl_view);
        packView = findViewById(R.id.home_pack_view);

        groupView = findViewById(R.id.home_group_view);
        zxView = findViewById(R.id.home_zx_view);
        bpView = findViewById(R.id.home_bp_view);
        acrossBannerTwo = findViewById(R.id.home_acrban2_view);
        xBrandView = findViewById(R.id.home_nbrand_view);
        recoView = findViewById(R.id.home_reco_view);
        dfcView = findViewById(R.id.home_dfc_view);
        fcView = findViewById(R.id.home_fc_view);

        appBarLayout = findViewById(R.id.main_appbar);

        viewPager = findViewById(R.id.view_but_pager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Refresh events go to HomeRefreshListener, which is handed this fragment.
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }

    /**
     * 设置布局
     *
     * @param item 数据
     */
    public final void bindData(NewHomeItem item) {
        //判断是否展示客服
        if (item.show_service) {
            fcView.setVisibility(View.GONE);
        } else {
            fcView.setVisibility(View.GONE);
        }
        // 顶部轮播图
        if (!ListUtils.isEmpty(item.banner)) {
            // Skipped when the list is empty, so the banner keeps what it showed before instead of
            // going blank.
            bannerView.setAdvDatas(item.banner);
        }
        // 顶部广播告示
        marqueeView.setData(item.index_content);
        // 顶部图标菜单
        if (!ListUtils.isEmpty(item.app_entry)) {
            // Same guard: an empty app_entry leaves the old shortcuts in place; the count from
            // getApp_entry_num is passed along with the entries.
            shortcutView.setItems(item.app_entry, item.getApp_entry_num());
        }

        // 魔法坑
        acrossBannerOne.bindBanners(item.mainpushappA, 0.21);
        // 标题一张图
        topImgView.setData(item);
        // Both stretch banners get the same 0.21 argument; only their banner lists differ.
        acrossBannerTwo.bindBanners(item.mainpushmiddle, 0.21);
        List<HomeBanner> recommendPic = item.recommendPic;
        // Clearing first makes each bind rebuild the pages rather than append to those of an
        // earlier call.
        fragments.clear();
        Bundle b = new Bundle();
        // The cast succeeds only if the runtime list implements Serializable or is null; any other
        // List type throws ClassCastException here.
        b.putSerializable("recommendPic", (Serializable) recommendPic);
        Fragment fragment = new HomeButFragment();
        fragment.setArguments(b);
        fragments.add(fragment);

        if (!ListUtils.isEmpty(fragments)) {
            // A new adapter built on the child fragment manager replaces the previous one on every
            // bind.
            HomeFragmentPagerAdapter h = new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(h);
        }

        // The app bar must sit in a CoordinatorLayout with an AppBarLayout.Behavior attached.
        // Other params or behavior types throw ClassCastException, and a null behavior makes
        // setDragCallback throw.
        CoordinatorLayout.Behavior b2 = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        AppBarLayout.Behavior behavior2 = (AppBarLayout.Behavior) b2;
        // A fresh callback is set on every bind, replacing the one from the previous call.
        behavior2.setDragCallback(new HomeAppBarBehavior());

        // Each request builds its own parameter map. Results are handled by the callbacks, not
        // returned here, and each callback is given this fragment and the context.
        HashMap<String, String> love = new HashMap<>();
        love.put("client_type", "1");
        OKHttp.get(love, "https://www.shop.example//api/promotion/ad/intact/activity_floor",
                new HomeXItemCallBack(this, getContext()));

        HashMap<String, String> params1 = new HashMap<>();
        params1.put("client_type", "1");
        OKHttp.get(params1, "https://www.shop.example//api/promotion/ad/intact/diy_floor",
                new HomeDiyTitleCallBack(this, getContext()));

        HashMap<String, String> params2 = new HashMap<>();
        params2.put("client_type", "1");
        OKHttp.get(params2, "https://www.shop.example//api/promotion/ad/intact/brand_floor",
                new HomeXBrandListCallBack(this, getContext()));

        // Page 1 with page size 1 asks for at most one centre popup ad.
        HashMap<String, Object> p1 = new HashMap<>();
        p1.put("position", "indexPopupCenter"); // 广告位置
        p1.put("pageNumber", 1);
        p1.put("pageSize", 1);                   // 广告数量

        OKHttp.post(p1, "https://www.shop.example//api/promotion/ad/adIndexByPosition",
                new HomeItemImageCallBack(this, getContext()));

        // Unlike p1, no paging values are sent for the right-side position.
        HashMap<String, Object> p2 = new HashMap<>();
        p2.put("position", "indexPopupRight");
        OKHttp.post(p2, "https://www.shop.example//api/promotion/ad/adIndexByPosition",
                new HomeBannerCallBack(this, getContext()));
    }
}
