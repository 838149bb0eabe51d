/*
 * Sends one blocking HTTP request with HttpURLConnection. prepare() builds the final URL and
 * stores the body; execute() opens the connection, writes the body for POST and records the status
 * code. Call prepare before execute, and run execute off the main thread because it blocks until
 * the answer or the timeout.
 */
package net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.map.KeyboardStateListener;

/**
 * One upload: the body is sent to url?query (requestType 1 = POST, else GET), waiting at most
 * timeout ms; the answer code is kept in responseCode (-1 when the request failed).
 */
public final class HttpRequest {

    public int timeout;
    public int requestType;
    public KeyboardStateListener listener;
    public String url;
    public byte[] body;
    public int responseCode = -1;

    public void prepare(String url, String query, byte[] body) {
        // The query is appended only when it is non-empty: url "u" with query "a=1" gives "u?a=1",
        // and an empty or null query leaves the url as it is.
        this.url = query == null || query.isEmpty() ? url : url + "?" + query;
        this.body = body;
    }

    public void execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The same value in ms bounds connecting and each read; in HttpURLConnection, 0 means
            // no limit.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // Any requestType other than 1 sends the default GET with no body.
            if (requestType == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // Sends the request and waits for the status line; for POST the body was already
            // written above.
            responseCode = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream, which can be null, so
            // the loop also checks for null.
            try (InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (in != null && in.read(buffer) != -1) {
                    // the answer is not used; reading it lets the connection be reused
                }
            }
        } catch (IOException e) {
            // Any I/O failure, a timeout included, leaves -1, which no HTTP status uses.
            responseCode = -1;
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike.
                connection.disconnect();
            }
        }
    }
}
