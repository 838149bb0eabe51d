/*
 * Holds the US-ASCII charset the trace reader uses by default; the class cannot be instantiated.
 */
package app.map;

import java.nio.charset.Charset;

/** Constants of the trace file reader. */
public final class TraceConstants {
    private TraceConstants() {}

    public static final Charset DEFAULT_CHARSET = Charset.forName("US-ASCII");
}
