/*
 * Encrypts and decrypts cache bytes with AES/CBC/PKCS5Padding. Key derivation is deterministic, so
 * decrypt reverses encrypt only when it is given the exact key text used before.
 */
package app.map;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the map's cache files. The key text is hashed (MD5) into the 16-byte AES key,
 * which also serves as the IV.
 */
public final class Crypto {
    private Crypto() {}

    public static byte[] encrypt(byte[] data, String key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        try {
            // String.valueOf turns a null key into the text "null". MD5 always yields 16 bytes,
            // which is exactly an AES-128 key.
            byte[] raw = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(raw, "AES"), new IvParameterSpec(raw));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure, including bad padding when decrypting with the wrong key, becomes an
            // unchecked IllegalStateException.
            throw new IllegalStateException("cache crypto failed", e);
        }
    }
}
