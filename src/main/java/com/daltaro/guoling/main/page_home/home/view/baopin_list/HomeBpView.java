/*
 * Renders a featured-goods section as a looping banner with three goods per page, plus a tappable
 * right-hand area, a backdrop image and a tinted background. Unlike the activity view, it hands
 * the goods to the banner without repeating them, and it hides itself in iniView. setData shows
 * the view only for a title with goods. It hides the view again if anything throws while binding.
 */
package com.daltaro.guoling.main.page_home.home.view.baopin_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import banner.BannerAdapter;

import app.clickactions.ClickAction;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.BannerBpBean;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.tools.ImageLoader;
import com.youth.banner.Banner;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBpView extends BaseXViewGroup{

    public Banner banner;

    public LinearLayout rightLayout;

    public FrameLayout backgroundLayout;
    public ImageView imageView;

    public HomeXActTitle data;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_bp;
    }


    /**
     * Wraps each page of goods in a BannerBpBean. For example, 6 goods give two pages of three.
     */
    private void setBanner(List<HomeXGoods> list) {
        // three goods per banner page
        List<List<HomeXGoods>> xlist= ListUtils.partition(3,list);
        List<BannerBpBean> bannerActBeans=new ArrayList<>();
        for (int i=0;i<xlist.size();i++){
            BannerBpBean bannerActBean=new BannerBpBean(xlist.get(i));
            bannerActBeans.add(bannerActBean);
        }
        BannerAdapter adapter = new BannerAdapter(bannerActBeans,5);
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver((LifecycleOwner) getContext());
        // Pages advance every 5000 ms while the observed lifecycle allows it.
        banner.setLoopTime(5000);
        banner.setIntercept(false);
    }

    @Override
    public final void iniView() {
        super.iniView();

        banner=(Banner)findViewById(R.id.view_zx_banner);
        rightLayout=(LinearLayout)findViewById(R.id.view_zx_right);

        imageView=findViewById(R.id.actview_img);
        backgroundLayout=findViewById(R.id.actview_bg);

        // Hidden as soon as the layout is bound, so nothing shows until setData receives goods.
        setVisibility(GONE);

    }

    @Override
    public final void initListener() {
        super.initListener();
        rightLayout.setOnClickListener(new ClickAction(this,3));
    }

    public HomeBpView(Context context) {
        super(context);
    }

    public HomeBpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HomeXActTitle title){
        try {
            // A null title or an empty goods list hides the view and keeps the previously stored
            // title.
            if (title==null||ListUtils.isEmpty(title.list)){
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            this.data =title;

            // The goods are passed as given. A title with only a few goods therefore yields few
            // pages.
            setBanner(title.list);
            ImageLoader.loadLargeImageOrClear(imageView, data.img_backdrop);
            Drawable drawable= MergedHelpers.w(getContext(),R.drawable.icon_radius_c7_act_10dp,data.color_backdrop);
            backgroundLayout.setBackground(drawable);

        }catch (Exception e){
            setVisibility(GONE);
        }

    }
}
