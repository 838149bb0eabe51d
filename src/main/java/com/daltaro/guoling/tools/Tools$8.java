/*
 * Callback for the invoice request: each hook shows one toast, and only onSuccessPerfect reaches
 * the listener. No loading view is touched here.
 */
package com.daltaro.guoling.tools;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

/**
 * Reply to asking for invoices of orders: the server's message shows, and on success the listener
 * is told (it reloads the orders).
 */
class Tools$8 extends StringCallBack<HttpRoot<Object>> {
    final FragmentActivity activity;
    final OnAppListener.OnHttpListener listener;

    public Tools$8(FragmentActivity activity, OnAppListener.OnHttpListener listener, Context context) {
        super(context);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
        // A null server message is replaced with a fixed success text.
        CmToast.showLong(activity, response.body().message == null ? "申请开票成功" : response.body().message);
        // The listener receives code 100 and the reply's content. With a null listener only the
        // toast shows.
        if (listener != null) listener.onCallback(100, response.body().content);
    }

    @Override
    public void onSuccessOther(Response<HttpRoot<Object>> response) {
        // A missing body shows a fixed failure text instead of the server's message.
        CmToast.showLong(activity, response.body() == null ? "申请开票失败" : response.body().message);
    }

    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        CmToast.showLong(activity, "申请开票失败,请检查网络是否通畅");
    }
}
