/*
 * Handles the reply to receiving a single coupon from a list row. On success it updates the shared
 * CouponItem and the list, then keeps the host CouponActivity's receive-all ids and count in step.
 * A non-200 code shows the server message and a network failure shows a fixed toast; either way
 * the item is left unchanged.
 */
package com.daltaro.guoling.module.coupon;

import android.view.View;

import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class CouponReceiveCallback extends RequestBack<ResponseData<String>> {

    private final CouponAllFragment fragment;
    /**
     * The same object the row and the fragment's data hold, so setting its receive flag changes
     * what the next bind shows.
     */
    final CouponItem couponItem;

    public CouponReceiveCallback(CouponAllFragment fragment, CouponItem couponItem) {
        this.fragment = fragment;
        this.couponItem = couponItem;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        if (data.getCode() == 200) {
            // The item is marked received in place, and taken out of the host's receive-all ids,
            // whose button shows what is left to take.
            couponItem.setReceive(1);
            fragment.notifyDataSetChanged();
            if (fragment.getActivity() instanceof CouponActivity) {
                CouponActivity activity = (CouponActivity) fragment.getActivity();
                // receiveIds stays null until a page load has succeeded; in that case there is
                // nothing to update.
                if (activity.receiveIds != null) {
                    // Integer.valueOf makes this remove(Object), matching the id by value, whereas
                    // an int argument would remove by index. With ids 7, 9 and 12 and coupon 9
                    // taken, two remain and the button reads 全部领取(2); removing the last id hides
                    // the bar.
                    activity.receiveIds.remove(Integer.valueOf(couponItem.getId()));
                    if (activity.receiveIds.size() > 0) {
                        activity.tvBtnReceive.setText("全部领取(" + activity.receiveIds.size() + ")");
                    } else {
                        activity.llBtnReceive.setVisibility(View.GONE);
                    }
                }
            }
            CmToast.showLong(fragment.getContext(), "领取成功");
        } else {
            CmToast.showLong(fragment.getContext(), data.getMessage());
        }
    }

    @Override
    public void onFailed(ERR err) {
        CmToast.showLong(fragment.getContext(), "领取失败,请检查网络是否通畅");
    }
}
