/*
 * Serves one dialog as its item-click, click and dismiss listener; the caller sets the public
 * listener and dialog fields before the dialog is used. A list item click hands the dialog and
 * position to selectInvoice, or dismisses the dialog when no listener is set.
 */
package com.daltaro.guoling.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.daltaro.guoling.module.place.OrderSureRefreshListener;

public final class DialogClickListener implements View.OnClickListener, AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {
    public OrderSureRefreshListener listener;
    public Dialog dialog;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderSureRefreshListener click = listener;
        Dialog dialog = this.dialog;
        if (click != null) {
            click.selectInvoice(dialog, position);
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        OrderSureRefreshListener click = listener;
        Dialog dialog = this.dialog;
        // getClass() on a null listener throws NullPointerException, so this path needs listener
        // set before the dialog can be dismissed.
        click.getClass();
        dialog.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        OrderSureRefreshListener refreshListener = listener;
        if (refreshListener != null) {
            refreshListener.getClass();
        } else {
            dialog.dismiss();
        }
    }
}
