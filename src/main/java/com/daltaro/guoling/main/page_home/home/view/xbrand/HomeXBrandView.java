/*
 * Builds a home-page brand block made of a paged banner of HomeXActTitle entries with its
 * indicator, a backdrop image, a coloured rounded background and a horizontal brand strip.
 * iniCreate makes the brand adapter, iniView attaches it and hides the whole view, and
 * initListener adds the click handlers. setData shows the block only when data.list is non-empty,
 * then fills the strip, banner, image and background in that order. Any exception inside setData
 * is logged and hides the block, so a failure partway does not leave it visible.
 */
package com.daltaro.guoling.main.page_home.home.view.xbrand;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.BannerXBendBean;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXBrandList;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.auto_re.AutoPollRecyclerView;
import com.daltaro.guoling.tools.auto_re.LooperLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import adapter3.MultiItemAdapter;

import app.clickactions.ClickAction;

import display.DensityUtils;

import banner.BannerAdapter;

import file.ListUtils;


import java.util.ArrayList;
import java.util.List;

public class HomeXBrandView extends BaseXViewGroup {
    public Banner banner ;
    public RectangleIndicator indicator;
    public LinearLayout indicatorContainer;

    public ImageView backdropImage;
    public LinearLayout backgroundLayout;
    public AutoPollRecyclerView brandRecycler ;
    public MultiItemAdapter brandAdapter;
    public List brands;

    public HomeXBrandView(Context context) {
        super(context);
    }

    public HomeXBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeXBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_brand_x;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        brands =new ArrayList<>();
        brandAdapter = new MultiItemAdapter(25, (ArrayList) brands);
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner =findViewById(R.id.view_xbrand_banner);
        indicator =findViewById(R.id.view_xbrand_indicator);
        indicatorContainer =findViewById(R.id.view_xbrand_indicator_top);
        banner.setIndicator(indicator,false);
        backdropImage =findViewById(R.id.actview_img);
        backgroundLayout =findViewById(R.id.actview_bg);

        brandRecycler =findViewById(R.id.view_xbrand_re);
        brandRecycler.setAdapter(brandAdapter);
        brandRecycler.setNestedScrollingEnabled(false);
        // The block stays hidden until setData receives data whose banner list is non-empty.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        backdropImage.setOnClickListener(new ClickAction(this, 21));
        brandAdapter.setOnItemClickListener(new BrandItemSelectListener(this));
    }

    public void setData(HomeXBrandList data) {
        try {
            // Only the banner list decides visibility, so a block with brands but no banner
            // entries stays hidden.
            if (data==null||ListUtils.isEmpty(data.list)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            if(ListUtils.isEmpty(data.brand)){
                // With no brands only the strip hides, and the banner part can still show.
                brandRecycler.setVisibility(GONE);
            }else{
                brands.clear();
                // brands keeps its own copy, so later clear() calls leave the caller's list intact.
                brands.addAll(data.brand);
                // More than four brands get the looping layout manager and start auto-scrolling,
                // while four or fewer sit in a plain horizontal row. For example, 5 brands loop
                // and 4 stay static.
                if(brands.size()>4){
                    brandRecycler.setLayoutManager(new LooperLinearLayoutManager(getContext()));
                    brandRecycler.setScrollNum(1);
                    brandRecycler.start();
                }else{
                    brandRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                }
                brandAdapter.setNewData(brands);
                brandRecycler.setVisibility(VISIBLE);
            }

            if(!ListUtils.isEmpty(data.list)){
                setBanner(data.list);
            }
            ImageLoader.loadLargeImageOrClear(backdropImage,data.img_backdrop);
            // mutate() gives this view its own drawable state, so setting the colour here does not
            // change other users of the same drawable resource.
            GradientDrawable xxxx = (GradientDrawable) getContext().getDrawable(R.drawable.icon_radius_brand_10dp_but).mutate();
            if(TextUtils.isEmpty(data.color_backdrop)){
                xxxx.setColor(Color.parseColor("#DFF1FD"));
            }else{
                try {
                    xxxx.setColor(Color.parseColor(data.color_backdrop));
                } catch (Exception e) {
                    xxxx.setColor(Color.parseColor("#DFF1FD"));
                }
            }
            backgroundLayout.setBackground(xxxx);

        } catch (Exception e) {
            LogUtils.e(e);
            setVisibility(GONE);
        }

    }


    private void setBanner(List<HomeXActTitle> beans) {
        // ListUtils.split groups the beans into pages, and each remaining page becomes one banner
        // slide.
        List<List<HomeXActTitle>> list= ListUtils.split(3,beans);
        // with more than one page, drop pages that do not hold exactly three items
        for (int i = list.size()-1; i >-1; i--) {
            // The size check is read again on every pass, so removal stops once one page is left.
            // Pages sized 3, 3, 1 become 3, 3, and a lone short page is kept. Walking from the end
            // keeps the remaining indices valid after each removal.
            if(list.size()>1){
                List<HomeXActTitle> one=list.get(i);
                if(one.size()!=3){
                    list.remove(i);
                }
            }
        }
        List<BannerXBendBean>  adaptes=new ArrayList<>();
        for (int i = 0; i <list.size(); i++) {
            BannerXBendBean bean =new BannerXBendBean(list.get(i));
            adaptes.add(bean);
        }
        BannerAdapter mBannerAdapter = new BannerAdapter(adaptes, 7);
        // The cast needs getContext() to be a LifecycleOwner. Otherwise it throws, and setData's
        // catch hides the whole block.
        banner.setAdapter(mBannerAdapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        // Slides advance every 5000 milliseconds.
        banner.setLoopTime(5000);
        banner.setIntercept(false);
        IndicatorConfig indicatorConfig = indicator.getIndicatorConfig();
        // Indicator bars are 15dp wide normally and 25dp when selected, converted to pixels for
        // the current screen density.
        indicatorConfig.setNormalWidth(DensityUtils.dpToPx(getContext(),15));
        indicatorConfig.setSelectedWidth(DensityUtils.dpToPx(getContext(),25));
        indicatorConfig.setSelectedColor(getResources().getColor(R.color.C1));
        indicatorConfig.setNormalColor(getResources().getColor(R.color.C6));
        // With one page or none there is nothing to switch between, so the indicator row hides.
        indicatorContainer.setVisibility(list.size() <= 1 ? GONE : View.VISIBLE);
    }
}
