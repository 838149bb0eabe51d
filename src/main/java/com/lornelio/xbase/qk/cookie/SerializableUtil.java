/*
 * Converts objects to and from text for SharedPreferences. Java serialization produces bytes,
 * which are written as uppercase hex with two characters per byte, and decoding reverses both
 * steps. Serialization and deserialization failures are logged and reported as null instead of
 * being thrown.
 */
package com.lornelio.xbase.qk.cookie;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

/**
 * 序列化cookie工具类
 */
public class SerializableUtil {
    
    private static String byteArrayToHexString(byte[] bytes) {
        final int initialBufferSize = bytes.length * 2;
        final StringBuilder hex = new StringBuilder(initialBufferSize);
        for (byte b : bytes) {
            // Masking turns the signed byte into 0..255, and values below 16 get a leading zero so
            // every byte takes two characters. For example, -1 becomes FF and 5 becomes 05.
            int i = b & 0xFF;
            if (i < 0x10) {
                hex.append('0');
            }
            hex.append(Integer.toHexString(i));
        }
        return hex.toString().toUpperCase(Locale.US);
    }

    public static <T> T bytesToObject(byte[] objectBytes) {
        ByteArrayInputStream bais = new ByteArrayInputStream(objectBytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The cast is unchecked, so a stored object of another class fails only later, where
            // the result is used.
            return (T) ois.readObject();
        } catch (Exception e) {
            Log.i("bytesToCookie: ", e.toString());
            return null;
        }
    }

    public static <T> T decodeObject(String encodedObject) {
        return bytesToObject(hexStringToByteArray(encodedObject));
    }

    private static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        // Expects an even-length string of hex digits, as byteArrayToHexString produces. Each pair
        // becomes one byte; for example, 0A gives (0 << 4) + 10 = 10.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public static byte[] objectToBytes(Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } catch (IOException e) {
            Log.i("objectToBytes: ", e.toString());
            return null;
        }
        return baos.toByteArray();
    }

    public static String objectToString(Object object) {
        if (object == null) {
            return null;
        }

        byte[] objectToBytes = objectToBytes(object);
        // A null from objectToBytes means serialization failed, for example on an object that is
        // not serializable, and is passed on as null.
        if (objectToBytes == null) {
            return null;
        }
        return byteArrayToHexString(objectToBytes);
    }
}
