/*
 * Click listener for the success popup; it finishes the add screen held by the submit callback,
 * which returns to the previous screen.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.view.View;

public final class DemandSuccessClickListener implements View.OnClickListener {

    public final DemandSubmitCallback popupListener;

    public DemandSuccessClickListener(DemandSubmitCallback popupListener) {
        this.popupListener = popupListener;
    }

    @Override
    public void onClick(View v) {
        popupListener.activity.finish();
    }
}
