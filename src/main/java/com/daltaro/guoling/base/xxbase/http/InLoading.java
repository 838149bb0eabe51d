/*
 * Callback subclass that ties one request to a loading popup: the popup opens in the constructor
 * and closes in onFinish. The body is parsed with JsonConvert into the fixed
 * TokenResultBean<AssetsBean> type, and onSuccessPerfect forwards it to onNext.
 */
package com.daltaro.guoling.base.xxbase.http;

import android.content.Context;

import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.http.call.JsonConvert;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.TokenResultBean;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.io.IOException;

/**
 * A request callback that shows the loading popup until the reply is in; a successful reply (a
 * TokenResultBean with the user's assets) goes to onNext.
 */
public abstract class InLoading extends StringCallBack<TokenResultBean<AssetsBean>> {
    private LoadingView loadingView;

    public InLoading(Context context) {
        super(context);
        // If the popup cannot be created and throws a RuntimeException, loadingView stays null and
        // the request still runs without a popup.
        try {
            loadingView = new LoadingView(context);
            loadingView.show();
        } catch (RuntimeException e) {
            loadingView = null;
        }
    }

    public abstract void onNext(Object result);

    @Override
    public TokenResultBean<AssetsBean> convertResponse(okhttp3.Response response) throws IOException {
        // The anonymous TypeToken subclass keeps the full generic type at runtime so JsonConvert
        // can parse into it.
        return new JsonConvert<TokenResultBean<AssetsBean>>(new TypeToken<TokenResultBean<AssetsBean>>() {
        }.getType()).convertResponse(response);
    }

    @Override
    public void onSuccessPerfect(Response<TokenResultBean<AssetsBean>> response) {
        onNext(response.body());
    }

    @Override
    public void onFinish() {
        // The null check covers the case where the popup failed in the constructor.
        if (loadingView != null) loadingView.hide();
    }
}
