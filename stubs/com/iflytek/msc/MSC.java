// Stand-in for com.iflytek.msc.MSC (iFlytek speech SDK native interface, not served; not the real SDK). There is no speech
// engine: a session can be opened, fed audio and closed, and it never recognises anything. Parameters set on a session are
// kept and can be read back; anything else read answers "no value" (error code ERROR_NO_DATA).
package com.iflytek.msc;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class MSC {
    public static final int MSP_SUCCESS = 0;
    public static final int ERROR_INVALID_HANDLE = 10108;
    public static final int ERROR_NO_DATA = 10107;

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, Map<String, byte[]>> SESSIONS = new HashMap<>();
    private static int nextId = 1;

    private MSC() {
    }

    /** Opens a session; returns its handle, info.errorcode 0. */
    public static synchronized char[] QISRSessionBegin(byte[] grammar, byte[] params, MSCSessionInfo info) {
        // grammar and params are never read and no login is needed, so every call opens a session
        // with errorcode 0; the native MSC engine fails the call without a prior login and reports
        // bad parameters through info.errorcode.
        String id = "isr-session-" + (nextId++);
        SESSIONS.put(id, new HashMap<>());
        if (info != null) {
            info.errorcode = MSP_SUCCESS;
        }
        return id.toCharArray();
    }

    /** Accepts the audio (nothing is recognised); 0, or ERROR_INVALID_HANDLE for an unknown session. */
    public static synchronized int QISRAudioWrite(char[] handle, byte[] data, int length, int audioStatus, MSCSessionInfo info) {
        int ret = session(handle) == null ? ERROR_INVALID_HANDLE : MSP_SUCCESS;
        if (info != null) {
            info.errorcode = ret;
        }
        return ret;
    }

    public static synchronized int QISRSetParam(char[] handle, byte[] name, byte[] value) {
        Map<String, byte[]> s = session(handle);
        if (s == null || name == null) {
            return ERROR_INVALID_HANDLE;
        }
        s.put(new String(name, UTF8), value);
        return MSP_SUCCESS;
    }

    /** Copies a parameter set on the session into info.buffer; ERROR_NO_DATA when it was never set. */
    public static synchronized int QISRGetParam(char[] handle, byte[] name, MSCSessionInfo info) {
        Map<String, byte[]> s = session(handle);
        if (s == null || name == null) {
            return ERROR_INVALID_HANDLE;
        }
        byte[] value = s.get(new String(name, UTF8));
        if (value == null) {
            return ERROR_NO_DATA;
        }
        if (info != null) {
            info.buffer = value.clone();
        }
        return MSP_SUCCESS;
    }

    public static synchronized int QISRSessionEnd(char[] handle, byte[] hints) {
        if (handle == null || SESSIONS.remove(new String(handle)) == null) {
            return ERROR_INVALID_HANDLE;
        }
        return MSP_SUCCESS;
    }

    private static Map<String, byte[]> session(char[] handle) {
        return handle == null ? null : SESSIONS.get(new String(handle));
    }
}
