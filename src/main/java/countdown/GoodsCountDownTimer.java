/*
 * A platform CountDownTimer ticking every 1000 ms; each tick formats the remaining time and writes
 * it into timeView's four text views. Counting starts only when start() is called on the timer.
 */
package countdown;

import android.os.CountDownTimer;

import com.daltaro.guoling.module.relation.view.GoodsTimeView;

/**
 * Counts a GoodsTimeView down second by second; at the end every field shows 00.
 */
public final class GoodsCountDownTimer extends CountDownTimer {

    public final GoodsTimeView timeView;

    public GoodsCountDownTimer(GoodsTimeView timeView, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.timeView = timeView;
    }

    /**
     * Remaining time as "day,hour,minute,second", each at least two digits; e.g. 90061000 ms
     * gives "01,01,01,01". Negative values count as 0.
     */
    public static String formatCountDown(long millis) {
        // Whole seconds, truncated, so 1999 ms shows as 1 second; days are not capped, so 100 days
        // take three digits.
        long seconds = Math.max(0L, millis) / 1000L;
        long day = seconds / 86400L;
        long hour = seconds % 86400L / 3600L;
        long minute = seconds % 3600L / 60L;
        long second = seconds % 60L;
        return String.format("%02d,%02d,%02d,%02d", day, hour, minute, second);
    }

    private void show(long millis) {
        String[] parts = formatCountDown(millis).split(",");
        timeView.dayView.setText(parts[0]);
        timeView.hourView.setText(parts[1]);
        timeView.minuteView.setText(parts[2]);
        timeView.secondView.setText(parts[3]);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Showing 0 puts 00 in every field, since the last tick can come before the time reaches
        // zero.
        show(0L);
    }
}
