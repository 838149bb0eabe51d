/*
 * Forwards a debounced tap to the order view's listener as code 104. It holds no state beyond the
 * view.
 */
package app.mine.click;

import android.view.View;

import com.daltaro.guoling.main.page_min.min_new.view.MinnOrderView;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class MinnOrderSortClickListener extends DebouncedClickListener {
    public final MinnOrderView orderView;

    public MinnOrderSortClickListener(MinnOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        orderView.getListener().onCallback(104);
    }
}
