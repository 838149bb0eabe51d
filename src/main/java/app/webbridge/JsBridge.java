/*
 * Exposed to page JavaScript through @JavascriptInterface methods, which WebView calls on a
 * background thread. showFinish sends empty message 0 through activity.g, while sdkCallBack parses
 * the result into a map, notifies the global AppDelegate and then finishes the activity.
 */
package app.webbridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ccb.ifpaysdk.activity.H5PayActivity;

import app.globals.AppGlobals;
import app.map.AppDelegate;

import java.util.HashMap;

/**
 * 文 件 名: JsBridge
 * 功    能: js交互工具类
 */
public final class JsBridge {
    public final H5PayActivity activity;

    public JsBridge(H5PayActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showFinish() {
        activity.g.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void sdkCallBack(String result) {
        AppDelegate delegate = AppGlobals.appDelegate;
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(result)) {
            // 解析 key=value&key=value 形式的回调结果
            String[] res = result.split("[&]");
            for (String item : res) {
                String[] res_item = item.split("[=]");
                if (1 < res_item.length) {
                    map.put(res_item[0], res_item[1]);
                } else if (!TextUtils.isEmpty(res_item[0])) {
                    map.put(res_item[0], "");
                }
            }
        }
        delegate.notifyListener(map);
        activity.finish();
    }
}
