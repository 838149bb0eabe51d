/*
 * Stores and loads string values encrypted with the key from CipherUtils.getKey, through two
 * backends. The context-based pair writes one entry into a named SharedPreferences file through
 * DensityUtils.saveMap and reads it back with getSharedPreferences. The context-free pair keeps a
 * JSON object of sub-keys per key, fetched by ToastUtils.read and written back with
 * System.setProperty. Both pairs are static synchronized, so they share the class lock and the
 * read-modify-write of one JSON object is not interleaved with another. Writers encrypt before
 * saving and readers decrypt after loading; empty names or keys, a null context and any throwable
 * all end in a silent no-op or a null return.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;
import android.support.v4.media.session.MergedHelpers;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import crypto.CipherUtils;
import app.sdklog.DensityUtils;

public class EncryptedStore {

	public static void a(Context context, String name, String key,
			String value) {
		try {
			// Only name and key are checked here; value goes to encrypt as given.
			if (DensityUtils.isEmpty(name) || DensityUtils.isEmpty(key)) {
				return;
			}
			if (context == null) {
				return;
			}
			value = CipherUtils.encrypt(CipherUtils.getKey(), value);
			// The map holds a single entry, which saveMap stores in the preference file called
			// name.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(key, value);
			DensityUtils.saveMap(context, name, map);
		} catch (Throwable th) {
		}
	}

	public static String a(Context context, String name, String key) {
		try {
			if (context == null || DensityUtils.isEmpty(name) || DensityUtils.isEmpty(key)) {
				return null;
			}
			// A missing key yields the empty default, which the next check turns into null, the
			// same as an empty stored value.
			String val = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, "");
			if (DensityUtils.isEmpty(val)) {
				return null;
			}
			return CipherUtils.decrypt(CipherUtils.getKey(), val);
		} catch (Throwable th) {
		}
		return null;
	}

	public static synchronized void a(String key, String subKey, String value) {
		try {
			if (DensityUtils.isEmpty(key) || DensityUtils.isEmpty(subKey)) {
				return;
			}
			String content = ToastUtils.read(key);
			JSONObject json = new JSONObject();
			// The current content is parsed so that other sub-keys are kept; content that fails to
			// parse is replaced by an empty object, so its earlier entries are dropped on this
			// write.
			if (DensityUtils.isNotEmpty(content)) {
				try {
					json = new JSONObject(content);
				} catch (Exception e) {
					json = new JSONObject();
				}
			}

			// The JSON with the encrypted value is kept as the system property, which is read first.
			value = CipherUtils.encrypt(CipherUtils.getKey(), value);
			json.put(subKey, value);
			try {
				// Storing is wrapped on its own so a failure here still lets the external file be
				// removed.
				System.setProperty(key, json.toString());
			} catch (Throwable th) {
			}
			// removes the older copy kept on external storage
			if (MergedHelpers.a()) {
				// The file is ".SystemConfig" plus the key under external storage, and it is
				// deleted only when it exists as a regular file.
				String path = ".SystemConfig" + File.separator + key;
				try {
					if (MergedHelpers.a()) {
						File file = new File(Environment.getExternalStorageDirectory(), path);
						if (file.exists() && file.isFile()) {
							file.delete();
						}
					}
				} catch (Exception e) {
				}
			}
		} catch (Throwable th) {
		}
	}

	/**
	 * Reads the stored JSON for key and returns the decrypted value of subKey.
	 */
	public static synchronized String a(String key, String subKey) {
		try {
			if (DensityUtils.isEmpty(key) || DensityUtils.isEmpty(subKey)) {
				return null;
			}
			String content = ToastUtils.read(key);
			if (!DensityUtils.isEmpty(content)) {
				JSONObject json = new JSONObject(content);
				// getString throws when subKey is absent, and the catch below turns that into
				// null.
				String val = json.getString(subKey);
				if (DensityUtils.isEmpty(val)) {
					return null;
				}
				return CipherUtils.decrypt(CipherUtils.getKey(), val);
			}
		} catch (Throwable th) {
		}
		return null;
	}
}
