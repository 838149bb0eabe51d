/*
 * Image carousel that stays hidden until it is given banner data. iniCreate creates the backing
 * lists and hides the view, and iniView sizes the Banner relative to the screen width with a
 * circle indicator and a 5000 ms loop. setAdvDatas copies the banners, extracts their image URLs
 * and attaches the adapter, click listener and indicator styling.
 */
package com.daltaro.guoling.main.page_home.diy_room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.map.KeyboardStateListener;

import display.DensityUtils;

import banner.BannerAdapter;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class DiyBannerView extends BaseXViewGroup {

    public ArrayList bannerList, imageUrls;
    public Banner banner;

    public DiyBannerView(Context context) {
        super(context);
    }

    public DiyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_banner;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        bannerList = new ArrayList<HomeBanner>();
        imageUrls = new ArrayList();
        this.setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();

        banner = findViewById(R.id.goods_banner);

        //修改高度
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // For example, on a screen 1080 pixels wide the banner height becomes (int)(1080 * 0.35) =
        // 378 pixels.
        params.height = (int) (d.widthPixels * 0.35);
        banner.setLayoutParams(params);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);

    }

    public void setAdvDatas(List<HomeBanner> list) {
        // The view is made visible first and hidden again below when the list is empty, so empty
        // input leaves it hidden.
        this.setVisibility(VISIBLE);
        // Both lists are cleared first, so each call replaces the previous banners instead of
        // appending to them.
        bannerList.clear();
        imageUrls.clear();
        bannerList.addAll(list);
        if (ListUtils.isEmpty(bannerList)) {
            this.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // imageUrls keeps the same order as bannerList, so carousel position i corresponds to
            // banner i.
            imageUrls.add(list.get(i).img);
        }
        BannerAdapter adapter = new BannerAdapter(imageUrls, 9);
        // The context must be a LifecycleOwner, such as a ComponentActivity, or this cast throws
        // ClassCastException.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new KeyboardStateListener(this, 5));
        // Indicator widths are converted from dp so they scale with screen density: 8 dp for
        // normal dots and 10 dp for the selected one.
        banner.setIndicatorWidth(DensityUtils.dpToPx(getContext(), 8.0F),
                DensityUtils.dpToPx(getContext(), 10.0F));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dpToPx(getContext(), 6.0F));
    }
}
