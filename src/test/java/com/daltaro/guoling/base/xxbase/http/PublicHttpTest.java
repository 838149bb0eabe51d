/*
 * Checks PublicHttp.getVipConfig against a MockWebServer that serves two queued answers in order.
 * The first answers the rank request, whose content the app stores where UserStore.getVipBean
 * reads it. The second answers the pay config request, whose parsed WelfConfig reaches the
 * listener. The recorded request order proves the rank is fetched first, and the single listener
 * call shows only the config is handed on.
 */
package com.daltaro.guoling.base.xxbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.bean.vip_bean.VipBean;
import com.daltaro.guoling.bean.vip_bean.WelfConfig;
import com.daltaro.guoling.manage.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** getVipConfig: the rank is stored where UserStore reads it, then the welfare config reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class PublicHttpTest {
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
    public void vipConfigStoresRankThenHandsOnWelfareConfig() throws Exception {
        // MockWebServer serves queued responses in order, so this one answers whichever request
        // comes first.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":"
                + "{\"current_rank_name\":\"金卡\",\"next_rank_name\":\"钻石\",\"next_amount\":5000}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"content\":"
                + "{\"cover\":\"c.png\",\"button\":[{\"title\":\"开通\",\"url\":\"/vip\"}]}}"));
        // Each listener call is kept as a pair of its action and data.
        List<Object[]> calls = new ArrayList<>();

        PublicHttp.getInstance().getVipConfig((action, data) -> calls.add(new Object[]{action, data}));
        // The listener is the end of the chain, so its first call means both requests have been
        // answered.
        Net.await(() -> !calls.isEmpty());

        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("/api/user/info/userRank"));
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("/api/pay/config"));
        VipBean rank = UserStore.getVipBean();
        assertEquals("金卡", rank.current_rank_name);
        assertEquals("钻石", rank.next_rank_name);
        // next_amount is a floating value: 5000 in the JSON reads back as 5000.0 and is compared
        // with no tolerance.
        assertEquals(5000.0, rank.next_amount, 0);
        assertEquals(1, calls.size());
        assertEquals(1001, calls.get(0)[0]);
        // The data arrives as an array whose first element is the parsed WelfConfig.
        WelfConfig config = (WelfConfig) ((Object[]) calls.get(0)[1])[0];
        assertEquals("c.png", config.cover);
        assertEquals("开通", config.button.get(0).title);
    }
}
