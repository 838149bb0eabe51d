/*
 * Handles the response to a qualification submit. On success it shows a toast, starts a new
 * qualification request and closes the activity; on error it shows the exception message. onFinish
 * hides the loading view.
 */
package com.daltaro.guoling.main.page_min.qual_new;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;
import log.ToastUtils;

class QualSanAddActivity$7 extends StringCallBack<HttpRoot<String>> {
    final QualSanAddActivity owner;

    public QualSanAddActivity$7(QualSanAddActivity ownerIn, Context context) {
        super(context);
        owner = ownerIn;
    }

    @Override
    public void onSuccess(Response<HttpRoot<String>> response) {
        ToastUtils.show("提交成功");
        // 更新页面
        owner.requestQualTypes();
        owner.finish();
    }

    @Override
    public void onError(Response<HttpRoot<String>> response) {
        ToastUtils.show(response.getException().getMessage());
    }

    @Override
    public void onFinish() {
        //结束加载动画
        owner.hideLoadingView();
    }
}
