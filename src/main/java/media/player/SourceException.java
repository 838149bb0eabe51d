/*
 * An exception carrying an integer reason: 1 for an unsupported scheme or 2 for an instantiation
 * error. A wrapped cause is optional.
 */
package media.player;

public final class SourceException extends Exception {
    public static final int REASON_INSTANTIATION_ERROR = 2;
    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public final int reason;

    public SourceException(int reason) {
        this.reason = reason;
    }

    public SourceException(int reason, Exception e) {
        super(e);
        this.reason = reason;
    }
}
