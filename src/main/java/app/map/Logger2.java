/*
 * Two unrelated helpers: a debug logger that joins its arguments and tags the line by level, and
 * an AES/CBC encryptor whose failures are logged through Logger and returned as null.
 */
package app.map;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Debug log of the map view pieces, and AES encryption of request statistics. */
public final class Logger2 {
    private Logger2() {}

    /** Logs the parts joined by spaces under the given level. */
    public static void log(int level, Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A space is added only between parts, so log(3, "x", 5, null) writes "x 5 null" under
            // tag "amap-3".
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        Log.d("amap-" + level, builder.toString());
    }

    /**
     * AES/CBC/PKCS5 encryption of data with the 16-byte key (also used as the IV). Returns null
     * when encryption fails.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            // The same bytes also form the IV, which must be 16 bytes, so any other key length
            // makes init throw; that is caught below and returns null.
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(key));
            // PKCS5 padding rounds the output up to the next multiple of 16 bytes, e.g. 20 input
            // bytes give 32 and exactly 16 also give 32.
            return cipher.doFinal(data);
        } catch (Throwable t) {
            Logger.log("Logger2", "encrypt", t);
            return null;
        }
    }
}
