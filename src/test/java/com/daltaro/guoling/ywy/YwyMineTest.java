/*
 * Drives the sales staff's mine tab and the screens its entries open; every test starts with
 * openMine, which logs in as ywy01 and fills the shared fields mall, home and mine. Screens are
 * reached by tapping their entry on the page or, through menu, by calling the work menu's listener
 * when the entry is not drawn, after which Walk.follow takes the started activity. Search, filter
 * and edit flows click a button, wait on the server with Walk.settle and Net.await, and then
 * compare the shown texts. Where a change has to appear on a screen that is already built, a new
 * instance of that activity is set up. tearDown waits for outstanding answers and clears the test
 * location.
 */
package com.daltaro.guoling.ywy;

import static com.daltaro.guoling.ywy.Walk.follow;
import static com.daltaro.guoling.ywy.Walk.settle;
import static com.daltaro.guoling.ywy.Walk.shows;
import static com.daltaro.guoling.ywy.Walk.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.bean.min_bean.MenuItem;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.AssetsYwyActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.TixianActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.BeiwlActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_del.BeiwlDelActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.beiwl_edit.BeiwlEditActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_history.DakaHisActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_renwu.DakaRenwuActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.DataStatisticsActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.KefuPriceListActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.KehuSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create.KefuCreateGoodsActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create.KefuCreateMemberActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.create.KefuPriceCreateActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy.del.KefuPriceDelActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderFragment;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.rank_ywy.RankActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.statistics_ywy.StatisticsActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.ticheng_ywy.TichengActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.amap.api.location.AMapLocationClient;
import com.autonavi.amap.mapcore.AMapJSCallBack;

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

import java.util.ArrayList;
import java.util.List;

import listeners.ywymine.YwyMineFragment;
import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;

/** The sales staff's mine page and the pages it opens, against the mall stand-in, logged in as ywy01. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YwyMineTest {
    /**
     * Set by openMine, and read to check server records such as carts, accounts and passwords; it
     * is null until openMine has run.
     */
    private MallServer mall;
    /**
     * The staff home built by openMine; menu and the tab taps start their screens from it.
     */
    private YwyActivity home;
    /**
     * The mine tab fragment, found by its tag "3"; menu uses its button view's listener for
     * entries that are not drawn.
     */
    private YwyMineFragment mine;

    @After
    public void tearDown() throws InterruptedException {
        // Waits for answers still in flight, then removes any location set through setTestLocation
        // so that it does not carry into a later test.
        Net.settle();
        AMapLocationClient.clearTestLocation();
    }

    /** Logs in as the sales staff and opens the mine tab. */
    private void openMine() throws Exception {
        // The login returns the MallServer with ywy01's token stored; the mine page then expects
        // the staff name and 300.00 to show.
        mall = Net.login("ywy01");
        home = Robolectric.buildActivity(YwyActivity.class).setup().get();
        home.findViewById(R.id.view_butywy_mine).performClick();
        ShadowLooper.idleMainLooper();
        mine = (YwyMineFragment) home.getSupportFragmentManager().findFragmentByTag("3");
        shows("ywy-mine-page", home, "王业务", "300.00");
    }

    /** Taps a work menu entry of the mine page (entries the page's fixed menu lacks go to the same listener). */
    private <T extends Activity> T menu(String title, Class<T> kind) throws Exception {
        // An entry drawn on the page is tapped by its text. Otherwise the menu listener is called
        // with a MenuItem that carries only the title, and settle lets the resulting start happen
        // before follow.
        if (Walk.find(home.getWindow().getDecorView(), title) != null) {
            tapText(home.getWindow().getDecorView(), title);
        } else {
            mine.butView.getListener().onCallback(100, new MenuItem(0, 0, title), 0);
            settle();
        }
        return follow(home, kind);
    }

    @Test
    public void ordersOfTheCustomersByStatusAndSearch() throws Exception {
        openMine();
        tapText(home.getWindow().getDecorView(), "全部订单");
        OrderYwyActivity orders = follow(home, OrderYwyActivity.class);
        shows("ywy-orders-all", orders, "仁和大药房", "康宁诊所", "6单");
        // a paid order offers neither paying nor cancelling; an unpaid one is cancelled or paid by another
        List<String> paid = orderRow(orders, "GL202612010001");
        assertTrue(paid.toString(), paid.contains("已付款") && !paid.contains("去支付") && !paid.contains("取消订单"));
        List<String> unpaid = orderRow(orders, "GL202612080002");
        assertTrue(unpaid.toString(), unpaid.contains("待付款") && unpaid.contains("取消订单") && unpaid.contains("他人代付"));
        ((EditText) orders.findViewById(R.id.oser_edt_huiy)).setText("百姓");
        orders.findViewById(R.id.oser_ok).performClick();
        settle();
        // Searching for 百姓 leaves only that customer's single order, and the count reads 1单.
        shows("ywy-orders-search", orders, "百姓药店", "GL202612100003", "1单");
        List<String> toComplete = orderRow(orders, "GL202612100003");
        assertTrue(toComplete.toString(), !toComplete.contains("去支付") && !toComplete.contains("取消订单"));
        // Tapping 取消 switches the list to the cancelled orders, whose rows offer neither paying
        // nor cancelling.
        tapText(orders.getWindow().getDecorView(), "取消");
        shows("ywy-orders-cancelled", orders, "GL202611200004", "已取消");
        List<String> cancelled = orderRow(orders, "GL202611200004");
        assertTrue(cancelled.toString(), !cancelled.contains("去支付") && !cancelled.contains("取消订单"));

        tapText(home.getWindow().getDecorView(), "待付款");
        OrderYwyActivity unpaidTab = follow(home, OrderYwyActivity.class);
        shows("ywy-orders-unpaid", unpaidTab, "康宁诊所", "GL202612080002", "待付款");
        // The unpaid tab must leave out the paid order that shows under 全部订单.
        assertFalse(Walk.texts(unpaidTab).contains("订单号: GL202612010001")); // 仁和大药房's paid order
    }

    @Test
    public void ordersOfAPickedRange() throws Exception {
        openMine();
        tapText(home.getWindow().getDecorView(), "全部订单");
        OrderYwyActivity orders = follow(home, OrderYwyActivity.class);
        shows("ywy-orders-all-range", orders, "仁和大药房", "6单");
        OrderSearchView search = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Only the OrderFragment whose search view has a visible rect on screen is used; the
            // pager's other fragments have their own search views that are not shown.
            if (f instanceof OrderFragment && ((OrderFragment) f).searchView.getGlobalVisibleRect(new Rect())) search = ((OrderFragment) f).searchView;
        }
        // the last week: the cancelled order of 20 days ago and the shop's own orders of early December drop out
        String from = Walk.pickDay(search.timeView.startTimeView, 7);
        String to = Walk.pickDay(search.timeView.endTimeView, 0);
        search.searchButton.performClick();
        settle();
        List<String> texts = shows("ywy-orders-range", orders, from, to, "仁和大药房", "3单");
        assertFalse(texts.toString(), texts.contains("6单"));
    }

    /** The texts shown in the order list's row of this order. */
    private static List<String> orderRow(Activity orders, String number) throws InterruptedException {
        // Finds the row through orderView with the row's own id, then reads every text inside it.
        return com.daltaro.guoling.ScreenReport.texts(orderView(orders, number, R.id.ory_lyout));
    }

    @Test
    public void customersOrderOpenedBoughtAgainAndCancelledFromTheStaffList() throws Exception {
        openMine();
        tapText(home.getWindow().getDecorView(), "待付款");
        OrderYwyActivity orders = follow(home, OrderYwyActivity.class);
        String number = "GL202612080002";
        shows("ywy-order-unpaid", orders, "康宁诊所", "订单号: " + number);

        // the row opens the customer's order
        orderView(orders, number, R.id.ory_lyout).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        // The detail shows the customer's order as paid for by the customer: contact, total and
        // the 待付款 status.
        shows("ywy-order-detail", detail, number, "李四 13800000002", "¥128.80", "待付款");

        // 再来一单 on 仁和大药房's order puts its goods into that customer's cart
        JsonObject other = mall.part(AccountPaths.class).find("shop01");
        orderView(orders, "202612050815300002", R.id.ory_zailai).performClick();
        // The wait needs both the server cart line for goods 1002 and the toast, because either
        // can come first; shop01 then holds 20 of it.
        Net.await(() -> mall.part(BuyPaths.class).inCart(other, "1002") > 0 && "已添加到购物车".equals(Walk.toast()));
        assertEquals("已添加到购物车", Walk.toast());
        assertEquals(20, mall.part(BuyPaths.class).inCart(other, "1002"), 0.001);

        // 取消订单: it leaves the unpaid tab, and the shop finds it cancelled in its own order list
        orderView(orders, number, R.id.ory_quxiao).performClick();
        // The row leaves the list once the cancel is answered, so the wait checks both the toast
        // and the row's absence.
        Net.await(() -> "取消成功".equals(Walk.toast()) && Walk.find(orders.getWindow().getDecorView(), "订单号: " + number) == null);
        assertEquals("取消成功", Walk.toast());
        assertTrue(Walk.texts(orders).toString(), Walk.find(orders.getWindow().getDecorView(), "订单号: " + number) == null);
        // UserStore takes a token logged in as shop02, so OrderMangerActivity loads that shop's
        // own orders.
        UserStore.saveToken(mall.login(mall.part(AccountPaths.class).find("shop02")));
        Intent cancelled = new Intent(RuntimeEnvironment.getApplication(), OrderMangerActivity.class).putExtra("icount", 4);
        OrderMangerActivity shopOrders = Robolectric.buildActivity(OrderMangerActivity.class, cancelled).setup().get();
        shows("ywy-order-shop-cancelled", shopOrders, number, "已取消");
    }

    /** The view of this id in the order list's row of this order (ory_lyout: the row). */
    private static View orderView(Activity orders, String number, int id) throws InterruptedException {
        // Waits until the order's number text appears, then climbs parent by parent to the row
        // with id ory_lyout. If no ancestor has that id, the climb reaches a parent that is not a
        // View and the cast throws. The row is returned for ory_lyout itself; for any other id,
        // the view is searched inside the row.
        Net.await(() -> Walk.find(orders.getWindow().getDecorView(), "订单号: " + number) != null);
        View row = Walk.find(orders.getWindow().getDecorView(), "订单号: " + number);
        while (row.getId() != R.id.ory_lyout) row = (View) row.getParent();
        return row.getId() == id ? row : row.findViewById(id);
    }

    @Test
    public void checkInAtACustomerShowsInTheVisitRecords() throws Exception {
        openMine();
        // The permission grant and the test location have to be in place before the check-in
        // screen starts locating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setTestLocation(23.135, 113.327, "广东省广州市天河区天河路1号");
        DakaRenwuActivity tasks = menu("任务", DakaRenwuActivity.class);
        shows("ywy-tasks", tasks, "今日", "本周", "本月");
        tasks.findViewById(R.id.rl_add).performClick();
        settle();
        DakaActivity daka = follow(tasks, DakaActivity.class);
        // the map page reports it has loaded (as its script does), and the map starts locating
        ((AMapJSCallBack) shadowOf(daka.mapView.webView).getJavascriptInterface("amapjs")).onMapLoadComplete();
        shows("ywy-checkin", daka, "广东省广州市天河区天河路1号", "113.327000");

        // more customers than a page holds (20): the list's end brings the next page
        for (int i = 1; i <= 20; i++) mall.part(AccountPaths.class).addShop("new" + i, "1390000" + (1000 + i), "123456", "新店" + i, 1).addProperty("ywy", "ywy01");
        daka.clientText.performClick();
        DakaUserActivity pick = follow(daka, DakaUserActivity.class);
        shows("ywy-checkin-customers", pick, "仁和大药房", "百姓药店");
        androidx.recyclerview.widget.RecyclerView rows = pick.listView.getRecycler();
        // Each poll scrolls to the last row and idles 50 ms so the end of the list can request the
        // next page; 23 rows means the 20 added plus three more.
        Net.await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            return pick.listView.getAdapter().getData().size() == 23;
        });
        assertEquals(23, pick.listView.getAdapter().getData().size());
        rows.scrollToPosition(0);
        settle();
        tapText(pick.getWindow().getDecorView(), "百姓药店");
        pick.okButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked customer is passed to the check-in screen by handing DakaUserActivity's
        // result to it by hand.
        shadowOf(daka).receiveResult(shadowOf(daka).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        daka.contentEdit.setText("新品推介，店长有意向");
        List<XImgsBean> images = new ArrayList<>();
        images.add(new XImgsBean("http://img.example/visit.jpg"));
        daka.imageSelectView.setImages(images);
        // the picture's cell shows its clear mark, the add cell follows; the picture view holds the grid alone
        settle();
        androidx.recyclerview.widget.RecyclerView cells = daka.imageSelectView.findViewById(R.id.recycler);
        // The first cell is the picture, with its clear mark, and the second is the add cell; the
        // picture view's height equals the grid's height.
        assertTrue(cells.getChildAt(0).findViewById(R.id.re_prop_clear).isShown() && cells.getChildAt(1).findViewById(R.id.re_prop_add).isShown());
        assertEquals(cells.getHeight(), daka.imageSelectView.getHeight());
        daka.okButton.performClick();
        settle();
        // The check-in's answer may come as either a dialog or a popup, so both are accepted.
        Net.await(() -> Walk.dialog() != null || Walk.popup() != null);
        ScreenReport_showPop("ywy-checkin-done");

        DakaHisActivity history = menu("拜访记录", DakaHisActivity.class);
        // The visit records list the customer picked, the located address and the staff name.
        shows("ywy-visits", history, "百姓药店", "广东省广州市天河区天河路1号", "王业务");
    }

    @Test
    public void memoWrittenForACustomerShowsInItsMemos() throws Exception {
        openMine();
        BeiwlActivity memos = menu("客户备忘录", BeiwlActivity.class);
        shows("ywy-memo-customers", memos, "仁和大药房", "康宁诊所");
        ((EditText) memos.findViewById(R.id.et_name)).setText("康宁");
        memos.findViewById(R.id.tl_btn_ok).performClick();
        settle();
        shows("ywy-memo-search", memos, "康宁诊所");
        // The search by 康宁 must leave out 仁和大药房.
        assertFalse(Walk.texts(memos).contains("仁和大药房"));

        tapText(memos.getWindow().getDecorView(), "查看备忘");
        BeiwlDelActivity detail = follow(memos, BeiwlDelActivity.class);
        shows("ywy-memo-detail", detail, "康宁诊所", "约好月底上门介绍新品");
        detail.addButton.performClick();
        BeiwlEditActivity edit = follow(detail, BeiwlEditActivity.class);
        edit.typeText.setText("上门拜访");
        edit.contentEdit.setText("带样品给店长试用");
        edit.confirmView.performClick();
        settle();
        // The edit screen closes itself once the server accepts the memo, so the wait polls
        // isFinishing.
        Net.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // A new detail screen built with the first one's intent loads the memos again, so the new
        // memo shows next to the old one.
        BeiwlDelActivity again = Robolectric.buildActivity(BeiwlDelActivity.class, detail.getIntent()).setup().get();
        shows("ywy-memo-detail-after", again, "带样品给店长试用", "上门拜访", "约好月底上门介绍新品");
    }

    @Test
    public void theQrIconOpensTheStaffsQrCardWhichCloses() throws Exception {
        openMine();
        home.findViewById(R.id.miny_ewm).performClick();
        settle();
        android.widget.PopupWindow pop = Walk.popup();
        View card = pop.getContentView().findViewById(R.id.ewmt_lyout);
        List<String> texts = com.daltaro.guoling.ScreenReport.show("ywy-qr-card", pop.getContentView());
        assertTrue(texts.toString(), pop.isShowing() && texts.contains("王业务") && texts.contains("华东一组"));
        // a card of 0.7 the screen's width holding the name and group over the QR, its close mark showing
        assertEquals((int) (home.getResources().getDisplayMetrics().widthPixels * 0.7), card.getWidth());
        View name = card.findViewById(R.id.ewmt_name), qr = card.findViewById(R.id.ewmt_img);
        // The QR image must begin below the name's bottom edge and have a height.
        assertTrue(name.isShown() && qr.getTop() >= name.getBottom() && qr.getHeight() > 0);
        android.widget.ImageView close = card.findViewById(R.id.ewmt_clear);
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getDrawable() != null);
        close.performClick();
        settle();
        assertFalse(pop.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void statisticsRankingsAndCommissionPages() throws Exception {
        openMine();
        shows("ywy-stat-goods", menu("商品销量", XliangActivity.class), "感冒灵颗粒", "蒙脱石散");
        shows("ywy-stat-members", menu("会员销量", HuiyuanXliangActivity.class), "仁和大药房", "1426.00");
        shows("ywy-stat-staff", menu("业务员统计", StatisticsActivity.class), "赵销售", "钱推广");
        shows("ywy-stat-rank", menu("销售榜", RankActivity.class), "赵销售", "钱推广");
        DataStatisticsActivity data = menu("数据统计", DataStatisticsActivity.class);
        shows("ywy-stat-data", data, "广州市", "佛山市");
        // on a phone the region picker's hint 全部地区 reads on one line (its own layout, not getLineCount's empty text)
        TextView region = data.top1SearchView.regionText;
        float hint = region.getPaint().measureText(region.getHint().toString());
        assertTrue(region.getWidth() + " < " + hint, region.isShown() && region.getWidth() - region.getTotalPaddingLeft() - region.getTotalPaddingRight() >= hint);
        shows("ywy-commission", menu("商品提成", TichengActivity.class), "感冒灵颗粒", "蒙脱石散");
    }

    @Test
    public void withdrawingNoMoreThanTheCommissionThatMayBeDrawn() throws Exception {
        openMine();
        AssetsYwyActivity assets = menu("我的资产", AssetsYwyActivity.class);
        shows("ywy-assets", assets, "1280.50", "GL202612010001", "12.80", "佣金", "可提现佣金");
        // back on the 佣金 tab from the other one, its list is asked again from its first page
        assets.pager.setCurrentItem(1);
        Net.quiet();
        assets.pager.setCurrentItem(0);
        Net.quiet();
        shows("ywy-assets-again", assets, "GL202612010001");

        home.findViewById(R.id.zichan_shenqing).performClick();
        TixianActivity cash = follow(home, TixianActivity.class);
        // 300.00 is the amount that may be drawn; asking for 500 is refused with a toast that
        // contains 不能超过.
        shows("ywy-withdraw", cash, "300.00");
        cash.nameEdit.setText("王业务");
        cash.cardNumberEdit.setText("6222020200112233");
        cash.bankEdit.setText("工商银行");
        cash.amountEdit.setText("500");
        cash.submitView.performClick();
        settle();
        Net.await(() -> Walk.toast() != null);
        assertTrue(Walk.toast(), Walk.toast().contains("不能超过"));

        cash.amountEdit.setText("120");
        Thread.sleep(400); // a second tap within 350 ms is taken for a double tap
        cash.submitView.performClick();
        settle();
        // An accepted request clears the amount field, and a new TixianActivity then shows 180.00,
        // which is 300.00 less the 120 drawn.
        Net.await(() -> cash.amountEdit.getText().length() == 0);
        assertEquals("", cash.amountEdit.getText().toString());
        TixianActivity again = Robolectric.buildActivity(TixianActivity.class).setup().get();
        shows("ywy-withdraw-after", again, "180.00");
    }

    @Test
    public void priceListCreatedChangedAndDeleted() throws Exception {
        openMine();
        KefuPriceListActivity prices = menu("客户价格管理", KefuPriceListActivity.class);
        shows("ywy-prices", prices, "仁和大药房", "感冒灵颗粒", "通过");

        // an approved price changed from its page waits for review again
        tapText(prices.getWindow().getDecorView(), "查看");
        KefuPriceDelActivity approved = follow(prices, KefuPriceDelActivity.class);
        shows("ywy-price-approved", approved, "仁和大药房", "提交审核");
        approved.changePriceInput.setText("11.80");
        // The action button sends the changed price for review; the list reloaded afterwards shows
        // 待审核(变更) and 11.80.
        approved.actionButton.performClick();
        settle();
        Net.await(() -> Walk.popup() != null && Walk.find(Walk.popup().getContentView().getRootView(), "提交成功") != null);
        KefuPriceListActivity changed = Robolectric.buildActivity(KefuPriceListActivity.class).setup().get();
        shows("ywy-prices-changed", changed, "仁和大药房", "待审核(变更)", "11.80");

        tapText(prices.getWindow().getDecorView(), "创建价格");
        KefuPriceCreateActivity create = follow(prices, KefuPriceCreateActivity.class);
        create.selectGoodsLayout.performClick();
        KefuCreateGoodsActivity goods = follow(create, KefuCreateGoodsActivity.class);
        shows("ywy-price-goods", goods, "感冒灵颗粒");
        // Tapping the first goods row finishes that screen with RESULT_OK, and its result is
        // handed to the create screen by hand.
        Walk.row(goods.goodsListView.getRecycler(), 0).findViewById(R.id.regmn_lyout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        create.selectMemberLayout.performClick();
        KefuCreateMemberActivity member = follow(create, KefuCreateMemberActivity.class);
        shows("ywy-price-members", member, "康宁诊所");
        tapText(member.getWindow().getDecorView(), "康宁诊所");
        // The member pick is returned the same way, through the create screen's started intent and
        // the member screen's result.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(member).getResultIntent());
        create.priceInput.setText("13.80");
        shows("ywy-price-create", create, "感冒灵颗粒", "康宁诊所");
        create.submitButton.performClick();
        settle();
        Net.await(() -> Walk.popup() != null);

        // A new list screen reloads the prices, and the new price shows as 待审核(新建) at 13.80.
        KefuPriceListActivity after = Robolectric.buildActivity(KefuPriceListActivity.class).setup().get();
        shows("ywy-prices-after", after, "康宁诊所", "感冒灵颗粒", "待审核(新建)", "13.80");

        // the new price is withdrawn from its page
        tapText(after.getWindow().getDecorView(), "查看");
        KefuPriceDelActivity detail = follow(after, KefuPriceDelActivity.class);
        shows("ywy-price-detail", detail, "感冒灵颗粒", "康宁诊所", "待审核", "撤销");
        // On a pending price the action button is 撤销; after 确定 in its popup, the reloaded list
        // shows 已撤销.
        detail.actionButton.performClick();
        settle();
        tapText(Walk.popup().getContentView().getRootView(), "确定");
        KefuPriceListActivity last = Robolectric.buildActivity(KefuPriceListActivity.class).setup().get();
        shows("ywy-prices-withdrawn", last, "康宁诊所", "已撤销");
    }

    @Test
    public void passwordChangeLetsTheStaffLogInWithTheNewOne() throws Exception {
        openMine();
        UpPassActivity pass = menu("修改密码", UpPassActivity.class);
        pass.oldPassInput.setText("123456");
        pass.newPassInput.setText("654321");
        pass.confirmPassInput.setText("654321");
        pass.findViewById(R.id.upp_ok).performClick();
        settle();
        // The change is checked on the server record; the old password 123456 must match what
        // ywy01 logs in with.
        Net.await(() -> "654321".equals(mall.part(AccountPaths.class).find("ywy01").get("password").getAsString()));
        assertEquals("654321", mall.part(AccountPaths.class).find("ywy01").get("password").getAsString());
    }

    @Test
    public void goodsSalesOfATimeRangePickedAndSearched() throws Exception {
        openMine();
        XliangActivity sales = menu("商品销量", XliangActivity.class);
        // The totals before the search cover every day: 110 sold, 1525.00 in sales.
        shows("ywy-stat-goods-all", sales, "感冒灵颗粒", "累计销量：110", "销售额：¥1525.00");
        // today's range: the orders of other days (30 x 感冒灵颗粒 5 days ago, the shop's own 60) drop out
        String today = Walk.pickDay(sales.searchView.timeView.startTimeView, 0);
        // Both ends are set to today, and the returned date must have the form four digits, dash,
        // two digits, dash, two digits.
        assertEquals(today, Walk.pickDay(sales.searchView.timeView.endTimeView, 0));
        assertTrue(today, today.matches("\\d{4}-\\d{2}-\\d{2}"));
        shownWithWords(sales.searchView.okButton);
        sales.searchView.okButton.performClick();
        settle();
        // The search leaves 20 sold, 110 minus 30 minus 60, with 250.00 in sales.
        List<String> texts = shows("ywy-stat-goods-today", sales, "感冒灵颗粒", "累计销量：20", "销售额：¥250.00", today);
        assertFalse(texts.toString(), texts.contains("累计销量：110"));

        // the goods' commission page searches by its keyword field
        TichengActivity commission = menu("商品提成", TichengActivity.class);
        shows("ywy-commission-all", commission, "感冒灵颗粒", "蒙脱石散");
        // The commission page is searched through its keyword view's edit and ok views.
        commission.keywordView.editView.setText("蒙脱");
        search(commission, commission.keywordView.okView, "感冒灵颗粒");
        shows("ywy-commission-search", commission, "蒙脱石散");
        assertFalse(Walk.texts(commission).contains("感冒灵颗粒"));
    }

    @Test
    public void memberSalesSearchedByName() throws Exception {
        openMine();
        HuiyuanXliangActivity members = menu("会员销量", HuiyuanXliangActivity.class);
        shows("ywy-stat-members-all", members, "仁和大药房", "1426.00");
        members.searchView.keywordEdit.setText("百姓");
        // After the search for 百姓, 仁和大药房 leaves the list and 百姓药店 shows 375.00.
        search(members, members.searchView.okButton, "仁和大药房");
        shows("ywy-stat-members-search", members, "百姓药店", "375.00");
        assertFalse(Walk.texts(members).contains("仁和大药房"));
    }

    @Test
    public void memosOfTheCustomersOfAPickedDistrict() throws Exception {
        openMine();
        BeiwlActivity memos = menu("客户备忘录", BeiwlActivity.class);
        shows("ywy-memo-all", memos, "仁和大药房", "康宁诊所");
        // Picking the 禅城区 district leaves only 百姓药店; both 仁和大药房 and 康宁诊所 must be gone.
        Walk.pickRegion(memos.searchView.addressView, "广东省", "佛山市", "禅城区");
        search(memos, memos.searchView.okButton, "仁和大药房");
        List<String> texts = shows("ywy-memo-district", memos, "百姓药店", "禅城区");
        assertFalse(texts.toString(), texts.contains("仁和大药房") || texts.contains("康宁诊所"));
    }

    @Test
    public void customerPricesOfAReviewStatePicked() throws Exception {
        openMine();
        KefuPriceListActivity prices = menu("客户价格管理", KefuPriceListActivity.class);
        shows("ywy-prices-all", prices, "仁和大药房", "感冒灵颗粒");
        KehuSearchView search = prices.searchView;
        // The status picker must have a width and a hint before it is opened.
        assertTrue(search.statusText.getWidth() > 0 && search.statusText.getHint().length() > 0);
        search.statusText.performClick();
        settle();
        tapText(Walk.popup().getContentView().getRootView(), "待审核(新建)");
        assertEquals("待审核(新建)", search.statusText.getText().toString());
        // With 待审核(新建) picked, 仁和大药房's 感冒灵颗粒 price, which is approved, leaves the list.
        search(prices, search.okButton, "仁和大药房");
        assertFalse(Walk.texts(prices).contains("感冒灵颗粒"));

        search.statusText.performClick();
        settle();
        tapText(Walk.popup().getContentView().getRootView(), "已通过");
        // The second search combines the 已通过 status with the member name 仁和.
        search.memberEdit.setText("仁和");
        search.okButton.performClick();
        settle();
        shows("ywy-prices-approved", prices, "仁和大药房", "感冒灵颗粒", "已通过");
    }

    /** A control that shows: it has a size and words. */
    private static void shownWithWords(TextView control) {
        // Fails with the control's text in the message unless it has a width, a height and a
        // non-empty text.
        assertTrue(control.getText() + " shows", control.getWidth() > 0 && control.getHeight() > 0 && control.getText().length() > 0);
    }

    /** Taps the search button, which shows, and waits until the row that the search leaves out is gone. */
    private static void search(Activity screen, TextView ok, String leftOut) throws InterruptedException {
        // The button is checked to be showing with text, then clicked. The wait ends once leftOut
        // is absent from the screen's texts; it does not wait for texts that are expected to
        // appear.
        shownWithWords(ok);
        ok.performClick();
        settle();
        Net.await(() -> !Walk.texts(screen).contains(leftOut));
    }

    private static void ScreenReport_show(String name, Activity a) {
        // Passes the activity straight to ScreenReport.show under the given name.
        com.daltaro.guoling.ScreenReport.show(name, a);
    }

    private static void ScreenReport_showPop(String name) {
        // Reports the dialog's decor view when a dialog is showing, and the popup's root view
        // otherwise.
        if (Walk.dialog() != null) com.daltaro.guoling.ScreenReport.show(name, Walk.dialog().getWindow().getDecorView());
        else com.daltaro.guoling.ScreenReport.show(name, Walk.popup().getContentView().getRootView());
    }
}
