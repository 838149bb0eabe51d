/*
 * Builds the digest with MessageDigest and turns it into text, two hex digits per byte.
 */
package security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * The "sign" that travels with the "salt" of OKHttp.postMd5 / postSms: the MD5 (lower-case hex)
 * of the salt's decimal text.
 */
public class SignUtil {

    public static String sign(int salt) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns negative bytes into 0 to 255; 16 bytes give 32
                // characters, and salt -5 hashes the two-character text "-5".
                builder.append(String.format(Locale.US, "%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            // If hashing fails, an empty string is returned instead of throwing.
            return "";
        }
    }
}
