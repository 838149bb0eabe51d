package com.daltaro.guoling;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.console.ConsoleFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The sales staff's screen opens on the console tab, which shows the salesman from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YwyActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/api/salesman/salesman_msg")) {
                    return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":"
                            + "{\"user_name\":\"王业务\",\"code\":\"Y0012\",\"group_name\":\"华东一组\",\"menu\":3}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        UserStore.saveToken("salesman-token");
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    @Test
    public void opensOnConsoleWithSalesman() throws Exception {
        YwyActivity activity = Robolectric.buildActivity(YwyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment console = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertNotNull("console tab added", console);
        assertTrue(console.getClass().getName(), console instanceof ConsoleFragment && console.isVisible());

        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("王业务"));
        List<String> texts = ScreenReport.show("ywy-console", activity);
        assertTrue(texts.toString(), texts.contains("王业务") && texts.contains("华东一组"));
    }
}
