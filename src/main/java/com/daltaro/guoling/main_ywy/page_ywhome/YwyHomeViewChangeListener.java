/*
 * Reissues the home page's background-style and header-ad requests each time the ranking list
 * reports a view change. It ignores the type and values passed, and the requests match those in
 * YwyHomeFragment.initEvery.
 */
package com.daltaro.guoling.main_ywy.page_ywhome;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.OKHttp;

import java.util.HashMap;
import java.util.Map;

public final class YwyHomeViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final YwyHomeFragment fragment;

    public YwyHomeViewChangeListener(YwyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... value) {

        Map<String, String> map = new HashMap<>();
        map.put("client_type", "2");
        // Each call builds fresh callbacks bound to the same fragment, so repeated triggers
        // repaint the background and rebind the banner again.
        OKHttp.get(map, "https://api.app.example//api/promotion/ad/intact/style_info", new HomeColorCallback(fragment, fragment.getContext()));

        //头部广告图
        OKHttp.get("https://api.app.example//api/salesman/ad", new SalesmanAdCallback(fragment, MyApp.instance));
    }
}
