/*
 * Colours the search button green while the input has text and grey when it is empty. It changes
 * only the colour; the search itself still runs on empty input.
 */
package com.daltaro.guoling.module.columnbrand;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final BrandAreaActivity activity;

    public SearchTextWatcher(BrandAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        String key = s.toString();
        // Length counts spaces, so input of only spaces turns the button green even though the
        // search trims it to an empty keyword.
        if (key.length() > 0) {
            activity.tvBtnHunt.setTextColor(Color.parseColor("#3cbc2b"));
        } else {
            activity.tvBtnHunt.setTextColor(Color.parseColor("#c2c2c2"));
        }
    }
}
