/*
 * Handles a debounced tap on an order action, using the order item that MinnOrderListLoadListener
 * stored on the order view. Mode 0 starts payment for that order, and any other mode opens its
 * detail screen.
 */
package app.mine.click;

import android.app.Activity;
import android.view.View;

import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;
import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.Arrays;

public final class MinnOrderActionClickListener extends DebouncedClickListener {

    public final int mode;
    public final MinnOrderView orderView;

    public MinnOrderActionClickListener(MinnOrderView orderView, int mode) {
        this.mode = mode;
        this.orderView = orderView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (mode){
            case 0:
                // Both branches do nothing until an order item has been loaded, so a tap before
                // the list arrives is ignored.
                if(orderView.orderItem != null) {
                    // The view's context is cast to Activity, so this view must sit in an activity
                    // context.
                    CommonUtils.loadPayList((Activity) orderView.getContext(), 1, "" + orderView.orderItem.getId(), orderView.orderItem.getOrderNumber(), orderView.orderItem.getPayableAmount(), Arrays.asList(1, 2, 3));
                }
                break;
            default:
                if (orderView.orderItem != null) {
                    OrderDetailActivity.start(orderView.getContext(), orderView.orderItem.getOrderNumber());
                }
                break;
        }
    }

}
