/*
 * Runs GoodsTuijView against a MockWebServer started by Net. One queued JSON page holds two goods;
 * the view is attached to a bare Activity, and the test then reads the request the view sent and
 * the rows it bound. The view becomes visible only after its data arrives, which is what the test
 * waits on before idling the main looper so the adapter finishes binding.
 */
package com.daltaro.guoling.tools.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.ScreenReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The recommended-goods list (a BaseLitsViewGroup) asks for its first page and binds the goods under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsTuijViewTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and tearDown stops it so no queued response leaks into
        // another test.
        server = Net.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    @Test
    public void firstPageIsRequestedAndGoodsAreBound() throws Exception {
        // The queued page reports last_page 1, so this single page is all the view can load.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":{\"current_page\":1,\"last_page\":1,"
                + "\"data\":[{\"name\":\"阿莫西林胶囊\",\"manufacturerName\":\"华北制药\"},{\"name\":\"板蓝根颗粒\",\"manufacturerName\":\"白云山\"}]}}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsTuijView view = new GoodsTuijView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Net.await(() -> view.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();

        // takeRequest waits up to five seconds and returns null on timeout, so a view that never
        // asks fails on the getPath call.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("/api/promotion/ad/intact/recommended_floor"));
        assertEquals("1", request.getRequestUrl().queryParameter("pageNumber"));
        assertEquals("20", request.getRequestUrl().queryParameter("pageSize"));
        RecyclerView list = view.getRecy();
        // The two goods plus the one header view the adapter counts give 3 items.
        assertEquals(3, view.getAdapter().getItemCount());
        assertEquals(1, view.getAdapter().getHeaderLayoutCount());
        List<String> texts = ScreenReport.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("阿莫西林胶囊", "华北制药", "板蓝根颗粒", "白云山")));
    }
}
