/*
 * Image carousel shown as the first header of the outer list. iniCreate sets up empty item and URL
 * lists and hides the view. iniView finds the Banner, sizes it from the screen width and sets its
 * indicator and a 5000 ms loop time. setAdvDatas then copies the items, pulls out their image URLs
 * for the adapter, shows the view and wires clicks. Both lists are cleared before refilling, so
 * each call replaces the previous data instead of appending to it.
 */
package com.daltaro.guoling.main.page_home.chinese_herb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.MyDrawableIndicator;
import com.youth.banner.Banner;

import browser.BrowserServiceHolder;
import banner.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChBannerView extends BaseXViewGroup {

    public ChBannerView(Context context) {
        super(context);
    }

    public ChBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ch_adv_top;
    }

    public Banner banner;
    public ArrayList bannerItems;
    public ArrayList imageUrls;

    @Override
    public final void iniCreate(Context context) {
        bannerItems = new ArrayList();
        imageUrls = new ArrayList();
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        banner = (Banner) findViewById(R.id.v_banner);
        // 按屏幕宽度 345:150 设置 banner 高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        // Integer arithmetic truncates: a 1080 px wide screen gives 1080 * 150 / 345 = 469 px.
        lp.height = (dm.widthPixels) * 150 / 345;
        banner.setLayoutParams(lp);
        banner.setIndicator(new MyDrawableIndicator(getContext(), 0));
        banner.setLoopTime(5000);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            ViewParent parent = getParent();
            // Once a finger moves, the parent is told not to take over the gesture, so a
            // horizontal swipe keeps going to the banner instead of scrolling the parent.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public void setAdvDatas(List<HomeBanner> datas) {
        // The view is made visible on every call, even when the list is empty.
        setVisibility(VISIBLE);
        bannerItems.clear();
        imageUrls.clear();
        bannerItems.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            imageUrls.add(datas.get(i).img);
        }
        BannerAdapter bannerAdapter = new BannerAdapter(imageUrls, 4);
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new BrowserServiceHolder(this, 5));
    }
}
