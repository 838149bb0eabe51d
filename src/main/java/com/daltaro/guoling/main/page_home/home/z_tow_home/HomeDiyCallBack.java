/*
 * Hands the recommendation titles from the response to the recoView of a HomeContentFragment;
 * errors and finish do nothing, so a failed request leaves the view as it was.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeDiyTitle;
import com.lzy.okgo.model.Response;

import java.util.List;

class HomeDiyCallBack extends StringCallBack<HttpRoot<List<HomeDiyTitle>>> {

    final HomeContentFragment owner;

    public HomeDiyCallBack(HomeContentFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<HomeDiyTitle>>> response) {

    }

    @Override
    public void onFinish() {

    }

    /**
     * content goes to setData unchecked, including an empty list.
     */
    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<HomeDiyTitle>>> response) {
        // 为你推荐
        owner.recoView.setData(response.body().content);
    }
}
