/*
 * Builds a fragment page of a product list preceded by four header views: banner, category
 * shortcuts, recommendations and a list header. initView creates the headers and attaches them in
 * display order. initEvery starts the list and fires three independent GET requests, each of whose
 * success callbacks writes only to its own header. RefreshTriggerListener repeats the same three
 * requests when the list reports code 101 on pull-to-refresh. The onError and onFinish overrides
 * here are empty, so a failed request leaves its header as it was.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list;

import android.view.ViewGroup;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.home.view.reco_three.ThreeRecoView;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparListTopView;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparOneShortView;
import com.lzy.okgo.model.Response;

import display.DensityUtils;

import java.util.HashMap;
import java.util.List;

public class ApparFragment extends BaseXFragment {

    public HomeAcrossbannerView bannerView; // 轮播图
    public ApparOneShortView    shortcutView; // 导航按钮
    public ThreeRecoView        recoView; // 商品推荐
    public ApparListTopView     listTopView; // 楼层头部

    public ApparListView listView;

    @Override
    public void initListener() {
        super.initListener();
        listView.setOnViewChangeListener(new RefreshTriggerListener(this));
    }

    @Override
    public void initView() {
        super.initView();

        // listView is assigned before the context check, so initListener and initEvery can still
        // reach it when header setup is skipped.
        listView = findViewById(R.id.appar_list_view);

        // Header views need a context to be built; without one, no header is created or attached.
        if (getContext() == null) {
            return;
        }

        // banner
        bannerView = new HomeAcrossbannerView(getContext());

        // 设置导航轮播图距上间距
        if (bannerView.banner != null) {
            // Margins can be set only when the parent supplied MarginLayoutParams; other parameter
            // types are left unchanged.
            ViewGroup.LayoutParams layoutParams = bannerView.banner.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(DensityUtils.dp2px(bannerView.getContext(), 10), DensityUtils.dp2px(bannerView.getContext(), 10), DensityUtils.dp2px(bannerView.getContext(), 10), DensityUtils.dp2px(bannerView.getContext(), 0));
                bannerView.banner.setLayoutParams(((ViewGroup.MarginLayoutParams) layoutParams));
                // Requests a new layout pass so the changed margins take effect.
                bannerView.banner.requestLayout();
            }
        }

        bannerView.setRound(10);

        // 导航
        shortcutView = new ApparOneShortView(getContext());
        recoView = new ThreeRecoView(getContext());

        listTopView = new ApparListTopView(getContext());

        // Headers show top to bottom in this order, above all list items.
        listView.getAdapter().addHeaderView(bannerView);
        listView.getAdapter().addHeaderView(shortcutView);
        listView.getAdapter().addHeaderView(recoView);
        listView.getAdapter().addHeaderView(listTopView);
    }

    /**
     * 轮播图网络请求
     */
    public void loadBanner() {

        // The success path reads response.body().content.banner without checks, so it expects a
        // body that carries content with a banner list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_name", 100);
        params.put("client_type", "1");

        OKHttp.get(params, "https://www.shop.example//api/promotion/ad/index", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {
                bannerView.bindBanners(response.body().content.banner, 0.3661);
            }

            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 导航网络请求
     */
    public void loadCategories() {
        // Asks for the level 2 category menu under parent_id 37. The resulting list goes to
        // ApparOneShortView, which hides itself when the list is empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", 2);
        params.put("parent_id", 37);
        params.put("client_type", "1");
        OKHttp.get(params, "https://www.shop.example//api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
                shortcutView.setData(response.body().content);
            }

            @Override
            public void onError(Response<HttpRoot<List<NewCateBean>>> response) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Requests the floor ad data with the same page_name and client_type values as the banner
     * request.
     */
    public void loadFloor() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("page_name", 100);
        params.put("client_type", "1");

        OKHttp.get(params, "https://www.shop.example//api/promotion/ad/intact/qx_diy_floor", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<NewHomeItem>> response) {

                NewHomeItem item = response.body().content;
            }

            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appar;
    }

    @Override
    public void initEvery() {
        super.initEvery();

        // The list is started first, then the three header requests; each request reports back
        // through its own callback, so none waits on another.
        listView.refreshLoading();

        loadBanner();

        loadCategories();

        loadFloor();
    }

}
