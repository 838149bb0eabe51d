/*
 * Recolors ExplosiveGoldActivity's hunt button after each edit of the search text, using one color
 * while the text is non-empty and another once it is cleared.
 */
package com.daltaro.guoling.module.activits;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class ExplosiveGoldTextWatcher implements TextWatcher {
    public final ExplosiveGoldActivity explosiveGoldActivity;

    public ExplosiveGoldTextWatcher(ExplosiveGoldActivity explosiveGoldActivity) {
        this.explosiveGoldActivity = explosiveGoldActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the length is checked, so text made only of spaces still gets the non-empty color.
        if (s.toString().length() > 0) {
            this.explosiveGoldActivity.huntButton.setTextColor(Color.parseColor("#3cbc2b"));
        } else {
            this.explosiveGoldActivity.huntButton.setTextColor(Color.parseColor("#c2c2c2"));
        }
    }
}
