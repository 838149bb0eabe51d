/*
 * Splits successful responses by envelope status: a non-null HttpRoot body with code 200 goes to
 * onSuccessPerfect, anything else to onSuccessOther, both no-ops by default.
 */
package com.daltaro.guoling.base.xxbase.http.call;

import android.content.Context;

import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.lzy.okgo.model.Response;

public abstract class StringCallBack<T> extends JsonCallback<T> {

    private Context mContext;

    public StringCallBack(Context context) {
        mContext = context;

    }

    @Override
    public void onSuccess(Response<T> response) {
        // T must be HttpRoot or a subclass, or this cast throws ClassCastException.
        HttpRoot base = (HttpRoot) response.body();
        if (null != base && base.code== 200 ) {
            onSuccessPerfect(response);
        } else {
            onSuccessOther(response);
        }
    }

    public void onSuccessPerfect(  Response<T> response){

    }

    public void onSuccessOther(  Response<T> response){

    }


}
