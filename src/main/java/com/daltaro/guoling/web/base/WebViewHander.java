/*
 * Implemented by BaseWebActivity and BaseWebFragment; WebTools.client calls these three methods
 * from its WebViewClient callbacks.
 */
package com.daltaro.guoling.web.base;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Host of an in-app web view: hears page start and finish, and may take over a URL
 * (shouldUrlLoading returns true when it did).
 */
public interface WebViewHander {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    boolean shouldUrlLoading(WebView view, String url);
}
