/*
 * Pull-to-refresh handler for the recommend page. Through the parent home fragment it reloads ads
 * and style info and repeats the recharge-switch request that initEvery sends.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public final class HomeRefreshListener implements OnRefreshListener {
    public final NewHomeFragment owner;

    public HomeRefreshListener(NewHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // While no parent is bound, nothing reloads. initCreate and resetTabs set the parent.
        if (owner.parent != null) {
            owner.parent.loadAds();
            owner.parent.loadStyleInfo();
            HomeFragment parent = owner.parent;
            HashMap<String, Object> map = new HashMap<>();
            map.put("client_type", "1");
            OKHttp.get((Map) map, "https://www.mall-service.example//api/common/rechargeSwitch",
                    new HomeSwitchCallBack(parent, parent.getContext()));
        }
    }
}
