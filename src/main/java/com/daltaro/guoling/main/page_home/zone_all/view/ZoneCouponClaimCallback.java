/*
 * Handles the server's answer to a coupon claim made from a ZoneCouponView. On code 200 it reloads
 * that view's coupons through getCoupenList and shows a success toast. Any other code shows the
 * server message, and a network failure shows a fixed failure toast.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

/**
 * 优惠券领取回调
 */
class ZoneCouponClaimCallback extends RequestBack<ResponseData<String>> {
    final ZoneCouponView couponView;

    public ZoneCouponClaimCallback(ZoneCouponView view) {
        this.couponView = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(couponView.getContext(), "领取失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        if (data.getCode() == 200) {
          couponView.getCoupenList();
            CmToast.showLong(couponView.getContext(), "领取成功");
        } else {
            CmToast.showLong(couponView.getContext(), data.getMessage());
        }
    }
}
