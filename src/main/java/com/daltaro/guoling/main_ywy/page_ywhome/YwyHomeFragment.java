/*
 * Builds the salesman home page: a ranking list whose adapter carries a banner header, plus a
 * background image and a color layout. On start it refreshes the list and, separately, requests
 * the background style and the header ads. The tap listener opens entry popups, and the
 * view-change listener repeats the two requests when the list signals. The callbacks write
 * straight into the public view fields assigned in initView.
 */
package com.daltaro.guoling.main_ywy.page_ywhome;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.HashMap;
import java.util.Map;

public class YwyHomeFragment extends BaseXFragment {
    public YwyHBangListView bangListView;
    public RelativeLayout bgColorLayout;
    public ImageView bgImage;

    //banner
    public HomeAcrossbannerView bannerView;

    @Override
    public final void initView() {
        super.initView();
        bangListView = (YwyHBangListView) findViewById(R.id.ywyh_bang_view);
        bgColorLayout = (RelativeLayout) findViewById(R.id.ywyh_bg_color);
        bgImage = (ImageView) findViewById(R.id.ywyh_bg_img);


        // The banner is built and added as the adapter's header only once, guarded by the null
        // check, and only while a Context is available to build it.
        if (null == bannerView && null != getContext()) {
            bannerView = new HomeAcrossbannerView(getContext());
            bannerView.setRound(0);
            bangListView.getAdapter().addHeaderView(bannerView);
        }

    }

    @Override
    public final void initData() {
        super.initData();
        bangListView.refresh();

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Item taps open the entry popup; view-change events from the list reload the background
        // style and the header ads.
        bangListView.getAdapter().setOnItemClickListener(new YwyHomeBangClickListener(this));

        bangListView.setOnViewChangeListener(new YwyHomeViewChangeListener(this));
    }

    @Override
    public final void initEvery() {
        super.initEvery();

        Map<String, String> map = new HashMap<>();
        // client_type "2" is the same parameter YwyHomeViewChangeListener sends when it repeats
        // this request.
        map.put("client_type", "2");
        OKHttp.get(map, "https://api.app.example//api/promotion/ad/intact/style_info", new HomeColorCallback(this, getContext()));

        //头部广告图
        OKHttp.get("https://api.app.example//api/salesman/ad", new SalesmanAdCallback(this, MyApp.instance));

    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_ywy;
    }

}
