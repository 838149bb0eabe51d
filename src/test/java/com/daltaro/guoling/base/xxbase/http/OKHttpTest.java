/*
 * Checks the SMS send request from the login screen against a MockWebServer from Net.startServer.
 * The dispatcher answers only the sendSms path and queues each such request. The test presses the
 * send-code text, then reads the queued request's form body to check its fields and MD5 signature,
 * and waits for the button to show its countdown. Net.stopServer runs after each test.
 */
package com.daltaro.guoling.base.xxbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.main.page_afront.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** OKHttp.postSms as the login screen's "send code" uses it: salted, signed form out; its StringCallBack starts the countdown. */
@RunWith(RobolectricTestRunner.class)
public class OKHttpTest {
    private MockWebServer server;
    /**
     * The dispatcher runs on the server's thread while the test thread polls, so a blocking queue
     * hands the requests across.
     */
    private final LinkedBlockingQueue<RecordedRequest> sms = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every other path gets a 404, so other requests the app makes during the test
                // never reach the queue.
                if (!request.getPath().contains("/api/user/common/sendSms")) return new MockResponse().setResponseCode(404);
                sms.add(request);
                // The success envelope, with null content, after which the test expects the
                // countdown and the send-success toast.
                return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":null}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    @Test
    public void sendCodePostsSignedFormAndCallbackStartsCountdown() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.accountInput.setText("13800000000");
        activity.fastLoginText.performClick();
        // The wait ends once the screen has a countdown timer.
        Net.await(() -> activity.codeTimer != null);

        // poll returns null after five seconds without a request, and the next line then fails.
        RecordedRequest request = sms.poll(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The form body is URL-encoded, so putting it after a dummy URL's question mark lets
        // HttpUrl decode its parameters. The host x is never contacted.
        HttpUrl form = HttpUrl.get("http://x/?" + request.getBody().readUtf8());
        assertEquals("13800000000", form.queryParameter("mobile"));
        assertEquals("4", form.queryParameter("type"));
        String salt = form.queryParameter("salt");
        // The salt is six digits with no leading zero, so it lies between 100000 and 999999.
        assertTrue(salt, salt.matches("[1-9]\\d{5}"));
        // sign has to equal the lowercase hex MD5 of the salt's UTF-8 bytes, and HexFormat.of
        // produces lowercase hex.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(salt.getBytes(StandardCharsets.UTF_8));
        assertEquals(HexFormat.of().formatHex(md5), form.queryParameter("sign"));
        Net.await(() -> activity.fastLoginText.getText().toString().startsWith("重新获取("));
        assertTrue(activity.fastLoginText.getText().toString().startsWith("重新获取("));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }
}
