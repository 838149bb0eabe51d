/*
 * Drives the login screen against the in-process mall server. Each test builds a fresh
 * LoginActivity, fills the fields, ticks the checkbox and taps login, then reads either the intent
 * it starts or the latest toast. The server's answer for the account picks the screen that
 * follows, so a shop account and a phone-number account land on different activities. The tab test
 * keeps one password field across both tabs and checks that its masking flips with the tab.
 */
package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Login with account and password against the mall stand-in: the token it answers picks the next
 * screen; each tab shows its own form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    @Before
    public void setUp() {
        // Starts the server before any screen is built, so the app's requests have a host to reach
        // and the network reads as validated.
        Net.mall();
    }

    @Test
    public void shopLandsOnMainAndSalesStaffOnYwy() throws Exception {
        LoginActivity activity = loginScreen("shop01", "123456");
        assertEquals(MainActivity.class.getName(), next(activity));
        // The token saved from the answer carries the account kind, and a shop token starts with
        // "shop-".
        assertTrue(UserStore.getToken().startsWith("shop-"));

        // by phone number too, as the hint says
        assertEquals(YwyActivity.class.getName(), next(loginScreen("13900000009", "123456")));
        assertTrue(UserStore.isSalesman());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() throws Exception {
        LoginActivity activity = loginScreen("shop01", "654321");
        // The wrong-password message comes from a request answer, so the toast is awaited. No
        // activity may be started afterwards.
        Net.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = loginScreen("shop01", "");
        // There is no wait here: the empty-field refusal happens on the tap itself, before any
        // request goes out.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        activity = loginScreen("", "123456");
        assertEquals("请输入账户", ShadowToast.getTextOfLatestToast());
        // Only the last screen is checked for a started activity, since each loginScreen call
        // builds its own.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsOwnForm() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pass = activity.findViewById(R.id.login_pass);
        List<String> texts = ScreenReport.show("login-tab-account", activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("[请输入账户]", "[请输入密码]")));
        assertFalse("获取验证码 only on the phone tab", texts.contains("获取验证码"));
        assertTrue("the password is masked", pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        tab(activity, 1);
        texts = ScreenReport.show("login-tab-phone", activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("[请输入手机号码]", "[请输入验证码]", "获取验证码")));
        // The same field serves the phone tab's code, so its masking changes with the tab and no
        // second field appears.
        assertFalse("the code is not masked", pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        tab(activity, 0);
        texts = ScreenReport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("[请输入账户]", "[请输入密码]")));
        assertFalse(texts.contains("获取验证码"));
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** Taps the login screen's tab at index, as a person does. */
    private static void tab(LoginActivity activity, int index) {
        ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(index).performClick();
        // The tab switch is posted to the main looper. Idling the looper lets currentTab update
        // before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(index, activity.currentTab);
    }

    /** A fresh login screen: types account and password, ticks the agreement, taps login. */
    private static LoginActivity loginScreen(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.login_pass)).setText(password);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // The screenshot is taken before the tap, so it shows the filled form.
        ScreenReport.show("login-" + account, activity);
        activity.findViewById(R.id.login_ok).performClick();
        return activity;
    }

    private static String next(LoginActivity activity) throws Exception {
        // peek leaves the intent in place while polling. The get below then takes it off the
        // queue, so a later call sees the next one.
        Net.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen follows the login answer", next);
        return next.getComponent().getClassName();
    }
}
