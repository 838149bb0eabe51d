/*
 * Refreshable list page that fetches one payload and spreads it over five header views and the
 * list body. On success, the first response creates the banner, shortcut, gallery, recommendation
 * and top title headers and attaches them in that order. Each response then pushes its sections
 * into those headers through applyTopData and feeds the new-goods list to the body. The header
 * views are held in fields so that later loads reuse them. onFinish hides the loading indicator.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.ChGalleryBean;
import com.daltaro.guoling.bean.home_bean.ChRootBean;
import com.lzy.okgo.model.Response;

import app.goods.adapter.HomeMultiTypeAdapter;

import file.ListUtils;

import log.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChRootListView extends BaseLitsViewGroup {

    public ChRootListView(Context context) {
        super(context);
    }

    public ChRootListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRootListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The body uses the same multi-type adapter class as the gallery and shortcut headers,
        // here with type 3 and the re_ch_item layout.
        HomeMultiTypeAdapter adapter = new HomeMultiTypeAdapter(R.layout.re_ch_item, 3, new ArrayList());
        return adapter;
    }

    public ChBannerView bannerView;
    public ChShortcutView shortcutView;
    public ChGalleryView galleryView;
    public ChRecoView recoView;
    public ChRootTopView topView;

    @Override
    public final void httpRequestData(final int pageIndex) {
        HashMap params = new HashMap();
        params.put("page_name", "ChineseHerb");
        params.put("client_type", 1);
        OKHttp.get(params, "https://www.api-host.example//api/goods/ad/indexChineseHerb", new StringCallBack<HttpRoot<ChRootBean>>(getContext()) {
            @Override
            public void onError(Response<HttpRoot<ChRootBean>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ChRootBean>> response) {
                ChRootBean bean = response.body().content;

                // After a refresh the headers are already attached, and skipping this block keeps
                // them from being added a second time.
                if (getAdapter().getHeaderLayoutCount() == 0) {
                    //首次加载，添加头部视图
                    if (bannerView == null) {
                        bannerView = new ChBannerView(getContext());
                    }
                    if (shortcutView == null) {
                        shortcutView = new ChShortcutView(getContext());
                    }
                    if (galleryView == null) {
                        galleryView = new ChGalleryView(getContext());
                    }
                    if (recoView == null) {
                        recoView = new ChRecoView(getContext());
                    }
                    if (topView == null) {
                        topView = new ChRootTopView(getContext());
                    }

                    // The indices fix the on-screen order: banner, shortcuts, gallery,
                    // recommendations, then the top title above the body items.
                    getAdapter().addHeaderView(bannerView, 0);
                    getAdapter().addHeaderView(shortcutView, 1);
                    getAdapter().addHeaderView(galleryView, 2);
                    getAdapter().addHeaderView(recoView, 3);
                    getAdapter().addHeaderView(topView, 4);
                }

                // Header data is applied on every load. With no new-goods list, the top title is
                // hidden and the list body is cleared.
                applyTopData(ChRootListView.this, bean);
                if (bean.ChineseHerbNewGoods == null || ListUtils.isEmpty(bean.ChineseHerbNewGoods.list)) {
                    topView.setVisibility(GONE);
                    getAdapter().setNewData(new ArrayList());
                } else {
                    topView.setVisibility(VISIBLE);
                    simpleRequestData(bean.ChineseHerbNewGoods.list, 0, 0);
                }
            }
        });
    }

    /**
     * Must run after the header block above, because it dereferences every header field. The
     * gallery gets at most two entries in fixed order, each only when its source list is
     * non-empty. With clinic items present and authentic items empty, g holds one entry; with both
     * empty, g is empty and galleryView hides itself.
     */
    private void setTopData(ChRootBean topData) {
        bannerView.setAdvDatas(topData.ChineseHerbBanner);
        shortcutView.setData(topData.ChineseHerbNavigation);

        ArrayList<ChGalleryBean> g = new ArrayList<>();
        if (!ListUtils.isEmpty(topData.ChineseHerbClinicColumn)) {
            ChGalleryBean clinicColumn = new ChGalleryBean(R.drawable.icon_zy_zszl, topData.ChineseHerbClinicColumn);
            g.add(clinicColumn);
        }
        if (!ListUtils.isEmpty(topData.ChineseHerbAuthenticMedicinalMaterials)) {
            ChGalleryBean authenticMedicinalMaterials = new ChGalleryBean(R.drawable.icon_zy_ddhy, topData.ChineseHerbAuthenticMedicinalMaterials);
            g.add(authenticMedicinalMaterials);
        }
        galleryView.setData(g);

        recoView.setData(topData.ChineseHerbCustomize);
    }

    /**
     * Static entry point that the anonymous callback uses to reach the private setTopData on the
     * given instance.
     */
    public static void applyTopData(ChRootListView parentView, ChRootBean bean) {
        parentView.setTopData(bean);
    }
}
