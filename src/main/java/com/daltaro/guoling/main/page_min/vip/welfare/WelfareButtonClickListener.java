/*
 * Debounced click handler for the welfare config screen. Type 0 opens a VipGmaiPop over the
 * activity with argument 2, and any other type acts as back.
 */
package com.daltaro.guoling.main.page_min.vip.welfare;

import android.view.View;

import com.daltaro.guoling.main.page_min.vip.pop.VipGmaiPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class WelfareButtonClickListener extends DebouncedClickListener {
    public final int type;
    public final WelfareConfigActivity activity;
    
    public WelfareButtonClickListener(final WelfareConfigActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onNoDoubleClick(final View view) {
        final int type = this.type;
        // Every nonzero type counts as back, not only 1.
        if (type != 0) {
            this.activity.onBackPressed();
        }
        else {
            new VipGmaiPop(this.activity, 2).show();
        }
    }
}
