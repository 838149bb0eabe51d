package app.timer;

import android.os.Handler;
import android.os.Looper;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.AgreementPop;
import com.daltaro.guoling.tools.timer.XCountNewTimer;

import app.map.Callback;
import app.map.TypedHolder;

/**
 * 自定义计时器
 */
public final class CountDownHelper {

    /**
     * Five seconds, counted in one-second steps.
     */
    public final long totalMillis = 1000 * 5;
    public final long intervalMillis = 1000;
    public long elapsedMillis;

    public XCountNewTimer.TimerState state = XCountNewTimer.TimerState.FINISH;
    public final Handler handler;
    public final Callback tickRunnable;
    public final TypedHolder listener;

    public CountDownHelper(TypedHolder listener) {
        this.handler = new Handler(Looper.getMainLooper());
        this.tickRunnable = new Callback(this, 27);
        this.listener = listener;
    }

    /**
     * Starts the count (again) from the full time; the first tick runs at once.
     */
    public final void start() {
        handler.removeCallbacks(tickRunnable);
        elapsedMillis = android.os.SystemClock.elapsedRealtime() + totalMillis;
        state = XCountNewTimer.TimerState.START;
        handler.post(tickRunnable);
    }

    /**
     * Stops the count; no further tick or finish is reported.
     */
    public final void cancel() {
        handler.removeCallbacks(tickRunnable);
        state = XCountNewTimer.TimerState.FINISH;
        dispatchEvent(TimerCancelReason.CANCEL);
    }

    /**
     * TICK needs the remaining milliseconds in values[0]; FINISH reads no values. listener.an
     * must be an AgreementPop (held in its an).
     */
    public final void dispatchEvent(TimerCancelReason reason, long... values) {
        if (listener == null) return;

        switch (reason) {
            case TICK: {
                long remainingTime = values[0];
                // Hiển thị đếm ngược theo giây
                int secondsRemaining = (int) Math.ceil(remainingTime / (double) 1000);
                AgreementPop listener = (AgreementPop) this.listener.an;
                listener.updateAgreeButton(secondsRemaining, false);
                LogUtils.e(values[0]);
            }
            break;
            case FINISH: {
                // Đếm ngược kết thúc
                AgreementPop listener = (AgreementPop) this.listener.an;
                // Zero seconds with true marks the button's end state.
                listener.updateAgreeButton(0, true);
                LogUtils.e("onFinish()");
            }
            break;
        }
    }
}
