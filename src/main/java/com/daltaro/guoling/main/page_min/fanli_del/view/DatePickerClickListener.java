/*
 * Opens a date picker when the month field is tapped and sends the picked value back into the
 * search view's month text. The picker reports through DateSelectCallback, which wraps a
 * YueTextListener built from this object, and that listener reaches the month text through
 * searchView.
 */
package com.daltaro.guoling.main.page_min.fanli_del.view;

import android.content.Context;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.DateSelectCallback;
import com.daltaro.guoling.tools.DebouncedClickListener;

import picker.DatePickerBuilder;
import pickeroptions.DatePickerOptions;

import java.util.Calendar;

public final class DatePickerClickListener extends DebouncedClickListener {
    public final FanliSearchView searchView;

    public DatePickerClickListener(FanliSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        Context context = searchView.getContext();
        OnAppListener.OnViewChangeListener listener = new YueTextListener(this);
        Calendar startCalendar = Calendar.getInstance();
        // Example: opened in March of year Y, the earliest selectable date is March of Y-5 at the
        // same time of day. The end date below is created a moment later, so the range ends at
        // now.
        startCalendar.add(Calendar.YEAR, -5);

        // year/month picker covering the last five years up to today
        DatePickerBuilder builder = new DatePickerBuilder(context, new DateSelectCallback(listener));
        DatePickerOptions options = builder.options;
        options.date = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        options.startDate = startCalendar;
        options.endDate = endCalendar;
        // Only the first two columns, year and month, are turned on; the hour to second labels
        // below belong to columns this array turns off.
        options.type = new boolean[]{true, true, false, false, false, false};
        options.labelYear = "年";
        options.labelMonth = "月";
        options.labelDay = "日";
        options.labelHour = "时";
        options.labelMinute = "分";
        options.labelSecond = "秒";
        options.dividerColor = 0xfff5f5f5;

        builder.build().show();
    }
}
