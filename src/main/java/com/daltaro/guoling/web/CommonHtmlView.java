/*
 * iniView inflates view_web_view, finds the WebView, configures it through AppUtils and installs
 * the link client. loadUrl uses webView, so it may only be called after iniView.
 */
package com.daltaro.guoling.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.module.goods.view.MultiWebViewClient;
import com.daltaro.guoling.web.base.WebTools;

import java.util.HashMap;


/**
 * A web page embedded in a screen (the home venue page): loads a URL with the user's token; links
 * go through MultiWebViewClient (kind 1), which opens app routes natively and loads the rest here.
 */
public class CommonHtmlView extends BaseXViewGroup {
    public WebView webView;

    public CommonHtmlView(Context context) {
        super(context);
    }

    public CommonHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_web_view;
    }

    @Override
    public void iniView() {
        super.iniView();
        webView = findViewById(R.id.view_web);
        app.util2.AppUtils.configWebView(webView);
        webView.setWebViewClient(new MultiWebViewClient(this, 1));
    }

    /**
     * Request headers for the pages of this view, carrying the user's token.
     */
    public static HashMap<String, String> headersOf(CommonHtmlView view) {
        // The view argument is not used; every instance gets the same WebTools headers.
        return WebTools.headers();
    }

    public void loadUrl(String url) {
        // A null or empty URL is ignored and the current page stays.
        if (TextUtils.isEmpty(url)) return;
        // Relative routes are made full first, so the cookie and the load use the same address.
        String full = WebTools.fullUrl(url);
        // The cookie is set before the load starts so the first request can carry it.
        WebTools.setCookie(full);
        webView.loadUrl(WebTools.withToken(full), headersOf(this));
    }
}
