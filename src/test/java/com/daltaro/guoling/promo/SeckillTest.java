/*
 * Drives three promotion entries end to end against the mall server that Net.login returns. A
 * goods with an activity type is routed by GoodsItemActions to its promotion screen, which loads
 * from the server, and taps on its rows become records the test reads back through the server's
 * parts (PromoPaths, BuyPaths, AccountPaths). Each test logs in as shop01 and builds a bare host
 * Activity only to catch the Intent it starts, then builds the target screen from that Intent.
 * Waiting is done by Net.await polling a condition, and ScreenReport.show both captures and
 * returns the visible texts the assertions check.
 */
package com.daltaro.guoling.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.main.page_home.zone_all.ZoneApartActivity;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneComListView;
import com.daltaro.guoling.main.page_home.zone_all.view.ZonePtListView;
import com.daltaro.guoling.module.goods.view.GdelHuodongClickListener;
import com.daltaro.guoling.module.goods.view.GdelHuodongView;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.module.pay.PayActivity;
import com.daltaro.guoling.module.pay.PayFinishActivity;
import com.daltaro.guoling.tools.item.GoodsItemActions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.google.gson.JsonObject;

import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;
import server.PromoPaths;

/** Goods rows of activity goods open their activity: seckill (running slot counts down, goods bought) and group buy (join). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class SeckillTest {
    /**
     * Runs after every test so that answers still in flight are delivered before the next test
     * logs in, rather than reaching a fresh screen or server.
     */
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    @Test
    public void seckillGoodsRowOpensRunningSlotAndBuys() throws Exception {
        MallServer mall = Net.login("shop01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goods goods = new Goods();
        // Activity type 2 is routed to SeckillActivity, as the class check below asserts.
        goods.setAc_type(2);
        goods.setId(1001);
        goods.setName("");
        // redirectByActivityType returns true when it starts a screen for the goods; the started
        // Intent is then taken from the host's shadow, which also removes it from the queue.
        assertTrue(GoodsItemActions.redirectByActivityType(host, goods));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SeckillActivity.class.getName(), intent.getComponent().getClassName());

        SeckillActivity activity = Robolectric.buildActivity(SeckillActivity.class, intent).setup().get();
        // The buy button's text appears only once the slot's goods have arrived from the server,
        // so waiting for it means the page has bound its data.
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("立即抢购"));
        List<String> texts = ScreenReport.show("promo-seckill", activity);
        assertTrue(texts.toString(), texts.contains("秒杀专区") && texts.contains("抢购中") && texts.contains("即将开始"));
        assertTrue(texts.toString(), texts.contains("距结束") && texts.contains("9.90") && texts.contains("感冒灵颗粒"));
        TextView hh = activity.findViewById(R.id.tv_going_hh);
        // The hour digits of the running slot's countdown must read 00 or 01; any other value
        // fails with the shown text as the message.
        assertTrue(hh.getText().toString(), hh.getText().toString().matches("0[01]"));

        // CouponTest.find returns the RecyclerView under the page's content frame; only rows
        // currently laid out are its children, so the loop sees just those.
        RecyclerView list = CouponTest.find(activity.findViewById(R.id.fragment_content), RecyclerView.class);
        View buy = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.tv_btn_buy);
            // If several laid-out rows show 立即抢购 the last one wins, and rows whose button reads
            // anything else are skipped.
            if (b != null && "立即抢购".contentEquals(((TextView) b).getText())) buy = b;
        }
        buy.performClick();
        Net.await(() -> "抢购成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Copied to a new local because the lambda below needs an effectively final variable, and
        // buy was reassigned in the loop.
        View bought = buy;
        Net.await(() -> "已抢购".contentEquals(((TextView) bought).getText()));
        // After the purchase the button is disabled as well as relabelled.
        assertFalse(bought.isEnabled());
        PromoPaths promo = mall.part(PromoPaths.class);
        String shop = mall.part(AccountPaths.class).find("shop01").get("id").getAsString();
        // The purchase is recorded on the server under the shop's account id rather than its
        // username, hence the id lookup on the line above.
        assertEquals(1, promo.seckillBought.get(shop).size());
        // The cart quantity for goods 1001 is a double, so it is compared with a small tolerance.
        assertEquals(5.0, mall.part(BuyPaths.class).inCart(mall.part(AccountPaths.class).find("shop01"), "1001"), 0.001);
    }

    @Test
    public void groupBuyGoodsRowOpensGroupZoneAndJoins() throws Exception {
        MallServer mall = Net.login("shop01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goods goods = new Goods();
        // Activity type 1 is routed to ZoneApartActivity, which shows the group-buy zone here.
        goods.setAc_type(1);
        goods.setId(1002);
        goods.setName("");
        assertTrue(GoodsItemActions.redirectByActivityType(host, goods));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ZoneApartActivity activity = Robolectric.buildActivity(ZoneApartActivity.class, intent).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("立即参团"));
        List<String> texts = ScreenReport.show("promo-group-zone", activity);
        assertTrue(texts.toString(), texts.contains("拼团专区") && texts.contains("进行中") && texts.contains("即将开始"));
        assertTrue(texts.toString(), texts.contains("¥9.80") && texts.contains("已有0人参团"));

        ZonePtListView list = CouponTest.find(activity.findViewById(R.id.zone_apart_frame), ZonePtListView.class);
        // One tap on add must leave 3 in the first row's quantity field, the number the join then
        // sends.
        CouponTest.row(list.getRecycler(), 0).findViewById(R.id.re_zpt_add).performClick();
        assertEquals("3", ((TextView) CouponTest.row(list.getRecycler(), 0).findViewById(R.id.re_zpt_edt)).getText().toString());
        CouponTest.row(list.getRecycler(), 0).findViewById(R.id.re_zpt_ok).performClick();
        PromoPaths promo = mall.part(PromoPaths.class);
        // Joining is asynchronous; the await polls until the server holds exactly one group order.
        Net.await(() -> promo.groupOrders.size() == 1);
        assertEquals(3, promo.groupOrders.get(0).get("number").getAsInt());
        // The payable amount is 3 × 9.80 = 29.40, matching the price shown on the zone, and the
        // server keeps it as text with two decimals.
        assertEquals("29.40", promo.groupOrders.get(0).get("payable_amount").getAsString());

        // 立即支付 opens the order list, where the group buy's order waits to be paid as any order: paid through Alipay
        String number = promo.groupOrders.get(0).get("order_number").getAsString();
        // After joining, a popup offers 立即支付; the await waits until any popup window has been
        // shown before its view is searched.
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        ScreenReport.show("promo-group-joined", popup);
        BuyFlowTest.all(popup, TextView.class).stream().filter(t -> "立即支付".contentEquals(t.getText())).findFirst().get().performClick();
        // BuyFlowTest.next takes the Intent the zone screen started and checks it targets
        // OrderMangerActivity before the list is built from it.
        OrderMangerActivity orders = Robolectric.buildActivity(OrderMangerActivity.class, BuyFlowTest.next(activity, OrderMangerActivity.class)).setup().get();
        // The new order is looked for by the order number the server issued, read from the group
        // order above.
        Net.await(() -> BuyFlowTest.shows(orders, number));
        texts = ScreenReport.show("promo-group-order", orders);
        assertTrue(texts.toString(), texts.contains("待付款") && texts.contains("¥29.40"));
        // The Alipay SDK's PayTask is set to report success so the payment path completes; the
        // finally block clears it so later tests start without a forced result.
        com.alipay.sdk.app.PayTask.setTestResult(com.alipay.sdk.app.PayTask.STATUS_SUCCESS);
        try {
            BuyFlowTest.payWith(orders, number, "支付宝支付");
            PayActivity pay = Robolectric.buildActivity(PayActivity.class, BuyFlowTest.next(orders, PayActivity.class)).setup().get();
            // Each screen of the payment chain is built from the Intent its predecessor started:
            // order list, then PayActivity, then PayFinishActivity.
            PayFinishActivity finish = Robolectric.buildActivity(PayFinishActivity.class, BuyFlowTest.next(pay, PayFinishActivity.class)).setup().get();
            texts = ScreenReport.show("promo-group-paid", finish);
            assertTrue(texts.toString(), texts.contains("支付成功"));
        } finally {
            com.alipay.sdk.app.PayTask.setTestResult(null);
        }
    }

    @Test
    public void goodsPageOpensComboZoneAndAddsToCart() throws Exception {
        MallServer mall = Net.login("shop01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the goods page's activity row (not the full-gift one) opens the combo zone
        new GdelHuodongClickListener(new GdelHuodongView(host), 1).onNoDoubleClick(null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ZoneApartActivity activity = Robolectric.buildActivity(ZoneApartActivity.class, intent).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("家庭常备组合"));
        List<String> texts = ScreenReport.show("promo-combo-zone", activity);
        assertTrue(texts.toString(), texts.contains("组合购专区") && texts.contains("感冒组合装")
                && texts.contains("感冒灵颗粒+复方氨酚烷胺片 组合更优惠") && texts.contains("¥30.00"));
        assertTrue(texts.toString(), texts.contains("x2") && texts.contains("感冒灵颗粒") && texts.contains("活动时间：2026-12-01至2027-01-31"));

        // two packs of the first combo into the cart, as a user taps them
        RecyclerView list = CouponTest.find(activity.findViewById(R.id.zone_apart_frame), ZoneComListView.class).getRecycler();
        // One tap on the first combo's add makes its quantity 2; the await covers the row
        // rebinding after the change.
        CouponTest.row(list, 0).findViewById(R.id.re_zcom_add).performClick();
        Net.await(() -> "2".contentEquals(((TextView) CouponTest.row(list, 0).findViewById(R.id.re_zcom_edt)).getText()));
        // the number opens the quantity input: one up there and confirmed makes three
        CouponTest.row(list, 0).findViewById(R.id.re_zcom_edt).performClick();
        // BuyFlowTest.popup returns the view of the popup that holds the confirm button, which is
        // the quantity input the number field opened.
        View input = com.daltaro.guoling.buy.BuyFlowTest.popup(R.id.c_ok);
        assertTrue(ScreenReport.texts(input).toString(), ScreenReport.texts(input).contains("修改购买数量"));
        com.daltaro.guoling.buy.BuyFlowTest.tap(input.findViewById(R.id.iv_btn_add));
        com.daltaro.guoling.buy.BuyFlowTest.tap(input.findViewById(R.id.c_ok));
        // Starting from 2, one add inside the input and a confirm leave 3 in the row, the quantity
        // then sent to the cart.
        Net.await(() -> "3".contentEquals(((TextView) CouponTest.row(list, 0).findViewById(R.id.re_zcom_edt)).getText()));
        CouponTest.row(list, 0).findViewById(R.id.re_zcom_ok).performClick();
        Net.await(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> cart = mall.part(BuyPaths.class).cart(mall.part(AccountPaths.class).find("shop01"));
        // The combo goes into the cart as a single line for goods 601 with quantity 3, not as
        // separate lines for its member goods.
        assertEquals(1, cart.size());
        assertEquals("601", cart.get(0).get("goodsId").getAsString());
        assertEquals(9, cart.get(0).get("type").getAsInt());
        assertEquals(3.0, cart.get(0).get("number").getAsDouble(), 0.001);
    }
}
