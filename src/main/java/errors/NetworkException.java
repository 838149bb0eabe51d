/*
 * A checked exception carrying an int code, which is also put in the message as "error code N".
 */
package errors;

/** Failure of a speech or network operation, identified by its error code. */
public class NetworkException extends Exception {
    public final int errorCode;

    public NetworkException(int errorCode) {
        super("error code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
