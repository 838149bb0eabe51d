/*
 * Shows a home-page section of goods as a paged banner beside a tappable right panel, with a
 * backdrop image and a tinted frame taken from a HomeXActTitle. iniView binds the child views and
 * hides the whole group, and setData is the only path that makes it visible again, only when the
 * bean has goods. setData stores the bean, builds banner pages from its list through setBanner,
 * then loads the backdrop image and colour. Any exception along the way hides the section instead
 * of leaving it half filled.
 */
package com.daltaro.guoling.main.page_home.home.view.zx_list;

import android.content.Context;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.home_bean.BannerZxBean;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.tools.ImageLoader;
import com.youth.banner.Banner;

import banner.BannerAdapter;

import file.ListUtils;

import app.clickactions.ClickAction;

import java.util.ArrayList;
import java.util.List;

public class HomeZxView extends BaseXViewGroup {

    /**
     * Each group returned by ListUtils.partition(3, list) becomes one BannerZxBean, that is, one
     * banner page. The cast of getContext() to LifecycleOwner throws when the view sits in a
     * context that is not a LifecycleOwner; setData catches that and hides the section. A loop
     * time of 5000 means five seconds per page.
     */
    private void    setBanner(List<HomeXGoods> list) {
        List<List<HomeXGoods>> objects = ListUtils.partition(3, list);
        List<BannerZxBean>     data    = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) data.add(new BannerZxBean(objects.get(i)));
        BannerAdapter adapter = new BannerAdapter(data, 8);
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setLoopTime(5000);
        banner.setIntercept(false);
    }

    public Banner          banner;
    public LinearLayout    right;
    public ImageView       img;
    public FrameLayout     fl;
    /**
     * Holds the last bean given to setData with a non-empty list, and stays null until then.
     */
    public HomeXActTitle   activeInfoBeans;

    public HomeZxView(Context context) {super(context);}

    public HomeZxView(Context context, AttributeSet attrs) {super(context, attrs);}

    public HomeZxView(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);}

    @Override
    public int getLayoutId() {return R.layout.view_home_zx;}


    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_zx_banner);
        right = findViewById(R.id.view_zx_right);
        img = findViewById(R.id.actview_img);
        fl = findViewById(R.id.actview_bg);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        right.setOnClickListener(new ClickAction(this, 23));
    }


    public void setData(HomeXActTitle bean) {
        try {
            if (bean == null || ListUtils.isEmpty(bean.list)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            activeInfoBeans = bean;
            setBanner(activeInfoBeans.list);
            ImageLoader.loadLargeImageOrClear(img, activeInfoBeans.img_backdrop);
            fl.setBackground(MergedHelpers.w(getContext(), R.drawable.icon_radius_c7_act_10dp, activeInfoBeans.color_backdrop));
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }
}
