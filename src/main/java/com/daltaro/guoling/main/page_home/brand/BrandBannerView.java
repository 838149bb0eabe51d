/*
 * Banner carousel of brand images that stays hidden until setAdvDatas receives a non-empty list.
 * iniCreate makes the two lists and hides the view; iniView sizes the banner from the screen
 * width, adds a circle indicator, a 5000 ms loop and a rounded clip. setAdvDatas copies the
 * banners and their img fields into the lists, then builds a fresh adapter and wires clicks and
 * lifecycle handling. Moves during a touch ask the parent not to intercept, so drags reach the
 * banner.
 */
package com.daltaro.guoling.main.page_home.brand;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.tools.CartTopCouponClickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import display.DensityUtils;
import banner.BannerAdapter;
import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandBannerView extends BaseXViewGroup {

    @Override
    public int getLayoutId() {
        return R.layout.view_brand_adv_top;
    }

    public Banner banner;
    public ArrayList<HomeBanner> advBeans;
    public ArrayList<String> advImages;


    @Override
    public final void iniCreate(Context context) {
        advBeans = new ArrayList<>();
        advImages = new ArrayList<>();
        this.setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        banner = this.findViewById(R.id.v_banner);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Fixes a 345:150 width-to-height ratio; multiplying before dividing keeps integer
        // precision, e.g. 1080 px wide gives 162000 / 345 = 469 px.
        layoutParams.height =  150 * displayMetrics.widthPixels / 345;
        banner.setLayoutParams(layoutParams);

        banner.setIndicator(new CircleIndicator(this.getContext()));
        banner.setLoopTime(5000);

        // Kind 0 makes the provider cast this view as a BrandBannerView and round the corners by
        // 10 dp; setClipToOutline is what makes the images follow that shape.
        banner.setOutlineProvider(new RoundOutlineProvider(this, 0));
        banner.setClipToOutline(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only drags trigger this, so a parent scroll container does not take over a horizontal
        // swipe.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    public BrandBannerView(Context context) {
        super(context);
    }

    public BrandBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdvDatas(List<HomeBanner> banners) {
        // With nothing to show the banner collapses and the earlier lists and adapter are left as
        // they were.
        if (ListUtils.isEmpty(banners)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);

        // Clearing first makes each call replace the previous banners instead of appending to
        // them.
        advBeans.clear();
        advImages.clear();
        advBeans.addAll(banners);
        for (int i = 0; i < banners.size(); i++) {
            advImages.add(banners.get(i).img);
        }

        BannerAdapter adapter = new BannerAdapter(advImages, 3);
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new CartTopCouponClickListener(this, 4));
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8), DensityUtils.dp2px(getContext(), 10));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6));
    }
}
