/*
 * Renders one activity section: a looping banner of goods pages, a tappable right-hand area, and a
 * backdrop image over a tinted rounded background. setData hides the view when the title is
 * missing or has no goods. Otherwise it stores the title, repeats the goods, splits them into
 * banner pages and loads the backdrop. An exception anywhere on that path hides the view again.
 * The banner is tied to the host's lifecycle, so the context must be a LifecycleOwner.
 */
package com.daltaro.guoling.main.page_home.home.view.act_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import banner.BannerAdapter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.BannerActBean;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.ImageLoader;
import com.youth.banner.Banner;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActView extends BaseXViewGroup{

    public Banner banner;

    public LinearLayout rightLayout;

    public FrameLayout backgroundLayout;

    public ImageView imageView;

    public HomeXActTitle data;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_actlist;
    }


    /**
     * Builds one BannerActBean per page of goods. For example, 3 goods are repeated to 24 by
     * setData, and those 24 become four pages of six.
     */
    private void setBanner(List<HomeXGoods> list) {
        // six goods per banner page
        List<List<HomeXGoods>> xlist= ListUtils.partition(6,list);
        List<BannerActBean> bannerActBeans=new ArrayList<>();
        for (int i=0;i<xlist.size();i++){
            BannerActBean bannerActBean=new BannerActBean(xlist.get(i));
            bannerActBeans.add(bannerActBean);
        }
        BannerAdapter adapter = new BannerAdapter(bannerActBeans,2);
         banner.setAdapter(adapter)
                .addBannerLifecycleObserver((LifecycleOwner) getContext());
        // Pages advance every 5000 ms, and the loop follows the lifecycle observer registered
        // above.
        banner.setLoopTime(5000);
        banner.setIntercept(false);
    }
    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The view starts hidden; only a setData call with goods makes it visible.
        setVisibility(GONE);
    }

    @Override
    public final void iniView() {
        super.iniView();

        banner=(Banner)findViewById(R.id.view_actl_banner);
        rightLayout=(LinearLayout)findViewById(R.id.view_actl_right);
        backgroundLayout=findViewById(R.id.actview_bg);
        imageView=findViewById(R.id.actview_img);

    }

    @Override
    public final void initListener() {
        super.initListener();
        rightLayout.setOnClickListener(new ViewClickDispatcher(this,26));
    }

    public HomeActView(Context context) {
        super(context);
    }

    public HomeActView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HomeXActTitle title){
        try {
            // A null title or an empty goods list hides the view and returns early, leaving the
            // earlier title and banner untouched.
            if (title==null||ListUtils.isEmpty(title.list)){
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            this.data =title;
            // Each addAll doubles the list, so three calls repeat the goods eight times, e.g. 3
            // goods become 24. A copy is doubled, so the passed bean keeps its own goods.
            List<HomeXGoods> list = new ArrayList<>(data.list);
            list.addAll(list);
            list.addAll(list);
            list.addAll(list);
            setBanner(list);
            // The backdrop image and the background color both come from the same title that
            // supplied the goods.
            ImageLoader.loadLargeImageOrClear(imageView, data.img_backdrop);
            Drawable drawable= MergedHelpers.w(getContext(),R.drawable.icon_radius_c7_act_10dp,data.color_backdrop);
            backgroundLayout.setBackground(drawable);

        }catch (Exception e){
            setVisibility(GONE);
        }

    }
}
