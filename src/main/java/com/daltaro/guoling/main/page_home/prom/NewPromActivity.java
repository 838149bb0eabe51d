/*
 * Runs the promotion screen. A banner, coupon and entry header sit inside an app bar, above a
 * horizontal row of promotion titles and a ViewPager2 with one fragment per title, all under a
 * pull-to-refresh layout. initCreate builds the empty lists and the title adapter. initView finds
 * the views and attaches that adapter, and initListener relies on those views to wire refresh,
 * title taps and page changes to helper classes. initData shows the loading view and starts the
 * promotion request. The public fields are state shared with those helpers, which read and replace
 * them directly.
 */
package com.daltaro.guoling.main.page_home.prom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.MultiTypeAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.home_bean.PromTitleBean;
import com.daltaro.guoling.main.page_home.home.view.HomeAdvView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeCouponsView;
import com.daltaro.guoling.tools.FragmentListAdapter;
import com.daltaro.guoling.views.CenterLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewPromActivity extends BaseXActivity {
    public HomeBannerView bannerView;
    public HomeCouponsView couponsView;
    public HomeAdvView advView;
    public AppBarLayout appBar;
    public SmartRefreshLayout refreshLayout;

    public RecyclerView titleRecycler;
    public List<PromTitleBean> promTitles;
    public MultiTypeAdapter titleAdapter;

    public ViewPager2 viewPager;
    public ArrayList<Fragment> fragments;
    public FragmentListAdapter pagerAdapter;

    public static final int defaultIndex = 0;

    //选中菜单
    public static void selectTitle(NewPromActivity activity, int position) {
        // Clears every flag and then sets only the chosen one, so exactly one title is checked.
        // With 4 titles and position 2 the flags end false, false, true, false. position must be a
        // valid index into promTitles, or get throws.
        for (int i = 0; i < activity.promTitles.size(); i++) {
            activity.promTitles.get(i).isCheck = false;
        }
        activity.promTitles.get(position).isCheck = true;
        // A full refresh is used because any row's flag may have changed.
        activity.titleAdapter.notifyDataSetChanged();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prom;
    }

    @Override
    public final void initCreate(Bundle state) {
        super.initCreate(state);
        isTopVisible(true);
        setTitleText("促销专区");

        fragments = new ArrayList<>();
        promTitles = new ArrayList<>();
        // The adapter wraps promTitles, which stays empty until the promotion data arrives and is
        // then replaced through setNewData.
        titleAdapter = new MultiTypeAdapter(R.layout.re_prom_title, 18, promTitles);
    }

    /**
     * Kept as a field so the page-change and title-click listeners can start smooth scrolls on it.
     */
    public CenterLayoutManager titleLayoutManager;

    @Override
    public final void initView() {
        super.initView();
        bannerView = findViewById(R.id.prom_banner_view);
        couponsView = findViewById(R.id.prom_coup_view);
        advView = findViewById(R.id.prom_adv_view);
        // The end of this method posts AppBarSetupTask, which casts this bar's behavior to stop
        // dragging; posting runs it later on the UI thread rather than during initView.
        appBar = findViewById(R.id.prom_appbar);
        //刷新
        refreshLayout = findViewById(R.id.prom_refresh); //刷新
        // Only pull-to-refresh is enabled on this layout.
        refreshLayout.setEnableLoadMore(false);
        titleRecycler = findViewById(R.id.prom_title_re);//菜单
        titleRecycler.setAdapter(titleAdapter);
        titleLayoutManager = new CenterLayoutManager(CenterLayoutManager.HORIZONTAL, false);
        titleRecycler.setLayoutManager(titleLayoutManager);
        viewPager = findViewById(R.id.prom_pager);

        //设置Appbar拖动回调
        appBar.post(new AppBarSetupTask(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new PromRefreshListener(this));
        titleAdapter.setOnItemClickListener(new PromTitleClickListener(this));
        viewPager.registerOnPageChangeCallback(new PromPageChangeListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // The loading view shown above stays until PromDataCallback hides it, on success or
        // failure.
        CommonApi.buildadPromotionByApp().submit(new PromDataCallback(this));
    }
}
