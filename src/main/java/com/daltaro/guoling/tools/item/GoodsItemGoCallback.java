/*
 * Request callback for adding goods to the cart. A failed request shows a long toast asking the
 * user to check the network. A response with code 200 shows a success toast and reports the bought
 * quantity to the listener, and any other code shows the server's message. The quantity and
 * context are captured when the callback is created.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import log.ToastUtils;

class GoodsItemGoCallback extends RequestBack<ResponseData<String>> {

    final OnAppListener.OnViewChangeListener listener;
    /**
     * Passed unchanged to listener.onCallback together with event code 100 on success.
     */
    final double finalBuyNum;
    final Context context;

    public GoodsItemGoCallback(OnAppListener.OnViewChangeListener listener, double finalBuyNum, Context context) {
        this.listener = listener;
        this.finalBuyNum = finalBuyNum;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(context, "加入购物车失败,请检查网络");
    }

    @Override
    public void onSuccess(ResponseData<String> result) {
        if (result.getCode() == 200) {
            ToastUtils.show("添加成功");

            // The listener is optional, and without it only the toast appears.
            if (listener != null)
                listener.onCallback(100, finalBuyNum);
        } else {
            CmToast.showLong(context, result.getMessage());
        }

    }

}
