/*
 * Debounced click handler for the popup's buttons: every kind except 0 hides the popup, so confirm
 * and cancel both only close it.
 */
package popclick;

import android.view.View;

import com.daltaro.guoling.main.page_min.vip.pop.VipGmaiPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Buttons of the welfare purchase popup: 0 is the content text (no action), 1 confirm and 2
 * cancel close the popup.
 */
public final class VipGmaiClickListener extends DebouncedClickListener {
    public final VipGmaiPop pop;
    public final int kind;

    public VipGmaiClickListener(VipGmaiPop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Clicks of kind 0, the content text, do nothing.
        if (kind != 0) {
            pop.hide();
        }
    }
}
