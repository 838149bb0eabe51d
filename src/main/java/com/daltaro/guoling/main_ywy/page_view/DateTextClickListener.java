/*
 * Fills a date text from a day picker, with double taps debounced, and does not start a search
 * itself.
 */
package com.daltaro.guoling.main_ywy.page_view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Start or end date text of a salesman search: a tap opens the day picker and the picked day
 * ("yyyy-MM-dd") is written into the text; the search itself runs when the page submits.
 */
public final class DateTextClickListener extends DebouncedClickListener {
    public final Activity activity;
    public final TextView text;

    public DateTextClickListener(Activity activity, TextView text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // data[1] is the day text showPicker formats as yyyy-MM-dd; the Date in data[0] is not
        // used.
        DateUtils.showPicker(activity, (action, data) -> text.setText((CharSequence) data[1]));
    }
}
