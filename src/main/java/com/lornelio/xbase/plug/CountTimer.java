/*
 * Wraps an Android CountDownTimer so that only one countdown runs at a time and it can be
 * silenced. Starting again cancels the running timer, and stopping clears the listener before
 * cancelling.
 */
package com.lornelio.xbase.plug;

import android.os.CountDownTimer;

public class CountTimer {
    TimerListener listener;
    CountDownTimer mTimer;

    public void startCountTimer(long allTime, long tag, TimerListener listener) {
        this.listener = listener;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // allTime is the total duration and tag is the tick interval, both in milliseconds as
        // CountDownTimer expects.
        mTimer = new CountDownTimer(allTime, tag) {
            @Override
            public void onFinish() {
                // The listener is read from the field on every callback, so once stopCountTimer
                // has nulled it, any late tick or finish is dropped.
                TimerListener listener = CountTimer.this.listener;
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TimerListener listener = CountTimer.this.listener;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }
        };
        mTimer.start();
    }

    public void stopCountTimer() {
        listener = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 倒计回调
     */
    public interface TimerListener {
        void onFinish();

        void onTick(long millisUntilFinished);
    }
}
