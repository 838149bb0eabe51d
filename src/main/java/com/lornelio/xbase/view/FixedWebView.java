/*
 * Swaps the context passed to WebView on API 21 and 22 only; every constructor goes through
 * getFixedContext.
 */
package com.lornelio.xbase.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated from an AppCompat layout on Android 5.0/5.1, where the WebView
 * resources are missing from an AppCompat-wrapped context; there it gets a plain configuration
 * context.
 */
public class FixedWebView extends WebView {

    public FixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * Static because it runs inside the super call, before the instance exists; on any other API
     * level the context comes back unchanged.
     */
    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
