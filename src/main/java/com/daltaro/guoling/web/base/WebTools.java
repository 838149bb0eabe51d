/*
 * Static helpers shared by BaseWebActivity and BaseWebFragment. A page load uses three of them
 * together: setCookie before loading, then loadUrl with withToken(url) and headers(). The token
 * therefore reaches the server as a cookie, as a query parameter and in the headers. client builds
 * the WebViewClient that passes page start, page finish and link decisions to the WebViewHander
 * and reports main-frame errors.
 */
package com.daltaro.guoling.web.base;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltaro.guoling.base.xxbase.http.XHttpUrl;
import com.daltaro.guoling.manage.UserStore;

import java.util.HashMap;

/**
 * What the in-app web pages share: the full address of a web route, the request headers with the
 * user's token, the token appended to the URL, and a client that reports to a WebViewHander.
 */
public final class WebTools {
    private WebTools() {
    }

    /**
     * Routes such as "/grouping" belong to the mall's web app.
     */
    public static String fullUrl(String url) {
        if (url == null) return null;
        String trimmed = url.trim();
        // Anything carrying a scheme is returned as given after trimming. For example, "grouping"
        // and "/grouping" both become URL_WEB + "/grouping".
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://") || trimmed.contains("://")) {
            return trimmed;
        }
        return XHttpUrl.URL_WEB + (trimmed.startsWith("/") ? trimmed : "/" + trimmed);
    }

    /**
     * The user's token as the only cookie of the page's site.
     */
    public static void setCookie(String url) {
        if (TextUtils.isEmpty(url)) return;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Passing null means no callback is wanted for the removal.
        cookieManager.removeSessionCookies(null);
        cookieManager.setCookie(url, "token=" + UserStore.getToken());
        cookieManager.flush();
    }

    public static HashMap<String, String> headers() {
        String token = UserStore.getToken();
        HashMap<String, String> map = new HashMap<>();
        // max-age=0 makes caches revalidate the page. A new map is built on each call, so a caller
        // may change it.
        map.put("Cache-Control", "max-age=0");
        map.put("Content-Type", "application/json;charset=UTF-8");
        map.put("hesytoken", token);
        map.put("token", token);
        return map;
    }

    /**
     * The token also travels as a query parameter, with ':' written as ','.
     */
    public static String withToken(String url) {
        String token = UserStore.getToken();
        if (url == null || TextUtils.isEmpty(token) || url.contains("token=")) return url;
        return url + (url.contains("?") ? "&token=" : "?token=") + token.replace(":", ",");
    }

    public static WebViewClient client(final WebViewHander hander) {
        return client(hander, null);
    }

    /**
     * onError runs when the page itself (not one of its parts) fails to load.
     */
    public static WebViewClient client(final WebViewHander hander, final Runnable onError) {
        return new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (onError != null && request.isForMainFrame()) onError.run();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return hander.shouldUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                hander.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hander.onPageFinished(view, url);
            }
        };
    }
}
