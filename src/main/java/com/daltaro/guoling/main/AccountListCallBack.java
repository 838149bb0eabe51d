/*
 * Handles the response that lists the user's accounts. When the list has entries, it opens a
 * LoginListPop over the MainActivity with that list and attaches an AccountChangeListener built
 * from this callback, so the popup's choices can reach the activity. It then stores show_login_pop
 * as "no" through SPUtils.
 */
package com.daltaro.guoling.main;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.AccountData;
import com.daltaro.guoling.main.page_home.home.pop.LoginListPop;
import com.lornelio.xbase.tools.SPUtils;
import com.lzy.okgo.model.Response;

import file.ListUtils;

class AccountListCallBack extends StringCallBack<HttpRoot<AccountData>> {

    /**
     * The hosting screen; AccountChangeListener reads it to show loading and to start login.
     */
    final MainActivity activity;

    public AccountListCallBack(MainActivity act, Context ctx){
        super(ctx);
        activity = act;
    }

    @Override
    public void onSuccess(Response<HttpRoot<AccountData>> response) {
        // Any exception, such as a missing body, is swallowed, so a bad response shows no popup
        // and leaves the flag unwritten.
        try {
            AccountData body = response.body().content;
            // An empty list returns before both the popup and the flag write.
            if (ListUtils.isEmpty(body.getList())) {
                return;
            }
            BaseXPopup _LoginListPop = new LoginListPop(activity,1, new Object[]{body.getList()});
            _LoginListPop.setOnViewChangeListener(new AccountChangeListener(this));
            _LoginListPop.show();
            SPUtils.put(activity, "show_login_pop", "no");
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Response<HttpRoot<AccountData>> response) {
    }

    @Override
    public void onFinish() {
    }
}
