/*
 * Handles the reply to a request claiming the coupons whose ids are given. On code 200 it sets
 * receive to 1 on every coupon in the view whose id matches, refreshes the adapter once and shows
 * a success toast. Any other code shows the server's message, and a failed request shows a
 * network-error toast.
 */
package com.daltaro.guoling.main.page_home.home.view;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.HomeItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.List;

class HomeCouponReceiveCallback extends RequestBack<ResponseData<String>> {
    final HomeCouponsView couponsView;
    /**
     * Entries are cast to int and compared with HomeItem.id, so each must be an Integer.
     */
    final List ids;

    public HomeCouponReceiveCallback(HomeCouponsView homeCouponsView, List list) {
        this.couponsView = homeCouponsView;
        this.ids = list;
    }

    @Override
    public void onSuccess(ResponseData<String> stringResponseData) {
        if (stringResponseData.getCode() == 200) {
            // Every id is checked against every coupon: ids [3,7] against coupons 3, 5 and 7 mark
            // coupons 3 and 7, while an id with no match changes nothing.
            for (int i = 0; i < ids.size(); i++) {
                for (int j = 0; j < couponsView.coupons.size(); j++) {
                    if ((int) ids.get(i) == ((HomeItem) couponsView.coupons.get(j)).id) {
                        ((HomeItem) couponsView.coupons.get(j)).receive = 1;
                    }
                }
            }
            // A single refresh after all marks redraws the changed coupons.
            couponsView.couponAdapter.notifyDataSetChanged();
            CmToast.showLong(couponsView.getContext(), "领取成功");
        } else {
            CmToast.showLong(couponsView.getContext(), stringResponseData.getMessage());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(couponsView.getContext(),"领取失败,请检查网络是否通畅");
    }
}
