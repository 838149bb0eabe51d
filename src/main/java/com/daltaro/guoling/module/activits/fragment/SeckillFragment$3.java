/*
 * Handles the reply for one seckill code in SeckillFragment. On code 200, content "1" or "0" sets
 * the code's cart status to true or false through updateCartStatus and toasts the server message.
 * Any other non-empty content sets it false without a toast. Empty content leaves the code pending
 * until more than 5000 ms of server time have passed since its goods was clicked, then resets that
 * goods to cart status 0 and drops the code. A non-200 code sets false, and network failures are
 * ignored.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.text.TextUtils;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.SeckillCode;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class SeckillFragment$3 extends RequestBack<ResponseData<String>> {

    final SeckillFragment fragment;
    final String code;

    public SeckillFragment$3(SeckillFragment seckillFragment, String code) {
        this.fragment = seckillFragment;
        this.code = code;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData) {
        if (responseData.getCode() == 200) {
            if ("1".equals(responseData.getContent())) {
                SeckillFragment.updateCartStatus(this.fragment, this.code, true);
                CmToast.showShort(this.fragment.getContext(), "" + responseData.getMessage());
            } else if ("0".equals(responseData.getContent())) {
                SeckillFragment.updateCartStatus(this.fragment, this.code, false);
                CmToast.showShort(this.fragment.getContext(), "" + responseData.getMessage());
            } else if (!TextUtils.isEmpty(responseData.getContent())) {
                SeckillFragment.updateCartStatus(this.fragment, this.code, false);
            } else {
                SeckillFragment seckillFragment = this.fragment;
                String key = this.code;

                // Finds the first SeckillCode equal to this one and breaks after it whether or not
                // it was removed, so the loop never continues over a list it has just changed.
                for (int i = 0; i < seckillFragment.codes.size(); ++i) {
                    SeckillCode code = (SeckillCode) seckillFragment.codes.get(i);
                    if (!code.code.equals(key)) {
                        continue;
                    }
                    // Example: a click at server time 10000 and a current time of 16000 gives
                    // 6000, which is over 5000, so the goods is reset and the code removed; at
                    // 14000 the code stays for a later reply.
                    if (seckillFragment.currentServerTime() - code.goods.getClickTime() > 5000L) {
                        // 恢复状态，并删除移除
                        code.goods.setCartBasketStatus(0);
                        seckillFragment.codes.remove(code);
                        seckillFragment.notifyDataSetChanged();
                    }
                    break;
                }

            }
        } else {
            SeckillFragment.updateCartStatus(this.fragment, this.code, false);
        }
    }

    @Override
    public void onFailed(ERR eRR) {
    }
}
