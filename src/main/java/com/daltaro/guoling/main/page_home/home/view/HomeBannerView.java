/*
 * Shows the rounded top image carousel from view_home_adv_top, hidden until setAdvDatas is called.
 * iniView sizes the banner from the screen width and sets up auto-scroll and clipping once.
 * onTouchEvent keeps drag gestures inside this view. Each setAdvDatas call copies the data and
 * installs a fresh adapter and click listener.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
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
import browser.BrowserServiceHolder;
import display.DensityUtils;

public class HomeBannerView extends BaseXViewGroup {
    public Banner banner;
    public ArrayList<HomeBanner> banners;
    public ArrayList<String> imgUrls;

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_adv_top;
    }

    @Override
    public final void iniCreate(Context context) {
        banners = new ArrayList<>();
        imgUrls = new ArrayList<>();
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        banner = findViewById(R.id.v_banner);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is 0.366 of the screen width, truncated; e.g. 1080 * 0.366 = 395.28 gives 395 px.
        layoutParams.height = (int) (displayMetrics.widthPixels * 0.366);
        banner.setLayoutParams(layoutParams);

        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
        banner.setOutlineProvider(new RoundOutlineProvider(this, 2));
        banner.setClipToOutline(true);
        banner.setIntercept(false);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // On every move event the parent is asked not to intercept the rest of the gesture, so the
        // parent does not take over a drag that started here.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public void setAdvDatas(List<HomeBanner> advDatas) {
        // There is no empty check: any list, even an empty one, makes the view visible, and a null
        // list throws at addAll. The data is copied, so later changes to the caller's list do not
        // reach the carousel.
        setVisibility(VISIBLE);
        this.banners.clear();
        this.imgUrls.clear();
        this.banners.addAll(advDatas);

        for (int i = 0; i < advDatas.size(); i++) {
            imgUrls.add(advDatas.get(i).img);
        }
        BannerAdapter adapter = new BannerAdapter(imgUrls, 3);
        // getContext() must be a LifecycleOwner, or the cast throws ClassCastException.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new BrowserServiceHolder(this, 6));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));
    }
}
