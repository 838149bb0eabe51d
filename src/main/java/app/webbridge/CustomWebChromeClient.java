package app.webbridge;

import android.webkit.WebChromeClient;

/**
 * 文 件 名: CustomWebChromeClient
 * 功    能: 自定义的WebChromeClient
 */

public final class CustomWebChromeClient extends WebChromeClient {
}
