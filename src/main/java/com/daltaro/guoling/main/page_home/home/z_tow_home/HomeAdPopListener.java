/*
 * Glide listener that opens a HomeAdvertisementPop for its HomeItem once that item's image has
 * finished loading. If the load fails, no popup is shown.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.main.page_home.home.pop.HomeAdvertisementPop;

public final class HomeAdPopListener implements RequestListener<Drawable> {
    public final HomeItem item;
    public final HomeTopPreloadCallBack owner;
    public HomeAdPopListener(HomeTopPreloadCallBack owner,HomeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The context comes through the owning callback's own owner when the load completes, not
        // when this listener is created. A new popup is built on each ready callback.
        HomeAdvertisementPop pop = new HomeAdvertisementPop(owner.owner.getContext(), 2, new Object[]{item});
        pop.show();
        // Returning false also lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
