/*
 * Drives the sales-staff screens under Robolectric against a MallServer and checks both what the
 * screens show and what the server records. Most tests log in as ywy01, open the mine tab through
 * openMine, move between screens with Walk.follow, and wait on network answers with Net.await or
 * Walk.settle before asserting. Tapping a customer in ChooseUserActivity makes UserStore's user
 * that customer while isSalesman stays true, so later cart and order calls land on that customer's
 * records. The last test starts logged out and registers new staff from LoginActivity. After each
 * test, Net.settle lets any outstanding answers arrive.
 */
package com.daltaro.guoling.ywy;

import static com.daltaro.guoling.ywy.Walk.follow;
import static com.daltaro.guoling.ywy.Walk.settle;
import static com.daltaro.guoling.ywy.Walk.shows;
import static com.daltaro.guoling.ywy.Walk.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.daltaro.guoling.main.page_home.live.live_list.VideoListActivity;
import com.daltaro.guoling.main.page_home.live.live_list.VideoZbFragment;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.main_ywy.page_contxt.ChooseUserActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.order_ywy.OrderYwyActivity;
import com.daltaro.guoling.module.place.OrderPlaceNewActivity;
import com.daltaro.guoling.module.place.OrderSureActivity;
import com.daltaro.guoling.main_ywy.page_contxt.choose.ChooseSearchView;
import com.daltaro.guoling.main_ywy.page_shop.YwyShopFragment;
import com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy.BeiwlActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.help_register.HelpRegisterActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.register_ywy.RegisterYwyEndActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import listeners.ywymine.YwyMineFragment;
import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;

/**
 * The sales staff and their customers against the mall stand-in: choosing a customer to act for and
 * adding goods to that customer's cart, registering a shop for a customer and uploading its
 * qualifications, and registering as sales staff from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YwyCustomerTest {
    /**
     * Runs after each test and hands control to Net.settle, so requests a test started are
     * answered before the next test's setup runs.
     */
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    /**
     * Needs a token already in UserStore, from Net.login. Builds a new YwyActivity through setup,
     * taps the mine button, and idles the main looper so the tab's fragment transaction has run
     * before shows is given the expected text.
     */
    private YwyActivity openMine() throws Exception {
        YwyActivity home = Robolectric.buildActivity(YwyActivity.class).setup().get();
        home.findViewById(R.id.view_butywy_mine).performClick();
        ShadowLooper.idleMainLooper();
        shows("ywy-mine-customers", home, "王业务");
        return home;
    }

    /**
     * YwyActivity's fragment manager keeps the mine tab under the tag "3"; the lookup returns null
     * until that tab has been opened, and the cast throws if another fragment carries the tag.
     */
    private static YwyMineFragment mine(YwyActivity home) {
        return (YwyMineFragment) home.getSupportFragmentManager().findFragmentByTag("3");
    }

    @Test
    public void chosenCustomerGetsTheGoodsAddedInTheShop() throws Exception {
        // The MallServer returned by the login is kept so the test can read the carts of shop01
        // and shop02 directly.
        MallServer mall = Net.login("ywy01");
        YwyActivity home = openMine();
        home.findViewById(R.id.miny_choose_user).performClick();
        ChooseUserActivity choose = follow(home, ChooseUserActivity.class);
        shows("ywy-choose", choose, "仁和大药房", "康宁诊所", "百姓药店");
        ((EditText) choose.findViewById(R.id.choose_edt)).setText("康宁");
        choose.findViewById(R.id.choose_ok).performClick();
        // settle lets the keyword search answer before the list is read; 仁和大药房, shown before the
        // search, must then be gone.
        settle();
        shows("ywy-choose-search", choose, "康宁诊所");
        assertFalse(Walk.texts(choose).contains("仁和大药房"));
        tapText(choose.getWindow().getDecorView(), "康宁诊所");
        // The switch to the customer's account, shop02, completes asynchronously, so the test
        // polls UserStore until the username changes.
        Net.await(() -> "shop02".equals(UserStore.getUser().user_info.username));
        // The stored token is the failure message, so a lost salesman flag shows which token
        // UserStore ended with.
        assertTrue(UserStore.getToken(), UserStore.isSalesman());
        assertEquals("康宁诊所", UserStore.getUser().user_info.business_name);
        // the switch is confirmed, and the chooser closes on 确定
        Net.await(() -> Walk.popup() != null && Walk.find(Walk.popup().getContentView().getRootView(), "切换用户成功") != null);
        ScreenReport.show("ywy-choose-done", Walk.popup().getContentView().getRootView());
        tapText(Walk.popup().getContentView().getRootView(), "确定");
        // Tapping 确定 in the confirmation popup is what finishes the chooser.
        assertTrue("the chooser closes", choose.isFinishing());
        // the staff home opened anew reloads the user, and 切换用户成功 doesn't come back
        PopupWindow switched = Walk.popup();
        // Setting up a second YwyActivity while Net.quiet waits for its requests; the popup must
        // then still be the same object, which proves no new confirmation was raised.
        Robolectric.buildActivity(YwyActivity.class).setup();
        Net.quiet();
        assertSame("no second 切换用户成功", switched, Walk.popup());

        // the salesman's shop now sells for 康宁诊所: a goods added lands in that customer's cart
        home.findViewById(R.id.view_butywy_ywshop).performClick();
        ShadowLooper.idleMainLooper();
        // The shop tab sits under the tag "1"; isVisible confirms that the tab change took effect
        // and did more than add the fragment.
        Fragment shop = home.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(String.valueOf(shop), shop instanceof YwyShopFragment && shop.isVisible());
        shows("ywy-shop", home, "感冒灵颗粒", "康宁诊所");
        // Row 0 is taken from the layout manager after the looper idle above; findViewByPosition
        // returns null for a row that has not been laid out.
        View add = ((YwyShopFragment) shop).goodsListView.getRecycler().getLayoutManager().findViewByPosition(0).findViewById(R.id.regmn_add_view);
        add.performClick();
        settle();
        assertNotNull("add popup", Walk.popup());
        ScreenReport.show("ywy-shop-add", Walk.popup().getContentView().getRootView());
        Walk.popup().getContentView().findViewById(R.id.adp_ok).performClick();
        // The cart is read per customer account: exactly one line lands in shop02's cart, while
        // shop01, the other customer, keeps an empty cart.
        JsonObject customer = mall.part(AccountPaths.class).find("shop02");
        Net.await(() -> !mall.part(BuyPaths.class).cart(customer).isEmpty());
        assertEquals(1, mall.part(BuyPaths.class).cart(customer).size());
        assertTrue(mall.part(BuyPaths.class).cart(mall.part(AccountPaths.class).find("shop01")).isEmpty());

        // the customer's live room sells from the catalogue's stock: 布洛芬缓释胶囊 has none there either
        VideoListActivity lives = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The first fragment of the live list is used; the wait covers both the top view being
        // created and its adapter receiving rooms.
        VideoZbFragment zb = (VideoZbFragment) lives.fragments.get(0);
        Net.await(() -> zb.topView != null && zb.topView.adapter.getItemCount() > 0);
        RecyclerView rooms = zb.topView.recyclerView;
        // laidOut measures and lays out the list again on each poll, so the row appears as soon as
        // the adapter has bound it.
        Net.await(() -> laidOut(rooms, 0) != null);
        laidOut(rooms, 0).performClick();
        // The room opened by the tap is built from the intent that Walk.next takes from the list
        // activity.
        ActivityController<HorizontalPlayActivity> opened = Robolectric.buildActivity(HorizontalPlayActivity.class, Walk.next(lives)).setup();
        HorizontalPlayActivity room = opened.get();
        RecyclerView goods = room.shopListFragment.shopListView.getRecycler();
        // Row 1 of the room's goods list is expected to hold 布洛芬缓释胶囊, the one the stock check
        // targets.
        Net.await(() -> laidOut(goods, 1) != null);
        View ibuprofen = laidOut(goods, 1);
        ScreenReport.show("ywy-customer-live-goods", ibuprofen);
        assertEquals("布洛芬缓释胶囊", ((TextView) ibuprofen.findViewById(R.id.re_play_name)).getText().toString());
        assertEquals("库存: 0(限购20.0)", ((TextView) ibuprofen.findViewById(R.id.re_play_kc)).getText().toString());
        // Releasing the controller through pause, stop and destroy runs the room's teardown inside
        // the test.
        opened.pause().stop().destroy(); // leaving the room stops its player
    }

    @Test
    public void orderPlacedForACustomerShowsInTheStaffOrderList() throws Exception {
        MallServer mall = Net.login("ywy01");
        // acting for 康宁诊所, the staff check out its cart in their cart tab
        YwyActivity home = cartOfKangning(mall);
        // checkout starts OrderSureActivity from the cart tab; BuyFlowTest.next supplies that
        // intent to build the confirmation screen.
        BuyFlowTest.checkout(home);
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class, BuyFlowTest.next(home, OrderSureActivity.class)).setup().get();
        shows("ywy-order-for-customer", sure, "李四 13800000002");
        BuyFlowTest.tapOnScreen(sure, R.id.tv_sure_submit);
        BuyFlowTest.next(sure, OrderPlaceNewActivity.class);
        List<JsonObject> orders = mall.part(BuyPaths.class).orders;
        // The last entry of the server's orders list is the order just submitted, and its number
        // is the text the staff list must show.
        String number = orders.get(orders.size() - 1).get("orderNumber").getAsString();

        // the staff's order list shows it among the customers' orders
        home.findViewById(R.id.view_butywy_mine).performClick();
        ShadowLooper.idleMainLooper();
        tapText(home.getWindow().getDecorView(), "全部订单");
        OrderYwyActivity list = follow(home, OrderYwyActivity.class);
        // 7单 is the count of orders the list reports once the new order is counted.
        shows("ywy-orders-placed-for-customer", list, "订单号: " + number, "康宁诊所", "7单");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void giftChosenFromTheCartMenuLandsInTheCustomersCartAtItsPrice() throws Exception {
        MallServer mall = Net.login("ywy01");
        YwyActivity home = cartOfKangning(mall);
        JsonObject customer = mall.part(AccountPaths.class).find("shop02");

        // the cart's top menu → 赠品: the catalogue to choose from, narrowed by a keyword
        BuyFlowTest.tapOnScreen(home, R.id.view_ctop_set);
        // The cart's top menu opens as a popup; the 赠品 entry is found inside that popup and
        // tapped.
        BuyFlowTest.tap(BuyFlowTest.popup(R.id.cmunu_zp).findViewById(R.id.cmunu_zp));
        View pop = BuyFlowTest.popup(R.id.cart_zplist_view);
        Net.await(() -> Walk.find(pop, "感冒灵颗粒") != null);
        List<String> all = ScreenReport.show("ywy-cart-gifts", pop.getRootView());
        assertTrue(all.toString(), all.containsAll(List.of("感冒灵颗粒", "复方氨酚烷胺片", "生产厂家: 康华药业有限公司", "商品售价: 6.80")));
        BuyFlowTest.tap(pop.findViewById(R.id.cart_zp_ok));
        // Confirming with no gift checked is refused with this toast, and nothing is added.
        assertEquals("请选择赠品", Walk.toast());
        ((EditText) pop.findViewById(R.id.yws_edt)).setText("复方");
        BuyFlowTest.tap(pop.findViewById(R.id.yws_ok));
        // The keyword 复方 narrows the list: 感冒灵颗粒 must leave it, while 复方丹参滴丸 must come in.
        Net.await(() -> Walk.find(pop, "感冒灵颗粒") == null);
        assertNotNull("复方丹参滴丸 found", Walk.find(pop, "复方丹参滴丸"));

        // chosen, with a number and a price no lower than the staff's least: in the customer's cart at that price
        BuyFlowTest.tap(giftRow(pop, "复方氨酚烷胺片").findViewById(R.id.zhp_check));
        // The row is looked up again after the check, and both inputs must have a width, so they
        // are laid out and not merely present.
        View row = giftRow(pop, "复方氨酚烷胺片");
        EditText number = row.findViewById(R.id.zhp_num_edt), price = row.findViewById(R.id.zhp_prcie_edt);
        assertTrue("its number and price inputs show", number.isShown() && number.getWidth() > 0 && price.getWidth() > 0);
        number.setText("2");
        price.setText("5");
        settle();
        ScreenReport.show("ywy-cart-gift-chosen", pop.getRootView());
        // The wait outlasts the listener's debounce window, so this tap is not dropped as a repeat
        // of the refused 确定 tap above.
        Thread.sleep(DebouncedClickListener.MIN_CLICK_DELAY_TIME + 50); // a second tap of 确定 within 350 ms is dropped
        BuyFlowTest.tap(pop.findViewById(R.id.cart_zp_ok));
        Net.await(() -> "添加成功".equals(Walk.toast()));
        assertEquals("添加成功", Walk.toast());
        // Index 1 is used because index 0 holds the 10 units of goods 1001 that cartOfKangning
        // placed before the screen opened.
        JsonObject gift = mall.part(BuyPaths.class).cart(customer).get(1);
        // The four fields are joined into one string, so a mismatch shows all of them: goods 1002,
        // type 10, number 2 from the number input, and price 5 from the price input.
        assertEquals("1002 10 2.0 5.0", gift.get("goodsId").getAsString() + " " + gift.get("type").getAsInt() + " " + gift.get("number").getAsDouble() + " " + gift.get("price").getAsDouble());
        shows("ywy-cart-with-gift", home, "复方氨酚烷胺片", "¥5.00");
    }

    /** ywy01, acting for 康宁诊所 (shop02) whose cart holds 10 感冒灵颗粒, on their cart tab. */
    private YwyActivity cartOfKangning(MallServer mall) throws Exception {
        // Puts 10 of goods 1001 into shop02's cart on the server before any screen opens, so the
        // cart tab has a line to show and check out.
        mall.part(BuyPaths.class).add(mall.part(AccountPaths.class).find("shop02"), "1001", 10, 1);
        YwyActivity home = openMine();
        home.findViewById(R.id.miny_choose_user).performClick();
        ChooseUserActivity choose = follow(home, ChooseUserActivity.class);
        tapText(choose.getWindow().getDecorView(), "康宁诊所");
        Net.await(() -> "shop02".equals(UserStore.getUser().user_info.username));
        home.findViewById(R.id.view_butywy_cart).performClick();
        // The wait needs both the goods name and a visible submit button, so the cart's footer has
        // also bound.
        Net.await(() -> BuyFlowTest.shows(home, "感冒灵颗粒") && home.findViewById(R.id.tv_btn_submit).isShown());
        return home;
    }

    private static View giftRow(View pop, String name) {
        // The gift row is three parents above its name text, and holds the check, number and price
        // controls that the test looks up by id.
        return (View) Walk.find(pop, name).getParent().getParent().getParent();
    }

    @Test
    public void customersOfAPickedDistrictToChooseFrom() throws Exception {
        Net.login("ywy01");
        YwyActivity home = openMine();
        home.findViewById(R.id.miny_choose_user).performClick();
        ChooseUserActivity choose = follow(home, ChooseUserActivity.class);
        shows("ywy-choose-all", choose, "仁和大药房", "康宁诊所");
        ChooseSearchView search = (ChooseSearchView) choose.findViewById(R.id.choose_search_view);
        // The district is picked level by level: province, then city, then district.
        Walk.pickRegion(search.addressView, "广东省", "广州市", "天河区");
        TextView ok = choose.findViewById(R.id.choose_ok);
        assertTrue(ok.getWidth() > 0 && ok.getText().length() > 0);
        ok.performClick();
        settle();
        // The narrowed list is read only once 康宁诊所, a customer outside 天河区, has left it.
        Net.await(() -> !Walk.texts(choose).contains("康宁诊所"));
        List<String> texts = shows("ywy-choose-district", choose, "仁和大药房", "天河区");
        assertFalse(texts.toString(), texts.contains("康宁诊所") || texts.contains("百姓药店"));
    }

    /** The list's row at this position, once the list has laid it out (measured as tall as it needs). */
    private static View laidOut(RecyclerView list, int position) {
        // Idles the looper so pending adapter updates are bound first, then measures at exactly
        // 1080 pixels wide and at most 3000 tall, and lays the list out at its measured size. The
        // returned row is null while the adapter has no item at that position.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void shopRegisteredForACustomerGoesOnToItsQualifications() throws Exception {
        MallServer mall = Net.login("ywy01");
        // The shop types for the registration form come from UserStore's user levels, so the test
        // waits until they arrive before opening the form.
        PublicHttp.getInstance().initHttp(); // as the app's start does: the shop types come with it
        Net.await(() -> !UserStore.getUserLevels().isEmpty());
        YwyActivity home = openMine();
        tapText(home.getWindow().getDecorView(), "代客注册");
        HelpRegisterActivity register = follow(home, HelpRegisterActivity.class);
        ScreenReport.show("ywy-help-register", register);
        register.nameEdit.setText("安康药房");
        register.phoneEdit.setText("13700000077");
        // the type list: 取消, touched, closes it; opened again, a type is picked
        register.typeView.performClick();
        settle();
        android.widget.PopupWindow types = Walk.popup();
        ScreenReport.show("ywy-help-register-types", types.getContentView().getRootView());
        TextView cancel = Walk.find(types.getContentView().getRootView(), "取消");
        assertNotNull("取消 shows under the types", cancel);
        BuyFlowTest.tap(cancel);
        settle();
        assertFalse("the list closes", types.isShowing());
        register.typeView.performClick();
        settle();
        tapText(Walk.popup().getContentView().getRootView(), "诊所");
        register.addressView.performClick();
        settle();
        // The address picker is read from whichever is showing, a dialog or a popup, so the taps
        // work with either.
        View picker = Walk.dialog() != null ? Walk.dialog().getWindow().getDecorView() : Walk.popup().getContentView().getRootView();
        tapText(picker, "广东省");
        tapText(picker, "广州市");
        tapText(picker, "天河区");
        register.addressDetailEdit.setText("体育西路8号");
        shows("ywy-help-register-filled", register, "诊所", "天河区");
        register.submitView.performClick();
        // Submitting opens QualYwyAddActivity for the new shop, which starts with 未上传资质.
        QualYwyAddActivity qual = follow(register, QualYwyAddActivity.class);
        shows("ywy-help-register-qual", qual, "安康药房", "未上传资质");

        // the new shop is the salesman's customer, registered at the address picked, and an account that logs in with its phone
        ChooseUserActivity choose = Robolectric.buildActivity(ChooseUserActivity.class).setup().get();
        // A fresh ChooseUserActivity loads the customer list again, so it must include the shop
        // just registered.
        shows("ywy-help-register-customers", choose, "安康药房");
        BeiwlActivity memos = Robolectric.buildActivity(BeiwlActivity.class).setup().get();
        Net.quiet(); // the memos' first list has come in before the person types
        ((EditText) memos.findViewById(R.id.et_name)).setText("安康");
        memos.findViewById(R.id.tl_btn_ok).performClick();
        settle();
        // The memo list's search by 安康 shows the registered address built from the picked region
        // plus the detail typed.
        shows("ywy-help-register-address", memos, "安康药房", "注册地址：广东省广州市天河区体育西路8号");
        // The account is found on the server by its phone, and type 2 is the value recorded for
        // the 诊所 type picked.
        JsonObject shop = mall.part(AccountPaths.class).find("13700000077");
        assertEquals("安康药房", shop.get("name").getAsString());
        assertEquals(2, shop.get("type").getAsInt());
    }

    @Test
    public void qualificationsUploadedForACustomerFromItsRow() throws Exception {
        Net.login("ywy01");
        YwyActivity home = openMine();
        tapText(home.getWindow().getDecorView(), "代客上传资质");
        DaikeActivity daike = follow(home, DaikeActivity.class);
        shows("ywy-daike", daike, "康宁诊所", "未上传资质");
        tapText(daike.getWindow().getDecorView(), "上传资质");
        QualYwyAddActivity qual = follow(daike, QualYwyAddActivity.class);
        shows("ywy-qual", qual, "康宁诊所", "未上传资质", "营业执照");
        // a picked picture uploads; deleted before the upload answers, its cell stays empty; picked again, it is kept
        View cell = qual.findViewById(R.id.qual_item_re).findViewById(R.id.qul_img_img);
        // The picture cell's parent is a grid item, and its parent is the grid; the item's adapter
        // position selects the PictureYwyItem that the picks write into.
        RecyclerView grid = (RecyclerView) ((View) cell.getParent()).getParent();
        int slot = grid.getChildAdapterPosition((View) cell.getParent());
        com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem picked = (com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem) ((com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.adapter.QualImgAdapter) grid.getAdapter()).getItem(slot);
        com.daltaro.guoling.mine.MineTest.pickPicture(grid, slot, 7, picked);
        // Deleting while the upload is still pending must leave url empty even after the upload
        // answers.
        com.daltaro.guoling.mine.MineTest.deleteWhileUploading(grid, slot);
        assertEquals("the deleted picture stays deleted", "", picked.url);
        com.daltaro.guoling.mine.MineTest.pickPicture(grid, slot, 7, picked);
        // The second pick completes once url is filled and bd_url is empty; the url must lie under
        // the upload host.
        Net.await(() -> !picked.url.isEmpty() && picked.bd_url.isEmpty());
        assertTrue(picked.url, picked.url.startsWith("https://img.shop.example/upload/"));
        // Every picture of every qualification type gets a url before submitting, so the submit
        // sees all types filled.
        for (com.daltaro.guoling.bean.ywy.qual_ywy.QualYwyItemBean item : qual.items) {
            for (com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem picture : item.qualifyPicture) {
                picture.url = "http://img.example/qual-" + item.qualifyTypeId + ".jpg";
            }
        }
        qual.findViewById(R.id.qual_btn_submit).performClick();
        settle();
        // Submitting raises a confirmation popup, and 确认无误 in it sends the qualifications; the
        // reopened screen then shows 审核中.
        tapText(Walk.popup().getContentView().getRootView(), "确认无误");
        QualYwyAddActivity again = follow(qual, QualYwyAddActivity.class);
        shows("ywy-qual-submitted", again, "康宁诊所", "审核中");
    }

    @Test
    public void registeringAsSalesStaffFromTheLoginScreen() throws Exception {
        // Net.mall gives the server without logging in, because registration starts from the login
        // screen with no user.
        MallServer mall = Net.mall();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_ywy).performClick();
        RegisterYwyActivity register = follow(login, RegisterYwyActivity.class);
        ScreenReport.show("ywy-register", register);
        register.nameEdit.setText("孙新人");
        register.phoneEdit.setText("13600000066");
        register.sendCodeButton.performClick();
        // The code the server issued for this phone is read from its codes map and typed in, after
        // waiting until it has been issued.
        Net.await(() -> mall.part(AccountPaths.class).codes.containsKey("13600000066"));
        register.codeEdit.setText(mall.part(AccountPaths.class).codes.get("13600000066"));
        register.passwordEdit.setText("abc12345");
        register.inviteCodeEdit.setText("Y0012");
        register.idCardEdit.setText("440106199001011234");
        register.agreeCheckBox.setChecked(true);
        List<XImgsBean> cards = new ArrayList<>();
        cards.add(new XImgsBean("http://img.example/card-a.jpg"));
        cards.add(new XImgsBean("http://img.example/card-b.jpg"));
        // The ID card pictures are given as urls directly, so no picking or upload takes place
        // here.
        register.imageSelectView.setImages(cards);
        register.submitButton.performClick();
        RegisterYwyEndActivity end = follow(register, RegisterYwyEndActivity.class);
        shows("ywy-register-end", end, "注册成功");
        JsonObject account = mall.part(AccountPaths.class).find("13600000066");
        assertNotNull(account);
        // The new account is stored with the salesman flag set to true.
        assertTrue(account.get("salesman").getAsBoolean());

        // the end screen hands the phone and password to the login screen, which logs the new staff in
        end.findViewById(R.id.endt_out).performClick();
        LoginActivity again = follow(end, LoginActivity.class);
        assertEquals("13600000066", ((EditText) again.findViewById(R.id.login_phone)).getText().toString());
        ((android.widget.CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        again.findViewById(R.id.login_ok).performClick();
        // Logging in with the phone carried over opens YwyActivity, the staff home, and UserStore
        // then reports a salesman.
        assertEquals(YwyActivity.class.getName(), Walk.next(again).getComponent().getClassName());
        assertTrue(UserStore.isSalesman());
    }
}
