/*
 * Header block above the member goods list, made of a looping image banner and a single cover
 * image. iniCreate allocates the two backing lists, and iniView binds and sizes the banner.
 * iniData then sends two independent requests: one for the banner items and one for the welfare
 * config, whose prefecture_cover fills coverImage. homeItems and imageUrls are filled in step, so
 * the same index refers to the same item. The cover's click listener is set in initListener.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.vip_bean.VipImageInfo;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.map.TypedHolder;
import banner.BannerAdapter;
import file.ListUtils;
import display.DensityUtils;
import log.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VipListTop extends BaseXViewGroup {
    public Banner banner;
    /**
     * Raw lists created in iniCreate. imageUrls holds only the img field of each entry in
     * homeItems, in the same order.
     */
    public ArrayList imageUrls;
    public ArrayList homeItems;
    public ImageView coverImage;
    public VipImageInfo coverInfo;
public VipListTop(Context context) {
        super(context);
    }

public VipListTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        }

public VipListTop(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_vip_list_top;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        homeItems = new ArrayList<HomeItem>();
        imageUrls = new ArrayList<String>();
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_vipt_banner);
        coverImage = findViewById(R.id.view_vipt_img);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Banner height follows the screen width at a 0.40 ratio, truncated. A 1080 px wide screen
        // gives 432 px.
        params.height = (int) (dm.widthPixels * 0.40);
        banner.setLayoutParams(params);

        banner.setIndicator(new CircleIndicator(getContext()));
        // Slides advance every 6000 ms.
        banner.setLoopTime((long) 6000);
        banner.setIntercept(false);
    }

    @Override
    public final void iniData() {
        super.iniData();
        getHttp();
    }

    private void getHttp() {

        CommonApi.getSuperMemberBanner().submit(new RequestBack<ResponseData<HomeBanner>>() {
            @Override
            public void onStart() {
            }

            // A failed banner request is ignored, leaving the banner as it was.
            @Override
            public void onFailed(ERR err) {

            }

            @Override
            public void onSuccess(ResponseData<HomeBanner> data) {
                // The banner is updated only when the code is 200, content is present and the item
                // list is non-empty. Any other reply leaves it untouched rather than hiding it.
                if (data.getCode() == 200) {
                    if (data.getContent() != null && !ListUtils.isEmpty(data.getContent().items)) {
                        List<HomeItem> items = data.getContent().items;
                        setAdvDatas(items);
                    }

                }


            }
        });

        CommonApi.buildWelConfig().submit(new RequestBack<ResponseData<WelfConfig>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<WelfConfig> data) {
                // A 200 reply without a prefecture_cover leaves the cover image unchanged. A
                // non-200 reply shows the server message as a toast, and a failed request is
                // ignored.
                if (data.getCode() == 200) {
                    if (data.getContent() != null && data.getContent().prefecture_cover != null) {
                        coverInfo = data.getContent().prefecture_cover;
                        ImageLoader.loadImageIfPresent(coverImage, coverInfo.image);
                    }
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    /**
     * An empty list hides the banner and returns before touching the backing lists. Otherwise both
     * lists are cleared and rebuilt, so a repeat call replaces the slides rather than appending to
     * them.
     */
    public void setAdvDatas(List<HomeItem> datas) {
        if (ListUtils.isEmpty(datas)) {
            banner.setVisibility(GONE);
            return;
        } else {
            banner.setVisibility(VISIBLE);
        }

        homeItems.clear();
        imageUrls.clear();
        homeItems.addAll(datas);
        for (int i = 0; i < datas.size(); i++) {
            imageUrls.add(datas.get(i).img);
        }

        BannerAdapter bannerAdapter = new BannerAdapter(imageUrls, 1);
        BannerAdapter adapter = bannerAdapter;
        // The context is cast to LifecycleOwner, so this view must be hosted by a context that is
        // one; otherwise the cast throws. Banner clicks go to a TypedHolder holding this view.
        banner.setAdapter(adapter).addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setOnBannerListener(new TypedHolder(this, 6));
        // Indicator dots are 8 dp wide normally and 10 dp when selected, with 6 dp between them,
        // each converted to pixels for the current density.
        banner.setIndicatorWidth(DensityUtils.dp2px(getContext(), 8f), DensityUtils.dp2px(getContext(), 10f));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.C1));
        banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        banner.setIndicatorSpace(DensityUtils.dp2px(getContext(), 6f));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The listener is attached before the welfare config arrives, so coverInfo may still be
        // null when the cover is clicked.
        coverImage.setOnClickListener(new VipButtonClickListener(this, 1));
    }


}
