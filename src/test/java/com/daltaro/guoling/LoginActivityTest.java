package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Login with account and password: the request carries them, the answer's token is stored and picks the next screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    private MockWebServer server;
    private final List<String> loginBodies = new ArrayList<>();
    private String token;

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/api/user/login/userLogin")) {
                    loginBodies.add(URLDecoder.decode(request.getBody().readUtf8(), StandardCharsets.UTF_8));
                    return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":\"" + token + "\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    @Test
    public void loginStoresTokenAndOpensShopOrSalesScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), login("13800000000", "pw1", "shop-token-1"));
        assertEquals("shop-token-1", UserStore.getToken());
        assertTrue(loginBodies.get(0), loginBodies.get(0).contains("username=13800000000"));
        assertTrue(loginBodies.get(0), loginBodies.get(0).contains("password=pw1"));

        assertEquals(YwyActivity.class.getName(), login("ywy01", "pw2", "salesman-token-2"));
        assertEquals("salesman-token-2", UserStore.getToken());
        assertTrue(UserStore.isSalesman());
        assertTrue(loginBodies.get(1), loginBodies.get(1).contains("username=ywy01"));
    }

    /** Types account and password on a fresh login screen, taps login; returns the screen started. */
    private String login(String account, String password, String answerToken) throws Exception {
        token = answerToken;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.login_pass)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        ScreenReport.show("login-" + account, activity);
        activity.findViewById(R.id.login_ok).performClick();
        Net.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen follows the login answer", next);
        return next.getComponent().getClassName();
    }
}
