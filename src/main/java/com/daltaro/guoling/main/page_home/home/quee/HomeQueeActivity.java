/*
 * Screen titled 公告 that shows the HTML content of one ad in a WebView. initCreate reads the ad id
 * from the intent extra "adId", and initView configures the WebView. initData requests the content
 * through CommonApi.buildAdContent and renders it, so the WebView from initView must exist by
 * then.
 */
package com.daltaro.guoling.main.page_home.home.quee;

import android.os.Bundle;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

public class HomeQueeActivity extends BaseXActivity {
    public static final int DEFAULT_VALUE = 0;
    public int adId;
    public WebView webView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home_quee;
    }

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("公告");
        isTitleVisible(true);
        isTopVisible(true);
        // Without the extra the id is 0, and that 0 is still sent in the request.
        this.adId = getIntent().getIntExtra("adId", 0);
    }

    @Override
    public final void initView() {
        super.initView();
        this.webView = (WebView) findViewById(R.id.quee_html);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        // Layer type 2 is View.LAYER_TYPE_HARDWARE, so the page renders on a hardware layer.
        this.webView.setLayerType(2, null);
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen. Pinch zoom works, but without on-screen zoom buttons.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view shown here is hidden again in both onSuccess and onFailed.
        showLoadingView();
        CommonApi.buildAdContent(this.adId).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> responseData) {
                HomeQueeActivity.this.hideLoadingView();
                try {
                    // Only a 200 code renders the content; other codes, and any exception thrown
                    // here, leave the WebView as it was.
                    if (responseData.getCode() == 200) {
                        // With null base and history URLs, the HTML is loaded straight from the
                        // string and decoded as UTF-8.
                        HomeQueeActivity.this.webView.loadDataWithBaseURL(null, responseData.getContent(), "text/html", "UTF-8", null);
                    }
                } catch (Exception unused) {
                }
            }

            @Override
            public void onFailed(ERR err) {
                HomeQueeActivity.this.hideLoadingView();
            }
        });
    }
}
