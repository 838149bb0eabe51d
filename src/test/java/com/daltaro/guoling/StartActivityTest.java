/*
 * Runs the app from its launcher screen against the in-process server. On first launch
 * StartActivity sets the "UpApp" preference and shows the agreement popup after a delay. Its ok
 * button stores "start_pop" and starts LoginActivity. The test builds each started intent into the
 * next activity by hand, following splash, login and main, and checks every window for the
 * no-network text. The second test marks the agreement as accepted and stores a login first, so
 * the splash starts that account's screen directly.
 */
package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_afront.start.StartActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;
import com.lornelio.xbase.tools.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command: the mall stand-in in this process, the app from its launcher. Splash, the
 * agreement popup on first start, the login screen it hands on to, a shop's login, the main screen;
 * with a stored login the splash goes straight on. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    @Before
    public void setUp() {
        // Also marks the network as validated, which the no-network checks rely on.
        Net.mall();
    }

    @Test
    public void firstStartAgreementLoginAndMainScreen() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ScreenReport.show("start-splash", start);
        assertNoNetworkPopup();
        assertEquals(Boolean.TRUE, SPUtils.get(start, "UpApp", false));

        // The popup is posted with a delay, and advancing the main looper's clock by a second runs
        // it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("agreement popup shown", pop);
        View popView = pop.getContentView();
        // The popup lives in its own window, so its root view is reported and not the activity's.
        List<String> texts = ScreenReport.show("start-agreement", popView.getRootView());
        assertTrue(texts.toString(), texts.toString().contains("隐私政策"));

        popView.findViewById(R.id.pop_sp_ok).performClick();
        assertEquals("ok", SPUtils.get(start, "start_pop", ""));
        Intent next = next(start);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the splash's intent, which keeps any extras it carries.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ScreenReport.show("start-login", login);
        assertNoNetworkPopup();
        ((EditText) login.findViewById(R.id.login_phone)).setText("shop01");
        ((EditText) login.findViewById(R.id.login_pass)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login_ok).performClick();
        next = next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The user record loads by request after the main screen opens. await returns on timeout,
        // so the assertion below is the real check.
        Net.await(() -> "shop01".equals(UserStore.getUser().user_info.username));
        ScreenReport.show("start-main", main);
        assertEquals("仁和大药房", UserStore.getUser().user_info.business_name);
        assertNoNetworkPopup();
    }

    @Test
    public void storedLoginGoesStraightOn() throws Exception {
        // With the agreement already accepted, no popup holds the splash back.
        SPUtils.put(RuntimeEnvironment.getApplication(), "start_pop", "ok");
        Net.login("ywy01");
        assertEquals(YwyActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()).getComponent().getClassName());
        // The second login replaces the stored token, so a fresh splash follows the new account.
        Net.login("shop02");
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()).getComponent().getClassName());
    }

    /** The host's network is validated (Net.mall), so no window of the start shows the no-network popup. */
    private static void assertNoNetworkPopup() {
        // Reads the window manager's private list of every added root view. This covers popups and
        // dialogs as well as activities.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : windows) {
            String texts = ScreenReport.texts(window).toString();
            assertFalse(texts, texts.contains("当前无网络"));
        }
    }

    private static Intent next(Activity activity) throws Exception {
        // First lets delayed hand-ons run. Then it polls with peek, and get takes the intent off
        // the queue.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Net.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the screen hands on", next);
        System.out.println("== next screen: " + next.getComponent().getClassName());
        return next;
    }
}
