/*
 * Preloads the first ad image of the response with Glide so it is already in the disk cache when
 * needed. The load result goes to an AdImageLoadListener together with this callback and the item.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageList;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.HomeItem;
import com.lzy.okgo.model.Response;

import file.ListUtils;

class HomeItemImageCallBack extends StringCallBack<HttpRoot<XPageList<HomeItem>>> {


    public HomeItemImageCallBack(NewHomeFragment fragment,Context context) {
        super(context);
        this.fragment = fragment;
    }

    final NewHomeFragment fragment;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
        if (ListUtils.isEmpty(response.body().content.list)) return;
        //首页2 广告图
        try {
            HomeItem homeItem = response.body().content.list.get(0);
            // A null context means the fragment is detached, so the preload is skipped. An empty
            // list returns earlier, and exceptions from the request are swallowed.
            if (fragment.getContext() != null)
                Glide.with(fragment.getContext())
                        .load(homeItem.img)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .addListener(new AdImageLoadListener(this, homeItem))
                        .preload();
        } catch (Exception ignored) {}
    }
}
