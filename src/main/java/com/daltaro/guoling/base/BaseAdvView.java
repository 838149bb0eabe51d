/*
 * Banner view that inflates a pager and a strip indicator, sizes the pager from the screen width,
 * and shows HomeItem adverts through an AdvPagerAdapter sharing this view's own advs list.
 * setDatas rewrites that list in place and refreshes the pager and indicator, and each page change
 * keeps the indicator's count and offset in step. Auto-scrolling runs through a BannerAutoPlayer
 * that callers start and stop, and that is also stopped when the view leaves the window.
 */
package com.daltaro.guoling.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.module.columncx.item.BannerAutoPlayer;
import com.lornelio.xbase.common.LoopPagerAdapter;
import com.lornelio.xbase.view.StripSlide;

import java.util.ArrayList;
import java.util.List;

import pager.PageChangeListener;

public class BaseAdvView extends RelativeLayout{
    private ViewPager viewPager;
    private StripSlide stripSlide;
    private AdvPagerAdapter bannerPagerAdapter;
    private BannerAutoPlayer autoSlidePresenter;
    //广告
    private List<HomeItem> advs = new ArrayList<>();

    public BaseAdvView(Context context) {
        super(context);init();
    }

    public BaseAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);init();
    }

    public BaseAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);init();
    }

    /**
     * Order matters: views are looked up only after the layout is inflated into this view, and the
     * listener needs the pager that initView found.
     */
    private void init(){
        inflate(getContext(),R.layout.layout_base_view_adv,this);
        initView();
        initListener();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                stripSlide.setIcount(advs.size());
                // The looped pager position is mapped through getCount with the list size before
                // it moves the indicator.
                stripSlide.setOffset(LoopPagerAdapter.getCount(position,advs.size()));
            }
        });
    }
    private void initView(){
        viewPager = findViewById(R.id.viewpage);
        stripSlide = findViewById(R.id.v_ss);

        bannerPagerAdapter = new AdvPagerAdapter(getContext(),advs);

        viewPager.setAdapter(bannerPagerAdapter);
        autoSlidePresenter = new BannerAutoPlayer(viewPager);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // Multiplying before dividing keeps precision in integer math: a 1080-pixel-wide screen
        // gives 1080*210/750 = 302 pixels.
        lp.height = dm.widthPixels*210/750;
        viewPager.setLayoutParams(lp);
    }
    private void updateAdvView(boolean autoSlide){
        if (getContext() == null) return;
        bannerPagerAdapter.notifyDataSetChanged();
        if(autoSlide){
            viewPager.setCurrentItem(bannerPagerAdapter.getMiddle());
        }
        stripSlide.setIcount(advs.size());
        stripSlide.setOffset(LoopPagerAdapter.getCount(viewPager.getCurrentItem(),advs.size()));
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoSlidePresenter != null)
            autoSlidePresenter.unregister();
    }

    public void setDatas(List<HomeItem> list) {
        if (list != null) {
            // True when the new list is as long as the old one; the pager jumps to its middle item
            // only when the count changed, so 3 items replaced by 5 recenter while 3 replaced by 3
            // keep the current page.
            boolean updateSize = list.size() == advs.size();
            advs.clear();
            if (list != null)
                advs.addAll(list);
            updateAdvView(updateSize == false);
        }else {
            // A null list empties the banner without moving the pager.
            advs.clear();
            updateAdvView(false);
        }
    }
    public  void startSlide() {
        if (autoSlidePresenter != null)
            autoSlidePresenter.register();
    }

    public  void stopSlide() {
        if (autoSlidePresenter != null)
            autoSlidePresenter.unregister();
    }
}
