/*
 * Counts down to an end time and shows what remains as hours, minutes and seconds. setStartTime
 * fixes the end time and starts a CountTimer with a tick listener. tick recomputes the seconds
 * left and either draws them through show or, near zero, stops the timer, draws zeros and reports
 * code 100 to the group's listener. Attaching to a window restarts an existing timer, and
 * detaching stops it.
 */
package com.daltaro.guoling.main.page_min.red_lucky.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.lornelio.xbase.plug.CountTimer;
import com.google.android.exoplayer2.StringConcat;

import elnetra.RedyTimerFinishListener;
import elnetra.RedyTimerTickListener;

/**
 * 红包开始 显示时间
*/

public class RedyTimeView extends BaseXViewGroup {
    // data
    public long endTime = 0;

    /**
     * Stays null until setStartTime creates it. tick dereferences it without a check, so tick must
     * only run after setStartTime.
     */
    public CountTimer countTimer;

    /* view */
    public TextView hourText, minuteText, secondText;


    //-------------------------------------------------------------------------------------------------- 生命周期


    public RedyTimeView(Context context) {
        super(context);
    }

    public RedyTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedyTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_redy_time;
    }
    //-------------------------------------------------------------------------------------------------- init

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countTimer != null) {
            // 4小时
            countTimer.startCountTimer(14400000L, 1000, new RedyTimerFinishListener(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    @Override
    public final void iniView() {
        super.iniView();

        hourText = findViewById(R.id.tv_hour);
        minuteText = findViewById(R.id.tv_min);
        secondText = findViewById(R.id.tv_secd);

    }

    //-------------------------------------------------------------------------------------------------- public fun
    public void setStartTime(long t) {
        // t is in seconds from now; for t = 60 the end lands 60000 ms after the current clock.
        this.endTime = t * 1000L +System.currentTimeMillis();
        if (countTimer ==null)  countTimer = new CountTimer();
        countTimer.startCountTimer(14400000L, 1000, new RedyTimerTickListener(this));
    }


    /**
     * Splits r seconds into parts and folds whole days into the hour field. For r = 90061 this
     * gives day 1, hour 1, min 1 and secd 1, so the hour text is built from 25. Negative input is
     * drawn as zero.
     */
    public final void show(long r) {
        if (r<0) {
            r=0;
        }
        long day = r / (60 * 60 * 24);
        long hour = (r % (60 * 60 * 24)) / 3600;
        long min = (r % 3600) / 60;
        long secd = r % 60;
        hourText.setText(padTime(hour + (day * 24L)));
        minuteText.setText(padTime(min));
        secondText.setText(padTime(secd));
    }

    public static void tick(RedyTimeView v) {
        long r = (v.endTime-  System.currentTimeMillis() )/1000L;
        // Finishes once 2 seconds or less remain, not at exactly zero.
        if (r > 2) {
            v.show(r);
        } else {
            v.countTimer.stopCountTimer();
            v.show(-1);
            v.getListener().onCallback(100);
        }

    }

    public static String padTime(long time) {
        if (time < 10) {
            // Values below 10 pass "0" to StringConcat.l, and larger values pass an empty string.
            return StringConcat.l(time, "0");
        } else {
            return StringConcat.l(time, "");
        }
    }
}
