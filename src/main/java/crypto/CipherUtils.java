/*
 * Encrypts and decrypts short strings with AES-CBC under a key derived from caller text. encrypt
 * and decrypt must be given the same key text, and getKey supplies the one the stored values use.
 * Both pass a null value through as null.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short stored values. The key text is hashed (SHA-256, first 16 bytes) into an
 * AES-128 key; the result is Base64 of a random 16-byte IV followed by the CBC cipher text.
 */
public final class CipherUtils {

    private static final String STORAGE_KEY = "apmobilesecuritysdk.store";

    private CipherUtils() {}

    /** The key the security SDK stores its values with. */
    public static String getKey() {
        return STORAGE_KEY;
    }

    public static String encrypt(String key, String value) throws Exception {
        if (value == null) {
            return null;
        }
        // A new random IV on each call makes the same value encrypt to different text each time;
        // decrypt reads the IV back from the first 16 bytes.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        if (value == null) {
            return null;
        }
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        // Valid input is 16 IV bytes plus at least one 16-byte block, so 16 bytes or fewer cannot
        // be cipher text. A wrong key usually fails in doFinal with a padding error.
        if (in.length <= 16) {
            throw new IllegalArgumentException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(in, 0, 16));
        byte[] plain = cipher.doFinal(in, 16, in.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        // SHA-256 yields 32 bytes and only the first 16 are kept, so any key text maps to a key of
        // the 16-byte length AES-128 needs.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] aesKey = new byte[16];
        System.arraycopy(hash, 0, aesKey, 0, 16);
        return new SecretKeySpec(aesKey, "AES");
    }
}
