/*
 * Drives MainActivity's home tab as shop01 through its shortcut grid, ad floors and value-pack
 * slot, then checks the promotion screens those taps start. The static helpers chain together:
 * home() builds the main activity and waits for the home page to render, page() reaches the
 * recommend fragment, shortcut() finds a grid entry by name and taps it, and next() turns the
 * intent that tap recorded into a built activity of the expected class. shows, showsPart and list
 * read what a screen renders, and at gives window coordinates for layout checks. The mall handle
 * lets each test read cart, coupon and account state back from the server side. PromoScreensTest
 * reuses home, shortcut, next, showsPart and at.
 */
package com.daltaro.guoling.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.home_bean.HomeEntry;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_home.diy_room.DiyListActivity;
import com.daltaro.guoling.main.page_home.diy_room.DiyListFragment;
import com.daltaro.guoling.main.page_home.home.view.HomeShortcutView;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_home.home.z_one_home.NewHomeFragment;
import com.daltaro.guoling.main.page_home.prom.NewPromActivity;
import com.daltaro.guoling.main.page_min.coupon_order.CouponOrderActivity;
import com.daltaro.guoling.module.activits.DiscountActivity;
import com.daltaro.guoling.module.activits.ExplosiveGoldActivity;
import com.daltaro.guoling.module.activits.LadderActivity;
import com.daltaro.guoling.module.activits.PromotionsAreaActivity;
import com.daltaro.guoling.module.activits.SeckillActivity;
import com.daltaro.guoling.module.coupon.CouponActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AccountPaths;
import server.MallServer;
import server.PromoPaths;

/** The promotion screens that the home page's links open (shortcuts, floors), logged in as a shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PromoLinksTest {
    /**
     * Set anew before every test by the login; tests ask it for parts (BuyPaths, AccountPaths,
     * PromoPaths) to check what the app's requests left in the mall.
     */
    MallServer mall;

    /**
     * Runs before every test, so each test has its own login as shop01 and its own mall handle.
     */
    @Before
    public void logIn() {
        mall = Net.login("shop01");
    }

    /**
     * JUnit runs this after every test, including a failed one, before the next test logs in.
     */
    @After
    public void settle() throws InterruptedException {
        Net.settle();
    }

    /** The home tab once the stand-in's home page has arrived. */
    static MainActivity home() throws InterruptedException {
        // The extra current set to 0 selects the tab that the rest of the class reads as the home
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached before page() looks them up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Returns only once both texts render, so later lookups of the shortcut grid and the
        // floors do not meet an empty page.
        Net.await(() -> shows(main, "积分商城") && shows(main, "感冒灵颗粒"));
        return main;
    }

    static NewHomeFragment page(MainActivity main) {
        // The HomeFragment is found by the tag "1"; if it is missing, the cast of null passes and
        // the field read throws NullPointerException, so home() must have run first.
        return ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1")).recommendFragment;
    }

    /** Taps the home shortcut of this name and builds the screen it opens. */
    static <T extends Activity> T shortcut(MainActivity main, String name, Class<T> kind) {
        // Entries are matched by name rather than by position, since tests know a shortcut only by
        // its label.
        HomeShortcutView grid = page(main).shortcutView;
        // at stays -1 until a match; the loop never breaks, so with duplicate names the last match
        // wins.
        int at = -1;
        for (int i = 0; i < grid.items.size(); i++) {
            if (name.equals(((HomeEntry) grid.items.get(i)).name)) at = i;
        }
        // Fails with the missing name instead of letting row() be asked for position -1.
        assertTrue("a shortcut " + name, at >= 0);
        // Grid index i is taken to be adapter position i of the grid's recycler, so the tapped row
        // is the entry matched above.
        CouponTest.row(grid.recycler, at).performClick();
        return next(main, kind);
    }

    static <T extends Activity> T next(Activity from, Class<T> kind) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call for
        // the same start gets a later intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        // Compares class names because the intent carries only the component's name, not the
        // class.
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        // Builds the started screen from the very intent the app created, so its extras (goodsId,
        // postDiy) reach it as they would on a device.
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    static boolean shows(Activity activity, String text) {
        // Whole-text match: contains on the list compares each collected text for equality, so a
        // label that is only part of a longer text does not match.
        return ScreenReport.texts(activity.getWindow().getDecorView()).contains(text);
    }

    static boolean showsPart(Activity activity, String text) {
        // Substring match, for texts that carry more than the part searched for, such as an order
        // number inside a longer line.
        for (String t : ScreenReport.texts(activity.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /** The first list of the screen (a RecyclerView under root) that holds rows. */
    static RecyclerView list(View root) {
        // A RecyclerView counts only if it is shown, has an adapter with at least one row and is
        // not a ViewPager2's inner recycler; this skips banner pagers and lists still empty.
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0 && !(root.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            return (RecyclerView) root;
        }
        // Depth-first in child order, so a qualifying list inside an earlier sibling is found
        // before one in a later sibling.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        // null when no list has rows yet; callers pass the result straight on, so they call this
        // only after waiting for content.
        return null;
    }

    @Test
    public void homeShowsTheShortcutsOfThePromotionScreens() throws Exception {
        MainActivity main = home();
        // show returns the texts read from the home screen under the name promo-links-home; each
        // shortcut label below must be one of them exactly.
        List<String> texts = ScreenReport.show("promo-links-home", main);
        for (String name : new String[]{"领券中心", "限时秒杀", "阶梯好价", "折扣专区", "商品特价", "活动特价", "爆品金专区", "促销专区", "券包订单"}) {
            assertTrue(name + " in " + texts, texts.contains(name));
        }
    }

    @Test
    public void ladderShortcutListsTheLadderPricesAndARowOpensItsGoods() throws Exception {
        LadderActivity ladder = shortcut(home(), "阶梯好价", LadderActivity.class);
        // Waits for the last expected name, so the assertion below sees the whole list.
        Net.await(() -> shows(ladder, "复方丹参滴丸"));
        List<String> texts = ScreenReport.show("promo-ladder", ladder);
        // One name must be absent, so a screen that lists every goods fails along with one that
        // lists too few.
        assertTrue(texts.toString(), texts.contains("阶梯好价") && texts.contains("感冒灵颗粒") && texts.contains("≥10")
                && texts.contains("复方丹参滴丸") && !texts.contains("黄芪"));
        // The row is kept: the same row view opens the goods detail and then offers the add button
        // below.
        View row = CouponTest.row(list(ladder.getWindow().getDecorView()), 0);
        row.performClick();
        // getIntExtra falls back to 0 when goodsId is missing, which fails the check for 1001.
        assertEquals(1001, next(ladder, GoodsDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
        // its add button buys at the ladder: ten go into the cart
        row.findViewById(R.id.iv_btn_add).performClick();
        // The add button shows a Dialog here, so the quantity form is read from Robolectric's
        // latest dialog.
        android.app.Dialog buy = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        texts = ScreenReport.show("promo-ladder-buy", buy.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("原价：¥12.50") && texts.contains("x≥50") && texts.contains("加入购物车"));
        ((android.widget.EditText) buy.findViewById(R.id.et_in)).setText("10");
        Thread.sleep(400); // a person taps again after the app's double-tap guard
        // The confirm reads the field set to 10 just above, and that amount is what the cart check
        // below expects.
        buy.findViewById(R.id.tv_btn).performClick();
        // The cart is read on the mall per shop record, so the check does not depend on the app's
        // own cart screen.
        server.BuyPaths cart = mall.part(server.BuyPaths.class);
        com.google.gson.JsonObject shop = mall.part(AccountPaths.class).find("shop01");
        Net.await(() -> cart.inCart(shop, "1001") == 10);
        // The wait comes first; the assertion then reports the actual count if the wait ended
        // without reaching 10, compared as a double with a 0.001 tolerance.
        assertEquals(10, cart.inCart(shop, "1001"), 0.001);
    }

    @Test
    public void discountShortcutListsTheDiscountsByBand() throws Exception {
        DiscountActivity discount = shortcut(home(), "折扣专区", DiscountActivity.class);
        Net.await(() -> shows(discount, "健胃消食片"));
        List<String> texts = ScreenReport.show("promo-discount", discount);
        assertTrue(texts.toString(), texts.contains("折扣专区") && texts.contains("复方氨酚烷胺片") && texts.contains("70%")
                && texts.contains("¥6.80") && texts.contains("健胃消食片"));
        // Five rows show on the default band; the band tap below narrows them to one.
        assertEquals(5, list(discount.getWindow().getDecorView()).getAdapter().getItemCount());
        // the band of 3 tenths and less holds the one at 3 tenths of its price
        discount.findViewById(R.id.rb_zq_2).performClick();
        // The list is looked up anew on each check of the condition, so a list replaced by the
        // band change is still found.
        Net.await(() -> list(discount.getWindow().getDecorView()).getAdapter().getItemCount() == 1);
        texts = ScreenReport.show("promo-discount-band", discount);
        // After the band tap one goods must remain and the other must be gone.
        assertTrue(texts.toString(), texts.contains("健胃消食片") && !texts.contains("复方氨酚烷胺片"));
    }

    @Test
    public void specialOffersShortcutListsTheGoodsOwnOffers() throws Exception {
        PromotionsAreaActivity area = shortcut(home(), "商品特价", PromotionsAreaActivity.class);
        Net.await(() -> shows(area, "蒙脱石散"));
        List<String> texts = ScreenReport.show("promo-area", area);
        assertTrue(texts.toString(), texts.contains("商品特价") && texts.contains("感冒灵颗粒") && texts.contains("蒙脱石散")
                && !texts.contains("医用外科口罩"));
        // the banner's picture fills its pager, the indicator lies over the pager's bottom edge
        View pager = area.findViewById(R.id.viewpage), picture = pager.findViewById(R.id.iv_img), strip = area.findViewById(R.id.v_ss);
        // The pager must have a height, or the size comparison below would pass with 0x0 on both
        // sides.
        assertTrue(pager.getHeight() > 0 && picture.isShown());
        // Comparing a WxH string gives one failure message carrying both sizes.
        assertEquals(pager.getWidth() + "x" + pager.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        // Bottom edges in window coordinates must coincide: the pager's top plus its height equals
        // the strip's top plus its height.
        assertEquals(at(pager)[1] + pager.getHeight(), at(strip)[1] + strip.getHeight());
        assertEquals(3, list(area.getWindow().getDecorView()).getAdapter().getItemCount());
        View row = CouponTest.row(list(area.getWindow().getDecorView()), 0);
        // v_btn_item is the part of the row that opens the goods; only the started class is
        // checked, and the intent is not built.
        row.findViewById(R.id.v_btn_item).performClick();
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        // its add button puts the goods into the cart
        Thread.sleep(400); // a person taps again after the app's double-tap guard
        row.findViewById(R.id.iv_btn_add).performClick();
        // On this screen the add button opens a PopupWindow rather than a dialog, so the form
        // comes from the application's latest popup.
        View buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) buy.findViewById(R.id.et_in)).setText("2");
        texts = ScreenReport.show("promo-area-buy", buy);
        assertTrue(texts.toString(), texts.contains("感冒灵颗粒") && texts.contains("购买数量") && texts.contains("加入购物车"));
        // A second pause before the confirm tap, for the same guard as before the add tap.
        Thread.sleep(400);
        buy.findViewById(R.id.tv_btn).performClick();
        server.BuyPaths cart = mall.part(server.BuyPaths.class);
        com.google.gson.JsonObject shop = mall.part(AccountPaths.class).find("shop01");
        Net.await(() -> cart.inCart(shop, "1001") == 2);
        assertEquals(2, cart.inCart(shop, "1001"), 0.001);
        // 蒙脱石散 goes by twos: 3 typed shows as 4, and the 4 shown go into the cart
        RecyclerView goods = list(area.getWindow().getDecorView());
        // The row is picked by its text among the first three; if none matches, row still holds
        // the first row from above, and the checks on 1005 fail.
        for (int i = 0; i < 3; i++) if (ScreenReport.texts(CouponTest.row(goods, i)).contains("蒙脱石散")) row = CouponTest.row(goods, i);
        Thread.sleep(400);
        row.findViewById(R.id.iv_btn_add).performClick();
        // A new popup for the second goods replaces the earlier buy reference.
        buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.EditText) buy.findViewById(R.id.et_in)).setText("3");
        Thread.sleep(400);
        buy.findViewById(R.id.tv_btn).performClick();
        // Waits for any amount of 1005 rather than exactly 4, so the exact checks below report a
        // wrong count instead of timing out.
        Net.await(() -> cart.inCart(shop, "1005") > 0);
        // The field is read after the wait, by which time the popup has rewritten the typed 3.
        assertEquals("4", ((android.widget.EditText) buy.findViewById(R.id.et_in)).getText().toString());
        assertEquals(4, cart.inCart(shop, "1005"), 0.001);
    }

    @Test
    public void explosiveGoldShortcutListsTheGoods() throws Exception {
        ExplosiveGoldActivity gold = shortcut(home(), "爆品金专区", ExplosiveGoldActivity.class);
        // Waits for both the goods and the balance figure, so the assertion finds each.
        Net.await(() -> shows(gold, "感冒灵颗粒") && shows(gold, "120.0"));
        List<String> texts = ScreenReport.show("promo-explosive-gold", gold);
        assertTrue(texts.toString(), texts.contains("爆品金专区") && texts.contains("我的爆品金：") && texts.contains("120.0")
                && texts.contains("感冒灵颗粒"));
        CouponTest.row(list(gold.getWindow().getDecorView()), 0).findViewById(R.id.v_btn_item).performClick();
        // The first row's item area must open goods 1001; 0 is the fallback if goodsId is missing.
        assertEquals(1001, next(gold, GoodsDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void couponCentreShortcutOpensTheCouponCentre() throws Exception {
        CouponActivity coupons = shortcut(home(), "领券中心", CouponActivity.class);
        // The coupon centre is ready once its first coupon's name shows.
        Net.await(() -> shows(coupons, "全场通用券"));
        List<String> texts = ScreenReport.show("promo-links-coupon", coupons);
        assertTrue(texts.toString(), texts.contains("全场通用券") && texts.contains("感冒用药券"));
    }

    @Test
    public void seckillShortcutOpensTheRunningSlot() throws Exception {
        SeckillActivity seckill = shortcut(home(), "限时秒杀", SeckillActivity.class);
        // The slot's goods must render; no time or stock is checked.
        Net.await(() -> shows(seckill, "感冒灵颗粒"));
        List<String> texts = ScreenReport.show("promo-links-seckill", seckill);
        assertTrue(texts.toString(), texts.contains("感冒灵颗粒"));
    }

    @Test
    public void valuePacksOpenThePromotionPageWhoseCouponsAreTaken() throws Exception {
        MainActivity main = home();
        // The value-pack slot's right part is the link that starts NewPromActivity.
        page(main).actView.rightLayout.performClick();
        NewPromActivity prom = next(main, NewPromActivity.class);
        // Waits for three kinds of content: a tab title, a coupon's condition and a goods name.
        Net.await(() -> shows(prom, "医疗器械") && shows(prom, "满200元可用") && shows(prom, "感冒灵颗粒"));
        List<String> texts = ScreenReport.show("promo-new-promotion", prom);
        // "复方丹参滴丸" must be missing on the first tab; it shows after the second tab is opened
        // below.
        assertTrue(texts.toString(), texts.contains("促销专区") && texts.contains("感冒用药") && texts.contains("满100元可用")
                && texts.contains("布洛芬缓释胶囊") && !texts.contains("复方丹参滴丸"));
        // the three entries' pictures (a placeholder until loaded) stand over the titles, in their columns,
        // with no band from the coupons down to the titles
        RecyclerView entries = prom.advView.recyclerView;
        // For each of the three entries, the picture must have a drawable, its bottom must be at
        // or above its title's top, and its horizontal centre must lie strictly inside the title's
        // span; a picture at x 0 and width 120 has centre 60, which must fall between the title's
        // left and right.
        for (int i = 0; i < 3; i++) {
            View picture = CouponTest.row(entries, i), title = CouponTest.row(prom.titleRecycler, i);
            int centre = at(picture)[0] + picture.getWidth() / 2;
            assertTrue(((android.widget.ImageView) picture).getDrawable() != null && at(picture)[1] + picture.getHeight() <= at(title)[1]
                    && centre > at(title)[0] && centre < at(title)[0] + title.getWidth());
        }
        // No gap: the coupon view's bottom equals the entries' top, and the entries' bottom equals
        // the tab titles' top.
        assertEquals(at(prom.couponsView)[1] + prom.couponsView.getHeight(), at(entries)[1]);
        assertEquals(at(entries)[1] + entries.getHeight(), at(prom.titleRecycler)[1]);
        // The entries recycler is exactly as tall as one entry, so it leaves no empty band under
        // the pictures.
        assertEquals(entries.getHeight(), CouponTest.row(entries, 0).getHeight());
        // the tab 心脑血管 shows its goods
        CouponTest.row(prom.titleRecycler, 1).performClick();
        Net.await(() -> shows(prom, "复方丹参滴丸"));
        assertTrue(ScreenReport.show("promo-new-promotion-tab", prom).contains("阿司匹林肠溶片"));
        // The card colour is sampled before taking, to compare with the same card after.
        int untaken = couponCard(prom);
        prom.couponsView.receiveButton.performClick();
        PromoPaths promo = mall.part(PromoPaths.class);
        // The mall's coupon count for shop01 must reach 2 after the receive tap.
        Net.await(() -> promo.couponCount(mall.part(AccountPaths.class).find("shop01")) == 2);
        assertEquals(2, promo.couponCount(mall.part(AccountPaths.class).find("shop01")));
        // String.valueOf turns a missing toast (null) into text that never equals the expected
        // message, so the wait keeps going instead of throwing.
        Net.await(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the taken card reads too, on a card that looks unlike the one to take
        ScreenReport.show("promo-new-promotion-taken", prom);
        // Only inequality is checked: the taken card's background must differ from the sampled
        // untaken one.
        assertTrue(untaken != couponCard(prom));
    }

    /** The first coupon card's colour as drawn (its padding); its amount reads on it (contrast 3 or more). */
    private static int couponCard(NewPromActivity prom) {
        // The first coupon card is drawn into an ARGB bitmap of its own size; createBitmap throws
        // if the card has zero width or height.
        View card = CouponTest.row(prom.couponsView.recycler, 0).findViewById(R.id.coup_lyout);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(card.getWidth(), card.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        card.draw(new android.graphics.Canvas(drawn));
        // Pixel (2, 2) lies in the card's padding, away from its text, so it gives the background;
        // the amount's colour is the TextView's current text colour.
        int back = drawn.getPixel(2, 2), amount = ((android.widget.TextView) card.findViewById(R.id.tv_num)).getCurrentTextColor();
        // calculateContrast gives a ratio from 1 to 21 and throws if the background pixel is not
        // fully opaque; 3.0 is the lowest accepted.
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(amount, back);
        assertTrue(Integer.toHexString(amount) + " on " + Integer.toHexString(back) + ": " + contrast, contrast >= 3.0);
        // The sampled background is returned so the caller can compare it before and after taking.
        return back;
    }

    @Test
    public void hotFloorOpensItsSpecialDistrict() throws Exception {
        MainActivity main = home();
        // The hot floor's right part is the link to the special district.
        page(main).bpView.rightLayout.performClick();
        // peek leaves the intent queued, so next() below still receives it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // The district id travels as specialDistrictId 29 inside a serializable PostDiy extra.
        assertEquals(29, ((com.daltaro.guoling.bean.base.PostDiy) intent.getSerializableExtra("postDiy")).specialDistrictId);
        DiyListActivity district = next(main, DiyListActivity.class);
        Net.await(() -> shows(district, "复方氨酚烷胺片"));
        List<String> texts = ScreenReport.show("promo-special-district", district);
        assertTrue(texts.toString(), texts.contains("爆品专区") && texts.contains("感冒退热") && texts.contains("肠胃用药")
                && texts.contains("感冒灵颗粒") && !texts.contains("蒙脱石散"));
        // its part 肠胃用药 lists that part's goods
        DiyListFragment fragment = (DiyListFragment) district.getSupportFragmentManager().findFragmentById(R.id.diy_fragment);
        // The list fragment sits in the diy_fragment container; row 1 of its search view's
        // recycler is the second part, whose goods replace the first part's.
        CouponTest.row(fragment.searchView.recyclerView, 1).performClick();
        Net.await(() -> shows(district, "蒙脱石散"));
        texts = ScreenReport.show("promo-special-district-part", district);
        assertTrue(texts.toString(), texts.contains("健胃消食片") && !texts.contains("感冒灵颗粒"));
    }

    @Test
    public void couponPackageOrdersShortcutListsTheShopsOrders() throws Exception {
        CouponOrderActivity orders = shortcut(home(), "券包订单", CouponOrderActivity.class);
        // Waits on a substring, since an order number shows inside a longer text.
        Net.await(() -> showsPart(orders, "QB202612110002"));
        List<String> texts = ScreenReport.show("promo-coupon-orders", orders);
        // Mixes whole-text and substring checks: numbers sit inside longer texts, the status
        // stands alone, and one order of the shop must not be listed.
        assertTrue(texts.toString(), texts.contains("券包订单") && showsPart(orders, "QB202612050001") && texts.contains("已支付")
                && !showsPart(orders, "QB202612080003"));
        // the unpaid one is paid from its row: the ways to pay of a coupon order
        CouponTest.row(list(orders.getWindow().getDecorView()), 0).findViewById(R.id.re_cpor_zhifu).performClick();
        // The dialog must exist and be showing before its texts are read.
        Net.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        texts = ScreenReport.show("promo-coupon-order-pay", org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The pay dialog must offer the WeChat way of paying.
        assertTrue(texts.toString(), texts.contains("微信支付"));
    }

    public static int[] at(View v) {
        int[] at = new int[2];
        // getLocationInWindow fills x at index 0 and y at index 1; the layout checks compare
        // these, not screen coordinates.
        v.getLocationInWindow(at);
        return at;
    }
}
