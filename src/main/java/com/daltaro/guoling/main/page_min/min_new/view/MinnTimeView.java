/*
 * Shows a countdown to a target time as hours, minutes and seconds. startCountdown or setTime
 * parses the target. If the target is still ahead, setStartTime stores it as endTime in epoch
 * milliseconds and starts an AppDelegate countdown with one-second steps. On each tick, tick
 * recomputes the remaining seconds from endTime and the clock. The countdown stops when the view
 * leaves the window or the target has passed.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.FileDownloader;
import com.google.android.exoplayer2.StringConcat;

import app.map.AppDelegate;

import app.mine.click.MinnTimeTickListener;

public class MinnTimeView extends BaseXViewGroup {
    /*
    Data
    */
    public long endTime = 0;

    /*
    View
     */
    public TextView timeText;
    public AppDelegate countDownTimer;


    /**
     * Works from endTime and the current clock, so a late step still shows the right value. Once 2
     * seconds or fewer remain (for example, endTime 2500 ms ahead gives 2), it stops the timer,
     * calls show(-1), which clamps to zero, and reports code 100 to the listener.
     */
    public static void tick(MinnTimeView view) {
        long endTime = view.endTime - System.currentTimeMillis();
        endTime = endTime / 1000;
        if (endTime > 2) {
            view.show(endTime);
        } else {
            view.countDownTimer.cancelCountDown();
            view.show(-1);
            view.getListener().onCallback(100);
        }
    }

    /*
    Logic
     */
    public static String formatTimeUnit(long time) {
        // Only values below 10 get a "0" prefix; StringConcat.l joins the number and the prefix.
        String pre = (time < 10 ? "0" : "");
        return StringConcat.l(time, pre);
    }

    /**
     * Turns the remaining seconds into an absolute endTime, creates the timer only the first time,
     * then starts it. Because tick reads endTime, the shown time does not depend on the timer's
     * own length.
     */
    private void setStartTime(long seconds) {
        long endTime = seconds * 1000;
        LogUtils.e(endTime);
        endTime += System.currentTimeMillis();
        this.endTime = endTime;
        LogUtils.e(DateUtils.formatTime(endTime, "yyyy-MM-dd HH:mm:ss"));
        if (countDownTimer == null) {
            countDownTimer = new AppDelegate();
        }
        countDownTimer.startCountDown(4 * 3600 * 1000, 1000, new MinnTimeTickListener(this));
    }


    public MinnTimeView(Context context) {
        super(context);
    }

    public MinnTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return (R.layout.view_minn_time_new);
    }

    public final void show(long difference) {
        // 计算小时、分钟、秒数

        if (difference < 0) {
            difference = 0;
        }
        // hours holds whole days here, and hours * 24 + hours1 gives the total hours. For 90061
        // seconds: 1 day with 3661 seconds left, which is 1 hour, 1 minute and 1 second, so the
        // values formatted are 25, 1 and 1.
        long hours = difference / 3600 / 24;
        long remainingSeconds = difference % 86400;
        long hours1 = remainingSeconds / 3600;
        long minutes = (remainingSeconds % 3600) / 60;
        long seconds = (remainingSeconds % 3600) % 60;
        String timeText = formatTimeUnit(hours * 24 + hours1) + ":" + formatTimeUnit(minutes) + ":" + formatTimeUnit(seconds);
        this.timeText.setText(timeText);
    }

    /**
     * Shows the view and starts counting when the parsed time is in the future; otherwise hides
     * the view and stops any running timer. A parse failure is swallowed and changes nothing.
     */
    public final void startCountdown(View view, String startTime) {
        try {
            long endTime = DateUtils.parseTime(startTime);
            long currentTime = System.currentTimeMillis(); // 当前系统时间
            long difference = (endTime - currentTime) / 1000; // 计算剩余时间（秒）

            if (difference > 0) {
                view.setVisibility(VISIBLE);
                setStartTime(difference);
            } else {
                view.setVisibility(GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancelCountDown();
                }
            }
        } catch (Exception e) {
            // Handle exception if endTime parsing fails
        }
    }

    /**
     * Same as startCountdown, but it never changes visibility.
     */
    public void setTime(String startTime) {
        try {
            long endTime = DateUtils.parseTime(startTime);
            long currentTime = System.currentTimeMillis(); // 当前系统时间
            long difference = (endTime - currentTime) / 1000; // 计算剩余时间（秒）
            if (difference > 0) {
                setStartTime(difference);
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancelCountDown();
                }
            }
        } catch (Exception e) {
            // Handle exception if endTime parsing fails
        }
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeText = (TextView) findViewById(R.id.view_time_txt);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a timer that setStartTime already made, so attaching to the window alone
        // never starts counting.
        if (countDownTimer != null) {
            countDownTimer.startCountDown(4 * 3600 * 1000, 1000, new FileDownloader(this, 21));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks while the view is off screen.
        if (countDownTimer != null) {
            countDownTimer.cancelCountDown();
        }
    }

    public void setSize(int size) {
        timeText.setTextSize(size);
    }

    public void setColor(int color) {
        timeText.setTextColor(color);
    }
}
