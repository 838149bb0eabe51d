/*
 * Applies the invoice type picked in the selector to InvoiceEditActivity. Type 1 hides the image
 * section and the required-field stars, shows the fold toggle and collapses the optional fields.
 * Type 2 shows the stars and the image section, hides the toggle and expands the optional fields.
 * The type is saved to invoBean before the switch, so any other value is stored but leaves the
 * views unchanged.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;

public final class InvoiceTypeChangeListener implements OnAppListener.OnViewChangeListener {

    public final InvoiceEditActivity activity;


    public InvoiceTypeChangeListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... parent) {
        // parent[0] must be an Integer, because it is unboxed here.
        int type = (int) parent[0];
        activity.invoBean.type = type;
        switch (type) {
            case 1:
                this.activity.imgLayout.setVisibility(View.GONE);
                this.activity.bankStar.setVisibility(View.GONE);
                this.activity.accountStar.setVisibility(View.GONE);
                this.activity.addressStar.setVisibility(View.GONE);
                this.activity.phoneStar.setVisibility(View.GONE);

                this.activity.foldText.setVisibility(View.VISIBLE);
                this.activity.setOptionalVisible(false);
                break;
            case 2:
                this.activity.imgLayout.setVisibility(View.VISIBLE);
                this.activity.bankStar.setVisibility(View.VISIBLE);
                this.activity.accountStar.setVisibility(View.VISIBLE);
                this.activity.addressStar.setVisibility(View.VISIBLE);
                this.activity.phoneStar.setVisibility(View.VISIBLE);

                this.activity.foldText.setVisibility(View.GONE);
                this.activity.setOptionalVisible(true);
                break;
            default:
                break;
        }

    }
}
