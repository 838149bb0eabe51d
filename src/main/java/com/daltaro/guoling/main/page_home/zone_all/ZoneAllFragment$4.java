/*
 * Handles the menu request for ZoneAllFragment. On code 200 with a nonempty list it stores the
 * titles, stamps each one with the color passed in and with the parent's sonId, builds one page
 * fragment per title, and installs the pages in viewPager and the titles in tabAdapter. An empty
 * list closes the hosting activity, and any other code shows the server message. The loading view
 * is hidden on every outcome.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.app.Activity;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;
import log.ToastUtils;
import pager.HomeFragmentPagerAdapter;

import java.util.List;

class ZoneAllFragment$4 extends RequestBack<ResponseData<List<ZoneTitleBean>>> {
    final ZoneAllFragment fragment;
    /**
     * Color chosen by the earlier request; it is written into each title only when nonempty.
     */
    final String val$color;

    public ZoneAllFragment$4(final ZoneAllFragment zoneAllFragment, final String val$color) {
        super();
        this.fragment = zoneAllFragment;
        this.val$color = val$color;
    }

    @Override
    public void onSuccess(final ResponseData<List<ZoneTitleBean>> content) {

            fragment.hideLoadingView();
            if (content.getCode() == 200) {
                if (ListUtils.isEmpty(content.getContent())) {
                    ToastUtils.show("促销专区暂无数据");
                    // getContext may return something that is not an Activity, or null once
                    // detached; the resulting exception is caught and logged so the callback still
                    // returns.
                    try {
                        ((Activity) fragment.getContext()).finish();
                    } catch (Exception e1) {
                        LogUtils.e(e1);
                    }
                    return;
                }
                fragment.titles = content.getContent();
                // tabNames collects the page fragments and pageFragments collects the title names,
                // and both go to HomeFragmentPagerAdapter in the same order.
                fragment.tabNames.clear();
                for (int i = 0; i < fragment.titles.size(); i++) {
                    if (!TextUtils.isEmpty(this.val$color)) {
                        ((ZoneTitleBean) fragment.titles.get(i)).color = this.val$color;
                    }
                    // Example: with titleBean.sonId 8 every title gets sonId 8; with 0 each title
                    // keeps the server's value.
                    if (fragment.titleBean.sonId != 0) {
                        ((ZoneTitleBean) fragment.titles.get(i)).sonId = fragment.titleBean.sonId;
                    }
                    fragment.pageFragments.add(((ZoneTitleBean) fragment.titles.get(i)).name);
                    ZoneTitleBean bean = (ZoneTitleBean) fragment.titles.get(i);
                    BaseZoneFragment zoneFragment;
                    // Same url-to-page mapping as ZoneAllActivity.getNewFragment; any other url,
                    // an empty one included, gets ZoneGoodsFragment.
                    switch (bean.url) {
                        case "groupZone":
                            zoneFragment = GroupZoneFragment.newInstance(bean);
                            break;
                        case "mzZone":
                            zoneFragment = MzZoneFragment.newInstance(bean);
                            break;
                        case "useCoupon":
                            zoneFragment = ZoneCouponFragment.newInstance(bean);
                            break;
                        case "specialZone":
                            zoneFragment = ZoneRecommendGoodsFragment.newInstance(bean);
                            break;
                        case "combZone":
                            zoneFragment = ZoneComRootFragment.newInstance(bean);
                            break;
                        default:
                            zoneFragment = ZoneGoodsFragment.newInstance(bean);
                            break;
                    }
                    fragment.tabNames.add(zoneFragment);
                }
                // The pages sit inside this fragment, so they are managed by its child fragment
                // manager.
                fragment.pagerAdapter = new HomeFragmentPagerAdapter(fragment.getChildFragmentManager(), fragment.tabNames, fragment.pageFragments);
                fragment.viewPager.setAdapter(fragment.pagerAdapter);
                fragment.tabAdapter.setNewData(fragment.titles);
                // ZoneAllActivity starts its scroll task at 0, but this one is posted with
                // position 1.
                fragment.viewPager.post(new ZoneTabScrollTask(fragment, 1));
            } else {
                ToastUtils.show(content.getMessage());
            }

    }

    @Override
    public void onFailed(final ERR err) {
        fragment.hideLoadingView();
    }

    @Override
    public void onStart() {}
}
