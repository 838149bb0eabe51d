/*
 * Request callback whose success, failure and start handlers are all empty, so the outcome of any
 * request submitted with it is ignored.
 */
package com.daltaro.guoling.main.page_cart;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

class CartListTool$1 extends RequestBack<ResponseData<String>> {
    @Override
    public void onSuccess(ResponseData<String> data) {

    }

    @Override
    public void onFailed(ERR err) {

    }

    @Override
    public void onStart() {

    }
}
