/*
 * A network callback for an asset request. On success it saves the returned AssetsBean in
 * UserStore and then passes it to the fragment's topView.setZcData for display. onFinish sets the
 * fragment's firstLoad flag.
 */
package com.daltaro.guoling.main.page_min.min_new;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.user_bean.AssetsBean;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

class MinNewAssetsCallBack extends StringCallBack<HttpRoot<AssetsBean>> {

    final MinNewFragment fragment;

    public MinNewAssetsCallBack(MinNewFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.firstLoad = true;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
        AssetsBean assets = response.body().content;
        // Saving comes first, and the view update then reads the same object.
        UserStore.saveAssets(assets);
        fragment.topView.setZcData(assets);
    }
}
