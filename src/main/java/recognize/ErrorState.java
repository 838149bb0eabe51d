/*
 * Mutable per-session holder: firstResultReported starts false, and each instance gets a fresh
 * StatLogger, so sessions never share a logger.
 */
package recognize;

/**
 * State of one speech recognition session (CountdownListener kind 4): the view showing the text,
 * the event logger, and whether the first result was logged yet.
 */
public final class ErrorState {
    public Object luyinView;
    public Object statLogger = new StatLogger();
    public boolean firstResultReported;

    public ErrorState(Object luyinView) {
        this.luyinView = luyinView;
    }
}
