/*
 * Shows an auto-scrolling image carousel from view_home_adv_two that stays hidden until setData
 * gets a non-empty list. iniView fixes the banner height once from the screen width. Each setData
 * call copies the list, rebuilds the URL list and installs a new adapter and click listener.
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
import com.daltaro.guoling.tools.FileDownloader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import banner.BannerAdapter;
import display.DensityUtils;
import file.ListUtils;

public class HomeAdvTopView extends BaseXViewGroup {
    public Banner banner;
    public ArrayList<HomeBanner> banners;
    public ArrayList<String> imgUrls;

    public HomeAdvTopView(Context context) {
        super(context);
    }

    public HomeAdvTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdvTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_adv_two;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        banners = new ArrayList<>();
        imgUrls = new ArrayList<>();
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_home_adv_two);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Integer arithmetic keeps an 80:345 height-to-width ratio, truncated; e.g. 1080 * 80 /
        // 345 = 86400 / 345 = 250 px.
        layoutParams.height = displayMetrics.widthPixels * 80 / 345;
        banner.setLayoutParams(layoutParams);

        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        setVisibility(GONE);
    }

    public void setData(List<HomeBanner> advs) {
        // An empty list hides the view but returns before clearing, so the old data stays in
        // banners and imgUrls.
        if (ListUtils.isEmpty(advs)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        banners.clear();
        imgUrls.clear();
        banners.addAll(advs);

        // imgUrls is built in the same order as banners, so one carousel position indexes both
        // lists.
        for (int i = 0; i < advs.size(); i++) {
            imgUrls.add(advs.get(i).img);
        }
        BannerAdapter adapter = new BannerAdapter(imgUrls, 3);
        // Requires getContext() to be a LifecycleOwner, or the cast throws ClassCastException.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new FileDownloader(this, 5));
        // Indicator widths are 8 dp and 10 dp, the selected dot is tinted with R.color.C1, and
        // dots sit 6 dp apart.
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));

    }

}
