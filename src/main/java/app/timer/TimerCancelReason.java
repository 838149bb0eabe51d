package app.timer;

/**
 * 타이머 이벤트 종류
 */
public enum TimerCancelReason {
    TICK,
    FINISH,
    /**
     * dispatchEvent has no case for CANCEL, so it produces no callback.
     */
    CANCEL
}
