/*
 * First stage of a two-request goods load for ExplosiveGoldFragment. A code-200 reply carries
 * goods keys, whose goodsIds are turned into strings and sent to the goods-list API, and
 * ExplosiveGoldGoodsFragment$2 delivers the resulting goods for the same page. An empty key list
 * or an unknown code delivers an empty list; code 900008 closes the host activity and toasts the
 * message; a network failure toasts and delivers null.
 */
package com.daltaro.guoling.module.activits.fragment;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.ListGoodsKey;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

class ExplosiveGoldGoodsFragment$1
        extends RequestBack<ResponseData<ListGoodsKey>> {

    final int page;
    final ExplosiveGoldFragment fragment;

    public ExplosiveGoldGoodsFragment$1(ExplosiveGoldFragment explosiveGoldFragment, int n) {
        this.fragment = explosiveGoldFragment;
        this.page = n;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<ListGoodsKey> responseData) {
        if (200 == responseData.getCode()) {
            // Zero keys skip the second request and complete the page at once with an empty list.
            if (responseData.getContent().getList().size() > 0) {
                // load the full goods for the returned ids
                List<ListGoodsKey.Item> list = responseData.getContent().getList();
                ArrayList<String> goodsIds = new ArrayList<>();
                for (ListGoodsKey.Item item : list) {
                    goodsIds.add(String.valueOf(item.getGoodsId()));
                }
                // The page number is passed on so the second stage fills the same page; for
                // example, keys with goodsIds 12 and 34 become the request list "12", "34".
                CommonApi.buildGoodsList2Api(goodsIds, true, null).submit(new ExplosiveGoldGoodsFragment$2(this.fragment, this.page));
            } else {
                this.fragment.setRequestData(this.page, new ArrayList());
            }
        } else if (900008 == responseData.getCode()) {
            this.fragment.getActivity().finish();
            CmToast.showLong(this.fragment.getContext(), responseData.getMessage());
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
