package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.ui.activits.CartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The cart lists the server's goods, totals the selected ones, and the select-all box updates the total. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class CartActivityTest {
    private static final String CART = "{\"code\":200,\"message\":\"ok\",\"content\":{"
            + "\"coupon\":{\"couponAmount\":0,\"unCouponAmount\":0,\"totalAmount\":37,\"freightGapAmount\":0},"
            + "\"list\":[{\"tag\":\"普通\",\"allPrice\":\"37\",\"list\":["
            + "{\"id\":11,\"cartGoodsId\":101,\"name\":\"阿莫西林胶囊\",\"manufacturerName\":\"华北制药\",\"specification\":\"0.25g*24粒\",\"price\":12.5,\"cartNumber\":2,\"selection\":1,\"unit\":\"盒\"},"
            + "{\"id\":12,\"cartGoodsId\":102,\"name\":\"布洛芬缓释胶囊\",\"manufacturerName\":\"中美史克\",\"specification\":\"0.3g*20粒\",\"price\":6,\"cartNumber\":2,\"selection\":1,\"unit\":\"盒\"}]}]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("/api/goods/cart/getAllBasketApp")) {
                    return new MockResponse().setBody(CART);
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
    public void listsServerCartAndTotalFollowsSelection() throws Exception {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_price);
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("布洛芬缓释胶囊"));
        List<String> texts = ScreenReport.show("cart-list", activity);
        assertTrue(texts.toString(), texts.contains("阿莫西林胶囊") && texts.contains("布洛芬缓释胶囊"));
        assertEquals("¥37.00", total.getText().toString());

        activity.findViewById(R.id.check_all).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("nothing selected", "¥0.00", total.getText().toString());
    }
}
