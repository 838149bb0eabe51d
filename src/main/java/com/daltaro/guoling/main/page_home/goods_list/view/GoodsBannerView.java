/*
 * Auto-scrolling image banner for the goods list. It stays hidden from creation until setAdvDatas
 * receives a non-empty list. It copies each item's image address into advUrls and hands them to an
 * image banner adapter with a circle indicator. The banner height follows the screen width, and
 * the hosting context must be a LifecycleOwner because setAdvDatas casts it.
 */
package com.daltaro.guoling.main.page_home.goods_list.view;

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

import app.map.AnimationBuilder;

import imagebanner.ImageBannerAdapter;

import file.ListUtils;

import display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsBannerView extends BaseXViewGroup {
    public Banner banner;
    public ArrayList<HomeBanner> advItems;
    public ArrayList<String> advUrls;


    public GoodsBannerView(Context context) {
        super(context);
    }


    public GoodsBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    @Override
    public int getLayoutId() {
        return R.layout.view_goods_banner;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        advItems = new ArrayList<>();
        advUrls = new ArrayList<>();
        // Hidden at start, so an empty or never-loaded banner takes no room.
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.goods_banner);
        //get屏幕宽高
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams linLayoutParam = banner.getLayoutParams();
        // The height keeps a 345:150 ratio to the screen width; a 720 px wide screen gives
        // 720*150/345 = 313 px after integer division.
        linLayoutParam.height = (dm.widthPixels * 150) / 345;
        banner.setLayoutParams(linLayoutParam);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setLoopTime(5000);
    }

    public void setAdvDatas(List<HomeBanner> list) {
        // Made visible first, then hidden again when the copied list turns out empty. Both lists
        // are cleared before refilling, so repeated calls replace the old entries.
        setVisibility(VISIBLE);
        advItems.clear();
        advUrls.clear();
        advItems.addAll(list);
        if (ListUtils.isEmpty(advItems)) {
            setVisibility(GONE);
        } else {
            //轮播图
            for (int i = 0; i < list.size(); i++) {
                advUrls.add(list.get(i).img);
            }

            ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(advUrls, 9);
            banner.setAdapter(bannerAdapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
            banner.setOnBannerListener(new AnimationBuilder(this, 5));
            //设置指示器的宽高
            banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8.0F), DensityUtils.dp2px(getContext(), 10.0F));
            banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
            banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6.0F));

        }
    }
}
