package com.alipay.apmobilesecuritysdk.f;

import android.os.Environment;
import android.support.v4.media.session.MergedHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reader of the security SDK's stored configuration: a value is kept as a system property and as
 * the file .SystemConfig/key on external storage (EncryptedStore sets the property and removes the older file).
 */
public final class ToastUtils {

    private ToastUtils() {}

    /** The stored text for key: the system property if set, else the external file, else null. */
    public static String read(String key) {
        try {
            String value = System.getProperty(key);
            if (value != null && value.length() > 0) {
                return value;
            }
        } catch (Throwable ignored) {
        }
        if (!MergedHelpers.a()) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + key);
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
        } catch (Throwable e) {
            return null;
        }
        return builder.toString();
    }
}
