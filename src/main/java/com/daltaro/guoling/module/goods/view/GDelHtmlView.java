/*
 * Renders goods description markup as HTML in a WebView configured for single-column layout, with
 * JavaScript enabled and zoom disabled. setUrl wraps the given markup in a page with an
 * image-click script and styles that stretch images to full width. It then loads that page with no
 * base URL and attaches a MultiWebViewClient.
 */
package com.daltaro.guoling.module.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.google.android.exoplayer2.StringConcat;

public class GDelHtmlView extends BaseXViewGroup {

    public WebView webView;

    public GDelHtmlView(Context context) {
        super(context);
    }

    public GDelHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelHtmlView(Context context, AttributeSet attrs, int index) {
        super(context, attrs, index);
    }

    @Override
    public final void iniView() {
        super.iniView();
        webView = findViewById(R.id.view_web);
        // JavaScript must be on for the image-click script that setUrl adds to the page.
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setBlockNetworkImage(false);
        // Mixed content is always allowed, so insecure resources referenced in the markup are not
        // blocked.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //设置排版方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 缩放,设置为不能缩放可以防止页面上出现不受控制的缩放变化
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        // 缩放操作
        webView.getSettings().setBuiltInZoomControls(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_html_view;
    }

    /**
     * Despite its name, the argument is HTML body markup rather than an address. It is placed
     * unchanged between the body tags.
     */
    public void setUrl(String url) {
        //排版&大小
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        // registerImageClickAction points every img click at a jpfimagepreview: address that
        // carries the image source. The script only defines the function, so it must be invoked
        // separately before clicks are caught.
        String CSSStr = "<script>" +
                "function registerImageClickAction(){" +
                " var imgs=document.getElementsByTagName('img');" +
                " var length=imgs.length;" +
                " for(var i=0;i<length;i++){" +
                " var img=imgs[i];" +
                " img.onclick=function(){" +
                " window.location.href='jpfimagepreview:'+this.src}" +
                " }" +
                " }" +
                "</script>";

        // Images take the full width with proportional height, and body text is 14px grey with
        // 10px side padding.
        CSSStr = CSSStr + "<style>img{" +
                //自适应
                "width:100% !important;" +
                "height:auto}" +
                "body {" +
                //自定义文字大小
                "font-size:14px;" +
                //自定义文字颜色
                "color:#666666;" +
                "padding: 0pt 10px" +
                "}" +
                "</style>";
        sb.append(CSSStr);
        sb.append("</head>");
        sb.append("<body>");
        String temp = StringConcat.n(sb.toString(), url, "</body></html>");
        webView.loadDataWithBaseURL(null, temp, "text/html", "UTF-8", null);
        webView.setWebViewClient(new MultiWebViewClient(this, 0));
    }
}
