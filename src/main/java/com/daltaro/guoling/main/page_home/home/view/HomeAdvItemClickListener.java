/*
 * Opens the banner behind a tapped item in the adverts list. The banner is read from the host
 * view's list by adapter position, so that list and the adapter's data must stay in the same
 * order.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import app.util2.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

final public class HomeAdvItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeAdvView advView;

    public HomeAdvItemClickListener(HomeAdvView advView) {
        this.advView = advView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        AppUtils.openBanner(this.advView.getContext(), (HomeBanner) this.advView.list.get(position));

    }
}
