/*
 * Hosts one web page in an activity and keeps the user's token on every request to the page's own
 * site. initView hands the web view a WebTools client that calls back into this class for page
 * start, page finish and link choice, and passes load errors and titles to hooks that subclasses
 * can override. loadWebUrl records mainUrl, sets the cookie and loads the page with the token in
 * the query and the headers. shouldUrlLoading later reloads links to mainUrl's host the same way.
 * Back walks the page history first, and onDestroy tears the web view down.
 */
package com.daltaro.guoling.web.base;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.module.goods.view.MultiWebViewClient;

import app.util2.AppUtils;

/**
 * Activity around one web view: loads mainUrl with the user's token (cookie, headers and query),
 * goes back in the page history before leaving, and lets app routes open natively.
 */
public abstract class BaseWebActivity extends BaseXActivity implements WebViewHander {
    public WebView webView;
    public String mainUrl;

    /**
     * The page's web view, looked up after the layout is set.
     */
    public abstract WebView mWebView();

    @Override
    public void initView() {
        super.initView();
        webView = mWebView();
        AppUtils.configWebView(webView);
        webView.setWebViewClient(WebTools.client(this, this::onWebError));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onWebTitle(title);
            }
        });
    }

    /**
     * The page could not be loaded; subclasses may show it.
     */
    public void onWebError() {
    }

    /**
     * A page title arrived; subclasses may show it.
     */
    public void onWebTitle(String title) {
    }

    public void loadWebUrl(String url) {
        // The call is ignored when the URL is empty or before initView has set webView, and
        // mainUrl is kept only for a URL that is actually loaded.
        if (TextUtils.isEmpty(url) || webView == null) return;
        mainUrl = url;
        // The cookie is set before the load, so the very first request already carries it.
        WebTools.setCookie(url);
        webView.loadUrl(WebTools.withToken(url), WebTools.headers());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        showLoadingView(false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        hideLoadingView();
    }

    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        // tel: and app routes open natively; pages of mainUrl's host stay in this web view with the
        // token, other hosts' pages load without it.
        if (AppUtils.handleNativeLink(this, url) > 0) return true;
        if ((url.startsWith("http://") || url.startsWith("https://")) && MultiWebViewClient.isSameHost(mainUrl, url)) {
            // Returning true keeps the web view from also loading the bare URL, while false lets
            // it load pages of other hosts by itself.
            view.loadUrl(WebTools.withToken(url), WebTools.headers());
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading is stopped before destroy(), and both run before super.onDestroy().
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clicks of the page's own buttons: back steps back in the page (or leaves), close leaves.
     */
    public static void onViewClick(BaseWebActivity activity, View view) {
        if (view.getId() == R.id.web_close) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
