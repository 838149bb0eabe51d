// Stand-in for com.amap.api.maps.IAMapWebView (Amap map SDK, not served; not the real SDK): the web view the web map runs in,
// as the map pieces use it.
package com.amap.api.maps;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

public interface IAMapWebView {
    void addAMapJavascriptInterface(IAMapJsCallback callback, String name);

    void addView(View view, ViewGroup.LayoutParams params);

    void loadUrl(String url);

    void evaluateJavascript(String script, ValueCallback<String> callback);

    int getWidth();

    int getHeight();

    void setWebViewClient(WebViewClient client);
}
