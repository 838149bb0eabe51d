/*
 * Opens the resolved url with HttpURLConnection and applies effectiveTimeout to connect and read.
 * It sets the Host header from customHost, then any extra headers, and reads the whole body into
 * memory. Success gives status, header fields and bytes as TileResponseData.
 */
package app.map;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Sends a NetRequest as an HTTP GET with its timeout; the answer comes back as a response, codes
 * 300 and up and network failures as ConfigException.
 */
public final class RequestExecutor {

    public TileResponseData execute(NetRequest request) throws ConfigException {
        String target = request.getResolvedUrl();
        // An empty url is rejected before any connection is opened.
        if (target == null || target.isEmpty()) {
            throw new ConfigException("url is empty");
        }
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(target).openConnection();
            http.setConnectTimeout(request.effectiveTimeout);
            http.setReadTimeout(request.effectiveTimeout);
            if (request.customHost != null && !request.customHost.isEmpty()) {
                // Set before the headers map, so a Host entry in headers replaces it.
                http.setRequestProperty("Host", request.customHost);
            }
            if (request.headers != null) {
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    http.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            int code = http.getResponseCode();
            Map<String, List<String>> headers = http.getHeaderFields();
            // Redirects (3xx) count as failures too; code, message and headers stay in the
            // exception.
            if (code >= 300) {
                throw new ConfigException("http " + code, code, http.getResponseMessage(), headers);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                // Reads in 4096-byte chunks until end of stream; try-with-resources closes the
                // stream before disconnect.
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return new TileResponseData(code, headers, out.toByteArray());
        } catch (IOException e) {
            // Any IOException, including a timeout or a failed connect, becomes code 21 with no
            // message or headers.
            throw new ConfigException("request failed: " + e.getMessage(), 21, null, null);
        } finally {
            if (http != null) {
                // Runs on every path, success or failure.
                http.disconnect();
            }
        }
    }
}
