/*
 * Debounced click handler shared by two InvoMsgPop buttons. Type 0 opens InvoiceEditActivity from
 * the popup's context and then hides the popup. Any other type only hides it.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class InvoMsgGoClickListener extends DebouncedClickListener {
    public final int type;
    public final InvoMsgPop pop;

    public InvoMsgGoClickListener(InvoMsgPop pop,int type) {
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (type){
            case 0:
                Context context = pop.getContext();
                context.startActivity(new Intent(context,InvoiceEditActivity.class));
                pop.hide();
                break;
            default:
                pop.hide();
                break;
        }

    }
}
