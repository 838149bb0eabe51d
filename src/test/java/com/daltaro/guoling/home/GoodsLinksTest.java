/*
 * Robolectric tests that log a shop into the mall server, open the home page, tap one goods-area
 * shortcut and check the screen it opens. Each test then follows a row, button or link from that
 * screen into goods details, goods lists or the cart. Screens are reached through shortcut and
 * tap, and shown or Net.await poll while moving the main looper clock so that loads and animations
 * finish. Routes are checked by the opened detail's goodsId or by the listed names, in order.
 * setUp logs in before each test and settle runs after it.
 */
package com.daltaro.guoling.home;

import static com.daltaro.guoling.home.GoodsTest.withText;
import static com.daltaro.guoling.home.HomeTest.next;
import static com.daltaro.guoling.home.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_home.chinese_herb.ChineseHerbActivity;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.ApparActivity;
import com.daltaro.guoling.main.page_home.show_goods.ShowGoodsActivity;
import com.daltaro.guoling.module.columnbrand.BrandAreaActivity;
import com.daltaro.guoling.module.columnclinic.ClinicAreaActivity;
import com.daltaro.guoling.module.columnclinic.JalsaNiaActivity;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.relation.RelationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The goods areas, each opened from its shortcut on the home page as a shop (the link router's goods routes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsLinksTest {
    @After
    public void settle() throws InterruptedException {
        // Runs after every test, so whatever Net.settle waits on is finished before the next test
        // logs in again.
        Net.settle();
    }

    /**
     * Server handle from the login; only the apparatus test uses it, asking for its parts to read
     * the cart on the server side.
     */
    private server.MallServer mall;

    @Before
    public void setUp() {
        // Logs in as shop01 before every test; the apparatus test looks up this same account name
        // to read its cart.
        mall = Net.login("shop01");
    }

    /** Taps the home shortcut with this name and builds the screen it opens. */
    private static <T extends Activity> T shortcut(String name, Class<T> kind) throws InterruptedException {
        MainActivity main = HomeTest.openHome();
        // The home page is the fragment tagged "1"; any other fragment under that tag fails the
        // cast, and no fragment fails at recommendFragment.
        com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment home =
                (com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        // The shortcut is found by its label inside the recommend section's shortcut view, not by
        // its position in the band.
        View entry = withText(home.recommendFragment.shortcutView, name);
        assertNotNull(name + " is not among the shortcuts", entry);
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        // next hands back the screen the click started, as the given type, so callers can read its
        // fields directly.
        return next(main, kind);
    }

    /** Taps the row (the nearest view that listens to taps) that holds this text. */
    static void tap(Activity activity, String text) {
        View v = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " is not on " + activity.getClass().getSimpleName(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Waits for the text, prints the screen and returns its texts. */
    private static List<String> shown(String name, Activity activity, String text) throws InterruptedException {
        // the clock moves on as the user waits (the lists' refresh animations start their loads)
        Net.await(() -> {
            // Each poll moves the clock by 50 ms, so a wait of n polls lets n × 50 ms of
            // animations and refreshes run.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shows(activity, text);
        });
        List<String> texts = ScreenReport.show(name, activity);
        // The assertion message carries every text read, which shows what the screen held when the
        // expected text was missing.
        assertTrue(texts.toString(), texts.contains(text));
        return texts;
    }

    @Test
    public void brandAreaListsTheBrandsAndOneOpensItsGoods() throws Exception {
        BrandAreaActivity area = shortcut("品牌专区", BrandAreaActivity.class);
        // a row a brand: its logo, how many goods it has, and the button into its goods
        List<String> texts = shown("link-brand-area", area, "4个商品");
        assertTrue(texts.toString(), texts.contains("进入专区"));
        // findViewById returns the first match in the tree, so this presses the first brand row's
        // button; the two names below belong to that brand.
        area.findViewById(R.id.tv_btn_open).performClick();
        GoodsListActivity list = next(area, GoodsListActivity.class);
        Net.await(() -> list.listView.getAdapter().getData().size() > 0);
        assertEquals(java.util.Arrays.asList("复方氨酚烷胺片", "布洛芬缓释胶囊"), GoodsTest.names(list));
    }

    @Test
    public void chineseHerbAreaListsTheHerbsAndARowOpensItsGoods() throws Exception {
        ChineseHerbActivity herbs = shortcut("中药饮片", ChineseHerbActivity.class);
        // the herb goods below the area's banner and shortcuts
        androidx.recyclerview.widget.RecyclerView rows = herbs.rootListView.getRecycler();
        Net.await(() -> {
            // The herb goods sit below the banner and shortcuts, and the recycler binds only rows
            // on screen, so each poll scrolls to the last item.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return shows(herbs, "规格: 250g");
        });
        List<String> texts = shown("link-chinese-herb", herbs, "金银花");
        assertTrue(texts.toString(), texts.contains("规格: 250g"));
        tap(herbs, "规格: 250g");
        // The 250g spec row opens goods 1009.
        assertEquals(1009, next(herbs, GoodsDetailActivity.class).goodsId);
        // the customised floors above: each a card with its herb's name and a 更多 that follows the floor's link
        Net.await(() -> {
            // Scrolls back to the top and waits until the floor's 更多 is both shown and laid out
            // with a width.
            rows.scrollToPosition(0);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            View more = herbs.findViewById(R.id.reco_more);
            return more != null && more.isShown() && more.getWidth() > 0;
        });
        // the shortcut band: a row of pictures, no blank band of empty texts under each
        View shortcut = herbs.rootListView.shortcutView.recyclerView.getChildAt(0);
        // 80 dp in pixels: at density 2 the first shortcut must be under 160 px high, which leaves
        // no room for a text band under the picture.
        assertTrue(shortcut.isShown() && shortcut.getHeight() < 80 * shortcut.getResources().getDisplayMetrics().density);
        // Scrolls by the floor section's top so the section lands at the top of the recycler and
        // its cells get laid out.
        rows.scrollBy(0, herbs.rootListView.recoView.getTop());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View more = herbs.findViewById(R.id.reco_more);
        assertTrue(more.getHeight() > 0 && withText(more, "更多 >") != null);
        // the floor's goods: name, spec, price and the struck market price beside it
        View cell = ((androidx.recyclerview.widget.RecyclerView) herbs.findViewById(R.id.reco_re)).getChildAt(0);
        // The cell shows the spec, the price and the market price together.
        assertTrue(withText(cell, "500g").isShown() && withText(cell, "¥32.00").isShown() && withText(cell, "¥45.00").isShown());
        assertTrue(ScreenReport.show("link-chinese-herb-floors", herbs).contains("更多 >"));
        more.performClick();
        // 更多 follows the floor's link, which leads to goods 1008 rather than the tapped row's
        // 1009.
        assertEquals(1008, next(herbs, GoodsDetailActivity.class).goodsId);
    }

    @Test
    public void apparatusAreaListsTheApparatusARowOpensItAndAddsTheChosenQuantity() throws Exception {
        ApparActivity apparatus = shortcut("医疗器械", ApparActivity.class);
        List<String> texts = shown("link-apparatus", apparatus, "电子血压计");
        // The list must hold only apparatus, so a medicine such as 感冒灵颗粒 must be absent.
        assertTrue(texts.toString(), texts.contains("医用外科口罩") && !texts.contains("感冒灵颗粒"));
        // the row (its picture, name and prices) opens its goods
        View row = withText(apparatus.getWindow().getDecorView(), "电子血压计");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.getWidth() > 0 && row.getHeight() > 0);
        row.performClick();
        // The row opens goods 1010; the next steps look up the mask card again on the apparatus
        // window.
        assertEquals(1010, next(apparatus, GoodsDetailActivity.class).goodsId);
        // + makes it 2, the add button puts 2 into the cart
        View card = withText(apparatus.getWindow().getDecorView(), "医用外科口罩");
        while (!(card instanceof com.daltaro.guoling.tools.item.GoodsItemErectedView)) card = (View) card.getParent();
        card.findViewById(R.id.adp_add).performClick();
        // One tap on + brings the count to 2.
        assertEquals("2", ((android.widget.TextView) card.findViewById(R.id.adp_num)).getText().toString());
        View add = card.findViewById(R.id.regmn_add_view);
        assertTrue(add.getWidth() > 0 && add.getHeight() > 0);
        add.performClick();
        // The cart is read from the server for account shop01 and goods "1011".
        server.BuyPaths buy = mall.part(server.BuyPaths.class);
        com.google.gson.JsonObject shop = mall.part(server.AccountPaths.class).find("shop01");
        // The add is asynchronous: wait until anything is in the cart, then require exactly 2.0
        // with no tolerance.
        Net.await(() -> buy.inCart(shop, "1011") > 0);
        assertEquals(2.0, buy.inCart(shop, "1011"), 0);
    }

    @Test
    public void crossBorderAreaListsItsOwnGoodsAndARowOpensIt() throws Exception {
        ShowGoodsActivity show = shortcut("跨境专区", ShowGoodsActivity.class);
        shown("link-show-goods", show, "维生素C咀嚼片");
        // The goods view must start at the top of the first row, that is at offset 0 within it.
        assertEquals("no blank band over a row's goods", 0, show.listView.getRecycler().getChildAt(0).findViewById(R.id.view_goods_item).getTop());
        List<String> names = new java.util.ArrayList<>();
        // Names come from the adapter's data in order, so both membership and order are checked.
        for (Object g : show.listView.getAdapter().getData()) names.add(((com.daltaro.guoling.bean.goods.Goods) g).getName());
        assertEquals(java.util.Arrays.asList("蒙脱石散", "维生素C咀嚼片"), names);
        tap(show, "维生素C咀嚼片");
        assertEquals(1012, next(show, GoodsDetailActivity.class).goodsId);
    }

    @Test
    public void clinicAreaShowsItsSectionsAndItsCategoriesListTheirGoods() throws Exception {
        ClinicAreaActivity clinic = shortcut("诊所专区", ClinicAreaActivity.class);
        List<String> texts = shown("link-clinic-area", clinic, "精选好药");
        assertTrue(texts.toString(), texts.contains("复方丹参滴丸"));
        // The selected drug opens goods 1006.
        tap(clinic, "复方丹参滴丸");
        assertEquals(1006, next(clinic, GoodsDetailActivity.class).goodsId);

        // a section button lists that section's goods
        tap(clinic, "医疗器械");
        GoodsListActivity section = next(clinic, GoodsListActivity.class);
        Net.await(() -> section.listView.getAdapter().getData().size() > 0);
        assertEquals(java.util.Arrays.asList("电子血压计", "医用外科口罩"), GoodsTest.names(section));

        // its search icon opens the clinic categories; a second-level one lists its goods
        clinic.findViewById(R.id.iv_btn_hunt).performClick();
        JalsaNiaActivity cates = next(clinic, JalsaNiaActivity.class);
        shown("link-clinic-categories", cates, "消化系统");
        // a category's name and its count on one line
        View name = withText(cates.findViewById(R.id.rv_cate), "感冒用药"), count = withText(cates.findViewById(R.id.rv_cate), "共3种");
        // at gives on-screen coordinates, x at index 0 and y at index 1.
        int[] at = com.daltaro.guoling.promo.PromoLinksTest.at(name), at2 = com.daltaro.guoling.promo.PromoLinksTest.at(count);
        // The two vertical centres must be within 4 px, and the count must lie to the right: name
        // at y 100, height 40 and count at y 104, height 32 both centre at 120.
        assertTrue(Math.abs(at[1] + name.getHeight() / 2 - at2[1] - count.getHeight() / 2) < 4 && at2[0] > at[0]);
        // The category labelled 共2种 is tapped; its list must give the two names below.
        withText(cates.findViewById(R.id.rv_cate), "共2种").performClick();
        GoodsListActivity list = next(cates, GoodsListActivity.class);
        Net.await(() -> list.listView.getAdapter().getData().size() > 0);
        assertEquals(java.util.Arrays.asList("健胃消食片", "蒙脱石散"), GoodsTest.names(list));
    }

    @Test
    public void combinationSaleListsItsGoodsAndARowOpensIt() throws Exception {
        RelationDetailActivity sale = shortcut("感冒组合", RelationDetailActivity.class);
        List<String> texts = shown("link-relation", sale, "组合内商品满200元减20元");
        assertTrue(texts.toString(), texts.contains("感冒组合满减") && texts.contains("感冒灵颗粒"));
        List<String> names = new java.util.ArrayList<>();
        // Names come from the fragment's data, in order, each item a RelationDetail.GoodsListBean.
        for (Object g : sale.relationFragment.getAllData()) names.add(((com.daltaro.guoling.bean.common.RelationDetail.GoodsListBean) g).getName());
        assertEquals(java.util.Arrays.asList("感冒灵颗粒", "复方氨酚烷胺片", "医用外科口罩"), names);
        tap(sale, "感冒灵颗粒");
        assertEquals(1001, next(sale, GoodsDetailActivity.class).goodsId);
    }
}
