/*
 * Switches a GoodsPriceView between its price display and its price editor. With isEdit true it
 * shows the editor; otherwise it restores the display and hides the soft keyboard.
 */
package com.daltaro.guoling.tools.item;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.daltaro.guoling.tools.DebouncedClickListener;
import keyboard.KeyboardUtils;
import util.EditTextUtil;

public final class GoodsPriceEditClickListener extends DebouncedClickListener {
    public final GoodsPriceView priceView;
    public final boolean isEdit;

    public GoodsPriceEditClickListener(GoodsPriceView priceView, boolean isEdit) {
        this.priceView = priceView;
        this.isEdit = isEdit;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (isEdit) {
            priceView.priceLayout.setVisibility(View.GONE);
            priceView.upPriceLayout.setVisibility(View.VISIBLE);
            // The prefill, cursor move and keyboard only happen when acPrice is nonzero. With
            // acPrice 0, the editor opens with whatever text it already held and no keyboard.
            if (priceView.acPrice != 0) {
                priceView.upPriceEdit.setText("" + priceView.acPrice);
                EditTextUtil.moveCursorToEnd(priceView.upPriceEdit);
                View editView = priceView.upPriceEdit;
                InputMethodManager inputManager = (InputMethodManager) editView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    // Focus is requested before showSoftInput because the input method attaches to
                    // the focused view.
                    editView.requestFocus();
                    inputManager.showSoftInput(editView, 0);
                }
            }
        } else {
            priceView.priceLayout.setVisibility(View.VISIBLE);
            priceView.upPriceLayout.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(priceView.upPriceEdit);
        }
    }
}
