/*
 * Runs a search with the trimmed input when the search button is released while the bar is
 * expanded.
 */
package com.daltaro.guoling.module.columnbrand;

import android.view.MotionEvent;
import android.view.View;

import com.daltaro.guoling.tools.KeyboardUtils;

public final class HuntTouchListener implements View.OnTouchListener {
    public final BrandAreaActivity activity;

    public HuntTouchListener(BrandAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_UP fires once per tap. Other events, or any event while not
        // expanded, return false so default touch handling continues.
        if (event.getAction() == MotionEvent.ACTION_UP && activity.searchState == 1) {
            String key = activity.etIn.getText().toString().trim();
            KeyboardUtils.hideKeyboard(activity);
            activity.listFragment.keyword = key;
            activity.listFragment.refreshAndLoading();
            return true;
        }
        return false;
    }
}
