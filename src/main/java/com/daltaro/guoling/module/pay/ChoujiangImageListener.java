/*
 * Shows a home advertisement pop-up once Glide has finished preloading the image from a successful
 * ChoujiangBean response. The pop-up is built from that same response body and is attached to the
 * PayFinishActivity held by the owning callback.
 */
package com.daltaro.guoling.module.pay;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.pay_bean.ChoujiangBean;
import com.daltaro.guoling.main.page_home.home.pop.HomeAdvertisementPop;
import com.lzy.okgo.model.Response;

public final class ChoujiangImageListener implements RequestListener {
    final ChoujiangStatusCallback callback;
    final Response response;

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException e, Object obj, Target target, boolean z) {
        // Returning false lets Glide go on with its default failure handling, and no pop-up
        // appears when the image cannot load.
        return false;
    }

    public ChoujiangImageListener(ChoujiangStatusCallback choujiangStatusCallback, Response response) {
        this.callback = choujiangStatusCallback;
        this.response = response;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        HomeItem homeItem = new HomeItem();
        homeItem.setTargetType(5);
        // The image URL is read again from the stored response, so the pop-up shows the image that
        // was just preloaded.
        homeItem.setImg(((ChoujiangBean) ((HttpRoot) this.response.body()).content).img);
        homeItem.setUrl("/nativeApp/web?url=https://appweb.shop.example/#/choujiang");
        new HomeAdvertisementPop(callback.activity, 2, new Object[]{homeItem}).show();
        // Returning false lets Glide also hand the resource to its target.
        return false;
    }
}
