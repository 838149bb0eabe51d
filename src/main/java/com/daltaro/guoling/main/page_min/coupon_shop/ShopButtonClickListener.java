/*
 * Debounced handler for the purchase button. When the activity holds a selected CouponShopBean
 * with a nonzero id, it shows loading and submits buildCouponPackageOk for that id. On a 200
 * response it passes the returned order id, order number and payable amount to
 * CommonUtils.submitRechargeOrder with an empty list. Loading is hidden on failure and on success,
 * and a non-200 response shows its message as a toast.
 */
package com.daltaro.guoling.main.page_min.coupon_shop;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.rec_bean.RecOkBean;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

import java.util.ArrayList;

public final class ShopButtonClickListener extends DebouncedClickListener {

    private final CouponShopActivity activity;

    public ShopButtonClickListener(CouponShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Without a selection the click is dropped before any loading view appears.
        if (activity.shopBean != null && activity.shopBean.id != 0) {
            activity.showLoadingView();
            CommonApi.buildCouponPackageOk(activity.shopBean.id).submit(new RequestBack<ResponseData<RecOkBean>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailed(ERR err) {
                    activity.hideLoadingView();
                }

                @Override
                public void onSuccess(ResponseData<RecOkBean> bean) {
                    activity.hideLoadingView();
                    if (bean.getCode() == 200) {
                        // Unlike the order list, the order id and amount here come from the
                        // server's RecOkBean rather than from a list row.
                        CommonUtils.submitRechargeOrder(activity, bean.getContent().order_id, bean.getContent().order_number, bean.getContent().payableAmount, new ArrayList<>());
                    } else {
                        ToastUtils.show(bean.getMessage());
                    }
                }
            });
        }
    }
}
