/*
 * Sends API requests through the shared TaskManger to a local MockWebServer and checks what
 * arrives at the callback. Each test queues an answer, hands TaskManger a model from CommonApi and
 * a Back, then waits until Back holds a result or an error. It then checks the recorded request
 * and the outcome: a parsed ResponseData, ERR_DATA for an empty or unparsable body, or ERR_NET
 * when the server is gone.
 */
package com.lornelio.xbase.qk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.qk.model.CommonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The request layer: GET and POST reach the server, the answer is parsed into the callback's type. */
@RunWith(RobolectricTestRunner.class)
public class TaskMangerTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown, so queued answers
     * never carry over between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    /**
     * Keeps whichever of onSuccess or onFailed ran, so the test can wait until one of the two
     * fields is set and then assert on both.
     */
    static class Back extends RequestBack<ResponseData<Integer>> {
        ResponseData<Integer> data;
        ERR error;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(ResponseData<Integer> data) {
            this.data = data;
        }

        @Override
        public void onFailed(ERR error) {
            this.error = error;
        }
    }

    @Test
    public void getReachesServerAndAnswerIsParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"message\":\"ok\",\"content\":7}"));
        Back back = new Back();
        TaskManger.getInstance().request((CommonModel) CommonApi.buildGetBasketCount(), back);
        // The callback arrives asynchronously, so the assertions must wait until it has stored a
        // result or an error.
        Net.await(() -> back.data != null || back.error != null);

        // takeRequest with a timeout returns null if no request arrived, so a request that was
        // never sent fails here with a NullPointerException.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertTrue(request.getPath(), request.getPath().contains("/api/goods/cart/getBasketCount"));
        assertNull(back.error);
        assertEquals(1, back.data.getCode());
        // The body's content 7 arrives as an Integer because Back's type argument is
        // ResponseData<Integer>.
        assertEquals(Integer.valueOf(7), back.data.getContent());
    }

    @Test
    public void emptyAnswerAndLostConnectionReachTheCallback() throws Exception {
        // A MockResponse with no body set answers 200 with an empty body, which ends as ERR_DATA
        // rather than as a success with null data.
        server.enqueue(new MockResponse());
        Back empty = new Back();
        TaskManger.getInstance().request((CommonModel) CommonApi.buildGetBasketCount(), empty);
        Net.await(() -> empty.data != null || empty.error != null);
        assertEquals(ERR.ERR_DATA, empty.error);

        // With the server shut down the next request cannot connect, which the layer reports as
        // ERR_NET, unlike the data errors above.
        server.shutdown();
        Back lost = new Back();
        TaskManger.getInstance().request((CommonModel) CommonApi.buildOrderBuyApi("A100"), lost);
        Net.await(() -> lost.data != null || lost.error != null);
        assertEquals(ERR.ERR_NET, lost.error);
    }

    @Test
    public void postSendsItsParametersAndABadAnswerFails() throws Exception {
        // The request still goes out, so the test can check its method and parameters, and only
        // the parse of this body fails.
        server.enqueue(new MockResponse().setBody("not json"));
        Back back = new Back();
        TaskManger.getInstance().request((CommonModel) CommonApi.buildOrderBuyApi("A100"), back);
        Net.await(() -> back.data != null || back.error != null);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getBody().readUtf8().contains("A100"));
        assertEquals(ERR.ERR_DATA, back.error);
    }
}
