/*
 * Shows a looping image carousel. iniCreate prepares the lists. iniView finds the banner, sets its
 * height from the screen width, and gives it a circle indicator with a 5000 ms loop time. setData
 * passes a list of image strings to a new ImageBannerAdapter and styles the indicator. Because
 * setData uses cachedList and banner, iniCreate and iniView must run before it.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import imagebanner.ImageBannerAdapter;
import file.ListUtils;
import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class ZoneAllBannerView extends BaseXViewGroup {
    public Banner banner;
    public List items;
    public ArrayList cachedList;

    @Override
    public int getLayoutId() {
        return R.layout.view_zoom_all_banner;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        cachedList = new ArrayList();
        items = new ArrayList();
    }

    public ZoneAllBannerView(@NonNull Context context) {
        super(context);
    }

    public ZoneAllBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoneAllBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.zall_banner);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The height comes from the screen width, not from the banner's own width. On a screen
        // 1080 px wide this gives (int)(1080 * 0.4) = 432 px.
        layoutParams.height = (int) (dm.widthPixels * 0.4);
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
    }

    public void setData(List<String> xData) {
        // A null or empty list returns at once, so banner and items keep whatever they held
        // before.
        if (ListUtils.isEmpty(xData)) {
            return;
        }

        cachedList.clear();
        items = new ArrayList();

        items = xData;
        ImageBannerAdapter adapter = new ImageBannerAdapter(xData, 6);

        // The cast needs the view's Context to be a LifecycleOwner, such as an AndroidX activity.
        // Any other context throws ClassCastException here.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());

        // Both widths are given in dp and converted to pixels for the current density: 8 dp, then
        // 10 dp.
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));
    }
}
