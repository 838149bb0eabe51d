/*
 * Handles a debounced tap on one of the super-member offer popup's buttons, chosen by kind.
 */
package popclick;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.main.page_min.vip.pop.VipPurchasePop;
import com.daltaro.guoling.main.page_min.vip.welfare.WelfareConfigActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Buttons of the super-member offer popup: 0 opens the welfare page where the membership is
 * bought, 1 only closes the popup. Both close it.
 */
public final class VipPurchaseClickListener extends DebouncedClickListener {
    public final VipPurchasePop pop;
    public final int kind;

    public VipPurchaseClickListener(VipPurchasePop pop, int kind) {
        this.pop = pop;
        this.kind = kind;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Only kind 0 opens the welfare page, started from the popup's own context; every other
        // kind goes straight to hiding.
        if (kind == 0) {
            pop.getContext().startActivity(new Intent(pop.getContext(), WelfareConfigActivity.class));
        }
        // Runs for every kind, after any launch, so the popup always closes.
        pop.hide();
    }
}
