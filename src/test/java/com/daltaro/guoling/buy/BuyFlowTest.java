/*
 * Robolectric tests of the shop's buying paths, from a category through the cart and order page to
 * payment, and on to the order list, detail, invoice and receipt. Each test logs in with Net.login
 * and puts data into MallServer parts: BuyPaths for carts and orders, HomePaths for goods and
 * categories, PromoPaths for coupons. It then drives real activities with touch events and checks
 * both the screen and the server's JSON. When one screen starts another, next takes the intent
 * from the shadow's started-activity queue and the test builds that activity itself, so a flow is
 * a chain of buildActivity calls. The public static helpers at the end find views, tap, and read
 * windows; other test classes use them too.
 */
package com.daltaro.guoling.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_cate.new_cate.CateRightFragment;
import com.daltaro.guoling.main.page_cate.new_cate.NCateFragment;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.module.order.up_von.UpVoncherActivity;
import com.daltaro.guoling.module.place.OrderPlaceNewActivity;
import com.daltaro.guoling.module.place.OrderSureActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.AccountPaths;
import server.BuyPaths;
import server.HomePaths;
import server.MallServer;

/** The shop's way from a category to a paid order, and an unpaid order paid through a bank or cancelled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp")
public class BuyFlowTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        // Runs after every test so that late answers arrive in this test, not in the next one.
        Net.settle();
    }

    @Test
    public void categoryGoodsIntoCartBecomeAnOrderPaidFromBalance() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        HomePaths home = mall.part(HomePaths.class);
        String firstCate = home.categories.get(0).getAsJsonObject().get("name").getAsString();
        // This is the id of the first child of the first top-level category. The category tab
        // opens on that child's goods, so the loop below picks the first goods that belong to it.
        int firstChild = home.categories.get(0).getAsJsonObject().getAsJsonArray("subList").get(0).getAsJsonObject().get("id").getAsInt();
        String secondCate = home.categories.get(1).getAsJsonObject().get("name").getAsString();
        JsonObject goods = null;
        // Takes the first goods of that child, in HomePaths order. If none belongs to it, goods
        // stays null and the next line throws.
        for (JsonElement e : home.goods) {
            if (home.inCategory(e.getAsJsonObject(), firstChild)) {
                goods = e.getAsJsonObject();
                break;
            }
        }
        String name = goods.get("name").getAsString(), goodsId = goods.get("id").getAsString();
        // The balance is read before ordering, so the deduction can be checked against the order's
        // payableAmount later.
        double balance = user.get("balance").getAsDouble();

        // the categories tab: first level as tabs, the first child's goods, add one to the cart
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Runs the work posted during setup before the bottom bar is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.view_bottombar_cate).performClick();
        // seen also requires size and an on-screen position, so the search hint and the goods name
        // must actually be visible, not just present in the view tree.
        Net.await(() -> seen(activity, "请输入药品或厂家名称") && seen(activity, name));
        List<String> texts = ScreenReport.show("buy-cate", activity);
        assertTrue(texts.toString(), texts.contains(firstCate) && texts.contains(name));
        // under the search box, a first-level tab, tapped, turns the page to its category
        androidx.viewpager.widget.ViewPager pager = ((com.daltaro.guoling.main.page_cate.new_cate.NCateFragment) activity.getSupportFragmentManager().findFragmentByTag("2")).viewPager;
        // Tapping the second top-level name must turn the pager to page 1, and tapping the first
        // must turn it back to page 0. This shows that the tabs drive the pager.
        tap(shownText(activity.getWindow().getDecorView(), secondCate));
        assertEquals(secondCate, 1, pager.getCurrentItem());
        tap(shownText(activity.getWindow().getDecorView(), firstCate));
        assertEquals(firstCate, 0, pager.getCurrentItem());
        // rowView looks only at laid-out RecyclerView rows that contain the goods name, then takes
        // the add button inside that row.
        View add = rowView(activity, name, R.id.regmn_add_view);
        assertNotNull("add button on the goods row", add);
        add.performClick();
        Net.await(() -> !buy.cart(user).isEmpty());
        assertEquals("the goods went into the cart", 1, buy.cart(user).size());
        // The quantity one add put into the cart is read from the server, not assumed, because the
        // goods may add more than one at a time.
        double added = buy.inCart(user, goodsId);
        // the row's number opens the quantity input: two steps up, confirmed, go into the cart as well
        tap(rowView(activity, name, R.id.adp_num));
        // popup waits until the input's adpp_cart button is shown and laid out, then returns the
        // popup's content view.
        View input = popup(R.id.adpp_cart);
        ScreenReport.show("buy-cate-input", input);
        // The starting value is read from the field, because the popup's preset depends on the
        // goods.
        double start = Double.parseDouble(((EditText) input.findViewById(R.id.adpp_num)).getText().toString());
        tap(input.findViewById(R.id.adpp_add));
        tap(input.findViewById(R.id.adpp_add));
        // Each adpp_add raises the field by one, so two taps from a start of 1 give 3.
        assertEquals(start + 2, Double.parseDouble(((EditText) input.findViewById(R.id.adpp_num)).getText().toString()), 0.001);
        tap(input.findViewById(R.id.adpp_cart));
        Net.await(() -> buy.inCart(user, goodsId) > added);
        // The confirmed number is added to what the cart held: for example 1 already added + 1 + 2
        // = 4.
        assertEquals("the chosen number went into the cart", added + start + 2, buy.inCart(user, goodsId), 0.001);

        // the cart tab lists it; check out
        activity.findViewById(R.id.view_bottombar_cart).performClick();
        // The line starting with 可用券金额 appears once the cart's totals have loaded. Waiting for it
        // keeps checkout from running on a half-loaded cart.
        Net.await(() -> shows(activity, name) && ScreenReport.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("可用券金额")));
        ScreenReport.show("buy-cart", activity);
        // checkout also gets past the coupon hint dialog when one opens.
        checkout(activity);
        // next empties the started-activity queue and keeps the last OrderSureActivity intent.
        Intent sureIntent = next(activity, OrderSureActivity.class);

        // the order page: address, invoice, pay from balance, a remark; submit
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class, sureIntent).setup().get();
        // The address line shows once the order page's data have been drawn.
        Net.await(() -> shows(sure, "张三 13800000001"));
        texts = ScreenReport.show("buy-sure", sure);
        assertTrue(texts.toString(), texts.contains("增值税电子普通发票") && texts.contains("在线支付"));
        // the goods fold out
        tapOnScreen(sure, R.id.tv_btn_open);
        // The fold button reading 收起 and a 实付小计 line both show that the goods list has opened.
        Net.await(() -> shows(sure, "收起") && ScreenReport.texts(sure.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("实付小计")));
        // the invoice's help icon says who changes it; the invoice row offers the invoice types
        tapOnScreen(sure, R.id.iv_help_invoice);
        // windowTexts reads the newest window, which is the help dialog that just opened.
        assertTrue(windowTexts(), windowTexts().contains("发票选择后只能由客服人员修改"));
        tap(windowView(R.id.c_positiveButton));
        tapOnScreen(sure, R.id.tv_invoice);
        // windowView searches from the newest window back, so it finds the invoice-type dialog
        // that tv_invoice has just opened.
        android.widget.ListView invoices = (android.widget.ListView) windowView(R.id.dialog_listView);
        assertNotNull("invoice types", invoices);
        // Clicks the list's first entry. Its listener sets the invoice text, and the idle call
        // runs that work before the label is checked.
        invoices.performItemClick(invoices.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("增值税普通发票", ((TextView) sure.findViewById(R.id.tv_invoice)).getText().toString());
        tapOnScreen(sure, R.id.tv_pay_type);
        // tv_type_zq is the choice that makes the page read 账期支付, as the next wait checks.
        View balancePay = windowView(R.id.tv_type_zq);
        assertNotNull("pay-type choice", balancePay);
        balancePay.performClick();
        Net.await(() -> shows(sure, "账期支付") && shows(sure, "账期余额"));
        assertTrue("the rows of the sum, each with its label", seen(sure, "商品总价") && seen(sure, "运费") && seen(sure, "账期余额"));
        ((EditText) sure.findViewById(R.id.et_remark)).setText("周末送货");
        texts = ScreenReport.show("buy-sure-balance", sure);
        // Both amounts come from the goods' prices on the server, so they are fixed for these
        // goods: a 折后价 of ¥12.50 and a 实付小计 of ¥50.00.
        assertTrue(texts.toString(), texts.contains("折后价: ¥12.50") && texts.contains("实付小计: ¥50.00"));
        tapOnScreen(sure, R.id.tv_sure_submit);
        Intent placedIntent = next(sure, OrderPlaceNewActivity.class);
        // Ordering emptied the server cart.
        assertTrue("the cart no longer holds what was ordered", buy.cart(user).isEmpty());
        // The newest order is the last entry of buy.orders.
        JsonObject order = buy.orders.get(buy.orders.size() - 1);
        double due = order.get("payableAmount").getAsDouble();
        assertEquals("paid", 1, order.get("payment").getAsInt());
        // The balance must drop by exactly the payable amount: from 5000 with ¥50 due, it becomes
        // 4950.
        assertEquals("balance deducted", balance - due, user.get("balance").getAsDouble(), 0.001);
        assertEquals("周末送货", order.get("remark").getAsString());
        // The invoice type chosen on the order page is stored as electronicInvoice 1.
        assertEquals("the invoice chosen", 1, order.get("electronicInvoice").getAsInt());

        OrderPlaceNewActivity placed = Robolectric.buildActivity(OrderPlaceNewActivity.class, placedIntent).setup().get();
        ShadowLooper.idleMainLooper();
        texts = ScreenReport.show("buy-placed", placed);
        assertTrue(texts.toString(), texts.contains("订单编号" + order.get("orderNumber").getAsString()));
        // The order is already paid, so the block with the pay button stays hidden.
        assertFalse("nothing left to pay", placed.findViewById(R.id.osur_ok_lyout).isShown());

        // the order list's 待完成 tab shows it paid
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("icount", 2);
        // The icount extra picks the list's starting tab; 2 is the one the order shows up in as
        // paid.
        OrderMangerActivity orders = Robolectric.buildActivity(OrderMangerActivity.class, list).setup().get();
        Net.await(() -> shows(orders, order.get("orderNumber").getAsString()));
        texts = ScreenReport.show("buy-orders-paid", orders);
        assertTrue(texts.toString(), texts.contains("待处理"));
        // No invoice has been issued for this order, so the row offers no 查看发票.
        assertFalse("no invoice issued yet, nothing to view", texts.contains("查看发票"));
    }

    /** A second-level category's children: the bar above its goods names the first, a finger on it opens a chip per child under it, a chip lists its goods. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theCategoryBarOpensTheThirdLevelAndAChipListsItsGoods() throws Exception {
        // Logging in is enough: the categories and goods come from the server's HomePaths.
        Net.login("shop01");
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.view_bottombar_cate).performClick();
        // 中西成药's first row, 感冒用药: the bar names its first child, 复方感冒药, and the list holds that child's goods
        Net.await(() -> seen(activity, "复方感冒药") && seen(activity, "感冒灵颗粒"));
        // Fragment tag 2 is the category page; its first fragment is the right-hand page of the
        // first top-level category.
        CateRightFragment cate = (CateRightFragment) ((NCateFragment) activity.getSupportFragmentManager().findFragmentByTag("2")).fragments.get(0);
        // names reads the adapter's data, so the comparison covers rows that are not laid out too,
        // in list order.
        assertEquals(List.of("感冒灵颗粒", "复方氨酚烷胺片"), names(cate));
        tap(cate.topLayout);
        View pop = popup(R.id.view_pop_tabs);
        // The chip container's parent is the card that the popup positions, so the card's position
        // is the one measured.
        View card = (View) pop.findViewById(R.id.view_pop_tabs).getParent();
        int[] bar = new int[2], at = new int[2];
        cate.topLayout.getLocationOnScreen(bar);
        card.getLocationOnScreen(at);
        List<String> chips = ScreenReport.show("buy-cate-sift", pop);
        assertTrue(chips.toString(), chips.containsAll(List.of("复方感冒药", "解热镇痛药")));
        // The card's top must equal the bar's bottom: bar y plus bar height.
        assertEquals("the chips' card right under the bar", bar[1] + cate.topLayout.getHeight(), at[1]);
        // The card must lie inside the popup's bounds, at its left edge and its right and bottom
        // edges.
        assertTrue("on screen", at[0] >= 0 && at[0] + card.getWidth() <= pop.getWidth() && at[1] + card.getHeight() <= pop.getHeight());
        tap(shownText(pop, "解热镇痛药"));
        // Tapping a chip both closes the popup and reloads the list with that child's goods, so
        // the test waits for both.
        Net.await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing() && cate.rightListView.getAdapter().getData().size() == 1);
        assertFalse("the popup closed", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("解热镇痛药", cate.topText.getText().toString());
        assertEquals(List.of("布洛芬缓释胶囊"), names(cate));
    }

    /**
     * Collects the names of every goods in the adapter's data, in order, whether or not its row is
     * on screen.
     */
    private static List<String> names(CateRightFragment cate) {
        List<String> names = new ArrayList<>();
        for (Object g : cate.rightListView.getAdapter().getData()) names.add(((Goods) g).getName());
        return names;
    }

    @Test
    public void onlinePaymentCancelledStaysUnpaidAndTheOrderIsCancelled() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        JsonObject goods = mall.part(HomePaths.class).goods.get(0).getAsJsonObject();
        // Four of the first home goods go into the cart before the app opens, so the cart tab
        // shows them on first load.
        buy.add(user, goods.get("id").getAsString(), 4, 0);
        double balance = user.get("balance").getAsDouble();
        // the account holds the promotions part's 满50减8 coupon: the order takes it
        JsonObject coupon = null;
        // Picks the coupon with id 103 and adds a deep copy to what the account holds. The test
        // keeps that same copy, so the check of its used flag below sees what the server wrote
        // into it.
        for (JsonElement c : mall.part(server.PromoPaths.class).coupons) if (c.getAsJsonObject().get("id").getAsInt() == 103) coupon = c.getAsJsonObject().deepCopy();
        mall.part(server.PromoPaths.class).heldCoupons(user).add(coupon);

        // the shop opens the app and checks out its cart with online payment
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.view_bottombar_cart).performClick();
        // Waits until the submit button is shown and the goods name is drawn, so checkout does not
        // click a button that is not there yet.
        Net.await(() -> activity.findViewById(R.id.tv_btn_submit) != null && activity.findViewById(R.id.tv_btn_submit).isShown()
                && shows(activity, goods.get("name").getAsString()));
        checkout(activity);
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class, next(activity, OrderSureActivity.class)).setup().get();
        Net.await(() -> shows(sure, "张三 13800000001"));
        ScreenReport.show("buy-sure-coupon", sure);
        // The order page applies the held coupon by itself: one coupon used, ¥8 off.
        assertTrue("the coupon row with its label", seen(sure, "优惠券抵扣") && seen(sure, "已用1张") && seen(sure, "- ¥8.00"));
        // the coupon row lists the coupons used, each with its dates; its cross closes the list
        tap(shownText(sure.getWindow().getDecorView(), "已用1张"));
        // The coupon list opens as a popup; popup returns its content once psu_re is shown.
        View used = popup(R.id.psu_re);
        List<String> usedTexts = ScreenReport.show("buy-sure-coupons", used);
        assertTrue(usedTexts.toString(), usedTexts.contains("新人专享券") && usedTexts.contains("满50元可用") && usedTexts.contains("使用时间：2026-12-15"));
        tap(used.findViewById(R.id.psu_clear));
        // Waits until the cross has closed the popup, so the submit tap reaches the page and not
        // the popup.
        Net.await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tapOnScreen(sure, R.id.tv_sure_submit);
        OrderPlaceNewActivity placed = Robolectric.buildActivity(OrderPlaceNewActivity.class, next(sure, OrderPlaceNewActivity.class)).setup().get();
        JsonObject order = buy.orders.get(buy.orders.size() - 1);
        String number = order.get("orderNumber").getAsString();
        // The order is not paid yet, so the block with the pay button shows.
        assertTrue("to pay", placed.findViewById(R.id.osur_ok_lyout).isShown());
        assertEquals("the held coupon", 8, order.get("couponAmount").getAsDouble(), 0.001);
        // The server marked the held copy used; it is the same object added above.
        assertTrue("the coupon is used", coupon.get("used").getAsBoolean());

        // pay with Alipay: its stand-in answers cancelled, the order stays unpaid
        placed.findViewById(R.id.osur_ok).performClick();
        // pickPayType waits for the pay dialog and clicks the row that holds the Alipay label.
        pickPayType("支付宝支付");
        Intent payIntent = next(placed, com.daltaro.guoling.module.pay.PayActivity.class);
        org.robolectric.android.controller.ActivityController<com.daltaro.guoling.module.pay.PayActivity> pay =
                Robolectric.buildActivity(com.daltaro.guoling.module.pay.PayActivity.class, payIntent).setup();
        // The pay screen closes once the Alipay result is in. The printed toast is only for the
        // log.
        Net.await(() -> pay.get().isFinishing());
        System.out.println("== pay toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("the pay screen closes", pay.get().isFinishing());
        assertEquals("unpaid", 0, order.get("payment").getAsInt());
        assertEquals("balance untouched", balance, user.get("balance").getAsDouble(), 0.001);


        // the order list's 待付款 tab shows it unpaid
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("icount", 1);
        // icount 1 opens the list on the unpaid tab, where this order must now be.
        OrderMangerActivity orders = Robolectric.buildActivity(OrderMangerActivity.class, list).setup().get();
        Net.await(() -> shows(orders, number));
        List<String> texts = ScreenReport.show("buy-orders-unpaid", orders);
        assertTrue(texts.toString(), texts.contains("待付款"));
        // pay it with WeChat: the stand-in hands out the prepay, the SDK finds no WeChat app on this host, the app says so
        payWith(orders, number, "微信支付");
        org.robolectric.android.controller.ActivityController<com.daltaro.guoling.module.pay.PayActivity> wxPay = Robolectric.buildActivity(
                com.daltaro.guoling.module.pay.PayActivity.class, next(orders, com.daltaro.guoling.module.pay.PayActivity.class)).setup();
        Net.await(() -> wxPay.get().isFinishing());
        // No WeChat app can be reached here, so the app reports 支付失败 through a toast.
        assertEquals("支付失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // WeChat's own answer, cancelled, comes to WXPayEntryActivity, which passes it on and closes
        com.daltaro.guoling.wxapi.WXPayEntryActivity entry = Robolectric.buildActivity(com.daltaro.guoling.wxapi.WXPayEntryActivity.class).setup().get();
        // A cancel result is built by hand and passed to onResp, as the WeChat SDK would deliver
        // it.
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertTrue("the WeChat answer screen closes", entry.isFinishing());
        // The cancel answer leaves the order unpaid on the server.
        assertEquals("still unpaid", 0, order.get("payment").getAsInt());

        // cancel it there
        rowView(orders, number, R.id.tv_btn_2).performClick();
        // Runs the posted work so the confirm dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper();
        View ok = windowView(R.id.simple_dlg_ok);
        assertNotNull("confirm dialog", ok);
        ok.performClick();
        // Waits for both the server's cancel, a status below zero, and the row leaving the unpaid
        // tab.
        Net.await(() -> order.get("status").getAsInt() < 0 && !shows(orders, number));
        assertEquals("cancelled in the stand-in", -1, order.get("status").getAsInt());
        // The tab change is posted to the tab bar so that it runs on the main thread. The tab at
        // index 4 is the one that must list the cancelled order, as the assertion below checks.
        orders.findViewById(R.id.order_list_tab).post(() -> ((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.order_list_tab)).getTabAt(4).select());
        Net.await(() -> shows(orders, number));
        texts = ScreenReport.show("buy-orders-cancelled", orders);
        assertTrue(texts.toString(), texts.contains(number) && texts.contains("已取消"));
    }

    @Test
    public void shippedOrderShowsLogisticsBuysAgainAndIsReceived() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // A shipped order that the server already holds for shop01.
        String number = "202612010930150001";

        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("icount", 0);
        OrderMangerActivity orders = Robolectric.buildActivity(OrderMangerActivity.class, list).setup().get();
        Net.await(() -> shows(orders, number));
        // The shipped order shows its 已出库 status on the list.
        assertTrue(ScreenReport.texts(orders.getWindow().getDecorView()).contains("已出库"));

        // logistics
        rowView(orders, number, R.id.tv_btn_6).performClick();
        com.daltaro.guoling.module.order.express.ExpressActivity express = Robolectric.buildActivity(
                com.daltaro.guoling.module.order.express.ExpressActivity.class, next(orders, com.daltaro.guoling.module.order.express.ExpressActivity.class)).setup().get();
        // The tracking line is the express answer for this order; the test waits for it.
        Net.await(() -> shows(express, "快件已到达【武汉江汉营业部】"));
        List<String> texts = ScreenReport.show("buy-express", express);
        assertTrue(texts.toString(), texts.contains("快件已到达【武汉江汉营业部】") && texts.contains("复制"));

        // the detail page: shipped; buy again puts its goods into the cart
        rowView(orders, number, R.id.v_btn_scan).performClick();
        com.daltaro.guoling.module.order.OrderDetailActivity detail = Robolectric.buildActivity(
                com.daltaro.guoling.module.order.OrderDetailActivity.class, next(orders, com.daltaro.guoling.module.order.OrderDetailActivity.class)).setup().get();
        Net.await(() -> shows(detail, "已出库"));
        texts = ScreenReport.show("buy-detail", detail);
        assertTrue(texts.toString(), texts.contains(number) && texts.contains("顺丰速运"));
        // Buy again asks the server to put the order's goods back into the cart. The wait below
        // ends once the cart is no longer empty.
        detail.findViewById(R.id.tv_btn_buy).performClick();
        Net.await(() -> !buy.cart(user).isEmpty());
        // The cart gets 60 of goods 1001, the amount the test expects from this order.
        assertEquals("bought again", 60, buy.inCart(user, "1001"), 0.001);

        // one invoice for the checked orders: the shop has no invoice details yet, the popup sends it to fill them in
        tap(rowView(orders, number, R.id.order_check));
        // One order is checked, so the merge-invoice button opens the invoice popup for it.
        tapOnScreen(orders, R.id.order_hb_ok);
        // The shop has no invoice details yet, so the popup shown is the one with the pop_invo_go
        // button that leads to filling them in.
        View invoice = popup(R.id.pop_invo_go);
        ScreenReport.show("buy-orders-invoice", invoice);
        assertTrue(ScreenReport.texts(invoice).toString(), ScreenReport.texts(invoice).contains("暂无发票信息，请先填写"));
        tap(invoice.findViewById(R.id.pop_invo_go));
        com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity edit = Robolectric.buildActivity(com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity.class,
                next(orders, com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity.class)).setup().get();
        // Chooses the invoice type before the title and tax number fields are filled.
        tap(shownText(edit.getWindow().getDecorView(), "增值税普通发票"));
        ((EditText) edit.findViewById(R.id.invo_edit_tt)).setText("仁和大药房有限公司");
        ((EditText) edit.findViewById(R.id.invo_edit_sbh)).setText("91500000MA5U000001");
        // Lets real time pass before the save tap.
        Thread.sleep(400);
        tap(edit.findViewById(R.id.invo_edit_ok));
        View saved = popup(R.id.simple_dlg_ok);
        assertTrue(ScreenReport.texts(saved).toString(), ScreenReport.texts(saved).contains("开票信息更新成功"));
        tap(saved.findViewById(R.id.simple_dlg_ok));
        // Leaves the edit screen, so the list is the current screen again.
        edit.onBackPressed();
        // back on the list, the same order: the popup shows the details, 申请开票 asks for the invoice
        Thread.sleep(400);
        tapOnScreen(orders, R.id.order_hb_ok);
        // With details on file, the popup now shows the apply button invo_pop_ok instead of the
        // link to fill them in.
        invoice = popup(R.id.invo_pop_ok);
        List<String> details = ScreenReport.show("buy-orders-invoice-apply", invoice);
        // The popup shows the title and tax number just saved.
        assertTrue(details.toString(), details.contains("仁和大药房有限公司") && details.contains("91500000MA5U000001"));
        Thread.sleep(400);
        tap(invoice.findViewById(R.id.invo_pop_ok));
        // The apply request is done once the server's order has an invoiceStatus field.
        Net.await(() -> order(buy, number).has("invoiceStatus"));
        assertEquals("invoice in progress in the stand-in", 1, order(buy, number).get("invoiceStatus").getAsInt());
        // The toast and the row being laid out again show that the list has reloaded after the
        // invoice request.
        Net.await(() -> "操作成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && rowView(orders, number, R.id.order_check) != null);
        // its invoice asked for, the order is no longer one to check for another
        tap(rowView(orders, number, R.id.order_check));
        // The order's invoice is already asked for, so tapping its check box leaves the checked
        // count at 0.
        assertEquals("0", ((TextView) orders.findViewById(R.id.order_hb_num)).getText().toString());

        // confirm receipt from the list, once the list's reload after the invoice has come in (else it may land after
        // the reload that shows the order received, and show it as before)
        Net.quiet();
        // tv_btn_7 is the row's confirm-receipt button.
        rowView(orders, number, R.id.tv_btn_7).performClick();
        // The row is looked up again on each poll, because the reload replaces the row views.
        Net.await(() -> rowView(orders, number, R.id.tv_status) != null
                && "已完成".contentEquals(((TextView) rowView(orders, number, R.id.tv_status)).getText()));
        ScreenReport.show("buy-orders-received", orders);
        assertEquals("已完成", ((TextView) rowView(orders, number, R.id.tv_status)).getText().toString());
        // The server's order status after receipt is the value the test expects for received.
        assertEquals("received in the stand-in", 5, order(buy, number).get("status").getAsInt());
    }

    @Test
    public void unpaidOrderDetailTakesBalanceTowardsWhatIsDue() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        String number = "202612050815300002"; // unpaid, ¥146 due; the account holds ¥5000
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("icount", 1);
        OrderMangerActivity orders = Robolectric.buildActivity(OrderMangerActivity.class, list).setup().get();
        Net.await(() -> shows(orders, number));
        rowView(orders, number, R.id.v_btn_scan).performClick();
        com.daltaro.guoling.module.order.OrderDetailActivity detail = Robolectric.buildActivity(
                com.daltaro.guoling.module.order.OrderDetailActivity.class, next(orders, com.daltaro.guoling.module.order.OrderDetailActivity.class)).setup().get();
        // Waits until the detail shows the unpaid status and the available-balance label.
        Net.await(() -> shows(detail, "待付款") && seen(detail, "可用余额："));
        List<String> texts = ScreenReport.show("buy-detail-balance", detail);
        assertTrue(texts.toString(), seen(detail, "可用余额：") && texts.contains("¥5000.00"));
        // ¥46 of it towards the order: paid from the balance, the order still owes the rest
        ((EditText) detail.findViewById(R.id.et_balance)).setText("46");
        // The amount typed into et_balance is what the balance button takes from the account.
        tapOnScreen(detail, R.id.tv_btn_balance);
        // The server's paidAmount rising from zero shows that the balance payment went through.
        Net.await(() -> order(buy, number).get("paidAmount").getAsDouble() > 0);
        assertEquals("paid from the balance", 46, order(buy, number).get("paidAmount").getAsDouble(), 0.001);
        // Worked: 5000 − 46 = 4954 left in the account.
        assertEquals(4954, user.get("balance").getAsDouble(), 0.001);
        // ¥146 − ¥46 leaves ¥100 owed, so the order keeps payment 0.
        assertEquals("still unpaid", 0, order(buy, number).get("payment").getAsInt());
    }

    @Test
    public void herbGoodsGoIntoTheCartThroughTheAddPopup() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // the 中药饮片 area (a home shortcut) lists the herbs, each with its add button
        com.daltaro.guoling.main.page_home.chinese_herb.ChineseHerbActivity herbs =
                Robolectric.buildActivity(com.daltaro.guoling.main.page_home.chinese_herb.ChineseHerbActivity.class).setup().get();
        // The list wrapper's RecyclerView, scrolled directly below.
        RecyclerView rows = herbs.rootListView.getRecycler();
        // Each poll scrolls to the last row and lets 50 ms of looper time pass. Rows lower down
        // get laid out, so the 金银花 row is found even when it starts below the screen.
        Net.await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return rowView(herbs, "金银花", R.id.chr_add) != null;
        });
        rowView(herbs, "金银花", R.id.chr_add).performClick();
        View pop = popup(R.id.adp_ok);
        List<String> texts = ScreenReport.show("buy-herb-add", pop);
        assertTrue(texts.toString(), texts.contains("金银花") && texts.contains("确定") && texts.contains("古方堂中药饮片有限公司"));
        // three up and one down from one: three go into the cart
        EditText number = pop.findViewById(R.id.adp_num);
        // The popup starts at one.
        assertEquals("1", number.getText().toString());
        tap(pop.findViewById(R.id.adp_add));
        tap(pop.findViewById(R.id.adp_add));
        tap(pop.findViewById(R.id.adp_add));
        tap(pop.findViewById(R.id.adp_min));
        // 1 + 3 − 1 = 3.
        assertEquals("3", number.getText().toString());
        tap(pop.findViewById(R.id.adp_ok));
        // The server's quantity for goods 1009 rising from zero shows that the confirm reached the
        // cart.
        Net.await(() -> buy.inCart(user, "1009") > 0);
        assertEquals("the number chosen", 3, buy.inCart(user, "1009"), 0.001);
        // The popup closes after the add; the wait covers that.
        Net.await(() -> !pop.isShown());
        assertFalse("the popup closes", pop.isShown());
    }

    /** Types one key into the field, as the keyboard does. */
    public static void typeKey(EditText field, int keyCode) {
        // A down and an up event make one key press, so the field gets exactly one character.
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
    }

    /** Posts one of the combo (type 9) as the combo zone's item listener does. */
    static void addComboToCart(int comboId) {
        // Sends the add-to-cart request straight through CommonApi with quantity 1 and type 9. All
        // three callbacks do nothing, so the calling test watches the server cart instead.
        com.daltaro.guoling.base.dao.CommonApi.buildAddCartApi(comboId, 1, 9).submit(new com.lornelio.xbase.qk.impi.RequestBack<com.daltaro.guoling.bean.base.ResponseData<Object>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(com.daltaro.guoling.bean.base.ResponseData<Object> data) {
            }

            @Override
            public void onFailed(com.lornelio.xbase.qk.bean.ERR err) {
            }
        });
    }

    @Test
    public void comboFromTheComboZoneShowsInTheCartAtTheComboPrice() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // the combo zone's "加入购物车"
        addComboToCart(601);
        // The request's effect is read from the server: one cart entry.
        Net.await(() -> buy.cart(user).size() == 1);
        System.out.println("== combo toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("one combo entry", 9, buy.cart(user).get(0).get("type").getAsInt());

        com.daltaro.guoling.ui.activits.CartActivity cart = Robolectric.buildActivity(com.daltaro.guoling.ui.activits.CartActivity.class).setup().get();
        // The cart fragment's own total view, kept for the printed total below.
        TextView total = ((com.daltaro.guoling.main.page_cart.CartFragment) cart.getSupportFragmentManager().findFragmentById(R.id.fragment_content)).priceText;
        Net.await(() -> shows(cart, "感冒组合装") && shows(cart, "感冒灵颗粒"));
        List<String> texts = ScreenReport.show("buy-cart-combo", cart);
        // A combo shows its name, its combo price and its member goods in the cart.
        assertTrue(texts.toString(), texts.contains("感冒组合装") && texts.contains("¥30.00") && texts.contains("复方氨酚烷胺片"));
        assertTrue("the combo's limit", texts.contains("限购10份"));
        System.out.println("== cart total: " + total.getText());

        // check the combo out: the order holds its goods at the combo's price, the cart no longer holds it
        checkout(cart);
        // The order page is built from the intent the cart started.
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class, next(cart, OrderSureActivity.class)).setup().get();
        Net.await(() -> shows(sure, "张三 13800000001"));
        ScreenReport.show("buy-sure-combo", sure);
        tapOnScreen(sure, R.id.tv_sure_submit);
        next(sure, OrderPlaceNewActivity.class);
        JsonObject order = buy.orders.get(buy.orders.size() - 1);
        // The order's total is the combo price, 30, and not the members' own prices.
        assertEquals("the combo's price", 30, order.get("totalAmount").getAsDouble(), 0.001);
        // The order holds the combo's two goods as separate entries.
        assertEquals("its two goods", 2, order.getAsJsonArray("goods").size());
        assertTrue("the cart no longer holds the combo", buy.cart(user).isEmpty());
    }

    @Test
    public void comboPackCountTypedInTheCartReplacesTheCountShown() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // Puts the pack with id 603 into the cart as one combo entry.
        addComboToCart(603);
        Net.await(() -> buy.cart(user).size() == 1);
        com.daltaro.guoling.ui.activits.CartActivity cart = Robolectric.buildActivity(com.daltaro.guoling.ui.activits.CartActivity.class).setup().get();
        Net.await(() -> shows(cart, "清热组合包"));

        // the pack count opens its input at one pack, all selected: a typed 3 replaces it
        tap(cart.findViewById(R.id.cart_bao_view).findViewById(R.id.et_num_in));
        // The count input opens as a popup; in_num is the field inside it.
        View pop = popup(R.id.in_num);
        EditText number = pop.findViewById(R.id.in_num);
        assertEquals("1", number.getText().toString());
        // The preset is selected, so one key replaces it: 3 and not 13.
        typeKey(number, android.view.KeyEvent.KEYCODE_3);
        assertEquals("the typed count replaced the one shown", "3", number.getText().toString());
        tap(pop.findViewById(R.id.c_positiveButton));
        // Waits until the server entry's number moves off 1.
        Net.await(() -> buy.cart(user).get(0).get("number").getAsDouble() != 1);
        assertEquals("three packs in the cart", 3, buy.cart(user).get(0).get("number").getAsDouble(), 0.001);
    }

    @Test
    public void fullGiftGoodsWorth300ShowTheGiftToChooseOnTheOrderPageAndTheOrderKeepsIt() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // the 满赠 list as the goods page's 去凑单 opens it; 感冒药满赠's goods
        com.daltaro.guoling.main.page_home.full_list.FullListActivity list = Robolectric.buildActivity(com.daltaro.guoling.main.page_home.full_list.FullListActivity.class).setup().get();
        // The 满赠 list holds two offers once its data are in.
        Net.await(() -> list.listView.getAdapter().getData().size() == 2);
        // The first offer's 去凑单 button, found through its view holder; it starts FullDelActivity.
        list.listView.getRecycler().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_fl_go).performClick();
        com.daltaro.guoling.main.page_home.full_list.FullDelActivity del = Robolectric.buildActivity(com.daltaro.guoling.main.page_home.full_list.FullDelActivity.class,
                next(list, com.daltaro.guoling.main.page_home.full_list.FullDelActivity.class)).setup().get();
        Net.await(() -> rowView(del, "感冒灵颗粒", R.id.regmn_add_view) != null);
        // one box (¥12.50) is short of ¥300: no gift on the order page
        rowView(del, "感冒灵颗粒", R.id.regmn_add_view).performClick();
        // One box goes in: ¥12.50, short of the ¥300 the gift needs.
        Net.await(() -> buy.inCart(user, "1001") == 1);
        // sureOfCart opens the cart, checks out, and returns the order page once the address
        // shows.
        OrderSureActivity few = sureOfCart("感冒灵颗粒");
        ScreenReport.show("buy-sure-nogift", few);
        // Below ¥300, the gift view is hidden and the offer is not named.
        assertFalse("no gift under ¥300", few.findViewById(R.id.sure_gift_view).isShown() || shows(few, "感冒药满赠"));
        // the same sums answered without a coupon list: the page still shows its total and pay type
        Intent noCoupons = new Intent(few.getIntent());
        // The placeData extra is taken from the same intent and its coupon list is set to null. A
        // second page is built from it, and its total and pay type must match the first page's.
        com.daltaro.guoling.bean.place_bean.PlaceSureData data = (com.daltaro.guoling.bean.place_bean.PlaceSureData) noCoupons.getSerializableExtra("placeData");
        data.getMoneyDetail().setCouponList(null);
        OrderSureActivity bare = Robolectric.buildActivity(OrderSureActivity.class, noCoupons.putExtra("placeData", data)).setup().get();
        Net.await(() -> shows(bare, "张三 13800000001"));
        assertEquals(((TextView) few.findViewById(R.id.tv_price_sum)).getText().toString(), ((TextView) bare.findViewById(R.id.tv_price_sum)).getText().toString());
        assertEquals("在线支付", ((TextView) bare.findViewById(R.id.tv_pay_type)).getText().toString());
        // 29 more through the row's number input: 30 at the ladder's ¥12.00 make ¥360
        tap(rowView(del, "感冒灵颗粒", R.id.adp_num));
        View input = popup(R.id.adpp_cart);
        ((EditText) input.findViewById(R.id.adpp_num)).setText("29");
        tap(input.findViewById(R.id.adpp_cart));
        // 1 already in the cart + 29 typed = 30.
        Net.await(() -> buy.inCart(user, "1001") == 30);
        // 30 boxes at the ladder price of ¥12.00 make ¥360, which reaches the ¥300 offer.
        OrderSureActivity sure = sureOfCart("感冒灵颗粒");
        Net.await(() -> seen(sure, "感冒药满赠"));
        List<String> texts = ScreenReport.show("buy-sure-fullgift", sure);
        assertTrue(texts.toString(), texts.contains("满300元赠维生素C片1盒") && texts.contains("选择赠品"));
        // the gift is chosen in the offer's pop
        tap(shownText(sure.getWindow().getDecorView(), "选择赠品"));
        View pop = popup(R.id.pop_gift_ok);
        // Tapping the gift's text chooses it inside the popup before it is confirmed.
        tap(shownText(pop, "维生素C咀嚼片 x1"));
        texts = ScreenReport.show("buy-sure-gift-pop", pop);
        assertTrue(texts.toString(), texts.contains("感冒药满赠") && texts.contains("维生素C咀嚼片 x1"));
        tap(pop.findViewById(R.id.pop_gift_ok));
        // After the confirm, the page names the chosen gift.
        Net.await(() -> seen(sure, "已选择：维生素C咀嚼片 x1"));
        ScreenReport.show("buy-sure-gift-chosen", sure);
        tapOnScreen(sure, R.id.tv_sure_submit);
        OrderPlaceNewActivity placed = Robolectric.buildActivity(OrderPlaceNewActivity.class, next(sure, OrderPlaceNewActivity.class)).setup().get();
        JsonObject order = buy.orders.get(buy.orders.size() - 1);
        // The chosen gift is stored as gift_id 1012, under full_combination_gift[0].gift[0] of the
        // new order.
        assertEquals("the order keeps the chosen gift", 1012, order.getAsJsonArray("full_combination_gift").get(0).getAsJsonObject()
                .getAsJsonArray("gift").get(0).getAsJsonObject().get("gift_id").getAsInt());
        // the order's detail lists it with its goods
        tap(placed.findViewById(R.id.osur_go));
        com.daltaro.guoling.module.order.OrderDetailActivity detail = Robolectric.buildActivity(com.daltaro.guoling.module.order.OrderDetailActivity.class,
                next(placed, com.daltaro.guoling.module.order.OrderDetailActivity.class)).setup().get();
        // The detail page starts folded, showing 展开; tapping tv_btn_open shows the goods,
        // including the gift.
        Net.await(() -> shows(detail, "展开"));
        tapOnScreen(detail, R.id.tv_btn_open);
        Net.await(() -> shows(detail, "维生素C咀嚼片"));
        texts = ScreenReport.show("buy-detail-gift", detail);
        assertTrue(texts.toString(), texts.contains("维生素C咀嚼片") && texts.contains("X1"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void onAPhoneEveryGoodsRowOfAnOrderOfEightShowsOnTheOrderPageAndItsDetail() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        List<String> names = new ArrayList<>();
        // One of each of the eight goods goes into the cart, in this order.
        for (String id : new String[]{"1001", "1002", "1006", "1008", "1009", "1010", "1011", "1012"}) {
            buy.add(user, id, 1, 0);
            // The names are kept in the same order, because the equality checks below compare
            // order too.
            names.add(mall.part(HomePaths.class).goods(id).get("name").getAsString());
        }
        // sureOfCart waits only for the first name; the rest may be below the screen.
        OrderSureActivity sure = sureOfCart(names.get(0));
        tapOnScreen(sure, R.id.tv_btn_open);
        Net.await(() -> shows(sure, "收起"));
        // goodsSwipedToTheEnd returns the shown texts cut down to these names in screen order.
        // Equality therefore needs every row present, once each, in cart order.
        assertEquals(names, goodsSwipedToTheEnd("buy-sure-eight", sure, names));
        tapOnScreen(sure, R.id.tv_sure_submit);
        OrderPlaceNewActivity placed = Robolectric.buildActivity(OrderPlaceNewActivity.class, next(sure, OrderPlaceNewActivity.class)).setup().get();
        // osur_go on the placed page opens the order's detail.
        tap(placed.findViewById(R.id.osur_go));
        com.daltaro.guoling.module.order.OrderDetailActivity detail = Robolectric.buildActivity(com.daltaro.guoling.module.order.OrderDetailActivity.class,
                next(placed, com.daltaro.guoling.module.order.OrderDetailActivity.class)).setup().get();
        Net.await(() -> shows(detail, "展开"));
        tapOnScreen(detail, R.id.tv_btn_open);
        Net.await(() -> shows(detail, names.get(0)));
        assertEquals(names, goodsSwipedToTheEnd("buy-detail-eight", detail, names));
    }

    /** Swipes the page up, as a finger does, until the last of these goods is on the screen (or no more than ten times): the goods its list shows. */
    private static List<String> goodsSwipedToTheEnd(String screen, Activity activity, List<String> names) {
        // Swipes up at most ten times and stops as soon as the last name is visible.
        for (int i = 0; i < 10 && !seen(activity, names.get(names.size() - 1)); i++) com.daltaro.guoling.home.HomeTest.swipeUp(activity);
        List<String> shown = ScreenReport.show(screen, activity);
        // Fails if ten swipes did not bring the last goods onto the screen.
        assertTrue(shown.toString(), seen(activity, names.get(names.size() - 1)));
        // retainAll keeps the screen order and any repeats. A name drawn twice makes the list
        // longer than names.
        shown.retainAll(names);
        return shown;
    }

    /** The cart opened and checked out, once it shows these goods: the order page, once it shows the address. */
    private static OrderSureActivity sureOfCart(String goods) throws Exception {
        com.daltaro.guoling.ui.activits.CartActivity cart = Robolectric.buildActivity(com.daltaro.guoling.ui.activits.CartActivity.class).setup().get();
        // Waits for the goods and the submit button, so checkout clicks a button that is showing.
        Net.await(() -> shows(cart, goods) && cart.findViewById(R.id.tv_btn_submit).isShown());
        checkout(cart);
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class, next(cart, OrderSureActivity.class)).setup().get();
        // The address line shows once the order page's data have loaded.
        Net.await(() -> shows(sure, "张三 13800000001"));
        return sure;
    }

    @Test
    public void transferOrderTakesAPaymentVoucherThenIsPaidThroughAlipay() throws Exception {
        MallServer mall = Net.login("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // The same unpaid order as the balance test, ¥146 due, with a bank-transfer upload button.
        String number = "202612050815300002";
        // the person lets the app read pictures when Android asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

        // the 待付款 tab: the bank transfer order offers its voucher upload
        Intent list = new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("icount", 1);
        // The controller is kept so the list can be paused and resumed later, which makes it load
        // again.
        org.robolectric.android.controller.ActivityController<OrderMangerActivity> ordersScreen = Robolectric.buildActivity(OrderMangerActivity.class, list).setup();
        OrderMangerActivity orders = ordersScreen.get();
        Net.await(() -> shows(orders, number));
        // tv_btn_3 reads 上传凭证 before a voucher exists and 查看凭证 after.
        TextView upload = (TextView) rowView(orders, number, R.id.tv_btn_3);
        assertEquals("上传凭证", upload.getText().toString());
        upload.performClick();
        UpVoncherActivity up = Robolectric.buildActivity(UpVoncherActivity.class, next(orders, UpVoncherActivity.class)).setup().get();
        // Pauses the list while the upload screen is in front, so the resume below returns it to
        // the foreground.
        ordersScreen.pause();
        ShadowLooper.idleMainLooper();

        // the add cell opens PictureSelector's gallery, where the person picks one picture (PictureSelector takes
        // a tap within 600 ms of the last, here of the clock's start, for a double tap: the person looks first)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The add cell is the row that holds 添加图片.
        rowView(up, "添加图片", R.id.re_prop_add).performClick();
        ShadowLooper.idleMainLooper();
        // The gallery is only checked as started; its result is handed in directly below.
        next(up, com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        // A tiny temporary file with a .jpg name stands for the picked picture.
        java.io.File picture = java.io.File.createTempFile("transfer", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        // Calls the selector's result listener with the one picture, as the gallery does when a
        // picture is confirmed.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(java.util.Collections.singletonList(media)));
        ShadowLooper.idleMainLooper();
        // The adapter holds the picture plus the add cell: two items.
        assertEquals("the picture and the add cell", 2, ((RecyclerView) up.findViewById(R.id.vou_re)).getAdapter().getItemCount());
        ((EditText) up.findViewById(R.id.vou_edt)).setText("已转账146元");
        ScreenReport.show("buy-voucher-up", up);
        up.findViewById(R.id.vou_ok).performClick();
        // The upload screen closes once the upload is done.
        Net.await(up::isFinishing);
        assertTrue("上传成功", up.isFinishing());
        JsonObject order = order(buy, number);
        // The server's order now holds one voucher.
        assertEquals("one voucher in the stand-in", 1, order.getAsJsonArray("vouchers").size());

        // back on the list, the row offers to see it
        ordersScreen.resume();
        // The row's button changes to 查看凭证 once the list has reloaded after resume.
        Net.await(() -> "查看凭证".contentEquals(((TextView) rowView(orders, number, R.id.tv_btn_3)).getText()));
        rowView(orders, number, R.id.tv_btn_3).performClick();
        UpVoncherActivity see = Robolectric.buildActivity(UpVoncherActivity.class, next(orders, UpVoncherActivity.class)).setup().get();
        // The view screen loads the stored remark into vou_edt.
        Net.await(() -> "已转账146元".contentEquals(((EditText) see.findViewById(R.id.vou_edt)).getText()));
        List<String> texts = ScreenReport.show("buy-voucher-see", see);
        assertTrue(texts.toString(), texts.contains("查看凭证"));
        // The view screen lists only the picture and no add cell: one item.
        assertEquals("the uploaded picture", 1, ((RecyclerView) see.findViewById(R.id.vou_re)).getAdapter().getItemCount());

        // still unpaid: pay it with Alipay, which this time answers paid and tells the mall
        com.alipay.sdk.app.PayTask.setTestResult(com.alipay.sdk.app.PayTask.STATUS_SUCCESS);
        // The fixed Alipay result is reset in finally, so later tests get the default behaviour
        // even if this block fails.
        try {
            payWith(orders, number, "支付宝支付");
            com.daltaro.guoling.module.pay.PayActivity pay = Robolectric.buildActivity(com.daltaro.guoling.module.pay.PayActivity.class,
                    next(orders, com.daltaro.guoling.module.pay.PayActivity.class)).setup().get();
            // A paid result makes PayActivity start PayFinishActivity.
            com.daltaro.guoling.module.pay.PayFinishActivity finish = Robolectric.buildActivity(com.daltaro.guoling.module.pay.PayFinishActivity.class,
                    next(pay, com.daltaro.guoling.module.pay.PayFinishActivity.class)).setup().get();
            ShadowLooper.idleMainLooper();
            texts = ScreenReport.show("buy-pay-finish", finish);
            assertTrue(texts.toString(), texts.contains("支付成功") && texts.contains("订单支付成功"));
            finish.findViewById(R.id.tv_btn_home).performClick();
            // The home button opens MainActivity.
            assertEquals(MainActivity.class.getName(), next(finish, MainActivity.class).getComponent().getClassName());
            // Alipay tells the mall; the 待付款 tab no longer lists the order
            buy.paidOutside(number);
            // Pausing and resuming the list makes it load again, so it drops the now-paid order.
            ordersScreen.pause();
            ShadowLooper.idleMainLooper();
            ordersScreen.resume();
            Net.await(() -> !shows(orders, number));
            assertFalse("paid", shows(orders, number));
        } finally {
            com.alipay.sdk.app.PayTask.setTestResult(null);
        }
    }

    @Test
    public void cartQuantityFollowsTheGoodsRulesSelectionAndDelete() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        HomePaths home = mall.part(HomePaths.class);
        // Goods 1005 goes in steps of two and 1004 has a purchase limit of 20.
        JsonObject stepped = home.goods("1005"), limited = home.goods("1004");
        String steppedName = stepped.get("name").getAsString(), limitedName = limited.get("name").getAsString();
        buy.add(user, "1005", 2, 0);
        // 1004 is put in at its limit of 20, so one more add must not raise it.
        buy.add(user, "1004", 20, 0);

        com.daltaro.guoling.ui.activits.CartActivity cart = Robolectric.buildActivity(com.daltaro.guoling.ui.activits.CartActivity.class).setup().get();
        TextView total = ((com.daltaro.guoling.main.page_cart.CartFragment) cart.getSupportFragmentManager().findFragmentById(R.id.fragment_content)).priceText;
        Net.await(() -> shows(cart, steppedName) && shows(cart, limitedName));
        ScreenReport.show("buy-cart-rules", cart);

        // one step more of goods sold in twos
        rowView(cart, steppedName, R.id.iv_btn_add).performClick();
        // One add raises the quantity by a step: 2 + 2 = 4.
        Net.await(() -> buy.inCart(user, "1005") == 4);
        assertEquals("a step of 2", 4, buy.inCart(user, "1005"), 0.001);
        // the limited goods stay at their limit of 20
        rowView(cart, limitedName, R.id.iv_btn_add).performClick();
        // No change is expected, so nothing can be awaited. A fixed second plus an idle gives any
        // request time to land before the check.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals("limited to 20", 20, buy.inCart(user, "1004"), 0.001);

        // unselect the limited goods: the total is the other goods' only
        rowView(cart, limitedName, R.id.check_0).performClick();
        // Waits until the server shows an unselected entry.
        Net.await(() -> buy.cart(user).stream().anyMatch(e -> e.get("selection").getAsInt() == 0));
        // The total counts only the stepped goods: four at BuyPaths.price for a quantity of four.
        assertEquals(String.format("¥%.2f", 4 * BuyPaths.price(stepped, 4)), total.getText().toString());

        // delete the stepped goods from its row
        rowView(cart, steppedName, R.id.tv_delete).performClick();
        // Waits for both the server entry and the row to be gone.
        Net.await(() -> buy.inCart(user, "1005") == 0 && !shows(cart, steppedName));
        List<String> texts = ScreenReport.show("buy-cart-deleted", cart);
        assertFalse(texts.toString(), texts.contains(steppedName));
        assertTrue(texts.toString(), texts.contains(limitedName));
    }

    @Test
    public void couponDetailListsTheCouponsTheChosenGoodsReach() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // the account holds 满200减20 and 满100减10; the cart 感冒灵颗粒 x10 (¥120) and 复方丹参滴丸 x5 (¥125)
        for (JsonElement c : mall.part(server.PromoPaths.class).coupons) {
            // Of the promotions' coupons, only those with a useCondition of 100 or more are added
            // to what the account holds.
            if (c.getAsJsonObject().get("useCondition").getAsInt() >= 100) mall.part(server.PromoPaths.class).heldCoupons(user).add(c.getAsJsonObject().deepCopy());
        }
        // 10 × ¥12 = ¥120 and 5 × ¥25 = ¥125: ¥245 selected.
        buy.add(user, "1001", 10, 1);
        buy.add(user, "1006", 5, 1);
        com.daltaro.guoling.ui.activits.CartActivity cart = Robolectric.buildActivity(com.daltaro.guoling.ui.activits.CartActivity.class).setup().get();
        Net.await(() -> seen(cart, "优惠明细"));
        tapOnScreen(cart, R.id.ll_yh_mx);
        List<String> both = ScreenReport.show("buy-cart-coupon-detail", popup(R.id.pop_catc_title));
        // ¥245 reaches both coupons, and the best discount shown is 20.
        assertTrue(both.toString(), both.containsAll(List.of("已选商品¥245，可用优惠券2张", "-20.0", "全场通用券", "感冒用药券", "已满足使用条件2张", "可用")));
        // 查看全部优惠券 opens the coupons page
        tap(popup(R.id.pop_catc_gd).findViewById(R.id.pop_catc_gd));
        // The link only has to start CouponActivity.
        next(cart, com.daltaro.guoling.module.coupon.CouponActivity.class);

        // 复方丹参滴丸 alone reaches 满100减10 only
        rowView(cart, "感冒灵颗粒", R.id.check_0).performClick();
        // Entry 0 is goods 1001, the first one added; its selection drops to 0.
        Net.await(() -> buy.cart(user).get(0).get("selection").getAsInt() == 0 && seen(cart, "优惠明细"));
        tapOnScreen(cart, R.id.ll_yh_mx);
        List<String> one = ScreenReport.show("buy-cart-coupon-detail-one", popup(R.id.pop_catc_title));
        // ¥125 reaches the ¥100 coupon only; the ¥200 one needs 200 − 125 = 75 more.
        assertTrue(one.toString(), one.containsAll(List.of("已选商品¥125，可用优惠券1张", "-10.0", "再买75元可用20元券", "未满使用条件1张")));

        // nothing chosen: the code hides the link
        rowView(cart, "复方丹参滴丸", R.id.check_0).performClick();
        // Entry 1, goods 1006, unselected too: with nothing chosen, the detail link disappears.
        Net.await(() -> buy.cart(user).get(1).get("selection").getAsInt() == 0 && !seen(cart, "优惠明细"));
    }

    @Test
    public void couponDetailCountsAChosenPackByItsPacks() throws Exception {
        MallServer mall = Net.login("shop01");
        JsonObject user = mall.part(AccountPaths.class).find("shop01");
        BuyPaths buy = mall.part(BuyPaths.class);
        // the account holds 满200减20 and 满100减10; the cart 清热组合包 (¥14 a pack) x10, chosen
        for (JsonElement c : mall.part(server.PromoPaths.class).coupons) {
            if (c.getAsJsonObject().get("useCondition").getAsInt() >= 100) mall.part(server.PromoPaths.class).heldCoupons(user).add(c.getAsJsonObject().deepCopy());
        }
        // A pack entry is built by hand and added straight to the server's cart list: 10 packs at
        // ¥14 make ¥140. That reaches the ¥100 coupon but not the ¥200 one.
        JsonObject pack = MallServer.GSON.fromJson("{\"basketId\":\"90\",\"goodsId\":\"603\",\"type\":9,\"number\":10.0,\"selection\":1}", JsonObject.class);
        buy.cart(user).add(pack);
        com.daltaro.guoling.ui.activits.CartActivity cart = Robolectric.buildActivity(com.daltaro.guoling.ui.activits.CartActivity.class).setup().get();
        Net.await(() -> shows(cart, "清热组合包") && seen(cart, "优惠明细"));
        assertTrue("the pack's ¥140 reaches a coupon", seen(cart, "优惠明细"));
        tapOnScreen(cart, R.id.ll_yh_mx);
        List<String> texts = ScreenReport.show("buy-cart-coupon-detail-pack", popup(R.id.pop_catc_title));
        assertTrue(texts.toString(), texts.containsAll(List.of("已选商品¥140，可用优惠券1张", "-10.0", "感冒用药券")));
    }

    @Test
    public void emptyCartShowsRecommendedGoodsAlsoOnceTheLastGoodsIsDeleted() throws Exception {
        // shop02's cart starts empty, so the empty-cart view with its recommendations shows.
        MallServer mall = Net.login("shop02");
        JsonObject user = mall.part(AccountPaths.class).find("shop02");
        BuyPaths buy = mall.part(BuyPaths.class);
        String hot = mall.part(HomePaths.class).goods("1001").get("name").getAsString();
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        tapOnScreen(activity, R.id.view_bottombar_cart);
        Net.await(() -> seen(activity, hot));
        List<String> empty = ScreenReport.show("buy-cart-empty", activity);
        // The empty view shows its recommendation blocks and no checkout button.
        assertTrue(empty.toString(), empty.containsAll(List.of("购物车还是空的", "热销商品", "猜您喜欢", "常购清单", hot)) && !empty.contains("结算"));

        // goods put in meanwhile show on the next visit; chosen, 编辑, 删除 and 确定 take them out
        buy.add(user, "1010", 1, 1).addProperty("selection", 0);
        // Going to home and back to the cart makes the cart load again and pick up the goods added
        // meanwhile.
        tapOnScreen(activity, R.id.view_bottombar_home);
        tapOnScreen(activity, R.id.view_bottombar_cart);
        Net.await(() -> seen(activity, "电子血压计"));
        // The entry was set to unselected, so one click selects it; the server's selection turns
        // to 1.
        rowView(activity, "电子血压计", R.id.check_0).performClick();
        Net.await(() -> buy.cart(user).get(0).get("selection").getAsInt() == 1);
        // view_ctop_set switches the cart to edit mode, where tv_btn_dell deletes the selected
        // entries after the dialog's confirm.
        tapOnScreen(activity, R.id.view_ctop_set);
        tapOnScreen(activity, R.id.tv_btn_dell);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.c_positiveButton).performClick();
        // With the last goods gone, the cart falls back to the empty view with recommendations.
        Net.await(() -> buy.cart(user).isEmpty() && seen(activity, hot));
        List<String> after = ScreenReport.show("buy-cart-emptied", activity);
        assertTrue(after.toString(), after.containsAll(List.of("购物车还是空的", "热销商品")) && !after.contains("电子血压计"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void onAPhoneTheCartBarOfOneGoodsSitsJustAboveTheTabBar() throws Exception {
        MallServer mall = Net.login("shop02");
        mall.part(BuyPaths.class).add(mall.part(AccountPaths.class).find("shop02"), "1010", 1, 1);
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        tapOnScreen(activity, R.id.view_bottombar_cart);
        Net.await(() -> seen(activity, "电子血压计") && seen(activity, "结算"));
        ScreenReport.show("buy-cart-one-phone", activity);
        View submit = activity.findViewById(R.id.tv_btn_submit);
        // The bottom edge of the submit button must equal the top of the tab bar, both read on the
        // screen.
        assertEquals("the 全选/合计/结算 bar ends where the tab bar starts",
                com.daltaro.guoling.promo.PromoLinksTest.at(activity.bottomBar)[1], com.daltaro.guoling.promo.PromoLinksTest.at(submit)[1] + submit.getHeight());
    }

    /** Checks the cart out; when the cart hints at coupons still to take, goes on with "直接结算". */
    public static void checkout(Activity activity) throws Exception {
        // After the click, the idle runs the posted work, so a coupon hint dialog, if one opens,
        // is in the window list before the scan.
        activity.findViewById(R.id.tv_btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        // Scans every window for a shown 直接结算 text. It clicks the first one found and stops; if
        // none shows, the submit click alone has gone on to the order page.
        for (View w : windows()) {
            for (TextView t : all(w, TextView.class)) {
                if ("直接结算".contentEquals(t.getText())) {
                    System.out.println("== coupon hint: " + windowTexts());
                    t.performClick();
                    return;
                }
            }
        }
    }

    /** Taps as a finger does: a touch at the middle of where the view is on the screen, which reaches it only when it is there to see. */
    public static void tapOnScreen(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A finger's tap on the view, in its own window (the screen, a dialog or a popup). */
    public static void tap(View v) {
        // The event goes to the root of the view's window. The window picks the view under the
        // point, so a view that is covered or off screen does not get the tap.
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The middle of the view in window coordinates: for a view at (20, 100) sized 80 × 40, the
        // tap lands at (60, 120).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 80 ms after the down, well below a long press, so the tap counts as a
        // click.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handler's posted work before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** A text a person can see: shown, of some size, and within the screen. */
    static boolean seen(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        for (TextView t : all(root, TextView.class)) {
            int[] at = new int[2];
            t.getLocationInWindow(at);
            // The text must match exactly and have width and height. Its position is compared only
            // against the root's right and bottom edges.
            if (text.contentEquals(t.getText()) && t.getWidth() > 0 && t.getHeight() > 0 && at[0] < root.getWidth() && at[1] < root.getHeight()) return true;
        }
        return false;
    }

    /** The content of the popup window shown last, once it has laid out the view with this id. */
    public static View popup(int id) throws InterruptedException {
        // Polls the latest popup window until it is showing and holds a view with this id that is
        // shown and laid out, with a root width above zero.
        Net.await(() -> {
            android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View v = w == null || !w.isShowing() ? null : w.getContentView().findViewById(id);
            return v != null && v.isShown() && v.getRootView().getWidth() > 0;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The shown text view that reads this text. */
    static TextView shownText(View root, String text) {
        // Returns the first match in depth-first order among shown text views, or null when none
        // reads the text.
        for (TextView t : all(root, TextView.class)) if (text.contentEquals(t.getText())) return t;
        return null;
    }

    static JsonObject order(BuyPaths buy, String number) {
        // Searches the server's orders one by one; returns null if no order has this number.
        for (JsonObject o : buy.orders) if (o.get("orderNumber").getAsString().equals(number)) return o;
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        // Unlike seen, this looks only for the text among the window's texts, with no check of
        // size or position.
        return ScreenReport.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The intent of the activity of this kind that the screen started last (the looper run first). */
    public static Intent next(Activity from, Class<?> kind) throws InterruptedException {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Net.await(() -> {
            Intent i;
            // Drains the whole queue on each poll and keeps the last intent of the wanted class.
            // Intents of other classes are thrown away, so a later next call will not see them.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (kind.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        assertNotNull(kind.getSimpleName() + " started", found[0]);
        return found[0];
    }

    /** Taps the pay button of the order row and picks the pay type in the dialog that opens. */
    public static void payWith(Activity orders, String number, String type) throws Exception {
        // tv_btn_1 is the row's pay button; it opens the pay-type dialog.
        rowView(orders, number, R.id.tv_btn_1).performClick();
        pickPayType(type);
    }

    /** Picks the pay type in the pay dialog once it shows. */
    public static void pickPayType(String type) throws Exception {
        // windows uses reflection and can throw while a window is being added, so a throw counts
        // as not yet shown and the poll goes on.
        Net.await(() -> {
            try {
                return windowView(R.id.dpay_name) != null;
            } catch (Exception e) {
                return false;
            }
        });
        View choice = null;
        for (View w : windows()) {
            for (TextView t : all(w, TextView.class)) {
                // Takes the parent of the matching label, the row that handles the click. If
                // several windows match, the last one found wins.
                if (type.contentEquals(t.getText())) choice = (View) t.getParent();
            }
        }
        assertNotNull(type + " offered", choice);
        choice.performClick();
    }

    /** A view with this id in the list row that shows this text. */
    public static View rowView(Activity activity, String text, int id) {
        // Only rows that are laid out are searched. The first row in any list that contains the
        // text and a view with this id wins.
        for (RecyclerView list : all(activity.getWindow().getDecorView(), RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (ScreenReport.texts(row).contains(text) && row.findViewById(id) != null) return row.findViewById(id);
            }
        }
        return null;
    }

    public static <T> List<T> all(View root, Class<T> kind) {
        List<T> out = new ArrayList<>();
        // The root itself is included only when it is shown; the walk then visits the children
        // depth-first.
        if (kind.isInstance(root) && root.isShown()) out.add(kind.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), kind));
        }
        return out;
    }

    /** The window roots on screen (activities, dialogs, popups), newest last. */
    @SuppressWarnings("unchecked")
    static List<View> windows() throws Exception {
        // Reads WindowManagerGlobal's private mViews list, which holds one root view per window,
        // in the order the windows were added.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // The list is copied, so windows that open or close later do not change what the caller
        // loops over.
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /** A shown view with this id in the newest window that has one (a dialog or popup). */
    static View windowView(int id) throws Exception {
        List<View> roots = windows();
        // Walks from the newest window back, so a dialog or popup is preferred over the screen
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    static String windowTexts() throws Exception {
        List<View> roots = windows();
        // The texts of the newest window only, or an empty string when no window exists.
        return roots.isEmpty() ? "" : ScreenReport.texts(roots.get(roots.size() - 1)).toString();
    }
}
