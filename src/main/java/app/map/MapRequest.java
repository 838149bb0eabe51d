/*
 * Builds a tile request with headers for the user agent, gzip, platform info, an encoded device
 * and app identity and the key. Query parameters carry the key, a timestamp and a signature. The
 * base URL also has a dual-stack variant, and the response bytes are wrapped in a StyleResult.
 */
package app.map;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import map.StyleResult;

public final class MapRequest extends BaseTileRequest {
    @Override
    public final Map getHeaders() {
        String version = null;
        // When no app info is available, version stays null and String.format writes "null" into
        // platinfo.
        AppInfo info = LogUtil.getAppInfo();
        if (info != null) {
            version = info.sdkVersion;
        }
        Hashtable map = new Hashtable(16);
        map.put("User-Agent", DebugFlags.userAgent);
        map.put("Accept-Encoding", "gzip");
        map.put("platinfo", String.format(Locale.US, "platform=Android&sdkversion=%s&product=%s",
                version,
                "3dmap-lite"));
        String s = null;
        try {
            DeviceInfo deviceInfo = new DeviceInfo();
            String deviceId = DebugLogger.getDeviceId(this.context);
            String appId = DebugLogger.getAppId(this.context);
            deviceInfo.deviceId = deviceId;
            deviceInfo.appId = appId;
            s = Base64.encode(Density.serialize(deviceInfo));
        } catch (Throwable e) {
            Logger.log("CI", "IX", e);
        }
        if (s != null) {
            map.put("x-INFO", s);
        }
        map.put("key", DebugLogger.getKey(this.context));
        map.put("logversion", "2.1");
        return map;
    }

    @Override
    public final Map getParams() {
        Hashtable params = new Hashtable(16);
        String key = DebugLogger.getKey(this.context);
        params.put("key", key);
        String ts = Density.timestamp();
        // The signature covers params holding only the key, so ts and scode must be added after it
        // is computed.
        String scode = Density.sign(this.context, ts, Codec.toQueryString(params));
        params.put("ts", ts);
        params.put("scode", scode);
        return params;
    }

    @Override
    public final String getBaseUrl() {
        return this.url;
    }

    @Override
    public final String getDualStackUrl() {
        String baseUrl = this.url;
        HashMap settings = LogUtil.settings;

        if (!TextUtils.isEmpty(baseUrl)) {
            try {
                Uri uri = Uri.parse(baseUrl);
                String authority = uri.getAuthority();
                // Prefixes the host with "dualstack-" unless it already has it, e.g. host h
                // becomes dualstack-h. Parse errors, including a null authority, keep the original
                // URL.
                if (!authority.startsWith("dualstack-")) {
                    Uri.Builder uriBuilder = uri.buildUpon();
                    uriBuilder.authority("dualstack-" + uri.getAuthority());
                    baseUrl = uriBuilder.build().toString();
                }
            } catch (Throwable e) {
            }
        }
        return baseUrl;
    }

    @Override
    public final Object parseResponse(byte[] input) {
        StyleResult response;
        // Null input gives null; otherwise the bytes are stored as given.
        if (input == null) {
            response = null;
        } else {
            response = new StyleResult();
            response.styleData = input;
        }
        return response;
    }

    public MapRequest(Context context, Object obj) {
        super(context, obj);
    }
}
