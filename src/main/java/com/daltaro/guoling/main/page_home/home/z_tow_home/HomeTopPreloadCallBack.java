/*
 * Takes the first ad from the response and preloads its image with Glide into the disk cache,
 * handing the load result to HomeAdPopListener together with the ad item.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.HomeItem;
import com.lzy.okgo.model.Response;

import file.ListUtils;

/**
 * 顶部广告弹窗控制
 */
class HomeTopPreloadCallBack extends StringCallBack<HttpRoot<XPageList<HomeItem>>> {

    final HomeContentFragment owner;

    public HomeTopPreloadCallBack(HomeContentFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
        // An empty list ends here; entries after the first are never used.
        if (ListUtils.isEmpty(response.body().content.list)) return;
        // Any exception while setting up the preload is caught and ignored.
        try {
            HomeItem item = response.body().content.list.get(0);
            // getContext returns null while the fragment is detached, and then no preload starts.
            if (owner.getContext() != null) {
                RequestBuilder req = Glide.with(owner.getContext())
                        .load((Object) item.img)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                req
                        .addListener(new HomeAdPopListener(this, item))
                        .preload();
            }
        }catch (Exception e){

        }

    }

}
