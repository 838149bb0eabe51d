/*
 * On click, shows the fragment's loading view and requests coupon amounts for the selected goods
 * and packs; CouponDetailCallback then hides the loading view and shows the result. When nothing
 * is selected, only a no-details toast is shown and no request is made.
 */
package com.daltaro.guoling.main.page_cart;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;

import java.util.ArrayList;

import log.ToastUtils;

public final class CouponClickListener implements View.OnClickListener {

    public final CartFragment fragment;

    public CouponClickListener(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        fragment.showLoadingView();
        // Built from getSelectedGoods, so each selected pack counts as one entry.
        ArrayList list = CartUtils.getCouponGoods();
        if (list.size() > 0) {
            CommonApi.getALlCouponAmount(list)
                    .submit(new CouponDetailCallback(fragment));
        } else {
            ToastUtils.show("暂无优惠券详细信息");
        }
    }

}
