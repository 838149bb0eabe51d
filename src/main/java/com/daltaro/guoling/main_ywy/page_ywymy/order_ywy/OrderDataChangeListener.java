/*
 * Forwards each order-list data callback to the fragment's bottom view, so that view is refreshed
 * with the latest OrderYwyRoot after every load.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.OrderYwyRoot;

public final class OrderDataChangeListener implements OnAppListener.OnViewChangeListener {
    public final OrderFragment fragment;

    public OrderDataChangeListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... t) {
        // The type code is ignored, and t[0] must be an OrderYwyRoot.
        OrderYwyRoot root = (OrderYwyRoot) t[0];
        fragment.butView.setData(root);
    }
}
