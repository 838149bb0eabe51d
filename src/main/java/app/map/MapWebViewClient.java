/*
 * Hooks the map WebView so that every request whose URL starts with "http" is passed to
 * WebCacheLoader.createCachedResponse, and its answer becomes the response.
 */
package app.map;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the map page: keeps map page loads inside the view and answers resource
 * requests from the map's resource cache when it has them.
 */
public final class MapWebViewClient extends WebViewClient {
    public final Context context;
    /** The cache that serves the map page's resources. */
    public final WebCacheLoader listener;

    public MapWebViewClient(Context context) {
        this.context = context;
        this.listener = new WebCacheLoader();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            // Returning null lets the WebView load the request itself from the network.
            return null;
        }
        String url = request.getUrl().toString();
        // The "http" prefix also matches https; file:, data: and other schemes go to the WebView's
        // own loading.
        if (!url.startsWith("http")) {
            return null;
        }
        return WebCacheLoader.createCachedResponse(null, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load every navigation itself rather than handing it to
        // another app.
        return false;
    }
}
