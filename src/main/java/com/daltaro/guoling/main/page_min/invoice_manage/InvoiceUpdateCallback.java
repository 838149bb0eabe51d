/*
 * Handles the reply to an invoice update from InvoiceEditActivity. A body code of 200 opens a
 * confirmation dialog, and any other code shows the server message as a toast. The activity's
 * loading view is hidden in onFinish.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import log.ToastUtils;

class InvoiceUpdateCallback extends StringCallBack<HttpRoot<Object>>{

    final InvoiceEditActivity activity;

    public InvoiceUpdateCallback(InvoiceEditActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<HttpRoot<Object>> response) {
        // Success depends on the code in the body, so a reply that arrives but carries another
        // code still shows its message as a toast.
        if(response.body().code==200){
            new XXDialogPop(activity).setDialog("开票信息更新成功","确定",new EmptyViewChangeListener()).show();
        }else {
            ToastUtils.show(response.body().message);
        }
    }

    @Override
    public void onError(Response<HttpRoot<Object>> response) {
        // The base class handles the error first, before the server message is shown.
        super.onError(response);
        // The body is only read when the error response still carries a parsed body.
        if(response.body()!=null){
            ToastUtils.show(response.body().message);
        }
    }

    @Override
    public void onFinish() {
        activity.hideLoadingView();
    }


}
