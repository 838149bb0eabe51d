/*
 * Forwards a debounced tap to the order view's listener as code 101. Unlike
 * MinnOrderReloadListener, it does not fetch the order list itself.
 */
package app.mine.click;

import android.view.View;

import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class MinnOrderRefreshClickListener extends DebouncedClickListener {
    public final MinnOrderView orderView;

    public MinnOrderRefreshClickListener(MinnOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        orderView.getListener().onCallback(101);
    }
}
