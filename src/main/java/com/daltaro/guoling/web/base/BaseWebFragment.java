/*
 * Gives a fragment the same web handling as BaseWebActivity, minus loading a URL and back
 * handling. initView configures the web view and hooks up a WebTools client that has no error
 * callback. Page start and finish do nothing here, so subclasses show and hide the loading view
 * themselves through showLoadAnim and stopLoadAnim. Links to the host of webMainUrl are reloaded
 * with the token and headers.
 */
package com.daltaro.guoling.web.base;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.goods.view.MultiWebViewClient;

import app.util2.AppUtils;

/**
 * Fragment around one web view (mWebView): configured and reporting page start and finish to the
 * subclass; app routes open natively.
 */
public abstract class BaseWebFragment extends BaseXFragment implements WebViewHander {
    public String webMainUrl;

    public abstract WebView mWebView();

    @Override
    public void initView() {
        super.initView();
        WebView webView = mWebView();
        AppUtils.configWebView(webView);
        webView.setWebViewClient(WebTools.client(this));
    }

    public void setMainUrl(String url) {
        this.webMainUrl = url;
    }

    /**
     * Gives the host the user's token as a cookie.
     */
    public void initCookie(String host) {
        // Unlike WebTools.setCookie, this keeps existing session cookies, and flush() writes the
        // cookie store to disk.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(host, "token=" + UserStore.getToken());
        cookieManager.flush();
    }

    public void showLoadAnim() {
        showLoadingView(false);
    }

    public void stopLoadAnim() {
        hideLoadingView();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public boolean shouldUrlLoading(WebView view, String url) {
        if (AppUtils.handleNativeLink(getContext(), url) > 0) return true;
        // The check compares against webMainUrl, so setMainUrl must have run before links arrive
        // for same-host links to keep the token.
        if ((url.startsWith("http://") || url.startsWith("https://")) && MultiWebViewClient.isSameHost(webMainUrl, url)) {
            view.loadUrl(WebTools.withToken(url), WebTools.headers());
            return true;
        }
        return false;
    }
}
