package com.daltaro.guoling.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.http.XHttpUrl;
import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.manage.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser (a BaseXActivity): title bar and web layout, the route loaded with the user's token, close leaves. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Test
    public void opensRouteWithTokenUnderItsTitle() {
        UserStore.saveToken("u7:abc");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebActivity.openUrlWithTitle(caller, "拼团", "/grouping");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();

        assertEquals("拼团", ((TextView) activity.findViewById(R.id.simple_titlebar_text)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        assertEquals(XHttpUrl.URL_WEB + "/grouping?token=u7,abc", web.getLastLoadedUrl());
        assertEquals("u7:abc", web.getLastAdditionalHttpHeaders().get("token"));

        // a link of the page: the mall's own pages get the token, another site's page does not
        WebView view = activity.findViewById(R.id.web_view);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, XHttpUrl.URL_WEB + "/mine"));
        assertEquals(XHttpUrl.URL_WEB + "/mine?token=u7,abc", web.getLastLoadedUrl());
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://news.other.example/a"));
        assertEquals(XHttpUrl.URL_WEB + "/mine?token=u7,abc", web.getLastLoadedUrl());

        // while a page loads its loading box shows, but lets a finger's tap reach 关闭 beneath
        web.getWebViewClient().onPageStarted(view, XHttpUrl.URL_WEB + "/mine", null);
        BuyFlowTest.tap(activity.findViewById(R.id.web_close));
        assertTrue(activity.isFinishing());
    }
}
