/*
 * Plain mutable holder for a response's mime type, encoding and URL.
 */
package app.map;

public final class ResponseHeaders {
    public String mimeType;
    public String encoding;
    public String url;
}
