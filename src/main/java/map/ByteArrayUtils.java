/*
 * Static helpers that share a set of volatile credential and client strings, build a sorted,
 * percent-encoded request parameter string and an HMAC-SHA1 signature over a POST string, pick the
 * system proxy for a fixed AMap host, convert sync items into SyncRecord objects stored through
 * the LocalStore singleton, and slice or check byte arrays. The fields are static and volatile, so
 * a write from one thread is seen by all callers of the class.
 */
package map;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.net.URI;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.map.DebugLogger;
import app.map.ErrorLog;

public abstract class ByteArrayUtils {

    public static volatile int errorCount;
    /**
     * Evaluates to -1: (byte) -1 widens to int -1, and masking it with all ones leaves it
     * unchanged.
     */
    public static volatile byte initState = 0xffffffff & (byte) -1;
    /**
     * These shared strings start empty rather than null.
     */
    public static volatile String keyId = "";
    public static volatile String keySecret = "";
    public static volatile String token = "";
    public static volatile String apiKey = "";
    public static volatile String appKey = "";
    public static volatile String userAgent = "";
    public static volatile String sdkVersion = "";
    public static volatile String deviceId = "";

    // i forms the high 32 bits, i2 the low 32 bits
    public static long packInts(int i, int i2) {
        // Masking i2 stops its sign extension from filling the high half, so packInts(1, -1) gives
        // 0x00000001FFFFFFFF rather than -1.
        return (((long) i2) & 0xffffffffL) | ((((long) i) & 0xffffffffL) << 32);
    }

    /*
     * 进行URLEncode
     */
    public static String urlEncode(String value) {
        // A null input returns null, while an encoding failure below returns an empty string.
        if (value == null) {
            return null;
        }
        try {
            // URLEncoder writes a space as "+", leaves "*" unencoded and encodes "~", so the
            // replacements turn "a b*~" into "a%20b%2A~".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                    .replace("*", "%2A").replace("%7E", "~");
        } catch (Exception e) {
        }
        return "";
    }

    public static String sign(String srcStr, String accessKeySecret)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException {
        // srcStr is encoded again here, so any "%" already in it becomes "%25" in the string that
        // gets signed.
        String res = "POST" + "&" + "%2F" + "&" + urlEncode(srcStr);
        byte[] resByte = null;
        String signKey = com.google.android.exoplayer2.StringConcat.m(accessKeySecret, "&");
        // The MAC runs only when both the key and the string to sign are non-empty; otherwise
        // resByte stays null.
        if (!TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(res)) {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey.getBytes("UTF-8"), "UTF-8"));
            resByte = mac.doFinal(res.getBytes("UTF-8"));
        }
        String signature = null;
        // signature is set only when the MAC produced at least one byte.
        if (resByte != null && resByte.length != 0) {
            signature = Base64.encodeToString(resByte, Base64.NO_WRAP);
        }
        // Base64 padding, plus and slash are percent-encoded so the signature can go straight into a query string.
        return signature.replace("+", "%2B").replace("/", "%2F").replace("=", "%3D");
    }

    public static String buildSignedQuery(HashMap mMap, String mKeyId) {
        // A TreeMap keeps keys in natural string order, so parameters come out sorted, with
        // AccessKeyId before SignatureMethod and SignatureMethod before Timestamp.
        TreeMap maps = new TreeMap<>();
        maps.put("AccessKeyId", mKeyId);
        maps.put("SignatureMethod", "HMAC-SHA1");
        maps.put("SignatureVersion", "1.0");
        maps.put("SignatureNonce", UUID.randomUUID().toString());
        Date date = new Date();
        // The timestamp is in GMT with millisecond precision and a literal trailing Z.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sd.setTimeZone(TimeZone.getTimeZone("GMT"));
        maps.put("Timestamp", sd.format(date));
        // Caller entries go in after the common ones, so a caller key such as "Timestamp" replaces
        // the generated value.
        maps.putAll(mMap);
        ArrayList<String> strMap = new ArrayList<>();
        Iterator<Map.Entry<String, String>> map = maps.entrySet().iterator();
        Map.Entry<String, String> mEntry;
        while (map.hasNext()) {
            mEntry = map.next();
            // Only the value is percent-encoded; the key is written as is.
            strMap.add(mEntry.getKey() + "=" + urlEncode(mEntry.getValue()));
        }
        StringBuilder sq = new StringBuilder("");
        for (String str : strMap) {
            // Every pair is followed by "&", so srcStr always ends with a trailing "&".
            sq.append(str).append("&");
        }
        String srcStr = sq.toString();
        return com.google.android.exoplayer2.StringConcat.h(1, 0, srcStr);
    }

    public static Proxy getProxy(Context context) {
        Proxy proxy = null;
        try {
            URI uri = new URI("http://restsdk.amap.com");
            boolean ue = false;
            // The system proxy is consulted only when the proxy mode for this context is 0;
            // otherwise the method returns null.
            ue = DebugLogger.getProxyMode(context) == 0;
            if (ue) {
                try {
                    List<Proxy> list = java.net.ProxySelector.getDefault().select(uri);
                    if (null != list && !list.isEmpty()) {
                        Proxy test = list.get(0);
                        // Only the first proxy the selector returns is checked, and a DIRECT entry
                        // counts as no proxy.
                        if (null != test && test.type() != Proxy.Type.DIRECT) {
                            proxy = test;
                        }
                    }
                } catch (Throwable t) {
                    ErrorLog.log("pu", "gpsc", t);
                }
            }
        } catch (Throwable t) {
            // Failures are logged and swallowed, so the caller gets null instead of an exception.
            ErrorLog.log("pu", "gp", t);
        }
        return proxy;
    }

    public static synchronized short toShort(long realSaveLength) {
        return LocalStore.toShort(LocalStore.getInstance().data, realSaveLength);
    }

    /**
     * Synchronized on the class, so concurrent saves reach LocalStore one batch at a time.
     */
    public static synchronized void saveItems(ArrayList items) {
        int size = 0;
        if (null != items) {
            size = items.size();
        }

        // A null or empty list writes nothing.
        if (size > 0) {
            ArrayList syncRecords = new ArrayList<>(size);

            // Items of any other type are skipped; CacheSyncItem supplies its code fields where
            // the other types supply their id fields.
            for (Object item : items) {
                if (item instanceof LocationSyncItem) {
                    syncRecords.add(new SyncRecord(((LocationSyncItem) item).primaryId, ((LocationSyncItem) item).secondaryId, ((LocationSyncItem) item).value));
                } else if (item instanceof TraceSyncItem) {
                    syncRecords.add(new SyncRecord(((TraceSyncItem) item).primaryId, ((TraceSyncItem) item).secondaryId, ((TraceSyncItem) item).value));
                } else if (item instanceof PoiSyncItem) {
                    syncRecords.add(new SyncRecord(((PoiSyncItem) item).primaryId, ((PoiSyncItem) item).secondaryId, ((PoiSyncItem) item).value));
                } else if (item instanceof CacheSyncItem) {
                    syncRecords.add(new SyncRecord(((CacheSyncItem) item).primaryCode, ((CacheSyncItem) item).secondaryCode, ((CacheSyncItem) item).value));
                }
            }
            LocalStore.getInstance().saveRecords(syncRecords);
        }
    }

    public static byte[] copyRange(byte[] buffer, int offset, int length) {
        // length acts as an end index, so the result holds length - offset bytes; with a 4-byte
        // buffer, offset 2 and length 6, two bytes are copied and the last two stay zero.
        int l = length - offset;
        if (l < 0) {
            throw new IllegalArgumentException(offset + " > " + length);
        } else {
            byte[] data = new byte[l];
            System.arraycopy(buffer, offset, data, 0, Math.min(buffer.length - offset, l));
            return data;
        }
    }

    // checks for the "_$" marker at bytes 0-1 and "$_" at bytes 12-13
    public static boolean hasMarker(byte[] data) {
        // Null or arrays shorter than 14 bytes return false, so indexing 12 and 13 never goes out
        // of bounds.
        return data != null && data.length >= 14 && data[0] == 0x5f && data[1] == 0x24 && data[12] == 0x24 && data[13] == 0x5f;

    }
}
