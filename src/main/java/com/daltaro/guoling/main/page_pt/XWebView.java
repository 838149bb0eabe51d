/*
 * Wraps a WebView in a view group that stays hidden until a URL is loaded, sends URLs the app can
 * handle natively away from the web page, and shows a loading view while pages load. setUrl sets a
 * session cookie, adds the user token to the query and headers, and points a MultiWebViewClient at
 * this view. iniView must run before setUrl, because it finds and configures the WebView.
 */
package com.daltaro.guoling.main.page_pt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.goods.view.MultiWebViewClient;
import com.daltaro.guoling.web.base.WebViewHander;

import java.util.HashMap;

import app.util.AppHelpers;

import app.util2.AppUtils;

public class XWebView extends BaseXViewGroup implements WebViewHander {
    public WebView webView;
    public LoadingView loadingView;

    /**
     * True only when the view is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean getVis() {
        return this.getVisibility() == View.VISIBLE;
    }

    public XWebView(final Context context) {
        super(context);
    }

    @Override
    public final void iniView() {
        super.iniView();
        this.webView = (WebView) this.findViewById(R.id.view_web);
        AppUtils.configWebView(this.webView);
        this.setVis(false);
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        // The loading view is created on first use and then reused, so start and finish act on the
        // same instance.
        if (this.loadingView == null) {
            this.loadingView = new LoadingView(this.getContext());
        }
        this.loadingView.hide();
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        if (this.loadingView == null) {
            this.loadingView = new LoadingView(this.getContext());
        }
        this.loadingView.show();
    }

    public void setUrl(String concat) {
        // A positive result means the app handled the link natively, so the web view stays hidden.
        if (AppUtils.handleNativeLink(this.getContext(), concat) <= 0) {
            this.setVis(true);
            AppHelpers.setSessionCookie(concat, UserStore.getToken());
            this.webView.getSettings().setCacheMode(-1);
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            final String token = UserStore.getToken();
            hashMap.put("Cache-Control", "max-age=0");
            hashMap.put("Content-Type", "application/json;charset=UTF-8");
            // The token is sent under two header names, and max-age=0 asks for a fresh copy.
            hashMap.put("hesytoken", token);
            hashMap.put("token", token);
            String s = concat;
            // Colons in the token become commas. For example, "a?x=1" with token "u:1" becomes
            // "a?x=1&token=u,1". A null URL or an empty token leaves the URL unchanged.
            if (concat != null) {
                s = concat;
                if (!TextUtils.isEmpty(token)) {
                    if (concat.contains("?")) {
                        concat = concat + "&token=";
                    }
                    else {
                        concat += "?token=";
                    }
                    s = concat + token.replace(":", ",");
                }
            }
            final MultiWebViewClient webViewClient = new MultiWebViewClient();
            webViewClient.target = this;
            this.webView.setWebViewClient(webViewClient);
            this.webView.loadUrl(s, hashMap);
        }
        else {
            this.setVis(false);
        }
    }

    public void setVis(final boolean b) {
        int visibility;
        if (b) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        this.setVisibility(visibility);
    }

    @Override
    public final boolean shouldUrlLoading(final WebView webView, final String s) {
        // A positive result consumes the navigation, and 2 also hides this view. Zero or below
        // lets the WebView load the URL itself.
        final int handleNativeLink = AppUtils.handleNativeLink(this.getContext(), s);
        if (handleNativeLink > 0) {
            if (handleNativeLink == 2) {
                this.setVis(false);
            }
            return true;
        }
        return false;
    }

    public XWebView(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public XWebView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_web_view;
    }
}
