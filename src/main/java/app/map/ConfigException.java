/*
 * Checked exception that carries an HTTP code, a reason phrase and response headers. The
 * message-only constructor sets the code to -1 and the other two to null, so readers must handle
 * -1 and null.
 */
package app.map;

import java.util.List;
import java.util.Map;

/**
 * Failure of a map request or of an SDK description: a message, and for requests the HTTP code,
 * reason phrase and response headers.
 */
public class ConfigException extends Exception {
    private final int code;
    private final String reasonPhrase;
    private final Map<String, List<String>> headers;

    public ConfigException(String message) {
        this(message, -1, null, null);
    }

    public ConfigException(String message, int code, String reasonPhrase, Map<String, List<String>> headers) {
        super(message);
        this.code = code;
        this.reasonPhrase = reasonPhrase;
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    /** The code, as the request helpers read it. */
    public int getErrorCode() {
        // Returns the same field as getCode.
        return code;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    /**
     * Returns the headers map exactly as it was passed in, typed as a raw Map. It is null for
     * message-only failures.
     */
    public Map getHeaders() {
        return headers;
    }
}
