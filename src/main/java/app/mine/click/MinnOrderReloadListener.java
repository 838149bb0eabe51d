/*
 * Re-fetches the order list every time it is notified, ignoring the code and objects it receives.
 */
package app.mine.click;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;

public final class MinnOrderReloadListener implements OnAppListener.OnViewChangeListener {
    public final MinnOrderView orderView;

    public MinnOrderReloadListener(MinnOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onCallback(int code, Object... objects) {
        // A new MinnOrderListLoadListener bound to the same view applies the fresh result, so the
        // shown order and the badge count are redrawn.
        PublicHttp.getInstance().getOrderList(1, new MinnOrderListLoadListener(orderView));
    }

}
