/*
 * Serializable snapshot of one cookie, stored by the cookie store. toString renders it in
 * Set-Cookie header form.
 */
package com.lornelio.xbase.qk.cookie;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cookie单体
 */
public class SPCookie implements Serializable {

    public String domain;
    public long expiresAt;
    public boolean hostOnly;
    public boolean httpOnly;
    public String name;
    public String path;
    public boolean persistent;
    public boolean secure;
    public String value;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name + "=" + value + ";");
        if (persistent) {
            // Long.MIN_VALUE marks a persistent cookie that has already expired; it is printed as
            // max-age=0.
            if (expiresAt == Long.MIN_VALUE) {
                sb.append(" max-age=0;");
            } else {
                final SimpleDateFormat BROWSER_COMPATIBLE_DATE_FORMAT;
                // The formatter is built on every call, using US locale and GMT, so day and month
                // names are always English and times are always GMT.
                BROWSER_COMPATIBLE_DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                BROWSER_COMPATIBLE_DATE_FORMAT.setLenient(false);
                BROWSER_COMPATIBLE_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));

                sb.append(" expires=" + BROWSER_COMPATIBLE_DATE_FORMAT.format(new Date(expiresAt)) + ";");
            }
        }
        if (!hostOnly) {
            sb.append(" domain=" + domain + ";");
        }
        sb.append("path=" + path + ";");

        if (secure) {
            sb.append(" secure;");
        }
        if (httpOnly) {
            sb.append(" httponly;");
        }
        // Every part ends with a semicolon, so the last one is cut off. For example, a
        // non-persistent, host-only cookie a=b with path / comes out as a=b;path=/.
        return sb.substring(0, sb.length() - 1);
    }
}
