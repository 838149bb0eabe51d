/*
 * Checks the coupon centre, its more-menu and the points exchange page against the mall server,
 * logged in as shop01. Server state is read through PromoPaths.couponCount and changed by editing
 * the account's JsonObject directly. That lets one test make the server disagree with a list
 * already on screen. Screens fill from the network, so each check first waits with Net.await for
 * the expected text or count. The static helpers row and find sit at the end: row lays a
 * RecyclerView out again so a position shows its current data, and find returns the first view of
 * a given class in a tree.
 */
package com.daltaro.guoling.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.min_bean.AssetsItem;
import com.daltaro.guoling.buy.BuyFlowTest;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_min.demand.DemandListActivity;
import com.daltaro.guoling.main.page_min.msg.MsgActivity;
import com.daltaro.guoling.main.page_min.min_new.view.MinnTopView;
import com.daltaro.guoling.main.page_min.duihuan_coupon.DuihuanCouponActivity;
import com.daltaro.guoling.module.coupon.CouponActivity;
import com.daltaro.guoling.module.coupon.CouponDetailsActivity;
import com.daltaro.guoling.module.means.MeansActivity;
import com.daltaro.guoling.ui.activits.CartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.AccountPaths;
import server.MallServer;
import server.PromoPaths;

/** The coupon centre takes coupons into the account; points buy coupons; the server's refusal shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class CouponTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        // Runs after every test so that answers still on their way are handled before the next
        // test starts.
        Net.settle();
    }

    @Test
    public void couponCentreTakesCouponsAndShowsDetails() throws Exception {
        MallServer mall = Net.login("shop01");
        PromoPaths promo = mall.part(PromoPaths.class);
        com.google.gson.JsonObject shop = mall.part(AccountPaths.class).find("shop01");
        // as the goods page and the cart open it (CouponActivity.start: no extras)
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The take-all label carries the number of coupons still to take, 3 at the start, and its
        // appearance shows the list has loaded.
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("全部领取(3)"));
        List<String> texts = ScreenReport.show("promo-coupon-centre", activity);
        assertTrue(texts.toString(), texts.contains("全场通用券") && texts.contains("感冒用药券") && texts.contains("全部领取(3)"));

        // This is the class's own class-based find, not a text search.
        RecyclerView list = find(activity.findViewById(R.id.fragment_content), RecyclerView.class);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_btn_receive).performClick();
        Net.await(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The server now holds exactly one coupon for the account.
        assertEquals(1, promo.couponCount(shop));
        // The row is fetched again through row because the adapter rebinds it after the take, and
        // the old reference may show stale state.
        row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_status).getVisibility());
        assertFalse("no receive button under the stamp", row.findViewById(R.id.tv_btn_receive).isShown());
        texts = ScreenReport.show("promo-coupon-taken", activity);
        // Taking one coupon lowers the take-all count from 3 to 2.
        assertTrue(texts.toString(), texts.contains("全部领取(2)"));

        row.findViewById(R.id.coupon_lyout).performClick();
        // Robolectric records the started intent without opening it, so the details page is built
        // from that intent.
        Intent details = shadowOf(activity).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(CouponDetailsActivity.class, details).setup().get();
        texts = ScreenReport.show("promo-coupon-details", page);
        assertTrue(texts.toString(), texts.contains("全场通用券") && texts.contains("适用范围：全场商品"));

        // the two left are taken all at once
        activity.findViewById(R.id.ll_btn_receive).findViewById(R.id.tv_btn_receive).performClick();
        // One coupon taken earlier plus the two left gives 3 on the server.
        Net.await(() -> promo.couponCount(shop) == 3);
        // The take-all bar hides once nothing is left, and the wait is needed because that happens
        // only after the answer arrives.
        Net.await(() -> !activity.findViewById(R.id.ll_btn_receive).isShown());
        assertEquals(3, promo.couponCount(shop));

        // the mine tab's assets count the coupons taken
        Intent home = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.bottomBar.findViewById(R.id.view_bottombar_mine).performClick();
        // Both the view and its first asset value of "3" are awaited, because the mine tab fills
        // its assets from the network after the tab switch.
        Net.await(() -> find(main.getWindow().getDecorView(), MinnTopView.class) != null
                && "3".equals(((AssetsItem) find(main.getWindow().getDecorView(), MinnTopView.class).zcList.get(0)).value));
        ShadowLooper.idleMainLooper();
        MinnTopView top = find(main.getWindow().getDecorView(), MinnTopView.class);
        View count = top.findViewById(R.id.minn_zc_value);
        assertEquals("优惠券", ((AssetsItem) top.zcList.get(0)).menuName);
        // The first asset entry is the coupon count, and its text matches the 3 coupons the server
        // holds.
        assertEquals("3", ((android.widget.TextView) count).getText().toString());
    }

    @Test
    public void moreMenuOpensItsScreens() throws Exception {
        Net.login("shop01");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The arrays are parallel: index i pairs a menu entry with its label and the screen it
        // must start.
        int[] entries = {R.id.ll_btn_1, R.id.ll_btn_2, R.id.ll_btn_3, R.id.ll_btn_4};
        String[] words = {"消息", "购物车", "首页", "需求列表"};
        Class<?>[] screens = {MsgActivity.class, CartActivity.class, MainActivity.class, DemandListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The menu is opened again on every pass because tapping an entry closes it, as the
            // null parent check shows.
            BuyFlowTest.tapOnScreen(activity, R.id.iv_btn_more);
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            View menu = activity.moreDialog.menuView;
            if (i == 0) {
                ScreenReport.show("promo-more-menu", activity);
                for (int id : new int[]{R.id.ll_btn_1, R.id.ll_btn_2, R.id.ll_btn_3, R.id.ll_btn_4, R.id.iv_msg, R.id.iv_btn_close}) {
                    View v = menu.findViewById(id);
                    // Each entry and button must be visible, have a size and end above 400 pixels
                    // within its parent.
                    assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getBottom() < 400);
                }
            }
            assertEquals(List.of(words[i]), ScreenReport.texts(menu.findViewById(entries[i])));
            BuyFlowTest.tap(menu.findViewById(entries[i]));
            // The started intent must name the screen paired with this entry.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            // A null parent shows the menu view has been taken off the screen.
            assertNull(menu.getParent());
        }
        // closed, the cover is gone and the screen takes taps again
        BuyFlowTest.tapOnScreen(activity, R.id.iv_btn_more);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        BuyFlowTest.tap(activity.moreDialog.menuView.findViewById(R.id.iv_btn_close));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The close button also detaches the menu, and the back button still finishes the
        // activity, so no cover is left taking taps.
        assertNull(activity.moreDialog.menuView.getParent());
        BuyFlowTest.tapOnScreen(activity, R.id.iv_btn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pointsBuyACouponAndTheServerRefusalShows() throws Exception {
        MallServer mall = Net.login("shop01");
        PromoPaths promo = mall.part(PromoPaths.class);
        com.google.gson.JsonObject shop = mall.part(AccountPaths.class).find("shop01");
        DuihuanCouponActivity activity = Robolectric.buildActivity(DuihuanCouponActivity.class).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("积分兑换券"));
        List<String> texts = ScreenReport.show("promo-points-coupons", activity);
        // The page shows the account's 1200 points and the large points coupon.
        assertTrue(texts.toString(), texts.contains("1200") && texts.contains("积分大额券"));

        RecyclerView list = activity.listView.getRecycler();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.duih_ok).performClick();
        // The exchange asks for confirmation first, and confirm accepts it.
        confirm();
        Net.await(() -> "兑换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The coupon costs 500 points, so 1200 − 500 leaves the 700 the page waits for.
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).contains("700"));
        assertEquals(1, promo.couponCount(shop));

        // the points went elsewhere since the list came: the server refuses and its message shows
        shop.addProperty("points", 100);
        // The server now holds 100 points, but the list still shows 700, so the button still
        // offers the exchange. The server refuses, the toast shows its message with the current
        // 100, and the coupon count stays at 1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.duih_ok).performClick();
        confirm();
        Net.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("积分不足，"));
        assertEquals("积分不足，当前积分100", ShadowToast.getTextOfLatestToast());
        assertEquals(1, promo.couponCount(shop));

        // "我的优惠券" opens the mine page's coupon tab (its list reads PromoPaths.heldCoupons)
        activity.findViewById(R.id.duihuan_ok).performClick();
        // The page only starts the next screen, so the check reads the recorded intent.
        Intent mine = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeansActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(8, mine.getIntExtra("icount", -1));

        // points just equal to a coupon's cost are enough: its button offers the exchange
        shop.addProperty("points", 500);
        // A fresh page reads the new 500 points. Row 0 costs exactly 500 and offers the exchange,
        // while row 1 shows that the points are too few.
        DuihuanCouponActivity again = Robolectric.buildActivity(DuihuanCouponActivity.class).setup().get();
        Net.await(() -> ScreenReport.texts(again.getWindow().getDecorView()).contains("积分兑换券"));
        assertEquals(List.of("立即兑换"), ScreenReport.texts(row(again.listView.getRecycler(), 0).findViewById(R.id.duih_ok)));
        assertEquals(List.of("积分不足"), ScreenReport.texts(row(again.listView.getRecycler(), 1).findViewById(R.id.duih_ok)));
    }

    private static void confirm() {
        // The looper runs first so the confirm popup is open. The latest popup is taken as the one
        // to confirm, so a call with no popup shown would fail on a null.
        ShadowLooper.idleMainLooper();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.simple_dlg_ok).performClick();
        // Running the looper again lets the work the OK click started proceed.
        ShadowLooper.idleMainLooper();
    }

    /** The row at this position as the list shows it now (laid out again after a change). */
    static View row(RecyclerView list, int position) {
        // Pending posts run first so the adapter's changes reach the list.
        ShadowLooper.idleMainLooper();
        // The list is laid out again only when the holder is missing or a layout is pending, and
        // it keeps its current size and position.
        if (list.findViewHolderForAdapterPosition(position) == null || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // The holder at the position is expected to exist after layout, so a position outside the
        // list would fail on a null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends View> T find(View root, Class<T> kind) {
        // The search runs depth-first and checks the root before its children, so a matching root
        // is returned at once.
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        // Reached only when no view in the tree is of the given class.
        return null;
    }
}
