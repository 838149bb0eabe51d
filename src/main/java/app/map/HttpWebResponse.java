/*
 * A WebResourceResponse whose status code and reason phrase come from two mutable public fields,
 * set after construction, instead of from the superclass.
 */
package app.map;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

public final class HttpWebResponse extends WebResourceResponse {
    public int statusCode;
    public String reasonPhrase;

    @Override
    public final String getReasonPhrase() {
        return this.reasonPhrase;
    }

    @Override
    public final int getStatusCode() {
        return this.statusCode;
    }

    public HttpWebResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
