/*
 * Shows a delayed notice on the home page when the server flags it. An is_tag of 1 schedules a
 * DelayedTask of type 1 to run after 9000 ms, which is nine seconds; any other value does nothing.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.content.Context;
import android.os.Handler;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.home_bean.JudgePass;
import com.lzy.okgo.model.Response;

class JudgePassCallBack extends StringCallBack<HttpRoot<JudgePass>> {

    public JudgePassCallBack(final HomeFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
    final HomeFragment fragment;
    @Override
    public void onError(Response<HttpRoot<JudgePass>> response) { }
    @Override
    public void onSuccessPerfect(Response<HttpRoot<JudgePass>> response) {
        try {
            JudgePass data = response.body().content;
            // new Handler() binds to the current thread's Looper and throws on a thread without
            // one; that exception is caught and logged below.
            if (data.is_tag == 1) new Handler().postDelayed(new DelayedTask(this,data,1), 9000);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
