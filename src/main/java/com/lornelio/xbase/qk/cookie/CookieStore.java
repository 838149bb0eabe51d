/*
 * Contract for a cookie store keyed by domain, with whole-store and per-domain removal and saving
 * of one cookie or a list. getCookie returns everything stored, while loadCookie filters out
 * expired entries.
 */
package com.lornelio.xbase.qk.cookie;

import java.util.List;

/**
 * Cookies kept by domain; CookieStoreManger keeps them in memory and in SharedPreferences.
 */
public interface CookieStore {

    List<SPCookie> getAllCookie();

    /**
     * All cookies stored under key (a domain), expired ones included.
     */
    List<SPCookie> getCookie(String key);

    /**
     * The cookies of domain that have not expired; expired ones are dropped.
     */
    List<SPCookie> loadCookie(String domain);

    boolean removeAllCookie();

    boolean removeCookie(String domain, SPCookie cookie);

    boolean removeCookie(String domain);

    void saveCookie(String domain, List<SPCookie> cookieList);

    void saveCookie(String domain, SPCookie cookie);
}
