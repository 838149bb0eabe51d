/*
 * Click handler for the first invoice-type option; it updates the view's state, then both checkbox
 * icons, then the listener.
 */
package statelisteners;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main.page_min.invoice_manage.view.InvoStateView;

/**
 * Invoice type choice, option one (type 2, 增值税发票): marks it selected, stores the type in the view and reports it
 * to the view's listener as the first value.
 */
public final class StateOneClickListener implements View.OnClickListener {
    public final InvoStateView view;

    public StateOneClickListener(InvoStateView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.state = 2;
        // Both icons are set on every tap, so selecting one option always clears the other.
        view.stateOneImage.setImageResource(R.drawable.icon_checkbox_regist_h);
        view.stateTwoImage.setImageResource(R.drawable.icon_checkbox_cart_un);
        view.getListener().onCallback(0, 2);
    }
}
