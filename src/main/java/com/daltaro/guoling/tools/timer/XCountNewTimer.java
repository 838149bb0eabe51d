/*
 * Only a holder for the TimerState enum; no timer logic lives here.
 */
package com.daltaro.guoling.tools.timer;

/**
 * Countdown timer states.
 */
public class XCountNewTimer {
    public enum TimerState {
        START, PAUSE, FINISH
    }
}
