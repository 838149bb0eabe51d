/*
 * Second stage of the goods load started by ExplosiveGoldGoodsFragment$1. It hands the goods from
 * a code-200 reply to ExplosiveGoldFragment.setRequestData for the stored page, an empty list for
 * any other code, and null with a toast on network failure.
 */
package com.daltaro.guoling.module.activits.fragment;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.goods.Goods;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

class ExplosiveGoldGoodsFragment$2
        extends RequestBack<ResponseData<List<Goods>>> {

    final int page;
    final ExplosiveGoldFragment fragment;

    public ExplosiveGoldGoodsFragment$2(ExplosiveGoldFragment explosiveGoldFragment, int n) {
        this.fragment = explosiveGoldFragment;
        this.page = n;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<List<Goods>> responseData) {
        if (200 == responseData.getCode()) {
            // The content is passed on as returned, so a null content with code 200 reaches
            // setRequestData as null.
            this.fragment.setRequestData(this.page, responseData.getContent());
        } else {
            this.fragment.setRequestData(this.page, new ArrayList());
        }
    }

    @Override
    public void onFailed(ERR eRR) {
        CmToast.showLong(this.fragment.getContext(), "\u5546\u54c1\u67e5\u8be2\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545");
        this.fragment.setRequestData(this.page, null);
    }
}
