/*
 * Applies the main venue switch to HomeFragment. When the switch is 1 the venue URL is loaded into
 * htmlView, and on every success checkView gets the switch value and the title.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.HomeSwitchBean;
import com.lzy.okgo.model.Response;

//会场开关
class HomeSwitchCallBack extends StringCallBack<HttpRoot<HomeSwitchBean>> {

    public HomeSwitchCallBack(final HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final HomeFragment fragment;

    @Override
    public void onSuccessPerfect(Response<HttpRoot<HomeSwitchBean>> response) {
        if (response.body().content.appMainVenueSwitch == 1)
            fragment.htmlView.loadUrl(response.body().content.appMainVenueUrl);
        fragment.checkView.setSwitch(response.body().content.appMainVenueSwitch);
        fragment.checkView.setTitle(response.body().content.appMainVenueTitle);

        // The pending flag makes setType run only on the first successful response. A switch of 1
        // gives type 1 and any other value gives type 2; for example, 0 gives 2.
        if (fragment.pending == false) {
            fragment.checkView.setType(response.body().content.appMainVenueSwitch == 1 ? 1 : 2);
            fragment.pending = true;
        }
    }

    @Override
    public void onError(Response<HttpRoot<HomeSwitchBean>> response) {
        //不显示会场
        fragment.checkView.setSwitch(0);
        // On failure the switch is forced to 0 and a tap on rightText is simulated.
        fragment.checkView.rightText.performClick();
    }

    @Override
    public void onFinish() {

    }
}
