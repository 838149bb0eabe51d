/*
 * The stamp is the current wall-clock time in milliseconds. The signature hashes the package name,
 * stamp and query joined with colons.
 */
package mapcore;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the map SDK's request signing (the map SDK is not served): the time stamp sent
 * with a request and a signature over the app, the stamp and the request's parameters (MD5, hex).
 */
public final class RequestSigner {

    private RequestSigner() {
    }

    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String sign(Context context, String timestamp, String query) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((context.getPackageName() + ":" + timestamp + ":" + query).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0..255 and written as two lower-case hex digits, so the
                // 16-byte digest becomes 32 characters. For example, byte -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
