/*
 * Shows a paged set of zones: initData first fetches a background color, and every outcome of that
 * request calls loadZoneTitles, which fetches the zone list, builds one fragment per entry and
 * installs the fragments in the pager and the horizontal tab list. The color from the first
 * request, or a fixed fallback, is written into every title before the fragments are built, so the
 * two requests always run in that order. selectTab marks one title as checked and passes its
 * banner image to the banner view. Fields are public and the helper methods are static and take
 * the activity as a parameter, so callbacks and listener classes in the package reach the same
 * state.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneAllBannerView;
import com.daltaro.guoling.views.CenterLayoutManager;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;
import log.ToastUtils;
import pager.HomeFragmentPagerAdapter;
import app.adapter.CommonItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 专区展示
 */
public class ZoneAllActivity extends BaseXActivity {

    /**
     * Raw list shared by the tab adapter and the pager; it starts empty when handed to the adapter
     * and is replaced by the server's ZoneTitleBean list once titles load.
     */
    public List titles;
    /**
     * Tab names given to the pager adapter, at the same indexes as fragments.
     */
    public ArrayList<String> tabTitles;
    public ArrayList<Fragment> fragments;
    public HomeFragmentPagerAdapter pagerAdapter;
    public CommonItemAdapter adapter;
    public CenterLayoutManager layoutManager;
    /**
     * Zone read from the "apartBean" extra; a nonzero sonId on it is copied into every loaded
     * title.
     */
    public ZoneTitleBean apartBean;
    public LinearLayout viewZoneLayout;
    public ZoneAllBannerView bannerView;
    public RecyclerView zoneRecycler;
    public ViewPager pager;
    /**
     * Position passed to the first scroll task after the pager is filled, and the starting page
     * given to the page listener.
     */
    public static final int INITIAL_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_zone_all;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("促销专区");
        isTopVisible(true);
        isTitleVisible(true);
        apartBean = (ZoneTitleBean) getIntent().getSerializableExtra("apartBean");
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles = new ArrayList();
        // initView attaches this adapter to the recycler, so that step relies on this one having
        // run first.
        adapter = new CommonItemAdapter(19, (ArrayList) titles);
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        // This request only decides the color; every branch ends in loadZoneTitles, so the zones
        // still load when it fails or returns a non-200 code.
        CommonApi.buildBackground().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final ResponseData<String> content) {
                if (content.getCode() == 200) {
                    if (!TextUtils.isEmpty(content.getContent())) {
                        // Titles are requested before parseColor runs, so an unparseable string
                        // makes parseColor throw only after the second request has been submitted.
                        loadZoneTitles(ZoneAllActivity.this, content.getContent());
                        // Only a nonempty server color tints the layout; the fallback paths pass
                        // their color to the titles but leave this background unchanged.
                        viewZoneLayout.setBackgroundColor(Color.parseColor(content.getContent()));
                    } else {
                        loadZoneTitles(ZoneAllActivity.this, "#FA735D");
                    }
                } else {
                    loadZoneTitles(ZoneAllActivity.this, "#FA735D");
                }
            }

            @Override
            public void onFailed(ERR err) {
                loadZoneTitles(ZoneAllActivity.this, "#FA735D");
            }
        });
    }

    /**
     * On code 200 with a nonempty list it replaces titles, stamps each with color (when nonempty)
     * and the parent's sonId, creates the pages, then fills pager and tab adapter; the loading
     * view is hidden on every outcome.
     */
    public static void loadZoneTitles(final ZoneAllActivity activity, final String color) {
        CommonApi.buildGetMenus().submit(new RequestBack<ResponseData<List<ZoneTitleBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(final ResponseData<List<ZoneTitleBean>> content) {
                // Hidden before any branch, so the loading view goes away on every success
                // response, whether or not the data is used.
                activity.hideLoadingView();
                if (content.getCode() == 200) {
                    // An empty or missing list closes the activity instead of showing an empty
                    // pager.
                    if (ListUtils.isEmpty(content.getContent())) {
                        ToastUtils.show("促销专区暂无数据");
                        activity.finish();
                        return;
                    }
                    activity.titles = content.getContent();
                    // Rebuilding starts from an empty fragment list so that page indexes line up
                    // with title indexes.
                    activity.fragments.clear();
                    for (int i = 0; i < activity.titles.size(); i++) {
                        if (!TextUtils.isEmpty(color)) {
                            ((ZoneTitleBean) activity.titles.get(i)).color = color;
                        }
                        // Example: with apartBean.sonId 5 every title gets sonId 5; with 0 each
                        // title keeps the sonId the server sent.
                        if (activity.apartBean.sonId != 0) {
                            ((ZoneTitleBean) activity.titles.get(i)).sonId = activity.apartBean.sonId;
                        }
                        activity.tabTitles.add(((ZoneTitleBean) activity.titles.get(i)).name);
                        activity.fragments.add(activity.getNewFragment(((ZoneTitleBean) activity.titles.get(i))));
                    }
                    // Fragments and names go in the same index order as titles, so page i belongs
                    // to title i.
                    activity.pagerAdapter = new HomeFragmentPagerAdapter(activity.getSupportFragmentManager(), activity.fragments, activity.tabTitles);
                    activity.pager.setAdapter(activity.pagerAdapter);
                    activity.adapter.setNewData(activity.titles);
                    // Posting defers the first tab scroll until after the pager has taken the new
                    // adapter, starting at INITIAL_INDEX.
                    activity.pager.post(new ZoneTabScrollTask(activity, INITIAL_INDEX));
                } else {
                    // A non-200 code shows the server message and leaves the pager and tabs as
                    // they were.
                    ToastUtils.show(content.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                activity.hideLoadingView();
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new ZoneAllItemClickListener(this));
        // Tab clicks and page changes each get a listener bound to this activity; the page
        // listener starts from INITIAL_INDEX.
        pager.addOnPageChangeListener(new ZoneTabPageListener(this, INITIAL_INDEX));
    }

    @Override
    public final void initView() {
        super.initView();
        viewZoneLayout = findViewById(R.id.view_zone_lyout);
        bannerView = findViewById(R.id.zone_banner_view);
        zoneRecycler = findViewById(R.id.zone_re);
        pager = findViewById(R.id.zone_pager);
        zoneRecycler.setAdapter(adapter);
        // Tabs are laid out horizontally, not reversed.
        layoutManager = new CenterLayoutManager(RecyclerView.HORIZONTAL, false);
        zoneRecycler.setLayoutManager(layoutManager);
        pager = findViewById(R.id.zone_pager);
    }

    /**
     * Clears isCheck on every title, sets it on index and refreshes the tab list; index must be
     * inside titles or get throws IndexOutOfBoundsException. The banner gets a one-item list when
     * the title has banner_app text, and an empty list otherwise.
     */
    public static void selectTab(ZoneAllActivity activity, int index) {
        for (int i = 0; i < activity.titles.size(); i++) {
            ((ZoneTitleBean) activity.titles.get(i)).isCheck = false;
        }
        ((ZoneTitleBean) activity.titles.get(index)).isCheck = true;
        activity.adapter.notifyDataSetChanged();
        ArrayList<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(((ZoneTitleBean) activity.titles.get(index)).banner_app)) {
            strings.add(((ZoneTitleBean) activity.titles.get(index)).banner_app);
        }
        activity.bannerView.setData(strings);
    }

    /**
     * Picks the page type from bean.url; any url other than the five listed strings gets
     * ZoneGoodsFragment, and a null url makes the String switch throw NullPointerException.
     */
    private BaseZoneFragment getNewFragment(ZoneTitleBean bean) {
        switch (bean.url) {
            case "groupZone":
                return GroupZoneFragment.newInstance(bean);
            case "mzZone":
                return MzZoneFragment.newInstance(bean);
            case "combZone":
                return ZoneComRootFragment.newInstance(bean);
            case "useCoupon":
                return ZoneCouponFragment.newInstance(bean);
            case "specialZone":
                return ZoneRecommendGoodsFragment.newInstance(bean);
            default:
                return ZoneGoodsFragment.newInstance(bean);
        }

    }

}
