/*
 * Abstract base for dialogs that also handle their own clicks, built by passing null to
 * BaseDialog.
 */
package com.daltaro.guoling.dialog;

import android.view.View;

import com.lornelio.xbase.dialog.BaseDialog;

public abstract class BaseClickDialog extends BaseDialog implements View.OnClickListener {
    public static final int defaultType = 0;

    protected BaseClickDialog() {
        super(null);
    }
    
}
