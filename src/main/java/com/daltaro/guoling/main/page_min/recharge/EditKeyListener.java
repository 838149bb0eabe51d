/*
 * Handles keys for one of two targets picked by mode: the recharge amount field, where the home
 * key (code 3) hides the soft keyboard, or a date picker panel, which is closed on a back-key
 * press. The target is cast to whatever type its mode expects.
 */
package com.daltaro.guoling.main.page_min.recharge;

import android.view.KeyEvent;
import android.view.View;

import datepicker.DatePickerPanel;
import com.daltaro.guoling.tools.KeyboardUtils;

// Mode 0 serves the recharge amount field; any other mode handles the back key for a picker panel.
public final class EditKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Object target;

    public EditKeyListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                if (keyCode != 3) {
                    return false;
                }
                KeyboardUtils.hideKeyboard((RechargeActivity) target);
                return false;
            default:
                if (keyCode == 4 && event.getAction() == 0) {
                    DatePickerPanel panel = (DatePickerPanel) target;
                    panel.syncState();
                    // The back press is consumed only when the panel was open; otherwise returning
                    // false leaves the back key to other handlers.
                    if (panel.contentView.getParent() != null || panel.showing) {
                        panel.dismiss();
                        return true;
                    }
                }
                return false;
        }
    }
}
