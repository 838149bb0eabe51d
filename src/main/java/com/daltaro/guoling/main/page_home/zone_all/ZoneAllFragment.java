/*
 * Tab-and-pager screen backed by one shared titles list. initCreate reads an optional
 * ZoneTitleBean from the arguments and builds the tab adapter over the empty titles list. initView
 * binds the views and gives the tab RecyclerView that adapter and a CenterLayoutManager.
 * initListener sends tab clicks to ZoneAllTabClickListener and page changes to ZoneTabPageListener
 * with kind 1. initData shows the loading view and submits a background request whose reply goes
 * to ZoneAllFragment$3. initCreate has to run before initView and initListener, because tabAdapter
 * is null until it does.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneAllBannerView;
import com.daltaro.guoling.views.CenterLayoutManager;

import app.adapter.CommonItemAdapter;
import pager.HomeFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZoneAllFragment extends BaseZoneFragment {
    public ZoneAllBannerView bannerView;
    public LinearLayout tabLayout;
    public RecyclerView recyclerView;
    public CommonItemAdapter tabAdapter;
    /**
     * Backs tabAdapter directly and is read by selectTitle and ZoneTabScrollTask, so its indices
     * must match the ViewPager page indices.
     */
    public List titles;
    public CenterLayoutManager layoutManager;
    public ViewPager viewPager;
    public HomeFragmentPagerAdapter pagerAdapter;
    public ArrayList tabNames;
    public ArrayList pageFragments;
    /**
     * Stays null when the fragment has no arguments; ZoneTabScrollTask reads its id without a null
     * check.
     */
    public ZoneTitleBean titleBean;

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildBackground().submit(new ZoneAllFragment$3(this));
    }

    @Override
    public final void initView() {
        super.initView();
        this.tabLayout = (LinearLayout) findViewById(R.id.view_zone_lyout);
        this.bannerView = (ZoneAllBannerView) findViewById(R.id.zone_banner_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.zone_re);
        this.viewPager = (ViewPager) findViewById(R.id.zone_pager);
        this.recyclerView.setAdapter(this.tabAdapter);
        getContext();
        this.layoutManager = new CenterLayoutManager(0, false);
        // The listeners later call startSmoothScroll on this same layoutManager instance, so it
        // must be the one attached to recyclerView.
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.viewPager = (ViewPager) findViewById(R.id.zone_pager);
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.tabAdapter.setOnItemClickListener(new ZoneAllTabClickListener(this));
        this.viewPager.addOnPageChangeListener(new ZoneTabPageListener(this, 1));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundleArguments = getArguments();
        if (bundleArguments != null) {
            this.titleBean = (ZoneTitleBean) bundleArguments.getSerializable("titleBean");
        }
        this.pageFragments = new ArrayList();
        this.tabNames = new ArrayList();
        this.titles = new ArrayList();
        // The adapter holds the same list object as titles, so items added to titles appear after
        // a notify without a new adapter.
        this.tabAdapter = new CommonItemAdapter(19, (ArrayList) this.titles);
    }

    /**
     * Submits the menu request; the string and this fragment are handed to ZoneAllFragment$4,
     * which handles the reply.
     */
    public static void loadMenus(ZoneAllFragment zoneAllFragment, String str) {
        CommonApi.buildGetMenus().submit(new ZoneAllFragment$4(zoneAllFragment, str));
    }

    // Marks only the given tab as checked and shows its banner, if any.
    public static void selectTitle(ZoneAllFragment zoneAllFragment, int i) {
        // i must be a valid index into titles; on an empty list the get below throws
        // IndexOutOfBoundsException. With 3 titles and i = 1, items 0 and 2 are cleared and item 1
        // is checked.
        for (int i2 = 0; i2 < zoneAllFragment.titles.size(); i2++) {
            ((ZoneTitleBean) zoneAllFragment.titles.get(i2)).isCheck = false;
        }
        ((ZoneTitleBean) zoneAllFragment.titles.get(i)).isCheck = true;
        zoneAllFragment.tabAdapter.notifyDataSetChanged();
        // When banner_app is empty, an empty list is still passed, so the banner view gets an
        // empty list instead of keeping the previous tab's banner.
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(((ZoneTitleBean) zoneAllFragment.titles.get(i)).banner_app)) {
            arrayList.add(((ZoneTitleBean) zoneAllFragment.titles.get(i)).banner_app);
        }
        zoneAllFragment.bannerView.setData(arrayList);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_all;
    }
}
