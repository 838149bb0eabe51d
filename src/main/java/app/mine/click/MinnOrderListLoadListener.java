/*
 * Applies the result of an order-list request to the order view. On code 1001 with a non-empty
 * list, it shows only the first order and writes the list size into the first top item. An empty
 * list hides the order block and sets that number to 0. Other codes are ignored.
 */
package app.mine.click;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.min_bean.MinTopBean;
import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import file.ListUtils;

import java.util.List;

public final class MinnOrderListLoadListener implements OnAppListener.OnHttpListener {

    public final MinnOrderView orderView;

    public MinnOrderListLoadListener(MinnOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        if (code == 1001) {
            List list = (List) objects[0];
            // Example: a list of three orders sets the first top item's number to 3, but only
            // list.get(0) is displayed.
            if (!ListUtils.isEmpty(list)) {
                ((MinTopBean) orderView.topItems.get(0)).number = list.size();
                orderView.orderLayout.setVisibility(View.VISIBLE);
                // MinnOrderActionClickListener reads this stored item when handling pay and detail
                // taps.
                OrderItem item = orderView.orderItem = (OrderItem) list.get(0);
                // no pay button for payment methods 3 and 4
                orderView.payButton.setVisibility(item.getPaymentMethod() != 4 && orderView.orderItem.getPaymentMethod() != 3 ? View.VISIBLE : View.GONE);
                orderView.amountText.setText(PriceFormatter.format(orderView.orderItem.getPayableAmount()));
                // The picture list must not be null. When it is empty, the image keeps whatever it
                // showed before.
                if (orderView.orderItem.getGoodsPictures().size() > 0) {
                    ImageLoader.load(orderView.goodsImage, (String) orderView.orderItem.getGoodsPictures().get(0));
                }
                orderView.timeView.startCountdown(orderView.timeText, orderView.orderItem.getCancelTime());
                // reload the order list when the countdown ends
                orderView.timeView.setOnViewChangeListener(new MinnOrderReloadListener(orderView));
            } else {
                ((MinTopBean) orderView.topItems.get(0)).number = 0;
                orderView.orderLayout.setVisibility(View.GONE);
            }
            // This runs in both branches, so the top adapter redraws the changed number.
            orderView.topAdapter.notifyDataSetChanged();
        }
    }

}
