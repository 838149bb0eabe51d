/*
 * Recolours CashActivity's amount unit label while the amount field is edited. The label uses
 * colour C1 when the trimmed text is non-empty and gray #999999 otherwise. Only afterTextChanged
 * does any work.
 */
package com.daltaro.guoling.module.means.other;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.daltaro.guoling.R;

final public class CashPriceWatcher implements TextWatcher {

    public final CashActivity activity;

    public CashPriceWatcher(CashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes input of only spaces count as empty. For example, "  " keeps the label
        // gray.
        String c = s.toString().trim();
        int len = c.length();
        if (len > 0) {
            activity.tvPriceUnit.setTextColor(activity.getColor(R.color.C1));
        } else {
            activity.tvPriceUnit.setTextColor(Color.parseColor("#999999"));
        }
    }
}
