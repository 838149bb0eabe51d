/*
 * Handles one page of the coupon list response for CouponAllFragment. On success it stores the
 * page, then rescans every item the fragment now holds to rebuild the host activity's receive-all
 * ids and bar. On a non-200 code or a network failure it reports the page with no data and shows a
 * toast.
 */
package com.daltaro.guoling.module.coupon;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;

class CouponPageCallback extends RequestBack<ResponseData<PageResult<CouponItem>>> {

    private final CouponAllFragment fragment;
    /**
     * The page number the request was made for, passed back with the result.
     */
    final int page;

    public CouponPageCallback(CouponAllFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<PageResult<CouponItem>> data) {
        if (data.getCode() == 200) {
            fragment.setRequestData(page, data.getContent().getData());
            // 收集未领取且可领取的优惠券id
            ArrayList list = new ArrayList<>();
            // Scanning all held items, not just the new page, keeps the count right across pages.
            // For example, with two pages holding two and one open coupons, the list gets three
            // ids and the button reads 全部领取(3).
            for (CouponItem item : fragment.<CouponItem>getAllData()) {
                if (item.getReceive() == 0 && item.getReceiveStatus() == 0) {
                    // Boxed as Integer so CouponReceiveCallback can later remove the id by value.
                    list.add(Integer.valueOf(item.getId()));
                }
            }
            FragmentActivity activity = fragment.getActivity();
            // Only a CouponActivity host has the receive bar; in any other activity the ids are
            // computed and dropped.
            if (activity instanceof CouponActivity) {
                CouponActivity couponActivity = (CouponActivity) activity;
                couponActivity.receiveIds = list;
                if (list.size() > 0) {
                    couponActivity.llBtnReceive.setVisibility(View.VISIBLE);
                    couponActivity.tvBtnReceive.setText("全部领取(" + couponActivity.receiveIds.size() + ")");
                } else {
                    couponActivity.llBtnReceive.setVisibility(View.GONE);
                }
            }
        } else {
            fragment.setRequestData(page, null);
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        fragment.setRequestData(page, null);
        CmToast.showLong(fragment.getContext(), "查询失败，请检查网络是否通畅");
    }
}
