/*
 * Runs a keyword search. It hides the soft keyboard, reads the search box, and reports the text to
 * the search view's listener with code 101. An empty or null entry is sent as an empty string, so
 * the listener never gets null.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

import keyboard.KeyboardUtils;
import util.EditTextUtil;

public final class ZoneSearchClickListener extends DebouncedClickListener {

    public final ZoneSearchView searchView;

    public ZoneSearchClickListener(ZoneSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        KeyboardUtils.hideKeyboard(searchView.getContext(), searchView.searchInput);
        String keyword = EditTextUtil.getText(searchView.searchInput);
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        searchView.getListener().onCallback(101, keyword);
    }
}
