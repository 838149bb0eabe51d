/*
 * Receives the promotion response and fills the activity. Each header view gets its list only when
 * that list is non-empty. A non-empty title list replaces promTitles, checks its first entry and
 * rebuilds one PromListFragment per title under a new pager adapter. The first load and each
 * pull-to-refresh both use a fresh instance, and both outcomes end the refresh. A failed request
 * closes the screen after a toast.
 */
package com.daltaro.guoling.main.page_home.prom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.PromItem;
import com.daltaro.guoling.main.page_home.prom.list.PromListFragment;
import com.daltaro.guoling.tools.FragmentListAdapter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import file.ListUtils;

class PromDataCallback extends RequestBack<ResponseData<PromItem>> {
    final NewPromActivity activity;

    public PromDataCallback(NewPromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<PromItem> data) {
        // Runs for any response code, so the loading view and refresh indicator stop even when the
        // code is not 200 and nothing is shown.
        activity.hideLoadingView();
        activity.refreshLayout.finishRefresh();
        if (data.getCode()==200) {
            if (!ListUtils.isEmpty(data.getContent().promotionalBanner)) {
                activity.bannerView.setAdvDatas(data.getContent().promotionalBanner);
            }
            if (!ListUtils.isEmpty(data.getContent().promotionalCoupon)) {
                activity.couponsView.setData(data.getContent().promotionalCoupon);
            }
            if (data.getContent().promotionalEntry != null) {
                if (!ListUtils.isEmpty(data.getContent().promotionalEntry)) {
                    activity.advView.setData(data.getContent().promotionalEntry);
                }
            }
            if (!ListUtils.isEmpty(data.getContent().promotionalInfo)) {
                // The list reference itself is replaced, so selectTitle and the adapter then work
                // on the server's list. Index 0 is valid because the list was just checked
                // non-empty.
                activity.promTitles = data.getContent().promotionalInfo;
                activity.promTitles.get(0).isCheck = true;
                // Cleared so a refresh does not append a second set of pages; a new
                // FragmentListAdapter is then built around the rebuilt list.
                activity.fragments.clear();
                for (int i = 0; i < activity.promTitles.size(); i++) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new PromListFragment();
                    // Each fragment reads its title back under this key in
                    // PromListFragment.initCreate.
                    bundle.putSerializable("PromTitleBean", activity.promTitles.get(i));
                    fragment.setArguments(bundle);
                    activity.fragments.add(fragment);
                }
                activity.pagerAdapter = new FragmentListAdapter(activity, activity.fragments);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                activity.titleAdapter.setNewData(activity.promTitles);
            }
        }
    }

    @Override
    public void onFailed(ERR err) {
        activity.refreshLayout.finishRefresh();
        CmToast.showLong(activity, "查询失败");
        activity.hideLoadingView();
        activity.finish();
    }
}
