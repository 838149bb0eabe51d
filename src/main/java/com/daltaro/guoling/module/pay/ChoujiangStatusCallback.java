/*
 * Handles the status response that PayFinishActivity requests. When both the response code and
 * pan_no are 200, it preloads the returned image with Glide, and ChoujiangImageListener opens the
 * pop-up once the image is ready.
 */
package com.daltaro.guoling.module.pay;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.pay_bean.ChoujiangBean;
import com.lzy.okgo.model.Response;

class ChoujiangStatusCallback extends StringCallBack<HttpRoot<ChoujiangBean>> {
    final PayFinishActivity activity;

    @Override
    public void onError(Response<HttpRoot<ChoujiangBean>> response) {
    }

    public ChoujiangStatusCallback(PayFinishActivity payFinishActivity, Context context) {
        super(context);
        this.activity = payFinishActivity;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<ChoujiangBean>> response) {
        // If either value is not 200, for example code 200 with pan_no 0, the method returns
        // without loading anything.
        if (response.body().code != 200 || response.body().content.pan_no != 200) {
            return;
        }
        // preload() fetches the image without a view, and DiskCacheStrategy.RESOURCE keeps the
        // decoded result on disk.
        Glide.with(this.activity).load((Object) response.body().content.img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(new ChoujiangImageListener(this, response)).preload();
    }

}
