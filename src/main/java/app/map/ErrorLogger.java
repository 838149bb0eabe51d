/*
 * One shared name-to-object HashMap with no locking, so concurrent callers must guard it
 * themselves.
 */
package app.map;

import java.util.HashMap;

/** Registry of the error records kept per map view piece, by name. */
public final class ErrorLogger {
    private ErrorLogger() {}

    public static final HashMap<String, Object> registry = new HashMap<>();
}
