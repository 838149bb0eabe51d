/*
 * Checks the mine tab's VIP entry points under Robolectric against the mall server, for a member
 * account (shop01) and a non-member one (shop02). It covers the member zone, the rights page, the
 * opening records and the welfare page with its offer popup. Each test starts in openFromMine,
 * which logs in, stores the returned server in mall and follows the tapped button to the screen it
 * starts. Screens fill from the network, so every assertion first waits with Net.await for the
 * expected text, then reads the screen's texts through ScreenReport. The steps come from
 * MineTest's static helpers: shows, find and tap work on view text, next follows the activity a
 * screen started, and popup and popupShows read the open popup.
 */
package com.daltaro.guoling.mine;

import static com.daltaro.guoling.mine.MineTest.find;
import static com.daltaro.guoling.mine.MineTest.next;
import static com.daltaro.guoling.mine.MineTest.popup;
import static com.daltaro.guoling.mine.MineTest.popupShows;
import static com.daltaro.guoling.mine.MineTest.shows;
import static com.daltaro.guoling.mine.MineTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_min.vip.VipKaitongActivity;
import com.daltaro.guoling.main.page_min.vip.VipListActivity;
import com.daltaro.guoling.main.page_min.vip.VipRightActivity;
import com.daltaro.guoling.main.page_min.vip.welfare.WelfareConfigActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.AccountPaths;
import server.BuyPaths;

/** The super-member screens, reached from the mine tab's VIP buttons (会员专区, 会员权益), against the mall stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class VipTest {
    @After
    public void settle() throws InterruptedException {
        // Runs after every test so that answers still on their way are handled before the next
        // test logs in.
        Net.settle();
    }

    /**
     * Set only by openFromMine, so it is null until a test has opened a screen; tests read the
     * account's cart through it.
     */
    private server.MallServer mall;

    /** A member's zone: membership, goods and the welfare combination, which goes into the cart once. */
    @Test
    public void vipListFromItsMineButtonTakesTheWelfareCombinationOnce() throws Exception {
        // The member account opens the zone; the wait covers the membership line, a goods row and
        // the add button, since these fill at different times.
        VipListActivity list = openFromMine("shop01", "会员专区", VipListActivity.class);
        Net.await(() -> shows(list, "有效期至2027-05-31") && shows(list, "健胃消食片") && shows(list, "加入购物车"));
        List<String> texts = ScreenReport.show("vip-list", list);
        assertTrue(texts.toString(), texts.contains("仁和大药房") && texts.contains("有效期至2027-05-31") && texts.contains("感冒灵颗粒"));
        // A member's zone offers no membership, so the 开通 price button must be absent while the
        // welfare combination is listed.
        assertTrue(texts.toString(), texts.contains("会员福利组合") && texts.contains("复方丹参滴丸") && !texts.contains("199元开通会员"));

        tap(list.getWindow().getDecorView(), "加入购物车");
        // The account record is the key BuyPaths uses to look up this account's cart.
        JsonObject shop = mall.part(AccountPaths.class).find("shop01");
        // The zone replaces the add button with the once-only notice, and that notice is the sign
        // the add has been answered.
        Net.await(() -> shows(list, "当前组合仅购买1次"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // inCart returns a double, and a delta of 0 requires exactly one pack.
        assertEquals("one pack of the welfare combination in the cart", 1.0, mall.part(BuyPaths.class).inCart(shop, "602"), 0);
        assertTrue(ScreenReport.show("vip-list-taken", list).contains("温馨提示：当前组合仅购买1次\n期待您的下次参与！"));
        // find returns null when no view carries the text, so the add button is gone and cannot be
        // taken twice.
        assertNull("taken once, the add button is gone", find(list.getWindow().getDecorView(), "加入购物车"));

        // a member's zone has no 开通 button; 会员福利 (the page it opens) offers a member nothing
        WelfareConfigActivity welfare = Robolectric.buildActivity(WelfareConfigActivity.class).setup().get();
        // The cover drawable shows the welfare page has finished loading, and Net.quiet follows
        // it, so the missing popup is checked only after the page's answers have come in.
        Net.await(() -> welfare.coverImage.getDrawable() != null);
        Net.quiet();
        assertNull("no offer for a member", popup());

        // the zone's cover opens the rights page
        Thread.sleep(400);
        list.findViewById(R.id.view_vipt_img).performClick();
        // next fails unless the zone started VipRightActivity.
        next(list, VipRightActivity.class);

        // the cart icon of its title bar opens the cart
        View cart = list.findViewById(R.id.tit_top_cart);
        // isShown and a non-zero size check that the icon is laid out and visible, not only
        // present in the tree.
        assertTrue("the cart icon shows", cart.isShown() && cart.getWidth() > 0 && cart.getHeight() > 0);
        Thread.sleep(400);
        cart.performClick();
        next(list, com.daltaro.guoling.ui.activits.CartActivity.class);
    }

    /** The rights page: its picture, and its button opens the member zone. */
    @Test
    public void vipRightFromItsMineButton() throws Exception {
        VipRightActivity right = openFromMine("shop01", "会员权益", VipRightActivity.class);
        // imageInfo is set once the rights picture has loaded, and the page's texts are read only
        // after that.
        Net.await(() -> right.imageInfo != null);
        List<String> texts = ScreenReport.show("vip-right", right);
        assertTrue(texts.toString(), texts.contains("超级会员权益专区") && texts.contains("进入会员专区"));
        // okView is the page's button, and it must start the member zone.
        right.okView.performClick();
        next(right, VipListActivity.class);
    }

    /** A member's opening records, from the member zone's 开通记录. */
    @Test
    public void openingRecordsFromTheMemberZone() throws Exception {
        VipListActivity list = openFromMine("shop01", "会员专区", VipListActivity.class);
        // Both the records entry and the membership line must show before the tap, or the entry
        // may not be in place yet.
        Net.await(() -> shows(list, "开通记录") && shows(list, "有效期至"));
        tap(list.getWindow().getDecorView(), "开通记录");
        VipKaitongActivity records = next(list, VipKaitongActivity.class);
        Net.await(() -> shows(records, "购买开通"));
        List<String> texts = ScreenReport.show("vip-openings", records);
        // The record shows its opening kind and the start and end times of the membership.
        assertTrue(texts.toString(), texts.contains("开通记录") && texts.contains("购买开通")
                && texts.contains("2026-06-01 00:00:00") && texts.contains("2027-05-31 23:59:59"));
    }

    /** Not a member: the zone offers the membership; its page's 立即开通 asks to confirm, and closing leaves the account as it was. */
    @Test
    public void welfarePageFromTheMemberZoneOfANonMember() throws Exception {
        // shop02 is the non-member account, so the zone shows the 开通 button and the notice instead
        // of welfare goods.
        VipListActivity list = openFromMine("shop02", "会员专区", VipListActivity.class);
        Net.await(() -> shows(list, "199元开通会员") && shows(list, "开通会员才可参加福利活动"));
        assertTrue(ScreenReport.show("vip-list-nonmember", list).contains("温馨提示：您还不是会员\n开通会员才可参加福利活动哦！"));
        assertNull("no welfare to take", find(list.getWindow().getDecorView(), "加入购物车"));

        tap(list.getWindow().getDecorView(), "199元开通会员");
        WelfareConfigActivity welfare = next(list, WelfareConfigActivity.class);
        // The welfare page opens its membership offer by itself for a non-member.
        Net.await(() -> popupShows("开通超级会员，尊享会员专属福利"));
        Thread.sleep(400);
        BuyFlowTest.tap(popup().findViewById(R.id.pop_vipr_no));
        assertNull("the offer closes", popup());
        Net.await(() -> welfare.coverImage.getDrawable() != null || shows(welfare, "立即开通"));
        List<String> texts = ScreenReport.show("vip-welfare", welfare);
        assertTrue(texts.toString(), texts.contains("立即开通") && texts.contains("返回"));
        // The page stays open after the offer is refused.
        assertFalse("the page stays (it has a cover)", welfare.isFinishing());

        Thread.sleep(400);
        welfare.okButton.performClick();
        // Running the main looper lets the contact popup opened by the click appear before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(popupShows("开通超级会员请联系您的专属业务员"));
        ScreenReport.show("vip-welfare-pop", popup());
        Thread.sleep(400);
        // xxpv_ok closes the contact popup and leaves the account unchanged.
        popup().findViewById(R.id.xxpv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertNull("the pop closes", popup());
        Thread.sleep(400);
        welfare.backButton.performClick();
        // The back button finishes the welfare page.
        assertTrue(welfare.isFinishing());
    }

    /** Not a member: 会员福利 offers the membership once; its 立即开通 opens 会员福利 again, which offers nothing. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void welfarePageOffersTheMembershipOnceToANonMember() throws Exception {
        // This test overrides the class's 1600dp screen height with 800dp.
        VipListActivity list = openFromMine("shop02", "会员专区", VipListActivity.class);
        Net.await(() -> shows(list, "199元开通会员"));
        tap(list.getWindow().getDecorView(), "199元开通会员");
        WelfareConfigActivity welfare = next(list, WelfareConfigActivity.class);
        Net.await(() -> popupShows("开通超级会员，尊享会员专属福利"));
        assertTrue("the offer shows", popupShows("开通超级会员，尊享会员专属福利"));
        // The offer's texts are read from its root view, so the whole popup is covered.
        List<String> texts = ScreenReport.show("vip-offer", popup().getRootView());
        assertTrue(texts.toString(), texts.contains("超级会员") && texts.contains("立即开通"));

        Thread.sleep(400);
        // Accepting with pop_vipr_ok closes the offer and starts a second welfare page from the
        // first.
        BuyFlowTest.tap(popup().findViewById(R.id.pop_vipr_ok));
        assertNull("the offer closes", popup());
        WelfareConfigActivity again = next(welfare, WelfareConfigActivity.class);
        Net.await(() -> again.coverImage.getDrawable() != null);
        Net.quiet();
        // The second welfare page loads its cover yet opens no offer, so the offer appears only
        // once.
        assertNull("no second offer", popup());
        assertTrue(shows(again, "立即开通"));
    }

    /** Opens the main screen logged in as the account, goes to the mine tab and taps its VIP button. */
    private <T extends Activity> T openFromMine(String account, String button, Class<T> kind) throws Exception {
        // Login returns the server for this account, and it is kept in mall for the cart checks.
        mall = Net.login(account);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.bottomBar.findViewById(R.id.view_bottombar_mine).performClick();
        // The looper must run after the tab click, or the mine tab's views are not yet in place to
        // search.
        ShadowLooper.idleMainLooper();
        Net.await(() -> shows(main, button));
        View row = find(main.getWindow().getDecorView(), button);
        // Checking both presence and visibility gives a failure message that names the missing
        // button.
        assertTrue(button + " shows on the mine tab", row != null && row.isShown());
        tap(main.getWindow().getDecorView(), button);
        // Returns the activity the tap started, typed as the caller asked, and fails if another
        // kind started.
        return next(main, kind);
    }
}
