/*
 * A WebView configured for the map page. The one-argument constructor delegates to the
 * two-argument one, so each of the three constructors runs initSettings exactly once. The settings
 * enable JavaScript and DOM storage, hide scroll bars, load mixed content in compatibility mode,
 * and allow file and content access. They block file-URL pages from universal or file-to-file
 * access, turn on remote debugging only in debuggable builds, and attach a plain WebChromeClient.
 */
package com.daltaro.guoling.tools.map;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class GaodeWebView extends WebView {
    public GaodeWebView(Context context) {
        this(context, null);
    }

    public GaodeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public GaodeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    public final void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true); //启用js脚本
        settings.setDomStorageEnabled(true);//启用本地dom存储
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);//滚动条不可见
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//加载混合模式内容
        settings.setDefaultTextEncodingName("utf-8");
        // The flag comes from the app's ApplicationInfo. setWebContentsDebuggingEnabled is static,
        // so it applies to every WebView in the process, not just this one.
        boolean debuggable = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        GaodeWebView.setWebContentsDebuggingEnabled(debuggable);//调试包允许webView调试
        // File access stays on, but pages loaded from file URLs may not read other origins or
        // other files.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);//允许访问文件数据
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);//允许content页面
        settings.setDatabaseEnabled(true);//启用数据库
        setWebChromeClient(new WebChromeClient());
    }
}
