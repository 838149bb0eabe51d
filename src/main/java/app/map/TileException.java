/*
 * Checked exception for a map request that could not be sent or read, created with or without the
 * underlying cause.
 */
package app.map;

/** A map request that could not be sent or read (network failure). */
public class TileException extends Exception {
    public TileException(String message) {
        super(message);
    }

    public TileException(String message, Throwable cause) {
        super(message, cause);
    }
}
