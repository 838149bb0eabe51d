/*
 * Passes a picked Date to a listener together with its year-and-month text.
 */
package com.daltaro.guoling.tools;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A month picked in a date picker: the listener gets onCallback(0, date, "yyyy-MM").
 */
public class DateSelectCallback {
    public final OnAppListener.OnViewChangeListener listener;

    public DateSelectCallback(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public void onTimeSelect(Date date, View view) {
        // action is always 0 and view is ignored. Example: 5 March 2024 gives 2024-03.
        listener.onCallback(0, date, new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date));
    }
}
