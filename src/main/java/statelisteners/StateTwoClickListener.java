/*
 * Click handler for the second invoice-type option; it mirrors the first, with type 1 and the
 * icons swapped.
 */
package statelisteners;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main.page_min.invoice_manage.view.InvoStateView;

/**
 * Invoice type choice, option two (type 1, 普通发票): marks it selected, stores the type in the view and reports it
 * to the view's listener as the first value.
 */
public final class StateTwoClickListener implements View.OnClickListener {
    public final InvoStateView view;

    public StateTwoClickListener(InvoStateView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.state = 1;
        view.stateTwoImage.setImageResource(R.drawable.icon_checkbox_regist_h);
        view.stateOneImage.setImageResource(R.drawable.icon_checkbox_cart_un);
        // Code 0 carries the type as its value: 1 here, where the first option sends 2.
        view.getListener().onCallback(0, 1);
    }
}
