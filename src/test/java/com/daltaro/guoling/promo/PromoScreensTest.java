/*
 * Robolectric tests that reach each promotion screen the way a user does: from a link on the home
 * page, then through its list, dialogs and popups. open() logs shop01 in against a fresh
 * MallServer and builds MainActivity. It waits for the banners to load, turns the right banner to
 * the named page, lays the window out, clicks that page, and builds whatever activity it started
 * from the recorded intent. Each test then reads the screen's texts through ScreenReport, taps on
 * through buttons and popups, and checks the account, cart, orders, coupons or prizes in the
 * server's parts. The static mall is shared by the helpers, so shop01(), addFirstToCart and the
 * server checks only work after open() has run in the same test.
 */
package com.daltaro.guoling.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.redyu_bean.LuckyRedyuBean;
import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.main.page_home.combination.ComActivity;
import com.daltaro.guoling.main.page_home.exchange.ExcListActivity;
import com.daltaro.guoling.main.page_home.fanli_list.FanliListActivity;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.home.view.HomeBannerView;
import com.daltaro.guoling.main.page_home.new_person.NewPersActivity;
import com.daltaro.guoling.main.page_home.wheel.WheelActivity;
import com.daltaro.guoling.main.page_home.wheel.WheelStartActivity;
import com.daltaro.guoling.main.page_home.zone_all.ZoneAllActivity;
import com.daltaro.guoling.main.page_min.coupon_shop.CouponShopActivity;
import com.daltaro.guoling.main.page_min.duihuan_coupon.DuihuanCouponActivity;
import com.daltaro.guoling.main.page_min.duihuan_pack.ReadPackActivity;
import com.daltaro.guoling.main.page_min.duihuan_pack.RecPackActivity;
import com.daltaro.guoling.main.page_min.red_lucky.ElneTraActivity;
import com.daltaro.guoling.module.Join.JoinActivity;
import com.daltaro.guoling.module.place.OrderPlaceNewActivity;
import com.daltaro.guoling.module.place.OrderSureActivity;
import com.daltaro.guoling.ui.activits.CartActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;

/** The promotion landing screens, each opened by tapping its link (a banner page or an ad slot) on the home page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PromoScreensTest {
    /**
     * Reassigned by every open() call, so it always points at the server of the test now running;
     * shop01() and the cart checks read through it.
     */
    static MallServer mall;

    /**
     * JUnit runs this after every test, including a failed one, so Net.settle is always reached
     * before the next test's login.
     */
    @After
    public void settle() throws InterruptedException {
        Net.settle();
    }

    /**
     * Logs shop01 in, opens the home page and taps the link named name, a page of the top banner or
     * of the ad slot below the shortcuts; returns the screen it started, built as Android would.
     */
    static <T extends Activity> T open(String name, Class<T> kind) throws InterruptedException {
        // From here on every shop01() lookup goes to this server.
        mall = Net.login("shop01");
        Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        // setup() drives the activity through create, start, resume and making it visible, so its
        // views exist when the wait below starts polling.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Polls until both banner views are present and loaded: more than 3 top pages and more
        // than 1 slot page. Without it the name lookups below could run on empty lists and fail.
        Net.await(() -> {
            HomeBannerView t = main.findViewById(R.id.home_banner_view);
            HomeAcrossbannerView a = main.findViewById(R.id.home_acrban1_view);
            return t != null && a != null && t.banners.size() > 3 && a.banners.size() > 1;
        });
        HomeBannerView top = main.findViewById(R.id.home_banner_view);
        HomeAcrossbannerView slot = main.findViewById(R.id.home_acrban1_view);
        // The top banner is searched first, so a name found in both lists is always taken from the
        // top banner.
        boolean onTop = indexOf(top.banners, name) >= 0;
        View shown = onTop ? top : slot;
        Banner banner = onTop ? top.banner : slot.banner;
        int index = indexOf(onTop ? top.banners : slot.banners, name);
        // indexOf returns -1 for a name in neither list, which fails here with the name in the
        // message.
        assertTrue(name + " is not among the home page's banners", index >= 0);
        assertEquals(View.VISIBLE, shown.getVisibility());

        // the banner turns to the link's page (its pages count from 1, the loop's copies around them), which is tapped
        banner.setCurrentItem(index + 1, false);
        // ViewPager2 keeps its pages in a RecyclerView that is its first child; the holder for the
        // current page is looked up there.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View decor = main.getWindow().getDecorView();
        // Each poll measures the decor view with EXACTLY specs at its present size and lays it
        // out, so the RecyclerView binds the new current item. The poll ends once a view holder
        // exists for that adapter position.
        Net.await(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            return pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null;
        });
        // performClick on the bound page's item view runs the same click listener a tap would.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // Robolectric records each startActivity; this takes the next one, and it is null when the
        // click started nothing.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing was started from " + name, intent);
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        // The target is built from the very intent the home page sent, so it sees the same extras
        // as on a device.
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    /**
     * Linear scan by exact name; the first match wins. Gives -1 for an empty list or no match. A
     * banner whose name is null never matches, because equals is called on the argument.
     */
    static int indexOf(List<HomeBanner> banners, String name) {
        for (int i = 0; i < banners.size(); i++) if (name.equals(banners.get(i).name)) return i;
        return -1;
    }

    /**
     * An exact match against one collected text, not a substring test; a text that only contains
     * the wanted words does not count.
     */
    static boolean shows(Activity activity, String text) {
        return ScreenReport.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Reads the account from the mall's AccountPaths part, so it needs open() to have set mall
     * first.
     */
    static JsonObject shop01() {
        return mall.part(AccountPaths.class).find("shop01");
    }

    /** The popup shown last, once it shows text. */
    static View popup(String text) throws InterruptedException {
        // Only the latest popup counts. The wait passes once it is showing and its content holds
        // the exact text, so an older popup with the same text will not satisfy it.
        Net.await(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && ScreenReport.texts(pop.getContentView()).contains(text);
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void combosGoIntoTheCartAsCombos() throws Exception {
        ComActivity com = open("组合购 套餐更优惠", ComActivity.class);
        // The combo list loads asynchronously; the test needs all 5 rows before it reads the
        // screen.
        Net.await(() -> com.listView.getAdapter().getData().size() == 5);
        List<String> texts = ScreenReport.show("promo-combination", com);
        assertTrue(texts.toString(), texts.contains("感冒组合装") && texts.contains("活动日期：2026-12-01至2027-01-31")
                && texts.contains("购买量: 2") && texts.contains("加入购物车"));
        // a combo's goods start at the top of their row: no blank band over them
        assertEquals(0, ((RecyclerView) CouponTest.row(com.listView.getRecycler(), 0).findViewById(R.id.re_com_re)).getChildAt(0).findViewById(R.id.goods_item_view).getTop());

        // The add button opens a quantity popup; waiting for its 确定 text makes sure the number
        // field exists before it is filled.
        CouponTest.row(com.listView.getRecycler(), 0).findViewById(R.id.re_com_add).performClick();
        View pop = popup("确定");
        ((android.widget.EditText) pop.findViewById(R.id.et_num)).setText("2");
        pop.findViewById(R.id.c_positiveButton).performClick();
        BuyPaths buy = mall.part(BuyPaths.class);
        Net.await(() -> !buy.cart(shop01()).isEmpty());
        // The first cart entry keeps the number typed in the popup, 2, along with a type field of
        // 9.
        assertEquals(9, buy.cart(shop01()).get(0).get("type").getAsInt());
        assertEquals(2.0, buy.cart(shop01()).get(0).get("number").getAsDouble(), 0.001);
    }

    @Test
    public void packAndGiftPoolComboShowInTheCartByKindAndTheChosenGiftReachesTheOrder() throws Exception {
        ComActivity zone = open("组合购 套餐更优惠", ComActivity.class);
        Net.await(() -> zone.listView.getAdapter().getData().size() == 5);
        BuyPaths buy = mall.part(BuyPaths.class);
        // Rows 2 and 4 are added in turn; scrolling first makes sure the row is laid out before it
        // is clicked.
        for (int row : new int[]{2, 4}) { // 清热组合包 (a pack) and 滋补组合任选赠品 (a gift pool), one of each
            zone.listView.getRecycler().scrollToPosition(row);
            CouponTest.row(zone.listView.getRecycler(), row).findViewById(R.id.re_com_add).performClick();
            popup("确定").findViewById(R.id.c_positiveButton).performClick();
            // row / 2 gives the cart size expected after each add: row 2 gives 1 entry and row 4
            // gives 2.
            Net.await(() -> buy.cart(shop01()).size() == row / 2);
        }
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The cart page is a fragment inside CartActivity, found by its container id.
        CartFragment fragment = (CartFragment) cart.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        RecyclerView list = fragment.listView.getRecycler();
        // The list is read only after it shows 3 items for the two entries added above.
        Net.await(() -> list.getAdapter().getItemCount() == 3);
        // the pack in its own row: its head (name, count, total, number) over its goods; the combo's pool shows the gift chosen
        View pack = CouponTest.row(list, 0);
        List<String> texts = ScreenReport.texts(pack);
        assertTrue(texts.toString(), pack.findViewById(R.id.cart_bao_view) != null && texts.contains("清热组合包") && texts.contains("阿司匹林肠溶片")
                && texts.contains("购买量: 2") && texts.contains("2") && texts.contains("14.0"));
        list.scrollToPosition(1);
        View combo = CouponTest.row(list, 1);
        texts = ScreenReport.texts(combo);
        assertTrue(texts.toString(), texts.contains("组合") && texts.contains("每份任选1件赠品") && texts.contains("医用外科口罩") && !texts.contains("维生素C咀嚼片"));
        ScreenReport.show("promo-cart-pool", cart);

        // the pool opened (kept by the stand-in), and the other gift chosen: kept, and the cart shows it chosen
        combo.findViewById(R.id.cart_zp_but_lyout).performClick();
        // The same JsonObject is polled for both waits, so they only end if the server changes
        // this entry in place.
        JsonObject poolEntry = buy.cart(shop01()).get(1);
        Net.await(() -> poolEntry.has("open") && poolEntry.get("open").getAsInt() == 1);
        RecyclerView gifts = CouponTest.row(list, 1).findViewById(R.id.cart_zp_re);
        // Checks the second gift in the opened pool, the one not chosen at first.
        CouponTest.row(gifts, 1).findViewById(R.id.cart_zpitem_check).performClick();
        Net.await(() -> poolEntry.has("gift") && poolEntry.get("gift").getAsString().equals("1012"));
        // Also waits on the app's own cart model, the static cartList entry 1, until its pool
        // marks gift 1 as selected.
        Net.await(() -> ((com.daltaro.guoling.bean.cart_bean.CartItem) ((com.daltaro.guoling.bean.cart_bean.BaseCartBean) com.daltaro.guoling.main.page_cart.CartUtils.cartList.get(1)).baseBean)
                .getGiftPool().poolInfo.get(1).select == 1);
        list.scrollToPosition(2);
        assertTrue(ScreenReport.texts(CouponTest.row(list, 1)).contains("维生素C咀嚼片"));
        ScreenReport.show("promo-cart-pool-chosen", cart);

        // the 组合包 tab lists the pack alone
        RecyclerView tabs = fragment.aboveView.findViewById(R.id.view_abcart_re);
        // The tab bar needs two tabs; tab 1 is the one labelled 组合包.
        Net.await(() -> tabs.getAdapter().getItemCount() == 2);
        assertTrue(ScreenReport.texts(CouponTest.row(tabs, 1)).contains("组合包"));
        CouponTest.row(tabs, 1).performClick();
        Net.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(ScreenReport.texts(CouponTest.row(list, 0)).contains("清热组合包"));
        ScreenReport.show("promo-cart-pack-tab", cart);
        // Returning to tab 0 brings back all 3 items, so the checkout below covers both entries.
        CouponTest.row(tabs, 0).performClick();
        Net.await(() -> list.getAdapter().getItemCount() == 3);

        // checked out: the order page shows the chosen gift under the combo's goods, and the placed order keeps it
        BuyFlowTest.checkout(cart);
        OrderSureActivity sure = Robolectric.buildActivity(OrderSureActivity.class,
                BuyFlowTest.next(cart, OrderSureActivity.class)).setup().get();
        Net.await(() -> shows(sure, "张三 13800000001"));
        // The goods list on the order page is collapsed until tv_btn_open is clicked, so the gift
        // text appears only after it.
        sure.findViewById(R.id.tv_btn_open).performClick();
        Net.await(() -> shows(sure, "维生素C咀嚼片"));
        texts = ScreenReport.show("promo-sure-pool-gift", sure);
        assertTrue(texts.toString(), texts.contains("赠品") && texts.contains("X1"));
        BuyFlowTest.tapOnScreen(sure, R.id.tv_sure_submit);
        BuyFlowTest.next(sure, OrderPlaceNewActivity.class);
        // The newest order is the last one in buy.orders; its JSON text must carry the chosen
        // gift's name.
        JsonObject order = buy.orders.get(buy.orders.size() - 1);
        assertTrue(order.toString(), order.toString().contains("\"giftName\":\"维生素C咀嚼片\""));
    }

    @Test
    public void exchangeGoodsGoIntoTheCart() throws Exception {
        ExcListActivity list = open("换购活动", ExcListActivity.class);
        // The list has loaded once it holds at least one goods.
        Net.await(() -> list.goodsListView.getAdapter().getData().size() > 0);
        List<String> texts = ScreenReport.show("promo-exchange", list);
        assertTrue(texts.toString(), texts.contains("换购活动") && texts.contains("感冒灵颗粒"));
        // the 换购 banner heads the list; its tap opens its goods
        Net.await(() -> list.goodsListView.getAdapter().getHeaderLayoutCount() == 1);
        View poster = list.goodsListView.bannerView.findViewById(R.id.view_ecx_img);
        // Running the main looper lets pending layout finish, so the poster has a real width and
        // height.
        ShadowLooper.idleMainLooper();
        assertTrue("the 换购 banner shows", poster.isShown() && poster.getWidth() > 0 && poster.getHeight() > 0);
        ScreenReport.show("promo-exchange-banner", list);
        ((View) poster.getParent()).performClick();
        Intent goods = shadowOf(list).getNextStartedActivity();
        assertEquals(com.daltaro.guoling.module.goods.GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // -1 is the default when the extra is absent, so a missing goodsId fails as a mismatch.
        assertEquals(1001, goods.getIntExtra("goodsId", -1));
        addFirstToCart(list.goodsListView.getRecycler(), "1001");
    }

    @Test
    public void rebateGoodsGoIntoTheCart() throws Exception {
        FanliListActivity list = open("返利专区", FanliListActivity.class);
        // The rebate list is read only once its 4 goods have loaded.
        Net.await(() -> list.listView.getAdapter().getData().size() == 4);
        List<String> texts = ScreenReport.show("promo-fanli-list", list);
        assertTrue(texts.toString(), texts.contains("返利专区") && texts.contains("蒙脱石散"));
        addFirstToCart(list.listView.getRecycler(), "1001");
    }

    @Test
    public void newPersonGoodsGoIntoTheCart() throws Exception {
        NewPersActivity list = open("新人特价", NewPersActivity.class);
        // The new-customer list is read only once its 3 goods have loaded.
        Net.await(() -> list.persListView.getAdapter().getData().size() == 3);
        List<String> texts = ScreenReport.show("promo-new-person", list);
        assertTrue(texts.toString(), texts.contains("新人特价") && texts.contains("复方氨酚烷胺片") && texts.contains("维生素C咀嚼片"));
        addFirstToCart(list.persListView.getRecycler(), "1002");
    }

    /** Taps the add button of the list's first row (under its header, if any): its goods is in shop01's cart. */
    static void addFirstToCart(RecyclerView list, String goodsId) throws InterruptedException {
        // The header count doubles as the first goods row's index: with one header, row 1 is
        // clicked. The cast to BaseQuickAdapter means the list must use that adapter type.
        CouponTest.row(list, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount()).findViewById(R.id.regmn_add_view).performClick();
        BuyPaths buy = mall.part(BuyPaths.class);
        // Waits until the server counts more than zero of goodsId in shop01's cart.
        Net.await(() -> buy.inCart(shop01(), goodsId) > 0);
        assertTrue(buy.inCart(shop01(), goodsId) > 0);
    }

    @Test
    public void joinAreaListsEachTabsGoods() throws Exception {
        JoinActivity join = open("加盟专区", JoinActivity.class);
        // goodsList is checked for null first, since it may not be set until the first tab's goods
        // arrive.
        Net.await(() -> join.butView.goodsList != null && join.butView.goodsList.size() == 9);
        List<String> texts = ScreenReport.show("promo-join", join);
        assertTrue(texts.toString(), texts.contains("加盟专区") && texts.contains("中药") && texts.contains("感冒灵颗粒"));

        // Selecting the third tab reloads goodsList; the herb tab lists 2 goods and drops 感冒灵颗粒.
        join.tabLayout.getTabAt(2).select();
        Net.await(() -> join.butView.goodsList.size() == 2);
        texts = ScreenReport.show("promo-join-herb", join);
        assertTrue(texts.toString(), texts.contains("黄芪") && texts.contains("金银花") && !texts.contains("感冒灵颗粒"));
        // a row: its picture beside name, maker, spec, expiry and price
        View first = CouponTest.row(join.butView.recyclerView, 0);
        // 140 dp converted to pixels with the screen density: at a density of 2.0 the limit is 280
        // px.
        assertTrue(first.getHeight() < 140 * first.getResources().getDisplayMetrics().density);

        // a row's buy button: the quantity dialog puts the goods into the cart
        CouponTest.row(join.butView.recyclerView, 0).findViewById(R.id.iv_btn_buy).performClick();
        // The quantity popup is found by the goods name it shows, 黄芪, the first herb row.
        View buy = popup("黄芪");
        ScreenReport.show("promo-join-buy", buy);
        buy.findViewById(R.id.tv_btn).performClick();
        BuyPaths cart = mall.part(BuyPaths.class);
        // 1008 is the goods id of the herb just bought.
        Net.await(() -> cart.inCart(shop01(), "1008") > 0);
        assertTrue(cart.inCart(shop01(), "1008") > 0);
    }

    @Test
    public void zonesShowTheirTabs() throws Exception {
        ZoneAllActivity zones = open("促销专区", ZoneAllActivity.class);
        // The zone screen has loaded once the group zone's 立即参团 text shows.
        Net.await(() -> shows(zones, "立即参团"));
        List<String> texts = ScreenReport.show("promo-zone-all", zones);
        assertTrue(texts.toString(), texts.contains("拼团专区") && texts.contains("组合购专区") && texts.contains("复方氨酚烷胺片"));

        // the group zone's search row: a keyword typed and 搜索 tapped lists the goods that match
        com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView search =
                CouponTest.find(zones.getWindow().getDecorView(), com.daltaro.guoling.main.page_home.zone_all.view.ZoneSearchView.class);
        assertTrue(search.searchButton.getWidth() > 0 && "搜索".contentEquals(search.searchButton.getText())
                && search.searchInput.getWidth() > 0 && "搜索商品名称".contentEquals(search.searchInput.getHint()));
        search.searchInput.setText("丹参");
        search.searchButton.performClick();
        // The search has run once the goods that do not match, 复方氨酚烷胺片, are gone.
        Net.await(() -> !shows(zones, "复方氨酚烷胺片"));
        assertTrue(ScreenReport.show("promo-zone-all-search", zones).contains("复方丹参滴丸"));

        // the combo zone's tab: its own tabs (full gifts first, then the combos)
        CouponTest.row(zones.zoneRecycler, 1).performClick();
        // Each poll calls HomeTest.frames before reading the texts, and waits for both the combo
        // and the full-gift tab titles.
        Net.await(() -> {
            com.daltaro.guoling.home.HomeTest.frames(zones);
            return shows(zones, "组合套餐") && shows(zones, "感冒药满赠");
        });
        texts = ScreenReport.show("promo-zone-all-comb", zones);
        assertTrue(texts.toString(), texts.contains("满赠活动") && texts.contains("满300元赠维生素C片1盒"));
        com.daltaro.guoling.main.page_home.zone_all.ZoneComRootFragment comb =
                (com.daltaro.guoling.main.page_home.zone_all.ZoneComRootFragment) zones.fragments.get(1);
        // The combo zone's second inner tab lists the combos.
        CouponTest.row(comb.recyclerView, 1).performClick();
        Net.await(() -> {
            com.daltaro.guoling.home.HomeTest.frames(zones);
            return shows(zones, "感冒组合装");
        });
        assertTrue(shows(zones, "家庭常备组合"));

        // the coupon zone's tab: the coupons to take and the goods they are used on; 一键领取 takes them all
        CouponTest.row(zones.zoneRecycler, 2).performClick();
        Net.await(() -> {
            com.daltaro.guoling.home.HomeTest.frames(zones);
            return shows(zones, "全场通用券") && shows(zones, "感冒灵颗粒");
        });
        texts = ScreenReport.show("promo-zone-all-coupon", zones);
        assertTrue(texts.toString(), texts.contains("领券专区") && texts.contains("满200可用") && texts.contains("感冒用药券"));
        com.daltaro.guoling.main.page_home.zone_all.ZoneCouponFragment coupon =
                (com.daltaro.guoling.main.page_home.zone_all.ZoneCouponFragment) zones.fragments.get(2);
        View claim = coupon.couponView.claimButton;
        assertTrue("一键领取 shows", claim.isShown() && claim.getWidth() > 0);
        // One tap takes every coupon.
        claim.performClick();
        // Waits both for the server's count of 3 coupons and for the 领取成功 toast. String.valueOf
        // turns a missing toast text into "null", so the comparison fails instead of throwing.
        Net.await(() -> mall.part(server.PromoPaths.class).couponCount(shop01()) == 3
                && "领取成功".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The first coupon row's taken mark shows once the list redraws with the taken state.
        Net.await(() -> {
            com.daltaro.guoling.home.HomeTest.frames(zones);
            return CouponTest.row(coupon.couponView.recyclerView, 0).findViewById(R.id.re_zcou_ylq).isShown();
        });
        assertTrue("taken", CouponTest.row(coupon.couponView.recyclerView, 0).findViewById(R.id.re_zcou_ylq).isShown());
        assertEquals(3, mall.part(server.PromoPaths.class).couponCount(shop01()));
    }

    @Test
    public void wheelStartOpensTheDailyWheel() throws Exception {
        WheelStartActivity start = open("幸运大转盘", WheelStartActivity.class);
        ScreenReport.show("promo-wheel-start-link", start);
        // whees_mrcj starts the wheel screen, which is then built from that intent.
        start.findViewById(R.id.whees_mrcj).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class, next).setup().get();
        // The wheel has loaded once it shows 3 draws left; the prize list must include the 10元优惠券.
        Net.await(() -> shows(wheel, "您还有3次抽奖机会"));
        assertTrue(shows(wheel, "10元优惠券"));
    }

    @Test
    public void pointsCouponsShowThePoints() throws Exception {
        DuihuanCouponActivity duihuan = open("积分兑换优惠券", DuihuanCouponActivity.class);
        // The exchange list is read only once both coupons have loaded; 1200 is the points shown.
        Net.await(() -> duihuan.listView.getAdapter().getData().size() == 2);
        List<String> texts = ScreenReport.show("promo-duihuan-coupon", duihuan);
        assertTrue(texts.toString(), texts.contains("1200") && texts.contains("积分兑换券") && texts.contains("立即兑换"));
    }

    @Test
    public void redRainCatchesPrizesOnce() throws Exception {
        ElneTraActivity rain = open("红包雨", ElneTraActivity.class);
        // luckyData is set once the round has loaded; the serialization check below needs it.
        Net.await(() -> rain.luckyData != null);
        // the round, its backdrop and rules with it, passes whole as a serializable extra
        android.os.Parcel parcel = android.os.Parcel.obtain();
        new Intent().putExtra("round", rain.luckyData).writeToParcel(parcel, 0);
        // Rewinds to the start of the Parcel so createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        LuckyRedyuBean round = (LuckyRedyuBean) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("round");
        assertEquals("点中的红包即为所得，积分与优惠券即时到账", round.rule_ins.get(1).text);
        assertEquals(rain.luckyData.backdrop.upper_img, round.backdrop.upper_img);
        List<String> texts = ScreenReport.show("promo-red-lucky", rain);
        assertTrue(texts.toString(), texts.contains("活动规则") && texts.contains("我的奖品") && texts.contains("距活动结束 "));
        // Points are read before the rain, so the gain can be checked after it.
        int points = shop01().get("points").getAsInt();

        // the rain: after the 3-2-1 countdown the packets fall; catch each one that shows
        // frames come with the looper's clock, so the packets fall for their time and can be caught
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Tapping the draw button opens the rain in a popup.
        rain.drawButton.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        int caught = 0;
        // At most 200 steps of 100 ms, 20 s of looper time, and it stops as soon as the popup
        // closes.
        for (int i = 0; i < 200 && pop.isShowing(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Every packet found in the popup's tree at that step is clicked, and caught counts
            // these clicks over all steps.
            for (com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView packet : packets(pop.getContentView())) {
                packet.redBaoLayout.performClick();
                caught++;
            }
        }
        // Unpausing here hands frame timing back to Robolectric for the rest of the test.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        assertEquals(3, caught);
        // the popup reports the catch 300 ms after the last packet
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        View end = popup("50积分");
        texts = ScreenReport.show("promo-red-lucky-end", end);
        assertTrue(texts.toString(), texts.contains("感冒用药券") && texts.contains("20积分"));
        // The end popup shows 50积分 and 20积分, so the account gains 50 + 20 = 70 points.
        assertEquals(points + 70, shop01().get("points").getAsInt());

        // read back: the round is played, the winners marquee and my prizes show the catch
        ElneTraActivity again = Robolectric.buildActivity(ElneTraActivity.class).setup().get();
        Net.await(() -> again.luckyData != null && shows(again, "恭喜 138****0001 抢到 50积分！"));
        // The reloaded round reports state 1.
        assertEquals(1, again.luckyData.state);
        again.ruleText.performClick();
        texts = ScreenReport.show("promo-red-lucky-rules", popup("活动期间每人可参与1次红包雨"));
        assertTrue(texts.toString(), texts.contains("活动规则") && texts.contains("点中的红包即为所得，积分与优惠券即时到账"));
        // The rules popup is closed first, so the latest popup is the prizes one when it opens.
        popup("活动规则").findViewById(R.id.redyg_clear).performClick();
        again.prizeText.performClick();
        texts = ScreenReport.show("promo-red-lucky-prizes", popup("我的奖品"));
        assertTrue(texts.toString(), texts.contains("我的奖品") && texts.contains("50积分") && texts.contains("20积分"));
        // a prize a short row: its name over the time it was caught
        RecyclerView prizes = popup("我的奖品").findViewById(R.id.redyj_re);
        // The first prize row's name and time views.
        TextView name = CouponTest.row(prizes, 0).findViewById(R.id.re_jp_txt), time = CouponTest.row(prizes, 0).findViewById(R.id.re_jp_time);
        // The name's top y plus its height must not pass the time's top y, so the name sits above
        // the time. The list must also be shorter than 3 rows of 60 dp.
        assertTrue(texts.toString(), texts.contains(time.getText().toString()) && PromoLinksTest.at(name)[1] + name.getHeight() <= PromoLinksTest.at(time)[1]
                && prizes.getHeight() < 3 * 60 * prizes.getResources().getDisplayMetrics().density);
    }

    @Test
    public void aFingerCatchesAPacketFallingOnTheScreen() throws Exception {
        ElneTraActivity rain = open("红包雨", ElneTraActivity.class);
        Net.await(() -> rain.luckyData != null);
        // Frames are paused, so the packets move only as the looper time below advances.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // BuyFlowTest.tap is used here rather than performClick, for the draw button and later for
        // the packet.
        BuyFlowTest.tap(rain.drawButton);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the first packet seen whole on the screen (the 3-2-1 over), and a moment later lower on it
        android.graphics.Rect seen = new android.graphics.Rect();
        View packet = null;
        // Up to 100 steps of 100 ms. At each step the first packet is taken whose visible rect on
        // screen is as tall as the view itself, that is, not cut off at any edge.
        for (int i = 0; i < 100 && packet == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView p : packets(pop.getContentView())) {
                View v = p.redBaoLayout;
                // seen is filled by getGlobalVisibleRect for each packet, but it is only kept
                // while packet is null, so after the loop it holds the chosen packet's rect.
                if (packet == null && v.getGlobalVisibleRect(seen) && v.getHeight() > 0 && seen.height() == v.getHeight()) packet = v;
            }
        }
        assertNotNull("a packet falls into view", packet);
        // The top edge is saved before seen is reused for the second reading.
        int top = seen.top;
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ScreenReport.show("promo-red-lucky-rain", pop.getContentView());
        // 100 ms later the packet's top must be lower, and its bottom still within the screen's
        // height in pixels.
        assertTrue("it falls: " + top + " -> " + seen.top, packet.getGlobalVisibleRect(seen) && seen.top > top
                && seen.bottom <= packet.getResources().getDisplayMetrics().heightPixels);

        // a finger on it catches it: once the rain is over, the mall holds that one prize and the popup shows it
        BuyFlowTest.tap(packet);
        // The looper runs on until the rain popup closes, for at most 100 steps.
        for (int i = 0; i < 100 && pop.isShowing(); i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        String id = shop01().get("id").getAsString();
        // rainGrabs is keyed by account id; the wait ends once the server has recorded any grab
        // for shop01.
        Net.await(() -> mall.part(server.PromoPaths.class).rainGrabs.containsKey(id));
        List<JsonObject> grabbed = mall.part(server.PromoPaths.class).rainGrabs.get(id);
        // Exactly one prize: only the tapped packet counts.
        assertEquals(1, grabbed.size());
        // The end popup must name the prize the server recorded.
        popup(grabbed.get(0).get("name").getAsString());
    }

    /** The red packets falling in the rain's popup. */
    static List<com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView> packets(View root) {
        // Depth-first search in child order. A RedBaoView is added without searching inside it, so
        // a packet nested in another packet is not returned. A leaf that is not a packet gives an
        // empty list.
        List<com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView> found = new java.util.ArrayList<>();
        if (root instanceof com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView) {
            found.add((com.daltaro.guoling.main.page_min.red_lucky.view.RedBaoView) root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) found.addAll(packets(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    @Test
    public void pointsBuyARedPacketIntoTheBalance() throws Exception {
        ReadPackActivity read = open("积分兑换红包", ReadPackActivity.class);
        // The exchange screen has loaded once its 3 packets are in the adapter.
        Net.await(() -> read.packAdapter.getData().size() == 3);
        List<String> texts = ScreenReport.show("promo-read-pack", read);
        assertTrue(texts.toString(), texts.contains("1200") && texts.contains("需500积分") && texts.contains("2. 余额可在下单时抵扣"));
        // Balance is read before the exchange, so the credit can be checked after it.
        double balance = shop01().get("balance").getAsDouble();

        // The first packet costs 500 points for 5.00 in balance; the confirm popup is found by
        // that exact question.
        CouponTest.row(read.packRecycler, 0).performClick();
        View pop = popup("是否确认使用500积分兑换5.00元红包");
        pop.findViewById(R.id.simple_dlg_ok).performClick();
        // The points shown drop from 1200 to 700 (1200 − 500) once the exchange has gone through.
        Net.await(() -> read.priceText.getText().toString().equals("700"));
        assertEquals("700", read.priceText.getText().toString());
        assertEquals(balance + 5, shop01().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void theRedPacketIsTakenOnce() throws Exception {
        RecPackActivity rec = open("领红包活动", RecPackActivity.class);
        // The screen has loaded once its title 新春领红包 shows.
        Net.await(() -> shows(rec, "新春领红包"));
        List<String> texts = ScreenReport.show("promo-rec-pack", rec);
        assertTrue(texts.toString(), texts.contains("每个账户限领一次，领取即得8.88元红包") && texts.contains("红包领取后存入账户余额，可在下单时抵扣。"));
        // Balance is read before the tap, so the 8.88 credit can be checked.
        double balance = shop01().get("balance").getAsDouble();

        rec.hongbaoImage.performClick();
        // is_get turns 1 after the first tap; the balance is checked only after that.
        Net.await(() -> rec.recData.is_get == 1);
        assertEquals(balance + 8.88, shop01().get("balance").getAsDouble(), 0.001);
        Thread.sleep(400); // the image takes no second tap within 350 ms
        rec.hongbaoImage.performClick();
        // The second tap shows the already-taken popup and adds nothing.
        assertTrue(ScreenReport.texts(popup("您已领取过该红包")).contains("您已领取过该红包"));
    }

    @Test
    public void couponPackageBuyPlacesAnOrderToPay() throws Exception {
        CouponShopActivity shop = open("券包活动", CouponShopActivity.class);
        // The package has loaded once shopBean carries id 61.
        Net.await(() -> shop.shopBean.id == 61);
        List<String> texts = ScreenReport.show("promo-coupon-shop", shop);
        assertTrue(texts.toString(), texts.contains("开年券包") && texts.contains("满300减50") && texts.contains("立即抢购 ¥99.00"));
        // a coupon reads as a card: ¥50.00 beside its name, not stacked under a blank title
        View card = CouponTest.row(shop.shopListView.getRecycler(), 1);
        // The card must be under 100 dp tall, and the price block's right edge must not pass the
        // name block's left edge, so the two sit side by side.
        assertTrue(card.getHeight() < 100 * card.getResources().getDisplayMetrics().density
                && ((View) card.findViewById(R.id.coush_price).getParent()).getRight() <= ((View) card.findViewById(R.id.coush_name).getParent()).getLeft());
        // the package's rules, under its coupons
        View rules = shop.findViewById(R.id.cshop_guize);
        assertTrue("活动规则 shows", rules.isShown() && rules.getWidth() > 0 && "活动规则".contentEquals(((TextView) rules).getText()));
        rules.performClick();
        // The popup is matched on the full rules text, newlines included.
        View pop = popup("1、支付99元得价值150元的优惠券\n2、券包内的优惠券支付后发放到账户\n");
        ShadowLooper.idleMainLooper();
        ScreenReport.show("promo-coupon-shop-rules", pop);
        pop.findViewById(R.id.pop_csm_clear).performClick();
        ShadowLooper.idleMainLooper();
        // After the close button and a looper run, the latest popup is no longer showing.
        assertFalse("the rules close", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Buying opens a payment dialog; the test waits for it before going on.
        shop.okButton.performClick();
        Net.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ScreenReport.show("promo-coupon-shop-pay", org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // the order placed waits for its payment in the 券包订单 list
        com.daltaro.guoling.main.page_min.coupon_order.CouponOrderActivity orders =
                PromoLinksTest.shortcut(PromoLinksTest.home(), "券包订单", com.daltaro.guoling.main.page_min.coupon_order.CouponOrderActivity.class);
        // showsPart matches on part of a text, so the order number is found inside a longer line.
        Net.await(() -> PromoLinksTest.showsPart(orders, "QB20261200001"));
        texts = ScreenReport.show("promo-coupon-shop-order", orders);
        assertTrue(texts.toString(), PromoLinksTest.showsPart(orders, "QB20261200001"));

        // paid with Alipay, which this time answers paid: 购买成功, and once Alipay tells the mall, the coupons are the shop's
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup ways = pay.findViewById(R.id.dpay_lyout);
        View alipay = null;
        // Scans the payment options for the row whose dpay_name reads 支付宝支付; alipay stays null if
        // none matches.
        for (int i = 0; i < ways.getChildCount(); i++) {
            if ("支付宝支付".contentEquals(((TextView) ways.getChildAt(i).findViewById(R.id.dpay_name)).getText())) alipay = ways.getChildAt(i).findViewById(R.id.dpay_lyout);
        }
        assertTrue("支付宝支付 shows", alipay != null && alipay.isShown() && alipay.getWidth() > 0);
        // The payment SDK's test result is set before the tap, and reset in finally so later tests
        // do not inherit a paid answer.
        com.alipay.sdk.app.PayTask.setTestResult(com.alipay.sdk.app.PayTask.STATUS_SUCCESS);
        try {
            alipay.performClick();
            com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayActivity paying =
                    PromoLinksTest.next(shop, com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayActivity.class);
            // The pay screen closes itself after the payment answer; the finish screen is its next
            // started activity.
            Net.await(paying::isFinishing);
            Activity done = PromoLinksTest.next(paying, com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayFinishActivity.class);
            texts = ScreenReport.show("promo-coupon-shop-paid", done);
            assertTrue(texts.toString(), texts.contains("购买成功"));
            // Tells the server the order was paid, using the pay screen's order number; only after
            // this does the coupon count reach 2.
            mall.part(BuyPaths.class).paidOutside(shop01(), paying.orderNumber);
        } finally {
            com.alipay.sdk.app.PayTask.setTestResult(null);
        }
        assertEquals(2, mall.part(server.PromoPaths.class).couponCount(shop01()));
        shop.shopListView.refreshLoading(); // as on coming back to it (onResume)
        // The buy button reads 已抢购 once the refreshed package reports it bought.
        Net.await(() -> "已抢购".contentEquals(shop.okButton.getText()));
        assertFalse("bought once", shop.okButton.isEnabled());
    }
}
