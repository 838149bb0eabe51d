package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.main.page_cate.new_cate.NCateFragment;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_min.min_new.MinNewFragment;
import com.daltaro.guoling.manage.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The shop user's main screen: bottom tabs, home first (selected through the event bus), tabs switch the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/api/goods/cart/getBasketCount")) {
                    return new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":\"3\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        UserStore.saveToken("shop-token");
    }

    @After
    public void tearDown() throws Exception {
        Net.stopServer(server);
    }

    @Test
    public void opensOnHomeAndTabsSwitchPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertShown(activity, HomeFragment.class);
        TextView badge = activity.findViewById(R.id.bott_cart_num);
        Net.await(() -> "3".contentEquals(badge.getText()));
        assertEquals("cart badge from the server", "3", badge.getText().toString());
        ScreenReport.show("main-home", activity);

        tap(activity, R.id.view_bottombar_cart);
        assertShown(activity, CartFragment.class);
        ScreenReport.show("main-cart", activity);
        tap(activity, R.id.view_bottombar_cate);
        assertShown(activity, NCateFragment.class);
        ScreenReport.show("main-cate", activity);
        tap(activity, R.id.view_bottombar_mine);
        assertShown(activity, MinNewFragment.class);
        ScreenReport.show("main-mine", activity);
    }

    private static void tap(MainActivity activity, int id) {
        activity.bottomBar.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Exactly one page is visible, and it is of the given kind. */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> kind) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one page shown", null, shown);
                shown = f;
            }
        }
        assertNotNull("a page is shown", shown);
        assertTrue(shown.getClass().getName(), kind.isInstance(shown));
        assertFalse(shown.isHidden());
    }
}
