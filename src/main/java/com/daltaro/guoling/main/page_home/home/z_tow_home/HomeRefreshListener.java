/*
 * Pull-to-refresh handler for HomeContentFragment. It reloads through the parent HomeTabsFragment,
 * calling loadAds and requesting style info with a HomeColorCallBack bound to the parent rather
 * than to the content fragment.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import androidx.annotation.NonNull;

import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public final class HomeRefreshListener implements OnRefreshListener {
    public final HomeContentFragment fragment;
    public HomeRefreshListener(HomeContentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HomeTabsFragment parentFragment = fragment.parentFragment;
        // With no parent fragment set, a refresh sends no request at all.
        if(parentFragment !=null){
            parentFragment.loadAds();
            HashMap map = new HashMap<>();
            map.put("client_type", "1");
            OKHttp.get(map, "https://www.mall.example//api/promotion/ad/intact/style_info",
                    new HomeColorCallBack(parentFragment, parentFragment.getContext()));
        }
    }
}
