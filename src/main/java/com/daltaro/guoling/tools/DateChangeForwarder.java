/*
 * Passes a picked date on to a view-change listener under callback code 100, as a two-item array
 * holding the Date and its yyyy-MM-dd text.
 */
package com.daltaro.guoling.tools;

import com.daltaro.guoling.base.OnAppListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import picker.OnDateSelectListener;

// 将选择的日期及其格式化文本转发给监听器
public class DateChangeForwarder implements OnDateSelectListener {
    public final OnAppListener.OnViewChangeListener listener;

    public DateChangeForwarder(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDateSelect(Date date) {
        // A new formatter is made on every call and uses the default locale and time zone; month
        // and day are padded to two digits.
        Object[] obj = new Object[]{date, new SimpleDateFormat("yyyy-MM-dd").format(date)};
        this.listener.onCallback(100, obj);
    }
}
