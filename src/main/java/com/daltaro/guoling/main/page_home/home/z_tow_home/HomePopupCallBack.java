/*
 * When the response's is_tag is 1, schedules a notice popup to appear 9000 ms (9 s) later, as a
 * kind-1 HomeUpdateTask carrying the JudgePass. Any other value or an error does nothing. An
 * exception while reading the body is only logged.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;
import android.os.Handler;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.JudgePass;
import com.lzy.okgo.model.Response;

class HomePopupCallBack extends StringCallBack<HttpRoot<JudgePass>>  {

    final HomeTabsFragment owner;

    public HomePopupCallBack(HomeTabsFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }
    @Override
    public void onSuccessPerfect(Response<HttpRoot<JudgePass>> response) {
        try {
            JudgePass bean = response.body().content;
            // 0 不需要 1弹出报错
            if (bean.is_tag == 1) {
                int time = 9000;
                // new Handler() binds to the looper of the thread running this callback, so the
                // popup task is posted there.
                new Handler().postDelayed(new HomeUpdateTask(this, bean, 1), time);
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onError(Response<HttpRoot<JudgePass>> response) {

    }

}
