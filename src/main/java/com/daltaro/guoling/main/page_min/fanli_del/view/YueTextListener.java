/*
 * Takes the value chosen in the date picker and writes values[1] into the search view's month
 * text, reached through the picker listener it holds. Callers must pass at least two values with a
 * CharSequence second, or the index or the cast throws.
 */
package com.daltaro.guoling.main.page_min.fanli_del.view;

import com.daltaro.guoling.base.OnAppListener;

public final class YueTextListener implements OnAppListener.OnViewChangeListener {
    public final DatePickerClickListener pickerListener;

    public YueTextListener(DatePickerClickListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public final void onCallback(int flag, Object... values) {
        CharSequence s = ((CharSequence) values[1]);
        pickerListener.searchView.yueText.setText(s);
    }
}
