package app.tagged;

/**
 * Holds the state of one collection-config round: the status callback to report to, the provider
 * that answers whether collection is enabled, and whether the round has finished. Changes happen
 * under lock.
 */
public class SdkConfigBuilder {

    /**
     * Empty array used only as a monitor; code that changes the fields below holds it.
     */
    public final byte[] lock = new byte[0];
    /** The callback that status reports go to. */
    public Object statusCallback;
    /** The callback in force; set from statusCallback by applyCallback. */
    public Object appliedCallback;
    /** Answers whether collection is enabled; cleared when the round finishes. */
    public Object configProvider;
    public boolean finished;

    /** Puts the builder's status callback in force. */
    public static void applyCallback(SdkConfigBuilder builder) {
        synchronized (builder.lock) {
            // Copies under the lock, so code that also holds lock sees the applied callback and
            // the status callback agree.
            builder.appliedCallback = builder.statusCallback;
        }
    }

    /** Ends the round: the provider is dropped so the next round asks again. */
    public void finishConfig() {
        // Both fields change in one locked step, so code holding lock never sees finished true
        // while the provider is still set.
        synchronized (lock) {
            configProvider = null;
            finished = true;
        }
    }
}
