/*
 * Handles the reply to the switch-user request. On success it stores the returned token and then
 * asks for fresh user info, routing that result to a UserUpdateListener; on error it shows a
 * toast. In every case onFinish hides the loading view that UserItemClickListener showed before
 * posting.
 */
package com.daltaro.guoling.main_ywy.page_contxt;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.manage.UserStore;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

class ChooseUserActivity$3 extends StringCallBack<HttpRoot<String>> {
    final ChooseUserActivity activity;

    public ChooseUserActivity$3(ChooseUserActivity activity , Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
        // The new token is stored before getUpUser is called, so it is in place by the time the
        // user-info request is issued.
        UserStore.saveToken(response.body().content);
        PublicHttp.getInstance()
                .getUpUser()
                .setOnViewChangeListener(new UserUpdateListener(this));
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        ToastUtils.showError(response);
    }
}
