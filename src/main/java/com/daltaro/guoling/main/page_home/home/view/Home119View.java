/*
 * Hosts a WebView from view_home_119 that AppUtils.configWebView sets up and that starts hidden.
 * It implements WebViewHander so URL loads are routed through AppUtils.handleNativeLink. getVis
 * and setVis map a boolean onto VISIBLE and GONE.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.web.base.WebViewHander;
import app.util2.AppUtils;

public class Home119View extends BaseXViewGroup implements WebViewHander {

    public Home119View(Context context) {
        super(context);
    }

    public Home119View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Home119View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_119;
    }

    @Override
    public final void iniView() {
        super.iniView();
        WebView webView = findViewById(R.id.home_web);
        AppUtils.configWebView(webView);
        setVis(false);
    }

    public boolean getVis() {
        return getVisibility() == VISIBLE;
    }

    public void setVis(boolean vis) {
        setVisibility(vis ? VISIBLE : GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public final boolean shouldUrlLoading(WebView view, String url) {
        // Any positive code from handleNativeLink counts as handled and returns true, and code 2
        // also hides this view. Zero or a negative code returns false. For example, 1 gives true
        // with the view left visible.
        int handle = AppUtils.handleNativeLink(getContext(), url);
        if (handle > 0) {
            if (handle == 2) {
                setVis(false);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
    }

}
