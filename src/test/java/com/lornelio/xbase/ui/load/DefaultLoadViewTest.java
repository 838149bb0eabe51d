/*
 * Opens the bind-phone screen against a local server and follows its DefaultLoadView from the load
 * view, through the fail view after an error answer, back to the load view on retry. A latch holds
 * the server's answer back, so the load view can be checked while the request is still pending.
 */
package com.lornelio.xbase.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ui.activits.BindPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The DefaultLoadView of the bind-phone screen: load view while asking, fail view on an error, its button reloads. */
@RunWith(RobolectricTestRunner.class)
public class DefaultLoadViewTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    @Test
    public void loadThenFailThenRetryShowsLoadAgain() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        // Every request waits up to ten seconds for the latch before it is answered. The answer
        // carries code 500, which the screen treats as a failure.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answer.await(10, TimeUnit.SECONDS);
                return new MockResponse().setBody("{\"code\":500,\"message\":\"busy\"}");
            }
        });
        // setup() runs the activity through its start-up, and the activity sends the findMobile
        // request on its own. No call in the test starts it.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        DefaultLoadView loadView = activity.findViewById(R.id.v_load);
        // The load view must already be there before any answer arrives, because the dispatcher is
        // still blocked on the latch.
        assertNotNull(loadView.loadView);
        assertEquals(View.VISIBLE, loadView.loadView.getVisibility());

        answer.countDown();
        // failView stays null until the first failure, so the test waits for it to appear rather
        // than for a visibility change.
        Net.await(() -> loadView.failView != null);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("/api/user/password/findMobile"));
        assertEquals(View.VISIBLE, loadView.failView.getVisibility());
        assertEquals(View.GONE, loadView.loadView.getVisibility());

        // The refresh click switches the views at once. The asserts that follow need no wait, even
        // though the retry sends a new request.
        loadView.failView.findViewById(R.id.load_btn_refresh).performClick();
        assertEquals(View.VISIBLE, loadView.loadView.getVisibility());
        assertEquals(View.GONE, loadView.failView.getVisibility());
    }
}
