/*
 * Robolectric tests that drive the shop's goods screens against the MallServer returned by
 * Net.login, as the account shop01. Each test builds its activities from intents, waits through
 * Net.await for data to reach the views, then checks what is on screen through ScreenReport and
 * view state. Many tests also read the server side, such as BuyPaths carts and PromoPaths coupon
 * counts, to confirm what the app sent. The shared helpers openList, names, withText and firstName
 * read the goods list's adapter and view tree, while HomeTest supplies next, frames, shows and the
 * home screen.
 */
package com.daltaro.guoling.home;

import static com.daltaro.guoling.home.HomeTest.frames;
import static com.daltaro.guoling.home.HomeTest.next;
import static com.daltaro.guoling.home.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.module.qr.CaptureActivity;
import com.daltaro.guoling.module.qr.InCodeActivity;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.google.gson.JsonObject;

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
import java.util.concurrent.TimeUnit;

import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;

/** Goods lists, goods detail with the cart and favourites, and scanning, as a shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsTest {
    /**
     * Runs after each test, before the next test's setUp calls Net.login again.
     */
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    /**
     * Server handle from Net.login; tests seed its HomePaths goods and read its AccountPaths,
     * BuyPaths and PromoPaths parts to see what the app sent.
     */
    private MallServer mall;
    /**
     * The shop01 account record; it is the key passed to BuyPaths.cart, BuyPaths.inCart and
     * PromoPaths.couponCount to read this account's cart and coupons.
     */
    private JsonObject shop;

    /**
     * The order matters: login first, then the account lookup, then initUserHttp, then a wait
     * until the user is loaded, so every test starts with a logged-in user in UserStore.
     */
    @Before
    public void setUp() throws InterruptedException {
        mall = Net.login("shop01");
        shop = mall.part(AccountPaths.class).find("shop01");
        // the user as the app loads it after login (MainActivity does so)
        com.daltaro.guoling.base.xxbase.http.PublicHttp.getInstance().initUserHttp();
        // getUser() is checked for null before contact_info is read, so the condition stays false
        // instead of throwing while the user is still loading.
        Net.await(() -> com.daltaro.guoling.manage.UserStore.getUser() != null
                && com.daltaro.guoling.manage.UserStore.getUser().contact_info.id != null);
        // the scanner's beep: a sound the shadow media player accepts
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Shared entry to the goods list: title and the GoodsWords filter go in as extras, the filter
     * as a fastjson string, and the call returns only once the adapter holds a row.
     */
    private static GoodsListActivity openList(String title, GoodsWords words) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", title).putExtra("words", com.alibaba.fastjson.JSON.toJSON(words).toString());
        // setup() takes the activity through create, start and resume, so its first load has been
        // requested by the time it returns.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        // Waiting for at least one row lets callers read getData().get(0) straight away; the
        // expected count is asserted by the caller.
        Net.await(() -> list.listView.getAdapter().getData().size() > 0);
        return list;
    }

    /**
     * Goods names in adapter order, which follows the list's current sort and filter; each element
     * is cast to Goods.
     */
    static List<String> names(GoodsListActivity list) {
        List<String> names = new java.util.ArrayList<>();
        for (Object g : list.listView.getAdapter().getData()) names.add(((Goods) g).getName());
        return names;
    }

    /** The shown view under root whose text is this, or null. */
    static View withText(View root, String text) {
        // Depth-first, parent before children, and the first match in child order wins; a view
        // that is not shown prunes its whole subtree; the match is on the exact full text.
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Name of the adapter's first goods; it throws on an empty list, so callers use it after
     * openList or a wait has filled the data.
     */
    private static String firstName(GoodsListActivity list) {
        return ((Goods) list.listView.getAdapter().getData().get(0)).getName();
    }

    /**
     * Runs at 320dp wide by 470dp high, a narrow screen on which the row prices must still fit on
     * one line.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void goodsListSortsOpensItsFilterDrawerAndARowOpensTheDetail() throws Exception {
        GoodsListActivity list = openList("商品", new GoodsWords());
        List<String> texts = ScreenReport.show("goods-list", list);
        assertTrue(texts.toString(), texts.contains("销量") && texts.contains("筛选"));
        // The default filter loads 12 goods.
        assertEquals(12, list.listView.getAdapter().getData().size());

        // price, low to high, then high to low
        list.topView.layoutTwo.performClick();
        // The re-sorted data arrives after the click, so the test waits for the expected first
        // name; the assertEquals that follows then reports the actual name if the wait ran out.
        Net.await(() -> "医用外科口罩".equals(firstName(list)));
        assertEquals("医用外科口罩", firstName(list));
        list.topView.layoutTwo.performClick();
        Net.await(() -> "电子血压计".equals(firstName(list)));
        assertEquals("电子血压计", firstName(list));
        // on a 320dp screen each price of a row reads on one line, the struck market price too
        frames(list);
        // findViewById returns the first GoodsPriceView in the tree, the top row's, which now
        // shows the dearest goods.
        com.daltaro.guoling.tools.item.GoodsPriceView price = list.findViewById(R.id.regmn_price_view);
        assertTrue(ScreenReport.show("goods-list-320dp", list).containsAll(java.util.Arrays.asList("¥198.00", "¥298.00")));
        // getLineCount is read after frames(list), so these line counts come from laid-out text.
        assertEquals(1, price.priceText.getLineCount());
        assertEquals(1, price.costText.getLineCount());

        // the list's own search: a keyword typed on the search page comes back and narrows the list
        list.findViewById(R.id.iv_btn_hunt).performClick();
        // The search icon starts HuntNewActivity for a result; the requested intent is kept for
        // building the page and for receiveResult.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        // Robolectric records a start for result in its plain queue as well, and this call takes
        // it off that queue so that the later next(list, GoodsDetailActivity.class) is not the
        // first to meet it.
        shadowOf(list).getNextStartedActivity();
        // Robolectric does not launch a started activity, so the search page is built here from
        // the exact intent the list asked with.
        com.daltaro.guoling.module.hunt_list.HuntNewActivity hunt =
                Robolectric.buildActivity(com.daltaro.guoling.module.hunt_list.HuntNewActivity.class, asked).setup().get();
        hunt.searchView.searchEdit.setText("药");
        hunt.searchView.searchButton.performClick();
        assertTrue(hunt.isFinishing());
        // Passes the finished page's result code and intent back to the list, as the system would
        // through onActivityResult.
        shadowOf(list).receiveResult(asked, shadowOf(hunt).getResultCode(), shadowOf(hunt).getResultIntent());
        // The keyword 药 narrows the 12 goods to 9.
        Net.await(() -> list.listView.getAdapter().getData().size() == 9);
        // 药 in the maker's name (no goods of the others), dearest first as sorted before
        assertEquals("黄芪", firstName(list));

        // the filter drawer
        list.topView.layoutFive.performClick();
        frames(list);
        assertTrue(list.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        // Either a maker name or a dosage form showing means the drawer's filter data has loaded.
        Net.await(() -> shows(list, "安泰制药股份有限公司") || shows(list, "片剂"));
        ScreenReport.show("goods-filter", list);
        // 剂型's 全部 with a small arrow beside it
        TextView all = (TextView) withText(list.findViewById(R.id.fragment_sj), "全部");
        assertTrue(all.getCompoundDrawables()[2].getBounds().width() <= 12 * all.getResources().getDisplayMetrics().density);
        // With the drawer open, back closes only the drawer, and the two asserts after frames
        // check both halves of that.
        list.onBackPressed();
        frames(list);
        assertFalse(list.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertFalse(list.isFinishing());
        // a dosage form of the 剂型 grid's second row chosen and 完成: the drawer closes and the list holds that form alone
        list.topView.layoutFive.performClick();
        frames(list);
        // Waiting for 饮片 shows that the grid's cells exist before 散剂 is clicked, since withText
        // returns null until they do.
        Net.await(() -> withText(list.findViewById(R.id.fragment_sj), "饮片") != null);
        withText(list.findViewById(R.id.fragment_sj), "散剂").performClick();
        list.findViewById(R.id.tv_btn_ok).performClick();
        frames(list);
        assertFalse(list.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        Net.await(() -> list.listView.getAdapter().getData().size() == 1);
        // The chosen form is held in listView.goodsWords, and the reloaded list keeps a single
        // row.
        assertEquals("散剂", list.listView.goodsWords.dosageForm);
        assertEquals(java.util.Collections.singletonList("蒙脱石散"), names(list));

        // a row opens its goods
        View row = list.findViewById(R.id.regmn_lyout);
        // The first regmn_lyout in the tree is the top row, which is the only one left, 蒙脱石散.
        row.performClick();
        GoodsDetailActivity detail = next(list, GoodsDetailActivity.class);
        assertEquals(1005, detail.goodsId);
    }

    @Test
    public void theFilterDrawerShowsTheCouponChoiceTheListOpenedWithAndResetGoesBackToIt() throws Exception {
        // a list opened with the second choice of 优惠 and of 优惠券
        GoodsWords words = new GoodsWords();
        // preferential 2 and isCoupon 0 should show as the checkPreferential2 and checkCoupon2
        // boxes, as asserted below.
        words.preferential = 2;
        words.isCoupon = 0;
        GoodsListActivity list = openList("商品", words);
        list.topView.layoutFive.performClick();
        frames(list);
        // The drawer's content is held in the controller's leftFragment, which is read here for
        // its check boxes.
        app.goods.filter.GoodsScreenFragment filter = list.fragmentController.leftFragment;
        assertTrue(filter.checkPreferential2.isChecked());
        assertTrue("the list's coupon choice shows unticked", filter.checkCoupon2.isChecked());
        assertFalse(filter.checkCoupon1.isChecked());
        // the other coupon choice ticked, then 重置: back to the one the list opened with
        filter.checkCoupon1.performClick();
        assertEquals(1, list.words.isCoupon);
        list.findViewById(R.id.tv_btn_reset).performClick();
        assertEquals(0, list.words.isCoupon);
        assertTrue(filter.checkCoupon2.isChecked());
        assertFalse(filter.checkCoupon1.isChecked());
        assertEquals(2, list.words.preferential);
    }

    @Test
    public void aRowSortedToOtherGoodsShowsOnlyTheirDiscountOrLabelBadge() throws Exception {
        // the mask at 8 折, the blood-pressure meter a 爆品 (label 34)
        JsonObject discount = new JsonObject();
        discount.addProperty("discount", 0.8);
        // Seeded on the server before openList, so the list's first load already carries the
        // discount of goods 1011 and the label of goods 1010.
        mall.part(server.HomePaths.class).goods(1011).add("ladanInfo", discount);
        com.google.gson.JsonArray label = new com.google.gson.JsonArray();
        label.add("34");
        mall.part(server.HomePaths.class).goods(1010).add("label", label);
        GoodsListActivity list = openList("商品", new GoodsWords());
        // price low to high puts the mask in the first row, high to low the meter
        list.topView.layoutTwo.performClick();
        Net.await(() -> "医用外科口罩".equals(firstName(list)));
        frames(list);
        // getChildAt(0) is the top laid-out row. The sort is flipped three times so that the same
        // row slot is rebound both ways, and both badge parts are checked each time: zkLayout for
        // the discount and baopinImg for the label icon.
        View row = list.listView.getRecycler().getChildAt(0);
        com.daltaro.guoling.tools.item.GoodsLeftView badge = row.findViewById(R.id.regmn_view_zk);
        assertTrue(badge.zkLayout.isShown());
        assertFalse(badge.baopinImg.isShown());
        list.topView.layoutTwo.performClick();
        Net.await(() -> "电子血压计".equals(firstName(list)));
        frames(list);
        // The row view is fetched again after each re-sort, since the recycler may place a
        // different view at index 0.
        badge = list.listView.getRecycler().getChildAt(0).findViewById(R.id.regmn_view_zk);
        assertEquals("电子血压计", ((TextView) list.listView.getRecycler().getChildAt(0).findViewById(R.id.regmn_name)).getText().toString());
        assertTrue(badge.baopinImg.isShown());
        assertFalse("the mask's discount badge stays on the meter's row", badge.zkLayout.isShown());
        // and back: the mask's row shows its discount without the meter's 爆品 icon
        list.topView.layoutTwo.performClick();
        Net.await(() -> "医用外科口罩".equals(firstName(list)));
        frames(list);
        badge = list.listView.getRecycler().getChildAt(0).findViewById(R.id.regmn_view_zk);
        assertTrue(badge.zkLayout.isShown());
        assertFalse("the meter's 爆品 icon stays on the mask's row", badge.baopinImg.isShown());
    }

    @Test
    public void aSoldOutRowIsMarkedOnItsPictureAndNoRowHoldsAnEmptyTipLine() throws Exception {
        GoodsWords words = new GoodsWords();
        // The keyword 康华 gives a list holding a sold-out goods (布洛芬缓释胶囊) and one in stock
        // (复方氨酚烷胺片).
        words.keyWords = "康华";
        GoodsListActivity list = openList("商品", words);
        frames(list);
        assertTrue(ScreenReport.show("goods-list-sold-out", list).containsAll(java.util.Arrays.asList("布洛芬缓释胶囊", "复方氨酚烷胺片")));
        RecyclerView rows = list.listView.getRecycler();
        // Covers only laid-out children. The sold-out mark must be shown with a drawable exactly
        // when the row is 布洛芬缓释胶囊, and the row name is put in each message to show which row
        // failed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.regmn_name)).getText().toString();
            android.widget.ImageView mark = row.findViewById(R.id.regmn_img_error);
            assertEquals(name, "布洛芬缓释胶囊".equals(name), mark.isShown() && mark.getDrawable() != null);
            // The tip line must take no height on any row.
            assertEquals(name, 0, row.findViewById(R.id.regmn_tip_view).getHeight());
        }
    }

    @Test
    public void theHomeBrandFloorOpensTheBrandAreaAndABrandListsItsGoods() throws Exception {
        MainActivity main = HomeTest.openHome();
        com.daltaro.guoling.main.page_home.home.view.xbrand.HomeXBrandView floor = main.findViewById(R.id.home_nbrand_view);
        // The brand floor is filled asynchronously, so the test waits until it is visible and its
        // strip has cells.
        Net.await(() -> floor.getVisibility() == View.VISIBLE && floor.brandRecycler.getChildCount() > 0);
        // a brand of the strip (a logo with a size) lists that brand's goods
        View cell = floor.brandRecycler.getChildAt(0);
        assertTrue(cell.getWidth() > 0 && cell.findViewById(R.id.iv_brand).getHeight() > 0);
        cell.performClick();
        Intent brandGoods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), brandGoods.getComponent().getClassName());
        // The list intent's words extra is JSON text, and it must carry a brandId key.
        assertTrue(brandGoods.getStringExtra("words"), brandGoods.getStringExtra("words").contains("brandId"));
        // The floor's backdrop image, not a brand cell, opens the brand area, which loads 5
        // brands.
        floor.backdropImage.performClick();
        com.daltaro.guoling.main.page_home.brand.NewBrandActivity area = next(main, com.daltaro.guoling.main.page_home.brand.NewBrandActivity.class);
        Net.await(() -> area.brandListView.getAdapter().getData().size() == 5);
        assertTrue(ScreenReport.show("brand-area", area).contains("古方堂"));

        area.searchView.searchEdit.setText("古方");
        area.searchView.searchButton.performClick();
        // The search 古方 narrows the 5 brands to 1.
        Net.await(() -> area.brandListView.getAdapter().getData().size() == 1);
        assertEquals(1, area.brandListView.getAdapter().getData().size());

        // Calls the adapter's item listener directly at position 0, the single brand left after
        // the search.
        area.brandListView.getAdapter().getOnItemClickListener().onItemClick(area.brandListView.getAdapter(), area.brandListView, 0);
        GoodsListActivity list = next(area, GoodsListActivity.class);
        Net.await(() -> list.listView.getAdapter().getData().size() > 0);
        // Exact names and order of the goods listed for that brand.
        assertEquals(java.util.Arrays.asList("健胃消食片", "复方丹参滴丸", "黄芪", "金银花"), names(list));
    }

    @Test
    public void detailShowsPricesLaddersAndStockAndAddsToTheCartWithTheCodesChecks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 1001);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        Net.await(() -> shows(detail, "感冒灵颗粒"));
        List<String> texts = ScreenReport.show("goods-detail", detail);
        assertTrue(texts.toString(), texts.contains("库存：500"));
        assertTrue(texts.toString(), texts.contains("厂家：安泰制药股份有限公司"));
        // The first ladder rung, 1 box at ¥12.50, must be on screen.
        assertTrue(texts.toString(), texts.contains("≥1盒") && texts.contains("¥12.50"));
        RecyclerView ladder = detail.findViewById(R.id.gdel_jtj_re);
        assertEquals("three ladder prices: 1, 10 and 50 boxes", 3, ladder.getAdapter().getItemCount());
        // each a count over its price, no blank lines under them
        assertTrue(ladder.getHeight() < 50 * ladder.getResources().getDisplayMetrics().density);
        // every ladder row on screen, and the spec rows (规格参数) filled
        assertTrue(texts.toString(), texts.contains("≥10盒") && texts.contains("≥50盒"));
        assertTrue(texts.toString(), texts.contains("批准文号") && texts.contains("国药准字Z00000001"));
        assertTrue(texts.toString(), texts.contains("感冒药满赠"));

        // the detail tab shows the instruction
        ((android.widget.RadioButton) detail.findViewById(R.id.rb_2)).setChecked(true);
        // The instruction loads after the tab switch, so the test waits on the decor view's texts.
        Net.await(() -> ScreenReport.texts(detail.getWindow().getDecorView()).toString().contains("感冒灵颗粒说明书"));
        assertTrue(ScreenReport.show("goods-instruction", detail).toString().contains("感冒灵颗粒说明书"));
        ((android.widget.RadioButton) detail.findViewById(R.id.rb_1)).setChecked(true);
        // Switching back to the first tab brings back the add-to-cart button.
        Net.await(() -> shows(detail, "加入购物车"));

        TextView count = detail.findViewById(R.id.et_num_in);
        View add = detail.findViewById(R.id.gdel_ok);
        // A count of 0 is rejected with a toast before any request, and the server cart of shop01
        // stays empty.
        count.setText("0");
        add.performClick();
        assertEquals("购买数量不能为0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, mall.part(BuyPaths.class).cart(shop).size());

        // the amount typed, then + and -, each checked 500 ms later, stays
        count.setText("3");
        // Idling the main looper for 600 ms moves past the delayed check that follows each change
        // of the amount, so the value read afterwards is the value that was kept.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("3", count.getText().toString());
        // The + and - buttons are in the goods fragment's own view, not in the activity's bar.
        View fragment = detail.goodFragment.getView();
        fragment.findViewById(R.id.iv_btn_add).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("4", count.getText().toString());
        fragment.findViewById(R.id.iv_btn_cut).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("3", count.getText().toString());
        add.performClick();
        Net.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds 3 of goods 1001 in shop01's cart, and the bar badge reads x3.
        assertEquals(3.0, mall.part(BuyPaths.class).inCart(shop, "1001"), 0);
        TextView badge = detail.findViewById(R.id.gdel_ok_num);
        assertEquals("x3", badge.getText().toString());
        // the cart button opens the cart, which lists it
        detail.findViewById(R.id.tv_cart).performClick();
        com.daltaro.guoling.ui.activits.CartActivity cart = next(detail, com.daltaro.guoling.ui.activits.CartActivity.class);
        Net.await(() -> shows(cart, "感冒灵颗粒"));
        assertTrue(ScreenReport.show("cart-after-add", cart).contains("感冒灵颗粒"));

        // sold out goods
        Intent none = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 1003);
        GoodsDetailActivity soldOut = Robolectric.buildActivity(GoodsDetailActivity.class, none).setup().get();
        Net.await(() -> shows(soldOut, "布洛芬缓释胶囊"));
        soldOut.findViewById(R.id.gdel_ok).performClick();
        assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mall.part(BuyPaths.class).cart(shop).size());
    }

    /**
     * Runs at 360dp by 800dp; the expected width is read from the display metrics, not fixed.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theDetailsPictureOpensAcrossTheScreenAndItsBackClosesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 1001);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        Net.await(() -> shows(detail, "感冒灵颗粒"));
        // BuyFlowTest.tap is used on the banner instead of performClick, and the picture opens in
        // a PopupWindow, read back as the application's latest popup.
        com.daltaro.guoling.buy.BuyFlowTest.tap(detail.goodFragment.getView().findViewById(R.id.v_banner));
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the picture opens", pop != null && pop.isShowing());
        View picture = pop.getContentView().findViewById(R.id.fd_img), back = pop.getContentView().findViewById(R.id.fd_back);
        List<String> texts = ScreenReport.show("goods-picture-large", pop.getContentView());
        int screen = detail.getResources().getDisplayMetrics().widthPixels;
        // The picture must match widthPixels exactly and be at least as tall as it is wide.
        assertTrue("as wide as the screen: " + picture.getWidth(), picture.isShown() && picture.getWidth() == screen && picture.getHeight() >= screen);
        assertTrue(texts.toString(), texts.contains("返回") && back.isShown() && back.getHeight() > 0);
        com.daltaro.guoling.buy.BuyFlowTest.tap(back);
        assertFalse("back closes it", pop.isShowing());
    }

    @Test
    public void aHomeGoodsCardOpensItsDetailWhoseCouponRowTakesACouponAndWhosePriceEditorSaves() throws Exception {
        MainActivity main = HomeTest.openHome();
        RecyclerView cards = HomeTest.goodsTabs(main).getView().findViewById(R.id.tjbut_re);
        View card = null; // 复方氨酚烷胺片's: sold at one price (goods with ladder prices show no price editor)
        // Walks only laid-out cards and stops at the first whose name is 复方氨酚烷胺片, then takes that
        // card's regmn_lyout as the click target.
        for (int i = 0; card == null && i < cards.getChildCount(); i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.home_but_name);
            if (name != null && "复方氨酚烷胺片".equals(name.getText().toString())) card = cards.getChildAt(i).findViewById(R.id.regmn_lyout);
        }
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        // The card opens goods 1002.
        assertEquals(1002, detail.goodsId);
        // The coupon name and the promotion text both load after the page opens, so the test waits
        // for both.
        Net.await(() -> shows(detail, "全场通用券") && shows(detail, "感冒药满赠"));
        List<String> texts = ScreenReport.show("goods-detail-offers", detail);
        assertTrue(texts.toString(), texts.contains("领券 >") && texts.contains("去凑单 >"));

        // 领券 opens the coupon centre, where the first coupon is taken
        View take = detail.findViewById(R.id.re_cop_okt);
        assertTrue(take.getWidth() > 0 && take.getHeight() > 0);
        take.performClick();
        com.daltaro.guoling.module.coupon.CouponActivity centre = next(detail, com.daltaro.guoling.module.coupon.CouponActivity.class);
        // The coupon centre's list loads asynchronously; the first 立即领取 in fragment_content is the
        // one taken.
        Net.await(() -> withText(centre.findViewById(R.id.fragment_content), "立即领取") != null);
        withText(centre.findViewById(R.id.fragment_content), "立即领取").performClick();
        server.PromoPaths promo = mall.part(server.PromoPaths.class);
        // The server's coupon count for shop01 reaching 1 confirms the claim went through.
        Net.await(() -> promo.couponCount(shop) == 1);
        assertEquals(1, promo.couponCount(shop));

        // the price editor: its goods sell in a basket of type 10 whose price may change (can_change_price 1)
        com.daltaro.guoling.tools.item.GoodsPriceView price = detail.findViewById(R.id.goods_price_view);
        assertTrue(price.priceUpImg.isShown());
        Thread.sleep(400); // past the app's double-tap guard
        price.priceUpImg.performClick();
        frames(detail);
        // Opening the editor swaps the price layout for the edit layout, and the two buttons must
        // have width.
        assertTrue(price.upPriceLayout.isShown() && !price.priceLayout.isShown());
        assertTrue(price.upPriceOkText.getWidth() > 0 && price.upPriceNoText.getWidth() > 0);
        assertTrue(ScreenReport.show("goods-price-editor", price).containsAll(java.util.Arrays.asList("取消", "确定")));
        price.upPriceEdit.setText("11.8");
        Thread.sleep(400);
        price.upPriceOkText.performClick();
        assertTrue(price.priceLayout.isShown() && !price.upPriceLayout.isShown());
        // 11.8 is kept as getXiugaiPrice and shown with two decimals, as ¥11.80.
        assertEquals(11.8, price.getXiugaiPrice(), 0);
        assertEquals("¥11.80", price.priceText.getText().toString());
        // added to the cart at that price
        Thread.sleep(400);
        detail.findViewById(R.id.gdel_ok).performClick();
        // A plain add puts 1 of goods 1002 in the cart, and the first cart entry carries the
        // edited price 11.8 rather than the listed one.
        Net.await(() -> mall.part(BuyPaths.class).inCart(shop, "1002") == 1);
        assertEquals(11.8, mall.part(BuyPaths.class).cart(shop).get(0).get("price").getAsDouble(), 0);

        // 足迹 lists the goods looked at, and a goods row opens it again
        Thread.sleep(400);
        detail.findViewById(R.id.gdel_title_ls).performClick();
        // The history popup and its list appear after the click, so the test waits for both before
        // reading them.
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.view_ls_re) != null);
        View history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = history.findViewById(R.id.view_ls_re);
        // Child index 1 is used below, so at least two laid-out children are needed.
        Net.await(() -> rows.getChildCount() > 1);
        assertTrue(ScreenReport.show("goods-history", history).containsAll(java.util.Arrays.asList("足迹", "最近浏览", "复方氨酚烷胺片")));
        // a right-hand panel: it ends at the screen's right edge
        assertEquals(history.getWidth(), com.daltaro.guoling.promo.PromoLinksTest.at(rows)[0] + rows.getWidth());
        // The second child opens goods 1002 again.
        rows.getChildAt(1).performClick();
        assertEquals(1002, next(detail, GoodsDetailActivity.class).goodsId);

        // 为其他门店采购 lists the other shops of the account's group, each with its amount and add button
        Thread.sleep(400);
        detail.findViewById(R.id.shoply_lyout).performClick();
        View shops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The other shops load into the popup, so the test waits until the add-to-cart button has
        // width.
        Net.await(() -> shops.findViewById(R.id.add_shop_addcart).getWidth() > 0);
        assertTrue(ScreenReport.show("goods-other-shops", shops).containsAll(java.util.Arrays.asList("为其他门店采购", "shop03")));
        assertTrue(shops.findViewById(R.id.add_shop_addcart).getWidth() > 0 && shops.findViewById(R.id.add_shop_add).getWidth() > 0);
        // an amount in shop03's row, added: the goods go into shop03's cart, not into shop01's too
        android.view.ViewGroup rowList = shops.findViewById(R.id.gdel_shop_lyout);
        com.daltaro.guoling.module.goods.view.GDelAddShopView row = null;
        // Finds the row whose name is shop03; if several matched, the last would win.
        for (int i = 0; i < rowList.getChildCount(); i++) {
            com.daltaro.guoling.module.goods.view.GDelAddShopView one = (com.daltaro.guoling.module.goods.view.GDelAddShopView) rowList.getChildAt(i);
            if ("shop03".equals(one.nameText.getText().toString())) row = one;
        }
        // no amount typed: nothing is added, and the row is not left under its loading cover
        row.numEdit.setText("");
        Thread.sleep(400);
        row.addCartButton.performClick();
        // With an empty amount the loading cover is GONE, so the row stays usable.
        assertEquals(View.GONE, row.findViewById(R.id.simple_bview_loading).getVisibility());
        row.numEdit.setText("3");
        Thread.sleep(400);
        row.addCartButton.performClick();
        JsonObject shop03 = mall.part(AccountPaths.class).find("shop03");
        // The goods go to shop03's cart with 3 of goods 1002, while shop01 keeps only its earlier
        // 1 of goods 1002.
        Net.await(() -> mall.part(BuyPaths.class).cart(shop03).size() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3.0, mall.part(BuyPaths.class).inCart(shop03, "1002"), 0);
        assertEquals(1.0, mall.part(BuyPaths.class).inCart(shop, "1002"), 0);
    }

    @Test
    public void aFavouriteShowsInMyFavourites() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 1012);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        Net.await(() -> shows(detail, "维生素C咀嚼片"));
        TextView collect = detail.findViewById(R.id.tv_collect);
        // The button reads 收藏 before the click and 已收藏 once getFavoriteStatus reaches 1.
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        Net.await(() -> detail.goodFragment.goodsDetail.getFavoriteStatus() == 1);
        assertEquals("已收藏", collect.getText().toString());

        // CommonListActivity opened with 2 and true here is the list expected to show the favoured
        // goods.
        CommonListActivity.startList(detail, 2, true);
        CommonListActivity mine = next(detail, CommonListActivity.class);
        Net.await(() -> shows(mine, "维生素C咀嚼片"));
        assertTrue(ScreenReport.show("favourites", mine).contains("维生素C咀嚼片"));
    }

    @Test
    public void aBarCodeTypedOnTheScannerOpensItsGoods() throws Exception {
        MainActivity main = HomeTest.openHome();
        HomeSearchView box = main.findViewById(R.id.home_search_view);
        // The home search box's QR button starts the scanner.
        box.qrButton.performClick();
        CaptureActivity scan = next(main, CaptureActivity.class);
        ScreenReport.show("scan", scan);

        scan.findViewById(R.id.tv_btn_code).performClick();
        // As with the search page, the result request's intent is kept and the plain queue entry
        // is taken off, with its class checked to be InCodeActivity.
        Intent asked = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(InCodeActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        InCodeActivity typed = Robolectric.buildActivity(InCodeActivity.class, asked).setup().get();
        TextView code = typed.findViewById(R.id.et_code);
        // 123 has 3 digits, neither 8 nor 13, so a toast rejects it and the page stays open.
        code.setText("123");
        typed.findViewById(R.id.tv_btn_sure).performClick();
        assertEquals("请输入正确的8位或13位条形码", ShadowToast.getTextOfLatestToast());
        // A 13-digit code is accepted and the page finishes with a result.
        code.setText("6900007966514");
        typed.findViewById(R.id.tv_btn_sure).performClick();
        assertTrue(typed.isFinishing());

        // The typed code is handed back to the scanner, which then starts the goods page; goods
        // 1006 is the one found for this code.
        shadowOf(scan).receiveResult(asked, shadowOf(typed).getResultCode(), shadowOf(typed).getResultIntent());
        Net.await(() -> shadowOf(scan).peekNextStartedActivity() != null);
        GoodsDetailActivity detail = next(scan, GoodsDetailActivity.class);
        assertEquals(1006, detail.goodsId);
    }
}
