/*
 * Shows a rounded, auto-scrolling image carousel from view_across_banner_view, hidden until
 * bindBanners gets a non-empty list. iniCreate allocates the two lists and iniView configures the
 * Banner once. Each bindBanners call resizes the banner to the screen width, copies the data and
 * installs a fresh adapter and click listener. setRound swaps the corner outline afterwards.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.main.page_home.brand.RoundOutlineProvider;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import banner.BannerAdapter;
import display.DensityUtils;
import file.ListUtils;
import app.tagged.TaggedWrapper;

public class HomeAcrossbannerView extends BaseXViewGroup {
    public Banner banner;
    /**
     * banners and imgUrls are filled together, so index i of imgUrls is the image of
     * banners.get(i) and carousel positions line up with the data.
     */
    public ArrayList<HomeBanner> banners;
    public ArrayList<String> imgUrls;

    public HomeAcrossbannerView(Context context) {
        super(context);
    }

    public HomeAcrossbannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAcrossbannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_across_banner_view;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        banners = new ArrayList<>();
        imgUrls = new ArrayList<>();
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_acrba_banner);
        banner.setIndicator(new CircleIndicator(getContext()));
        // Auto-scrolls every 5000 ms, and the outline provider plus clipToOutline clip the images
        // to the rounded outline.
        banner.setLoopTime(5000);
        banner.setOutlineProvider(new RoundOutlineProvider(this, 1));
        banner.setClipToOutline(true);
        banner.setIntercept(false);
        setVisibility(GONE);
    }

    public void setRound(int value) {
        banner.setOutlineProvider(new AcrossBannerOutlineProvider(this, value));
    }

    public final void bindBanners(List<HomeBanner> banners, double bi) {
        if (ListUtils.isEmpty(banners)) {
            setVisibility(GONE);
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is the screen width minus a 20 dp inset, times the ratio bi, truncated to int.
        // For example, on a 1080 px screen where 20 dp is 60 px and bi is 0.4, it gives (1080 -
        // 60) * 0.4 = 408 px.
        layoutParams.height = (int) ((displayMetrics.widthPixels - DensityUtils.dp2px(getContext(), 20)) * (bi));
        banner.setLayoutParams(layoutParams);

        setVisibility(VISIBLE);
        // The data is copied into the field lists, so later changes to the caller's list do not
        // alter what the carousel shows.
        this.banners.clear();
        imgUrls.clear();
        this.banners.addAll(banners);

        for (int i = 0; i < banners.size(); i++) {
            imgUrls.add(banners.get(i).img);
        }
        BannerAdapter adapter = new BannerAdapter(imgUrls, 3);
        // getContext() must be a LifecycleOwner, otherwise the cast throws ClassCastException.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new TaggedWrapper(this, 6));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));
    }

}
