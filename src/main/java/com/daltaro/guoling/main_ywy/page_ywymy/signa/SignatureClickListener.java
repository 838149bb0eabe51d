/*
 * Click handler for the signature screen, with the work in onNoDoubleClick, which its base class
 * calls. Action 0 reads the edit text, hides the keyboard, shows the loading view and sends the
 * text as the "sign" parameter of a GET request. onFinish hides the loading view, a fully
 * successful reply closes the screen, and other successful replies show the server's message.
 * Every other action id just goes back.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.signa;

import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;

import keyboard.KeyboardUtils;
import log.ToastUtils;

import java.util.HashMap;

public final class SignatureClickListener extends DebouncedClickListener {
    /**
     * 0 submits; every other value goes back, through the default branch.
     */
    public final int actionId;
    /**
     * Used to read the edit box and to drive the loading view and finish.
     */
    public final SignatureActivity activity;

    public SignatureClickListener(SignatureActivity activity,int actionId) {
        this.actionId=actionId;
        this.activity=activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (actionId){
            case 0:
                // Sent as typed, including an empty string; no length or content check happens
                // here.
                String sign=activity.signatureEdit.getText().toString();
                KeyboardUtils.hideKeyboard(activity.signatureEdit);
                // Hidden only in onFinish, so the loading view stays up until the request ends.
                activity.showLoadingView();
                //网络请求
                HashMap params = new HashMap<>();
                params.put("sign",sign);
                OKHttp.get(params, "https://www.shop.example//api/salesman/sign", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
                    @Override
                    public void onFinish() {
                        final SignatureActivity signatureActivity = activity;
                        signatureActivity.hideLoadingView();
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<Object>> response) {
                        // Shows the server's message; the screen stays open so the user can edit
                        // and retry.
                        ToastUtils.showToast(response.body().message);
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        final SignatureActivity signatureActivity = activity;
                        // Closes the screen without returning a result to the caller.
                        signatureActivity.finish();
                    }
                });
                break;
            default:
                // Reached for id 1 and any other non-zero id.
                activity.onBackPressed();
                break;
        }
    }
}
