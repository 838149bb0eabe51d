/*
 * A countdown display: the constructor inflates a layout into this LinearLayout and keeps its
 * hour, minute and second TextViews. setRemainingTime then splits a count of seconds across them,
 * each padded by formatTwoDigits.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.google.android.exoplayer2.StringConcat;

public class SeckillTimeView extends LinearLayout {

    public final TextView hourView;
    public final TextView minuteView;
    public final TextView secondView;

    /**
     * The layout must contain tv_hour, tv_min and tv_secd, or the final fields are null and
     * setRemainingTime fails.
     */
    public SeckillTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_view_seckill_time, this);

        hourView = (TextView) findViewById(R.id.tv_hour);
        minuteView = (TextView) findViewById(R.id.tv_min);
        secondView = (TextView) findViewById(R.id.tv_secd);
    }

    public static String formatTwoDigits(long value) {
        if (value < 10) {
            return StringConcat.l(value,"0");
        }
        return StringConcat.l(value,"");
    }

    public final void setRemainingTime(long remainSeconds) {

        if (remainSeconds < 0) {
            remainSeconds = 0;
        }

        // 时
        long hour = remainSeconds / 60 / 60;
        //分
        long minute = (remainSeconds - (hour * 60 * 60)) / 60;
        //秒
        long second = remainSeconds % 60;

        hourView.setText(formatTwoDigits(hour));
        minuteView.setText(formatTwoDigits(minute));
        secondView.setText(formatTwoDigits(second));
    }
}
