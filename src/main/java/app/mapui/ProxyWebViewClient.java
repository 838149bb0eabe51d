/*
 * Wraps a second WebViewClient, taken from the adapter's secondary field, and lets it answer
 * first. A non-null response or a true override result from it wins; otherwise the WebViewClient
 * defaults apply. The field is read and cast on every call, so replacing it on the adapter takes
 * effect at once, and a value that is not a WebViewClient throws ClassCastException.
 */
package app.mapui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.MapWebViewAdapter;

public final class ProxyWebViewClient extends WebViewClient {
    public final MapWebViewAdapter delegate;

    public ProxyWebViewClient(MapWebViewAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebViewClient wrapped = (WebViewClient) this.delegate.secondary;
        WebResourceResponse response = null;
        if (wrapped != null) {
            response = wrapped.shouldInterceptRequest(view, request);
        }
        // A null response from the wrapped client means it declined, so the base class decides.
        return response != null ? response : super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewClient wrapped = (WebViewClient) this.delegate.secondary;
        // Returns true only when the wrapped client handled the URL; a missing client or a false
        // result falls through to the default.
        if (wrapped == null || !wrapped.shouldOverrideUrlLoading(view, request)) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        return true;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebViewClient wrapped = (WebViewClient) this.delegate.secondary;
        WebResourceResponse response = null;
        if (wrapped != null) {
            response = wrapped.shouldInterceptRequest(view, url);
        }
        return response != null ? response : super.shouldInterceptRequest(view, url);
    }
}
