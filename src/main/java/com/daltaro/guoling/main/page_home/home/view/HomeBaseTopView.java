/*
 * Builds the home page's top area: a search bar whose keyword list comes from the server, and a
 * top block whose placement depends on the first tab banner. setBanners chooses one of two
 * containers. If there is no usable first-tab image, a HomeTopView goes into frame1 and the image
 * row stays hidden. Otherwise the image row shows the tab image and the HomeTopView goes into
 * frame2. Every setBanners call also starts a keyword request. iniView must run before
 * initListener and setBanners, because both use the views it binds.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.IndexedClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.dialog.ActionClickListener;
import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import file.ListUtils;
import search.Keyword;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseTopView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_base_top;
    }
    public LinearLayout imgLayout;

    public FrameLayout frame1, frame2;
    public ImageView topImage, backButton;
    public HomeSearchView searchView;

    @Override
    public final void iniView() {
        super.iniView();
        imgLayout = findViewById(R.id.bh_top_img_ly);
        frame1 = findViewById(R.id.bh_top_frame1);
        frame2 = findViewById(R.id.bh_top_frame2);
        topImage = findViewById(R.id.bh_top_img);
        backButton = findViewById(R.id.bh_back);
        searchView = findViewById(R.id.home_search_view);
        // The back button is shown only when UserStore reports a salesman user; for anyone else it
        // is removed from layout.
        backButton.setVisibility(UserStore.isSalesman() ? VISIBLE : GONE);
        // The search view gets an empty list first, so it has data before the keyword request in
        // getSearchData replies.
        searchView.setData(new ArrayList<>());
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Back clicks are routed to IndexedClickListener with this view and index 5.
        backButton.setOnClickListener(new IndexedClickListener(this, 5));
    }

    public final void setBanners(List<HomeBanner> tabs, List<HomeBanner> banners) {
        getSearchData();
        // Both frames are emptied on every call, so repeated calls never stack HomeTopView
        // instances; only one frame then receives a new one.
        frame1.removeAllViews();
        frame2.removeAllViews();
        imgLayout.setVisibility(GONE);
        // qdUrl stays empty unless the first banner has a non-empty img: banners [{img:"a.png"}]
        // gives "a.png", a null or empty list gives "".
        String qdUrl = "";
        if (!ListUtils.isEmpty(banners) && !TextUtils.isEmpty(banners.get(0).img))
            qdUrl = banners.get(0).img;
        // This fallback runs when tabs is null or empty or the first tab has no image. topImage is
        // cleared so an earlier tab image cannot linger.
        if (ListUtils.isEmpty(tabs) || TextUtils.isEmpty(tabs.get(0).img)) {
            ImageLoader.loadOrClearImage(topImage, null);
            HomeTopView topView = new HomeTopView(getContext());
            topView.setQdImage(qdUrl);
            frame1.addView(topView);
            return;
        }
        HomeBanner banner = tabs.get(0);
        imgLayout.setVisibility(VISIBLE);
        ImageLoader.loadOrClearImage(topImage, banner.img);
        HomeTopView topView = new HomeTopView(getContext());
        topView.setQdImage(qdUrl);
        frame2.addView(topView);
        // Clicks on the tab image pass this view, code 2 and the first tab banner to
        // ActionClickListener.
        topImage.setOnClickListener(new ActionClickListener(this, 2, banner));
    }

    private void getSearchData() {
        // The request is asynchronous. Only a reply with code 200 replaces the search data; other
        // codes and failures keep the previous keywords.
        CommonApi.getKeyword().submit(new RequestBack<ResponseData<List<Keyword>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<Keyword>> data) {
                if (data.getCode() == 200) {
                    searchView.setData(data.getContent());
                }
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }

    public HomeBaseTopView(Context context) {
        super(context);
    }

    public HomeBaseTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBaseTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
