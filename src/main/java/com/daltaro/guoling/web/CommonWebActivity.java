/*
 * openUrlWithTitle puts the title and the full URL into the Intent. initView reads them back and
 * adds a close text to the toolbar. initListener binds the clicks through ClickDispatcher, and
 * initData starts the first load. BaseWebActivity reports the page title and load errors through
 * onWebTitle and onWebError, and refresh switches back from the error view.
 */
package com.daltaro.guoling.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.web.base.BaseWebActivity;
import com.daltaro.guoling.web.base.WebTools;

import app.mapui.ClickDispatcher;

/**
 * In-app browser: opens a URL (a route like "/grouping" belongs to the mall's web app) with an
 * optional fixed title; without one the page's own title is shown.
 */
public class CommonWebActivity extends BaseWebActivity {
    public static final int DEFAULT_FLAG = 0;

    public String title;
    public TextView errorView;

    public static void openUrl(Context context, String url) {
        openUrlWithTitle(context, null, url);
    }

    public static void openUrlWithTitle(Context context, String title, String url) {
        // A null context or an empty URL starts nothing.
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        // The URL is made full here, so initView receives it ready to load.
        intent.putExtra("url", WebTools.fullUrl(url));
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public WebView mWebView() {
        return findViewById(R.id.web_view);
    }

    @Override
    public void initView() {
        super.initView();
        errorView = findViewById(R.id.web_error);
        title = getIntent().getStringExtra("title");
        mainUrl = getIntent().getStringExtra("url");
        // A null title shows as empty until onWebTitle fills it from the page.
        setTitleText(title == null ? "" : title);
        TextView close = new TextView(this);
        // The id lets initListener find this view with findViewById after setToolbarRightView has
        // added it, so initView must run first.
        close.setId(R.id.web_close);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        // This padding is in pixels, not dp.
        close.setPadding(24, 0, 24, 0);
        setToolbarRightView(close);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.web_close).setOnClickListener(new ClickDispatcher(this, 13));
        errorView.setOnClickListener(new ClickDispatcher(this, 23));
    }

    @Override
    public void initData() {
        super.initData();
        // mainUrl was set in initView, which must run before initData.
        loadWebUrl(mainUrl);
    }

    @Override
    public void onWebTitle(String pageTitle) {
        // The page's own title is used only when no fixed title was passed. Titles starting with
        // "http" are treated as addresses and ignored.
        if (TextUtils.isEmpty(title) && pageTitle != null && !pageTitle.startsWith("http")) {
            setTitleText(pageTitle);
        }
    }

    @Override
    public void onWebError() {
        // The WebView is hidden so only the error view shows after a failed load.
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the page again (the error view's click).
     */
    public void refresh() {
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // An empty getUrl means the WebView holds no page to reload, so mainUrl is loaded afresh.
        if (TextUtils.isEmpty(webView.getUrl())) {
            loadWebUrl(mainUrl);
        } else {
            webView.reload();
        }
    }
}
