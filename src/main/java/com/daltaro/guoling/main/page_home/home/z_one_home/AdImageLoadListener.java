/*
 * Glide listener that opens an advertisement popup for one home item once its image is ready. Both
 * callbacks return false, so Glide still passes the image or the error on to the target. A failed
 * load shows no popup.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.main.page_home.home.pop.HomeAdvertisementPop;

public final class AdImageLoadListener implements RequestListener<Drawable> {

    public final HomeItemImageCallBack parentListener;
    public final HomeItem item;

    public AdImageLoadListener(HomeItemImageCallBack parentListener, HomeItem item) {
        this.parentListener = parentListener;
        this.item = item;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // 图片加载完成后弹出广告弹窗
        HomeAdvertisementPop pop = new HomeAdvertisementPop(parentListener.fragment.getContext(), 2, new Object[]{item});
        pop.show();
        return false;
    }
}
