/*
 * Shows a countdown as hours, minutes and seconds until an absolute endTime. setStartTime turns a
 * remaining-seconds value into endTime and starts a CountTimer. Each tick recomputes the remaining
 * time from the wall clock rather than counting down a stored value. The timer is stopped on
 * detach and restarted on attach, so a reattached view picks up the correct time. Near the end the
 * timer stops, zeros are shown, and the listener gets code 100.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.lornelio.xbase.plug.CountTimer;
import com.google.android.exoplayer2.StringConcat;

public class ZonePtTimeView extends BaseXViewGroup {
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public CountTimer countTimer;
    /**
     * Absolute end time in epoch milliseconds. It stays 0 until setStartTime is called.
     */
    public long endTime = 0L;

    public ZonePtTimeView(Context context) {
        super(context);
    }

    public ZonePtTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZonePtTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zoom_time;
    }

    @Override
    public final void iniView() {
        super.iniView();
        hourView = (TextView) findViewById(R.id.tv_hour);
        minuteView = (TextView) findViewById(R.id.tv_min);
        secondView = (TextView) findViewById(R.id.tv_secd);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer exists only after setStartTime, so a view attached before any start time is
        // set runs no timer.
        if (countTimer != null) {
            countTimer.startCountTimer(14400000L, 1000L, new ZonePtTimeAttachListener(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    public void setStartTime(long endTime) {
        // The argument is remaining seconds. For example, 3600 gives now + 3,600,000 ms, and the
        // first tick about a second later shows 00:59:59.
        this.endTime = endTime * 1000 + System.currentTimeMillis();
        if (countTimer == null) {
            countTimer = new CountTimer();
        }

        countTimer.startCountTimer(14400000L, 1000L, new ZonePtTimeCountdownListener(this));
    }

    // Shows the remaining seconds; when almost done, stops the timer and reports code 100
    public static void updateCountdown(ZonePtTimeView v) {

        long current = (v.endTime - System.currentTimeMillis()) / 1000;
        // The countdown ends once 2 or fewer whole seconds remain, so the display never ticks down
        // to 00:00:01 on its own.
        if (current > 2) {
            v.show(current);
        } else {
            v.countTimer.stopCountTimer();
            v.show(-1);
            // Code 100 tells the owner that the countdown is over. A listener must be set, or this
            // throws inside the tick and is swallowed there.
            v.getListener().onCallback(100);
        }
    }

    public final void show(long time) {
        if (time < 0) {
            time = 0;
        }

        long days = time / (60 * 60 * 24);
        long hours = (time % (60 * 60 * 24)) / (60 * 60);
        long minutes = (time % (1 * 60 * 60)) / 60;
        long seconds = time % 60;

        // Days are folded into the hour field. For example, 90061 s gives 1 day and 1 hour, shown
        // as 25:01:01.
        hours = days * 24 + hours;

        hourView.setText(padTime(hours));
        minuteView.setText(padTime(minutes));
        secondView.setText(padTime(seconds));
    }

    public static String padTime(long value) {
        if (value < 10) {
            return StringConcat.l(value, "0");
        } else {
            return StringConcat.l(value, "");
        }
    }
}
