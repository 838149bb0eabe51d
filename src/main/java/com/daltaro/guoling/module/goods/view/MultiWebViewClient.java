/*
 * One WebViewClient serves several owners of a WebView: type chooses the branch in every callback,
 * and target holds the object that branch casts and updates. Page start and finish drive loading
 * indicators or page hooks, and URL loading decides which links leave the WebView. Error callbacks
 * report payment failures for the payment screens. isSameHost gates the token headers and the
 * token query parameter, so both go only to the host of the page already shown. target must be of
 * the class its type names, or the casts throw ClassCastException.
 */
package com.daltaro.guoling.module.goods.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ccb.ifpaysdk.activity.H5PayActivity;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.main.page_pt.XWebView;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.web.CommonHtmlView;
import com.google.android.exoplayer2.StringConcat;
import com.icbc.nucc.paysdk.webview.PayWebView;
import app.util2.AppUtils;
import app.globals.AppGlobals;
import paytip.PayTipDialog;

import java.util.HashMap;

public final class MultiWebViewClient extends WebViewClient {
    
    /**
     * Fixed at construction; the no-argument constructor picks 3 and leaves target unset.
     */
    public final int type;

    /* 
    * case 0: GDelHtmlView
    * case 1: CommonHtmlView
    * case 2: H5PayActivity
    * case 3: XWebView
    * case 4: PayWebView
    * else: default
    * */
    public KeyEvent.Callback target;

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (type) {
            case 0: {
               
                super.onPageFinished(view, url);
                final GDelHtmlView $parent = (GDelHtmlView) target;
                // Runs the page's registerImageClickAction() function after every finished load,
                // with no result callback.
                $parent.webView.evaluateJavascript(
                     "registerImageClickAction()", null);
                break;
            }
            // Returns without calling the base method and only hides the global loading that
            // onPageStarted showed for type 2.
            case 2: {
                AppGlobals.instance.hideLoading();
                return;
            }
            case 4: {

                super.onPageFinished(view, url);
                final PayWebView $parent = (PayWebView) target;
                Log.i("paySDK", "WebView --- onPageFinished()");
                $parent.b.setVisibility(View.GONE);
                break;
            }
            case 3: {
                super.onPageFinished(view, url);
                final XWebView $parent = (XWebView) target;
                // the url may carry the user token, so it is not logged
                Log.e("webactivity", "完成加载网页");
                // XWebView receives the same finish event after the log line.
                $parent.onPageFinished(view, url);
                break;
            }
            default: {
                super.onPageFinished(view, url);
                break;
            }
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (type) {
            case 4: {
                super.onPageStarted(view, url, favicon);
                final PayWebView $parent = (PayWebView) target;
                Log.i("paySDK", "WebView --- onPageStarted()");
                $parent.b.setVisibility(View.VISIBLE);
                break;
            }
            // Skips the base method and shows the global loading over the H5PayActivity;
            // onPageFinished or onReceivedError hides it again.
            case 2: {

                final H5PayActivity $parent = (H5PayActivity) target;
                AppGlobals.instance.showLoading($parent);
                return;
            }
            case 3: {
                super.onPageStarted(view, url, favicon);
                final XWebView $parent = (XWebView) target;
                // the url may carry the user token, so it is not logged
                Log.e("webactivity", "加载网页");
                $parent.onPageStarted(view, url, favicon);
                break;
            }
            default: {

                super.onPageStarted(view, url, favicon);
                break;
            }
        }
    }


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (type) {
            case 0: {
                final GDelHtmlView $parent = (GDelHtmlView) target;

                if (url.contains("jpfimagepreview")) {
                    url = url.replace("jpfimagepreview:", "");
                    new ImageFdPop($parent.getContext(), 2, new Object[]{url}).show();
                }

                return true;
            }
            case 1: {
                final CommonHtmlView $parent = (CommonHtmlView) target;
                boolean startsWith2 = url.startsWith("tel:");
                // tel: URLs are sent to an ACTION_VIEW intent started from the view's context
                // instead of being loaded.
                if (startsWith2) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    $parent.getContext().startActivity(intent);

                } else {

                    int result = AppUtils.handleNativeLink($parent.getContext(), url);
                    // A result of zero or less means no native link handled the URL, so it loads
                    // in place, with this view's token headers only on the current page's host.
                    if (result <= 0) {
                        $parent.webView.loadUrl(url, isSameHost(view.getUrl(), url) ? CommonHtmlView.headersOf($parent) : new HashMap<>());
                    }
                }
                return true;
            }
            case 2: {
                final H5PayActivity $parent = (H5PayActivity) target;
                // Non-http(s) schemes are handed to the system as ACTION_VIEW, and if starting the
                // activity throws, a tip dialog asks the user to install the client. http and
                // https return false, so the WebView loads them itself.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {

                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        $parent.startActivity(intent);

                    } catch (Exception ex) {
                        Dialog dialog = new PayTipDialog($parent, "未检测到相应客户端，请安装后重试。");
                        dialog.isShowing();
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }

                    return true;
                }
                return false;
            }
            case 3: {
                final XWebView $parent = (XWebView) target;
                // When XWebView.shouldUrlLoading returns false, this client loads the URL itself;
                // true is returned either way, so the WebView never loads the URL on its own.
                if (!$parent.shouldUrlLoading(view, url)) {

                   
                    // -1 is WebSettings.LOAD_DEFAULT, reset on every navigation.
                    view.getSettings().setCacheMode(-1);
                    final HashMap<String, String> map = new HashMap<>();


                    MyApp.instance.getClass();
                    String token = UserStore.getToken();
                    // Token headers are added only when the target host matches the host of the
                    // current page.
                    boolean sameHost = isSameHost(view.getUrl(), url);
                    map.put("Cache-Control", "max-age=0");
                    map.put("Content-Type", "application/json;charset=UTF-8");
                    if (sameHost) {
                        map.put("hesytoken", token);
                        map.put("token", token);
                    }

                    if (sameHost && url != null && !TextUtils.isEmpty(token)) {
                        if (url.contains("?")) {
                            url = StringConcat.u(url, "&token=").append(token.replace(":", ",")).toString();
                        } else {
                            url = StringConcat.u(url, "?token=").append(token.replace(":", ",")).toString();
                        }
                    }

                    view.loadUrl(url, map);

                }
                return true;
            }
            default:{
                // mailto: and tel: URLs are consumed without opening anything; all other URLs
                // return false and load in the WebView.
                boolean startsWith = url.startsWith("mailto:");
                if (startsWith) return true;

                boolean startsWith2 = url.startsWith("tel:");
                return startsWith2;
            }
        }
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (type) {
            // Hides the loading shown in onPageStarted, then shows a tip dialog with the error
            // description.
            case 2: {
                AppGlobals.instance.hideLoading();
                final H5PayActivity $parent = (H5PayActivity) target;
                Dialog dialog = new PayTipDialog($parent, description);
                dialog.isShowing();
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            }
            case 4: {
                // The base method is not called here; the same steps run for SSL errors on the
                // payment host and for HTTP auth requests, each with its own error text.
                final PayWebView $parent = (PayWebView) target;
                $parent.b.setVisibility(View.GONE);
                $parent.a.setVisibility(View.GONE);
                $parent.c = "ReceivedError";
                Toast.makeText($parent, "支付失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                $parent.a($parent.c);
                break;
            }
            default:{
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (type) {
            // Type 3 logs the error after the base handling; the other types get only the base
            // handling.
            case 3: {
                super.onReceivedError(view, request, error);
                Log.e("webactivity", "完成加载网页页面错误" + error.toString());
                break;
            }
            default:{
                super.onReceivedError(view, request, error);
            }
        }
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (type) {
            case 4: {

                final PayWebView $parent = (PayWebView) target;
                // Only URLs containing the checked payment host run the failure steps; any other
                // SSL error is cancelled.
                if (error.getUrl().contains("https://mywap2.icbc.com.cn")) {
                    $parent.b.setVisibility(View.GONE);
                    $parent.a.setVisibility(View.GONE);
                    $parent.c = "SSLError";
                    Toast.makeText($parent, "支付失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                    $parent.a($parent.c);
                    break;
                }

                handler.cancel();
                break;
            }
            case 3: {


                // Type 3 cancels every SSL error, so such pages do not load.
                handler.cancel();
                break;
            }
            default:{
                super.onReceivedSslError(view, handler, error);
           
            }
        }
    }


    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        switch (type) {
            case 4: {
               
                // An HTTP auth request on the payment page is treated as a payment failure and is
                // not passed to the base method.
                final PayWebView $parent = (PayWebView) target;
                $parent.b.setVisibility(View.GONE);
                $parent.a.setVisibility(View.GONE);
                $parent.c = "HttpAuthRequestError";
                Toast.makeText($parent, "支付失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                $parent.a($parent.c);
                break;
            }
            default:{
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }


    public static boolean isSameHost(String currentUrl, String url) {
        if (currentUrl == null || url == null) {
            return false;
        }
        String currentHost = Uri.parse(currentUrl).getHost();
        String host = Uri.parse(url).getHost();
        return currentHost != null && currentHost.equalsIgnoreCase(host);
    }

    /**
     * Defaults to the XWebView branch with no target.
     */
    public MultiWebViewClient() {
        super();
        this.type = 3;
    }

    public MultiWebViewClient(KeyEvent.Callback target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

}
