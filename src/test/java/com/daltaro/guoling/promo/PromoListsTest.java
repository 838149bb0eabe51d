/*
 * Opens promotion lists, some directly and some from the screen that links to them, and checks
 * what they render and what they change in the mall. Each test logs shop01 in itself, builds its
 * activities with Robolectric from the intents the app records, and waits on Net.await before
 * reading texts through ScreenReport. Cart, coupon and prize effects are checked on the MallServer
 * parts that login returns rather than on the app's screens. The shared @After step runs
 * Net.settle after every test.
 */
package com.daltaro.guoling.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main.page_home.fanli_list.FanliCoudanListActivity;
import com.daltaro.guoling.main.page_home.full_list.FullDelActivity;
import com.daltaro.guoling.main.page_home.full_list.FullListActivity;
import com.daltaro.guoling.main.page_home.presale_list.PresaleListActivity;
import com.daltaro.guoling.main.page_home.wheel.WheelActivity;
import com.daltaro.guoling.main.page_home.wheel.WheelStartActivity;
import com.daltaro.guoling.main.page_min.win_list.WinListActivity;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;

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
import java.util.concurrent.TimeUnit;

import app.util2.AppUtils;
import search.Keyword;
import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;
import server.PromoPaths;

/** The promotion lists that the goods page, the home page and the settings page open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class PromoListsTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        // Runs after every test, including a failed one.
        Net.settle();
    }

    @Test
    public void fullGiftListOpensItsGoods() throws Exception {
        MallServer mall = Net.login("shop01");
        com.daltaro.guoling.base.xxbase.http.PublicHttp.getInstance().initUserHttp(); // the user as the app loads it after login
        // Checks both the user and its contact_info.id, so a user whose contact is not yet filled
        // does not let the goods page open early.
        Net.await(() -> com.daltaro.guoling.manage.UserStore.getUser() != null && com.daltaro.guoling.manage.UserStore.getUser().contact_info.id != null);
        // the goods page's offer card names the offer its goods is in; its "去凑单" opens the list of offers, which holds it
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), com.daltaro.guoling.module.goods.GoodsDetailActivity.class).putExtra("goodsId", 1001);
        // Built from an intent with goodsId 1001, the same goods whose cart count is checked at
        // the end.
        com.daltaro.guoling.module.goods.GoodsDetailActivity detail = Robolectric.buildActivity(com.daltaro.guoling.module.goods.GoodsDetailActivity.class, goods).setup().get();
        // A non-empty offer title means the offer card has its answer; its text is kept to find
        // the same offer in the list.
        Net.await(() -> ((android.widget.TextView) detail.findViewById(R.id.dfull_title)).length() > 0);
        String offer = ((android.widget.TextView) detail.findViewById(R.id.dfull_title)).getText().toString();
        ScreenReport.show("promo-goods-offer", detail);
        detail.findViewById(R.id.dfull_go).performClick();
        // The next started intent is taken from the goods page's queue and must target
        // FullListActivity.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullListActivity.class.getName(), opened.getComponent().getClassName());
        FullListActivity list = Robolectric.buildActivity(FullListActivity.class, opened).setup().get();
        // Two offers are expected; the first is opened below.
        Net.await(() -> list.listView.getAdapter().getData().size() == 2);
        List<String> texts = ScreenReport.show("promo-full-list", list);
        // The title read on the goods page must be one of the list's texts, tying the two screens
        // together.
        assertTrue(offer + " in " + texts, texts.contains(offer));
        assertTrue(texts.toString(), texts.contains("感冒药满赠") && texts.contains("满300元赠维生素C片1盒")
                && texts.contains("活动时间：2026-12-01 - 2027-01-31"));

        // findViewHolderForAdapterPosition returns null if row 0 has no bound view holder, so this
        // line throws if the list has not laid out its first row.
        list.listView.getRecycler().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_fl_go).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        FullDelActivity del = Robolectric.buildActivity(FullDelActivity.class, next).setup().get();
        // The offer's own page lists three goods.
        Net.await(() -> del.listView.getAdapter().getData().size() == 3);
        texts = ScreenReport.show("promo-full-del", del);
        assertTrue(texts.toString(), texts.contains("感冒药满赠") && texts.contains("满300元赠维生素C片1盒")
                && texts.contains("感冒灵颗粒") && texts.contains("健胃消食片"));

        // the gift's goods go into the cart from their row
        CouponTest.row(del.listView.getRecycler(), 0).findViewById(R.id.regmn_add_view).performClick();
        BuyPaths buy = mall.part(BuyPaths.class);
        Net.await(() -> buy.inCart(mall.part(AccountPaths.class).find("shop01"), "1001") > 0);
        // The row's add button puts in exactly one unit: any positive count ends the wait, and the
        // count must then be 1.0.
        assertEquals(1.0, buy.inCart(mall.part(AccountPaths.class).find("shop01"), "1001"), 0.001);
    }

    @Test
    public void rebateGoodsListAndSearch() throws Exception {
        Net.login("shop01");
        FanliCoudanListActivity activity = Robolectric.buildActivity(FanliCoudanListActivity.class).setup().get();
        // Four rebate goods show before any search.
        Net.await(() -> activity.listView.getAdapter().getData().size() == 4);
        List<String> texts = ScreenReport.show("promo-fanli", activity);
        assertTrue(texts.toString(), texts.contains("返利商品") && texts.contains("[搜索返利商品]") && texts.contains("蒙脱石散"));

        EditText edit = activity.findViewById(R.id.fli_cd_edt);
        edit.setText("感冒");
        activity.findViewById(R.id.fli_cd_ok).performClick();
        // Typing 感冒 and tapping fli_cd_ok narrow the list from 4 rows to 1; the wait is on size,
        // so the texts read next belong to the filtered list.
        Net.await(() -> activity.listView.getAdapter().getData().size() == 1);
        texts = ScreenReport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("感冒灵颗粒") && !texts.contains("蒙脱石散"));
    }

    @Test
    public void wheelSpinWinsThePrizeTheServerDraws() throws Exception {
        MallServer mall = Net.login("shop01");
        WheelStartActivity start = Robolectric.buildActivity(WheelStartActivity.class).setup().get();
        ScreenReport.show("promo-wheel-start", start);
        // whees_mrcj starts the wheel; its intent is built into WheelActivity below.
        start.findViewById(R.id.whees_mrcj).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class, next).setup().get();
        // Three draws left at the start.
        Net.await(() -> ScreenReport.texts(wheel.getWindow().getDecorView()).contains("您还有3次抽奖机会"));
        List<String> texts = ScreenReport.show("promo-wheel", wheel);
        assertTrue(texts.toString(), texts.contains("每天3次抽奖机会") && texts.contains("10元优惠券") && texts.contains("活动说明")
                && texts.contains("1. 活动期间每人每天3次抽奖机会"));

        wheel.surfView.goButton.performClick();
        // The spin's answer is known once startBean is non-null.
        Net.await(() -> wheel.startBean != null);
        // idleMainLooper with 10 seconds advances the looper's clock and runs what was posted in
        // that span, so the spin animation finishes without real waiting.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // After the first spin, two draws remain.
        Net.await(() -> ScreenReport.texts(wheel.getWindow().getDecorView()).contains("您还有2次抽奖机会"));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        texts = ScreenReport.show("promo-wheel-win", pop.getContentView());
        assertTrue(texts.toString(), texts.contains("10元优惠券") && texts.contains("满100元可用"));
        PromoPaths promo = mall.part(PromoPaths.class);
        // One coupon for shop01 after one won prize.
        assertEquals(1, promo.couponCount(mall.part(AccountPaths.class).find("shop01")));

        // the next spin draws no prize: its popup shows its picture and words
        pop.getContentView().findViewById(R.id.pop_whe_clear).performClick();
        // The close posted by the popup's tap runs before the next spin.
        ShadowLooper.idleMainLooper();
        // first keeps the previous answer object; the wait compares references, so it needs a new
        // answer object, not changed fields.
        Object first = wheel.startBean;
        wheel.surfView.goButton.performClick();
        Net.await(() -> wheel.startBean != first);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Net.await(() -> ScreenReport.texts(wheel.getWindow().getDecorView()).contains("您还有1次抽奖机会"));
        PopupWindow none = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The no-prize popup must be showing, not just created.
        assertTrue("shown", none.isShowing());
        texts = ScreenReport.show("promo-wheel-none", none.getContentView());
        assertTrue(texts.toString(), texts.contains("谢谢参与"));
        // The card is the close button's parent; width and height above zero mean it was laid out.
        android.view.View card = (android.view.View) none.getContentView().findViewById(R.id.pop_wheno_clear).getParent();
        assertTrue("a card of some size", card.getWidth() > 0 && card.getHeight() > 0);

        // opened again, the wheel's marquee names the prize won
        WheelActivity again = Robolectric.buildActivity(WheelActivity.class, new Intent(wheel.getIntent())).setup().get();
        // A new WheelActivity built from a copy of the wheel's intent must show the earlier win in
        // its texts.
        Net.await(() -> ScreenReport.texts(again.getWindow().getDecorView()).contains("恭喜 138****0001 抽中 10元优惠券！"));
        // The marquee view must be visible, not just filled.
        assertEquals(android.view.View.VISIBLE, again.marqueeView.getVisibility());

        // the mine page's "中奖记录" opens the app route /giftRecords
        AppUtils.openLinkByType(wheel, 5, "/giftRecords");
        // openLinkByType with type 5 and this route must start WinListActivity from the wheel.
        next = shadowOf(wheel).getNextStartedActivity();
        assertEquals(WinListActivity.class.getName(), next.getComponent().getClassName());
        WinListActivity wins = Robolectric.buildActivity(WinListActivity.class, next).setup().get();
        Net.await(() -> ScreenReport.texts(wins.getWindow().getDecorView()).contains("10元优惠券"));
        texts = ScreenReport.show("promo-win-list", wins);
        // The record must show the prize's state and its coupon condition.
        assertTrue(texts.toString(), texts.contains("中奖记录") && texts.contains("已发放") && texts.contains("满100元可用"));
    }

    @Test
    public void searchPageOpensFromTheHomeSearchKeyword() throws Exception {
        Net.login("shop01");
        // as the home search bar's keyword opens it (the probe: its hint container must hold a fragment)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuntNewActivity.class);
        intent.putExtra("type", 0);
        // type 0 and a Keyword under SearchQueeBean are the extras given to the screen; the
        // keyword shows in brackets among its texts.
        intent.putExtra("SearchQueeBean", new Keyword("感冒灵"));
        HuntNewActivity activity = Robolectric.buildActivity(HuntNewActivity.class, intent).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("维生素C咀嚼片"));
        List<String> texts = ScreenReport.show("promo-hunt", activity);
        assertTrue(texts.toString(), texts.contains("[感冒灵]") && texts.contains("按住说话") && texts.contains("热销趋势"));
        // isAdded shows the hint fragment was attached to its container.
        assertTrue(activity.hintFragment.isAdded());
    }

    @Test
    public void presaleListFromSettings() throws Exception {
        Net.login("shop01");
        PresaleListActivity activity = Robolectric.buildActivity(PresaleListActivity.class).setup().get();
        // Two presale goods must arrive; the final check repeats the count after the texts are
        // read.
        Net.await(() -> activity.presaleListView.getAdapter().getData().size() == 2);
        List<String> texts = ScreenReport.show("promo-presale", activity);
        assertTrue(texts.toString(), texts.contains("预售专区") && texts.contains("黄芪") && texts.contains("金银花"));
        assertEquals(2, activity.presaleListView.getAdapter().getData().size());
    }
}
