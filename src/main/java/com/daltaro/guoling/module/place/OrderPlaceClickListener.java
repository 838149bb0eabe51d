/*
 * Debounced click handler shared by the two buttons of OrderPlaceNewActivity: type 0 opens the
 * order detail page, and any other type opens the payment list for the activity's order. It reads
 * activity.placeOrder at click time and does nothing while that is null.
 */
package com.daltaro.guoling.module.place;

import android.view.View;

import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.Arrays;

public final class OrderPlaceClickListener extends DebouncedClickListener {
    /**
     * 0 selects the detail page; every other value, not only 1, falls through to the payment
     * branch.
     */
    public final int clickType;
    public final OrderPlaceNewActivity activity;


    public OrderPlaceClickListener(OrderPlaceNewActivity activity, int type) {
        super();
        this.clickType = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (clickType) {
            case 0:
                if (activity.placeOrder != null) {
                    OrderDetailActivity.start(activity, activity.placeOrder.getOrderNumber());
                }
                break;
            default:
                if (activity.placeOrder != null) {
                    // These arguments match the pay button call in OrderPlaceActivity, so both
                    // pages open the same payment list.
                    CommonUtils.loadPayList(
                            activity,
                            1,
                            activity.placeOrder.getId(),
                            activity.placeOrder.getOrderNumber(),
                            activity.placeOrder.getPayableAmount(),
                            Arrays.asList(1, 2, 3));
                }
                break;
        }
    }
}
