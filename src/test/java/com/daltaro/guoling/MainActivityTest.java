/*
 * Opens MainActivity as the logged-in shop with the "current" extra set to 0. After each
 * bottom-bar tap it checks which fragment the manager shows, the bar's selected flags and the cart
 * badge. The badge is fed from the cart seeded on the server, so the test awaits it instead of
 * reading it at once. A second test recreates the activity through its controller and waits for
 * the home page's texts on the new instance. assertShown holds every check to exactly one visible
 * fragment, which catches a switch that shows the new page without hiding the old one.
 */
package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_cart.CartFragment;
import com.daltaro.guoling.main.page_cate.new_cate.NCateFragment;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_min.min_new.MinNewFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


/** The shop user's main screen: bottom tabs, home first (selected through the event bus), tabs switch the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    /**
     * setUp starts the server and logs in as shop01 before each test. Tests reach into the
     * server's parts to seed data.
     */
    private server.MallServer mall;

    @Before
    public void setUp() {
        mall = Net.login("shop01");
    }

    @Test
    public void opensOnHomeAndTabsSwitchPages() throws Exception {
        // two lines in the shop's cart: the badge counts them
        com.google.gson.JsonObject shop = mall.part(server.AccountPaths.class).find("shop01");
        mall.part(server.BuyPaths.class).add(shop, "1001", 2, 0);
        // These are two lines with quantities 2 and 10. The badge counts lines, so it must show
        // "2", not 12.
        mall.part(server.BuyPaths.class).add(shop, "1011", 10, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs posted work before the first check, such as the event-bus selection of home.
        ShadowLooper.idleMainLooper();
        assertShown(activity, HomeFragment.class);
        assertTrue("home tab selected", activity.bottomBar.homeText.isSelected());
        android.widget.TextView badge = activity.bottomBar.cartNumText;
        Net.await(() -> "2".contentEquals(badge.getText()));
        assertEquals("cart badge from the stand-in's cart", "2", badge.getText().toString());
        ScreenReport.show("main-home", activity);

        tap(activity, R.id.view_bottombar_cart);
        assertShown(activity, CartFragment.class);
        assertTrue("cart tab selected", activity.bottomBar.cartText.isSelected());
        assertFalse("home tab no longer selected", activity.bottomBar.homeText.isSelected());
        ScreenReport.show("main-cart", activity);
        tap(activity, R.id.view_bottombar_cate);
        assertShown(activity, NCateFragment.class);
        ScreenReport.show("main-cate", activity);
        tap(activity, R.id.view_bottombar_mine);
        assertShown(activity, MinNewFragment.class);
        ScreenReport.show("main-mine", activity);
    }

    @Test
    public void recreatedOnHomeShowsTheHomePages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Waits for the first home texts, so the recreate happens on a filled screen and not one
        // still loading.
        Net.await(() -> ScreenReport.texts(controller.get().getWindow().getDecorView()).contains("限时秒杀"));
        // the phone turned (or the process restored): the screen is made anew from its saved state
        controller.recreate();
        // After recreate the controller holds a new activity, and the old reference would still
        // point at the old views.
        MainActivity main = controller.get();
        Net.await(() -> ScreenReport.texts(main.getWindow().getDecorView()).containsAll(List.of("限时秒杀", "热销商品", "感冒灵颗粒")));
        List<String> texts = ScreenReport.show("main-home-recreated", main);
        assertShown(main, HomeFragment.class);
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "中西成药", "春节期间物流发货安排的通知", "限时秒杀", "热销商品", "感冒灵颗粒")));
    }

    private static void tap(MainActivity activity, int id) {
        activity.bottomBar.findViewById(id).performClick();
        // Page switches are posted. Idling the main looper lets the fragment transaction finish
        // before assertShown runs.
        ShadowLooper.idleMainLooper();
    }

    /** Exactly one page is visible, and it is of the given kind. */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> kind) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // A second visible fragment fails here, and the message lists every fragment the
                // manager holds.
                assertEquals("one page shown: " + activity.getSupportFragmentManager().getFragments(), null, shown);
                shown = f;
            }
        }
        assertNotNull("a page is shown", shown);
        assertTrue(shown.getClass().getName(), kind.isInstance(shown));
        // isHidden checks the show/hide flag on its own, apart from the added-and-attached state
        // that isVisible also needs.
        assertFalse(shown.isHidden());
    }
}
