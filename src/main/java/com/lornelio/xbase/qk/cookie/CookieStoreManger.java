/*
 * Persists HTTP cookies per domain in a private SharedPreferences file and mirrors them in memory.
 * On disk, each domain key holds a comma-separated list of cookie tokens (name@domain). Each
 * token, under the cookie1_ prefix, holds that cookie serialized to hex by SerializableUtil. The
 * constructor rebuilds the in-memory map from this layout, and every save or remove updates memory
 * first, then rewrites the domain's token list and the affected cookie entries. Public methods are
 * synchronized on the instance, and getInstance returns null until init has run.
 */
package com.lornelio.xbase.qk.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences 管理者
 */
public class CookieStoreManger implements CookieStore {
    private static final String COOKIE_NAME_PREFIX = "cookie1_";//cookie前缀标识
    private static final String COOKIE_PREFS = "sp1_cookie";//sp文件名
    private static CookieStore instance;
    private final SharedPreferences cookiePrefs;// 存储cookie的sp文件
    /**
     * The outer key is the domain and the inner key is the cookie token. The inner maps are
     * ConcurrentHashMap, so loadCookie can remove entries while iterating over their values.
     */
    private final Map<String, ConcurrentHashMap<String, SPCookie>> cookies;// 内存中的cookie

    private CookieStoreManger(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        cookies = new HashMap<>();
        // 转换保存过的cookie， 磁盘中的cookie ==》 cookies 集合中
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // 过滤cookie@domain的无效数据
            if (entry.getValue() != null && !entry.getKey().startsWith(COOKIE_NAME_PREFIX)) {
                // 将保存的每个cookie的tag 切割出来
                String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
                // Each listed name is a token. The stored body is looked up under the prefix plus
                // that token, and the token becomes the inner map key, matching what saveCookie
                // writes.
                for (String name : cookieNames) {
                    Log.e("保存的cookie", name);
                    String encodedCookie = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                    // A token whose body is missing, or whose body fails to deserialize
                    // (decodeObject returns null), is skipped but not removed from disk.
                    if (encodedCookie != null) {
                        // 将cookie字符串换成bytes， 再转SPCookie对象
                        SPCookie decodedCookie = SerializableUtil.decodeObject(encodedCookie);
                        if (decodedCookie != null) {
                            // 将每个cookie存到集合中
                            if (!cookies.containsKey(entry.getKey())) {// 不同域名的cookie，存到不同组集合中key=每一个域名; value具体的cookie数据
                                cookies.put(entry.getKey(), new ConcurrentHashMap<String, SPCookie>());
                            }
                            cookies.get(entry.getKey()).put(name, decodedCookie);//将name作为每具体cookie的key
                        }
                    }
                }

            }
        }
    }

    // 每个cookie存储的标识
    private String getCookieToken(SPCookie cookie) {
        // Two cookies with the same name and domain share a token, so saving one replaces the
        // other even if their paths differ.
        return cookie.name + "@" + cookie.domain;
    }

    /**
     * 获取单例的CookieStore
     *
     * @return CookieStore
     */
    public static CookieStore getInstance() {
        // Returns null until init has been called.
        return instance;
    }

    public static void init(Context context) {
        instance = new CookieStoreManger(context);
    }

    private static boolean isCookieExpired(SPCookie cookie) {
        // expiresAt is compared with System.currentTimeMillis, so it must hold epoch milliseconds.
        // A cookie expiring exactly now still counts as valid.
        return cookie.expiresAt < System.currentTimeMillis();
    }

    // 返回保存在内存的所有cookie
    @Override
    public synchronized List<SPCookie> getAllCookie() {
        List<SPCookie> ret = new ArrayList<>();
        // Cookies from every domain are flattened into one list. Expired ones are included, since
        // no expiry check is made here.
        for (String key : cookies.keySet()) {
            ret.addAll(cookies.get(key).values());
        }
        return ret;
    }

    // 根据cookie的key标识， 返回保存的对应cookie
    @Override
    public synchronized List<SPCookie> getCookie(String key) {
        List<SPCookie> ret = new ArrayList<>();
        // key is a domain key. Unlike loadCookie, this also returns expired cookies and removes
        // nothing.
        Map<String, SPCookie> cookies1 = cookies.get(key);
        if (cookies1 != null) {
            ret.addAll(cookies1.values());
        }
        return ret;
    }

    // 返回当前域名下未过期的cookie
    @Override
    public synchronized List<SPCookie> loadCookie(String domain) {
        List<SPCookie> ret = new ArrayList<>();
        if (!cookies.containsKey(domain)) {
            return ret;
        }
        Collection<SPCookie> cookies1 = this.cookies.get(domain).values();
        for (SPCookie cookie : cookies1) {
            // Expired cookies are dropped from both memory and disk as a side effect of loading.
            if (isCookieExpired(cookie)) { // 内存中的过期cookie进行回收，未过期的添加到集合中
                removeCookie(domain, cookie);
            } else {
                ret.add(cookie);
            }
        }
        return ret;
    }

    // 移除所有保留的cookie
    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        Editor prefsWriter = cookiePrefs.edit();
        // This clears the whole preferences file, not only the cookie entries, and apply writes
        // the change asynchronously.
        prefsWriter.clear();
        prefsWriter.apply();
        return true;
    }

    // 移除当前对应域名的cookie
    @Override
    public synchronized boolean removeCookie(String domain, SPCookie cookie) {

        if (!cookies.containsKey(domain)) {
            return false;
        } else {
            String cookieToken = getCookieToken(cookie);
            // A cookie that is not present under its token leaves the disk untouched and returns
            // false.
            if (cookies.get(domain).containsKey(cookieToken)) {
                cookies.get(domain).remove(cookieToken);

                Editor prefsWriter = cookiePrefs.edit();
                if (cookiePrefs.contains(COOKIE_NAME_PREFIX + cookieToken)) {
                    prefsWriter.remove(COOKIE_NAME_PREFIX + cookieToken);
                }
                // The domain's token list is rewritten from the cookies that remain, so removing a
                // domain's last cookie stores an empty string instead of deleting the key.
                prefsWriter.putString(domain, TextUtils.join(",", cookies.get(domain).keySet()));
                prefsWriter.apply();
                return true;
            } else {
                return false;
            }
        }
    }


    // 保存集合里面的所有cookie对象进行保存保存
    @Override
    public synchronized void saveCookie(String domain, List<SPCookie> cookieList) {
        for (SPCookie cookie : cookieList) {
            // Each cookie goes through the single-cookie path, so expired cookies in the list are
            // removed instead of saved.
            saveCookie(domain, cookie);
        }
    }

    // 保存单个cookie对象
    @Override
    public synchronized void saveCookie(String domain, SPCookie cookie) {
        if (!cookies.containsKey(domain)) {
            cookies.put(domain, new ConcurrentHashMap<String, SPCookie>());
        }

        // An expired cookie acts as a deletion request for any stored cookie with the same token.
        if (isCookieExpired(cookie)) {// 判断cookie是否过期，过期则移除，未过期进行保存
            removeCookie(domain, cookie);
        } else {
            saveCookie(domain, cookie, getCookieToken(cookie));
        }
    }

    //保存单个cookie
    private void saveCookie(String domain, SPCookie cookie, String cookieToken) {
        //先保存到内存
        cookies.get(domain).put(cookieToken, cookie);
        //再保存到硬盘
        Editor prefsWriter = cookiePrefs.edit();
        // Rewriting the full token list on every save keeps the domain key in step with memory.
        // The constructor depends on this list to find the cookie bodies.
        prefsWriter.putString(domain, TextUtils.join(",", cookies.get(domain).keySet()));
        prefsWriter.putString(COOKIE_NAME_PREFIX + cookieToken, SerializableUtil.objectToString(cookie));
        prefsWriter.apply();
    }

    // 按域名key移除所有的cookie
    @Override
    public synchronized boolean removeCookie(String domain) {
        if (!cookies.containsKey(domain)) {
            return false;
        }
        // Removing a whole domain drops its token list key and every prefixed body that memory
        // lists for that domain.
        ConcurrentHashMap<String, SPCookie> remove = cookies.remove(domain);
        Set<String> strings = remove.keySet();
        Editor prefsWriter = cookiePrefs.edit();
        for (String cookieToken : strings) {
            if (cookiePrefs.contains(COOKIE_NAME_PREFIX + cookieToken)) {
                prefsWriter.remove(COOKIE_NAME_PREFIX + cookieToken);
            }
        }
        prefsWriter.remove(domain);
        prefsWriter.apply();
        return true;
    }
}
