/*
 * Debounced confirm button for the gift popup: it passes the whole gift list to the popup's
 * listener, then closes the popup.
 */
package app.gift;

import android.view.View;

import com.daltaro.guoling.module.place.pop.SureGiftPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GiftConfirmClickListener extends DebouncedClickListener {
    public final SureGiftPop pop;

    public GiftConfirmClickListener(SureGiftPop pop) {
        super();
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The listener is called before hide(), so it receives the list while the popup is still
        // open.
        pop.getListener().onCallback(100, pop.giftList);
        pop.hide();
    }
}
