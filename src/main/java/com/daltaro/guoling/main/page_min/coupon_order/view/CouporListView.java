/*
 * A refreshable list of coupon-package orders built on BaseLitsViewGroup. setAdapter supplies a
 * MultiTypeAdapter using the re_coupor_item layout and starting empty. httpRequestData fetches the
 * orders and hands the rows and page numbers to the base class through simpleRequestData. Loading
 * is hidden on both failure and success, and a non-200 code shows the server message instead of
 * updating the list.
 */
package com.daltaro.guoling.main.page_min.coupon_order.view;

import adapter.MultiTypeAdapter;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.coupon.CouponShopOrder;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import log.ToastUtils;

import java.util.ArrayList;

public class CouporListView extends BaseLitsViewGroup {

    public CouporListView(Context context) {
        super(context);
    }

    public CouporListView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CouporListView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        // Returning true tells the base class that this list supports refresh.
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter begins with an empty list; rows only arrive later through simpleRequestData.
        return new MultiTypeAdapter(R.layout.re_coupor_item, 22, new ArrayList());
    }

    @Override
    public final void httpRequestData(int index) {
        // The index argument is not passed to the request, so every call makes the same
        // getCouponPackageOrderList request; page position comes back in the response instead.
        CommonApi.getCouponPackageOrderList().submit(new RequestBack<ResponseData<XPageData<CouponShopOrder>>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
            }

            @Override
            public void onSuccess(ResponseData<XPageData<CouponShopOrder>> couponShopOrderResponseData) {
                hideLoading();
                if (couponShopOrderResponseData.getCode() == 200) {
                    // Rows, current_page and last_page all come from the same response content.
                    // For example, current_page 1 with last_page 3 is handed to the base class
                    // unchanged.
                    CouporListView.this.simpleRequestData(couponShopOrderResponseData.getContent().data, couponShopOrderResponseData.getContent().current_page,
                            couponShopOrderResponseData.getContent().last_page);
                } else {
                    // On a non-200 code the list keeps its previous rows and only the message is
                    // shown.
                    ToastUtils.show(couponShopOrderResponseData.getMessage());
                }
            }
        });
    }
}
