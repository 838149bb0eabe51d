/*
 * Shows mainUrl in a web view with a loading animation. When the fragment initialises, it sets
 * cookies for the URL's host and loads the page with cache and token headers. The login token also
 * goes into the query string unless the URL already mentions "token".
 */
package app.zalmedex;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.web.base.BaseWebFragment;
import com.lornelio.xbase.view.FixedWebView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class PromotionWebFragment extends BaseWebFragment {
    public FixedWebView webView;
    public String mainUrl;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_prom;
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final WebView mWebView() {
        // This also stores the view in webView, which stays null until this runs; initEvery
        // dereferences it.
        return webView = (FixedWebView) findViewById(R.id.prom_web);
    }


    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        showLoadAnim();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        stopLoadAnim();
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // Nothing is loaded when mainUrl is null or empty.
        if (!TextUtils.isEmpty(mainUrl)) {
            try {
                URL url = new URL(mainUrl);
                String host = url.getHost();
                // Cookies are set only if mainUrl parses as a URL. A malformed URL skips them, but
                // the page still loads.
                initCookie(host);
            } catch (MalformedURLException ignored) {
            }
            setMainUrl(mainUrl);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            HashMap<String, String> headerMap = new HashMap<>();
            final String token = UserStore.getToken();
            String oldToken = "hesytoken";
            final String newToken = "token";
            headerMap.put("Cache-Control", "max-age=0");
            headerMap.put("Content-Type", "application/json;charset=UTF-8");
            // The same token is sent under both header names.
            headerMap.put(oldToken, token);
            headerMap.put(newToken, token);
            // Pass the token in the URL too, with ':' replaced by ','
            if (mainUrl != null && !TextUtils.isEmpty(token) && !mainUrl.contains("token")) {
                if (mainUrl.contains("?")) {
                    mainUrl += "&" + newToken + "=" + token.replace(":", ",");
                } else {
                    mainUrl += "?" + newToken + "=" + token.replace(":", ",");
                }
            }
            // The headers apply to this initial request.
            webView.loadUrl(mainUrl, headerMap);
        }
    }

}
