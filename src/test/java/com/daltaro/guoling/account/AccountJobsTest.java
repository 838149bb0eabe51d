/*
 * Drives the account screens under Robolectric against the MallServer that Net.mall returns. Each
 * test builds a real activity, fills its fields with type, presses its buttons with tap and
 * follows the screen it starts with next. It then checks both what the app shows and what the
 * server's AccountPaths part now holds. setUp first runs the app's launch requests so that later
 * screens find config and user levels already stored, and letAnswersArrive calls Net.settle after
 * every test. SMS codes are never guessed: code waits for the send toast and reads the code the
 * server recorded for that phone.
 */
package com.daltaro.guoling.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.address_bean.AddessItem;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.ForgetActivity;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.main.page_afront.LoginBindActivity;
import com.daltaro.guoling.main.page_afront.register.Register1Activity;
import com.daltaro.guoling.main.page_afront.register.Register2Activity;
import com.daltaro.guoling.main.page_afront.register.Register3Activity;
import com.daltaro.guoling.main.page_afront.replace.Replace1Activity;
import com.daltaro.guoling.main.page_afront.replace.Replace2Activity;
import com.daltaro.guoling.main.page_min.clear_user.ClearXUserActivity;
import com.daltaro.guoling.main.page_min.set.SetActivity;
import com.daltaro.guoling.main.page_min.switch_user.SwitchActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.ui.activits.WXBindActivity;
import com.daltaro.guoling.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.AccountPaths;
import server.MallServer;

/**
 * The account jobs against the mall stand-in, each from the screen where the app opens it: SMS
 * login, WeChat login and binding an account to it, registering a shop, a forgotten password,
 * settings (contact data, changing the phone, WeChat binding, closing the account, logging out)
 * and switching to another member.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * JUnit runs this after each test, including one that failed, so Net.settle always runs before
     * the next test's setUp.
     */
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    /**
     * Set in setUp from Net.mall. accounts() reads the server's account data through it, which is
     * why the helpers that touch it are instance methods while the purely screen-driving helpers
     * are static.
     */
    private MallServer mall;

    @Before
    public void setUp() throws Exception {
        mall = Net.mall();
        // what the launcher asks for before any login: config and the user levels
        PublicHttp.getInstance().initHttp();
        // Blocks until the launch requests have stored at least one user level in UserStore. The
        // registration test later picks the second row of the level list, so a screen built before
        // this answer could meet an empty list.
        Net.await(() -> !UserStore.getUserLevels().isEmpty());
    }

    @Test
    public void phoneAndSmsCodeLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Index 1 is the phone-and-code tab. tab asserts that currentTab followed the click, so
        // the typing below goes into that tab's fields.
        tab(login, 1);
        type(login, R.id.login_phone, "13800000002");
        tap(login, R.id.login_fscode);
        // code has to come after the send tap: it waits for the send-success toast, which tap had
        // reset, and only then reads the code the server kept for this phone.
        String code = code("13800000002");
        // Types a code that is sure to be wrong: when the real code is 000000 the test types
        // 111111, otherwise 000000. The wrong-code toast below therefore follows in either case.
        type(login, R.id.login_pass, "000000".equals(code) ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.login_ok);
        toast("验证码错误");
        type(login, R.id.login_pass, code);
        ScreenReport.show("account-sms-login", login);
        tap(login, R.id.login_ok);
        // next waits for the started intent and consumes it. A correct code login goes straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // getUpUser asks the server for the logged-in user and stores it. The await turns that
        // asynchronous answer into a check that the session belongs to the account holding this
        // phone.
        PublicHttp.getInstance().getUpUser();
        Net.await(() -> "shop02".equals(UserStore.getUser().user_info.username));
        assertEquals("康宁诊所", UserStore.getUser().user_info.business_name);
    }

    @Test
    public void weChatLoginBindsAnAccountOnce() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_wx);
        // With the agreement box not ticked, the WeChat button shows this toast and nothing more.
        assertEquals("请认真阅读用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.login_wx);
        // the request goes to the WeChat SDK, which finds no WeChat app on this host
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            // With |= the flag stays true once any entry under the SDK's tag starts with the
            // refusal text, whatever entries come after it.
            refused |= item.msg.startsWith("sendReq failed");
        }
        assertTrue("the SDK got the request", refused);

        // WeChat answers: this WeChat user has no account yet, so the app asks to bind one
        Activity entry = answer("wechat_login", "u1");
        Intent bind = next(entry);
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());
        LoginBindActivity bindScreen = Robolectric.buildActivity(LoginBindActivity.class, bind).setup().get();
        ScreenReport.show("account-wx-bind-login", bindScreen);
        // one back arrow: the page's own, the title bar's stays hidden
        assertEquals(View.GONE, bindScreen.findViewById(R.id.simple_act_title).getVisibility());
        type(bindScreen, R.id.et_account, "shop03");
        type(bindScreen, R.id.et_psd, "123456");
        tap(bindScreen, R.id.tv_btn_login);
        assertEquals(MainActivity.class.getName(), next(bindScreen).getComponent().getClassName());
        // The server stores the WeChat link as the answered code with a wx- prefix. Code u1 comes
        // back as wx-u1 here, and u9 comes back as wx-u9 in the binding test.
        assertEquals("wx-u1", accounts().find("shop03").get("wechat").getAsString());

        // the next WeChat login of the same WeChat user goes straight in
        UserStore.saveToken("");
        entry = answer("wechat_login", "u1");
        assertEquals(MainActivity.class.getName(), next(entry).getComponent().getClassName());
        // The token was cleared just before this answer, so a token starting with shop- can only
        // have come from this second WeChat login, which needed no binding.
        assertTrue(UserStore.getToken().startsWith("shop-"));
    }

    @Test
    public void registerAShopThenLogInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_register);
        Register1Activity reg1 = Robolectric.buildActivity(Register1Activity.class, next(login)).setup().get();
        type(reg1, R.id.register_phone, "13800000001");
        tap(reg1, R.id.register_fscode);
        // A phone the seed already holds is refused at the send-code step with this toast. The
        // test therefore switches to an unused number before asking for a code.
        toast("该手机号已注册");
        type(reg1, R.id.register_phone, "13700000007");
        tap(reg1, R.id.register_fscode);
        type(reg1, R.id.register_code, code("13700000007"));
        type(reg1, R.id.register_pass, "abc123");
        ((CheckBox) reg1.findViewById(R.id.checkbox)).setChecked(true);
        ScreenReport.show("account-register-1", reg1);
        tap(reg1, R.id.register_ok);

        Register2Activity reg2 = Robolectric.buildActivity(Register2Activity.class, next(reg1)).setup().get();
        type(reg2, R.id.reg2_yhm, "newshop");
        type(reg2, R.id.reg2_qymc, "新开药房");
        tap(reg2, R.id.reg2_yhlx);
        // popup idles the looper and returns the content of the newest popup window, here the
        // user-level list. Its second row is the one tapped below.
        View levels = popup();
        ScreenReport.show("account-register-levels", levels.getRootView());
        row(levels.findViewById(R.id.hc_re), 1);
        assertEquals("诊所", ((TextView) reg2.findViewById(R.id.reg2_yhlx)).getText().toString());
        tap(reg2, R.id.reg2_shdz);
        View districts = popup();
        // pick waits for each column to list the name before clicking it, so the province, city
        // and district columns can load one after another.
        pick(districts.findViewById(R.id.lv_province), "广东省");
        pick(districts.findViewById(R.id.lv_ctiy), "广州市");
        pick(districts.findViewById(R.id.lv_area), "天河区");
        ScreenReport.show("account-register-districts", districts.getRootView());
        // The three names come back joined by single spaces. The same string is what the server
        // stores as the shop's district further down.
        assertEquals("广东省 广州市 天河区", ((TextView) reg2.findViewById(R.id.reg2_shdz)).getText().toString());
        type(reg2, R.id.reg2_xxshdz, "体育西路8号");
        ScreenReport.show("account-register-2", reg2);
        tap(reg2, R.id.reg2_ok);

        Register3Activity reg3 = Robolectric.buildActivity(Register3Activity.class, next(reg2)).setup().get();
        // qualList is filled by a request. The looper is idled after the wait so the list built
        // from it is drawn before ScreenReport reads the screen.
        Net.await(() -> !reg3.qualList.isEmpty());
        ShadowLooper.idleMainLooper();
        assertTrue(ScreenReport.show("account-register-3", reg3).contains("药品经营许可证"));
        // Row 1 of titleList switches the shop type, and the required documents shown change with
        // it.
        row(reg3.titleList, 1);
        List<String> clinic = ScreenReport.texts(reg3.getWindow().getDecorView());
        assertTrue(clinic.toString(), clinic.contains("医疗机构执业许可证"));
        tap(reg3, R.id.reg3_home);
        assertEquals(MainActivity.class.getName(), next(reg3).getComponent().getClassName());

        JsonObject shop = accounts().find("newshop");
        assertEquals("新开药房", shop.get("name").getAsString());
        assertEquals("广东省 广州市 天河区", shop.get("district").getAsString());
        // Clearing the token makes the login below start without any session the registration
        // left, so only the new name and password can let it in.
        UserStore.saveToken("");
        assertEquals(MainActivity.class.getName(), login("newshop", "abc123"));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forgetpsd);
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, next(login)).setup().get();
        type(forget, R.id.forg_name, "shop02");
        type(forget, R.id.forg_phone, "13800000002");
        tap(forget, R.id.forg_fscode);
        type(forget, R.id.forg_code, code("13800000002"));
        type(forget, R.id.forg_pass, "newpass1");
        type(forget, R.id.forg_cfpass, "newpass2");
        tap(forget, R.id.forg_ok);
        // The toast is read right after tap with no wait, because tap has already idled the main
        // looper that shows it.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forg_cfpass, "newpass1");
        ScreenReport.show("account-forget", forget);
        tap(forget, R.id.forg_ok);
        toast("重置密码成功");
        // A successful reset shows its toast and closes the screen.
        assertTrue(forget.isFinishing());

        // login returns null when the press ended in a toast rather than a started screen. The
        // toast that follows is then checked to be the wrong-account one.
        assertNull(login("shop02", "123456"));
        toast("账号或密码错误");
        assertEquals(MainActivity.class.getName(), login("shop02", "newpass1"));
    }

    @Test
    public void settingsChangePhoneThenLogInWithTheNewOne() throws Exception {
        // settings logs the account in, refreshes its user data and builds the settings screen on
        // top of it.
        SetActivity set = settings("shop01");
        List<String> texts = ScreenReport.show("account-set", set);
        // The settings page shows three values from the refreshed user: the account name, its
        // level and its member code.
        assertTrue(texts.toString(), texts.contains("shop01") && texts.contains("单体药店") && texts.contains("A0001"));
        tap(set, R.id.set_phone_lyout);
        Replace1Activity rep1 = Robolectric.buildActivity(Replace1Activity.class, next(set)).setup().get();
        // The test waits until this screen has loaded the account's current phone, which is the
        // number the code is then read for.
        Net.await(() -> "13800000001".equals(rep1.phone));
        tap(rep1, R.id.re1_fscode);
        type(rep1, R.id.re1_code, code("13800000001"));
        ScreenReport.show("account-replace-1", rep1);
        tap(rep1, R.id.rep1_ok);
        Replace2Activity rep2 = Robolectric.buildActivity(Replace2Activity.class, next(rep1)).setup().get();
        type(rep2, R.id.re2_phone, "13600000006");
        tap(rep2, R.id.re2_fscode);
        type(rep2, R.id.re2_code, code("13600000006"));
        ScreenReport.show("account-replace-2", rep2);
        tap(rep2, R.id.re2_ok);
        // Once the new phone is confirmed, the app sends the user to the login screen instead of
        // back to settings.
        assertEquals(LoginActivity.class.getName(), next(rep2).getComponent().getClassName());

        assertEquals("13600000006", accounts().find("shop01").get("phone").getAsString());
        // The old number no longer logs in, while the new one does with the unchanged password.
        assertNull(login("13800000001", "123456"));
        assertEquals(MainActivity.class.getName(), login("13600000006", "123456"));
    }

    @Test
    public void settingsContactWeChatBindingClosingAndLogOut() throws Exception {
        // The controller is kept so the settings screen can be paused, stopped and resumed around
        // the WeChat page, as happens when another screen covers it.
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class, settingsIntent("shop01")).setup();
        SetActivity set = controller.get();
        type(set, R.id.set_qq, "88886666");
        tap(set, R.id.set_wx_lyout);
        // The intent is taken before the lifecycle moves on, while it is still the newest start of
        // this screen.
        Intent wx = next(set);
        // The test looks for the QQ number on the server only after this pause and stop.
        controller.pause().stop();
        Net.await(() -> accounts().find("shop01").has("qq"));
        assertEquals("88886666", accounts().find("shop01").get("qq").getAsString());
        controller.start().resume();

        WXBindActivity bind = Robolectric.buildActivity(WXBindActivity.class, wx).setup().get();
        // With no WeChat link on the account, the page opens in its unbound state.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_status_unbind).getVisibility());
        ScreenReport.show("account-wx-unbound", bind);
        // This is the same answer helper as for login, but with the wechat_bind state. The checks
        // that follow show the code bound to the logged-in account.
        answer("wechat_bind", "u9");
        Net.await(() -> bind.findViewById(R.id.ll_status_bind).getVisibility() == View.VISIBLE);
        assertEquals("wx-u9", accounts().find("shop01").get("wechat").getAsString());
        ScreenReport.show("account-wx-bound", bind);
        tap(bind, R.id.tv_btn_unbind);
        // Unbinding asks for confirmation first, and the newest dialog's positive button gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.c_positiveButton).performClick();
        Net.await(() -> bind.findViewById(R.id.ll_status_unbind).getVisibility() == View.VISIBLE);
        assertFalse(accounts().find("shop01").has("wechat"));

        tap(set, R.id.ll_clear);
        ClearXUserActivity clear = Robolectric.buildActivity(ClearXUserActivity.class, next(set)).setup().get();
        assertTrue(ScreenReport.show("account-clear", clear).contains("注销账户"));

        // Logging out opens the login screen and also clears the stored login, which
        // UserStore.isLoggedIn confirms.
        tap(set, R.id.set_out);
        Intent out = next(set);
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        assertFalse(UserStore.isLoggedIn());
    }

    @Test
    public void switchToAnotherMemberOfThePhone() throws Exception {
        // Net.login logs in the first seeded account. The switch screen then lists the other
        // members it can move to.
        Net.login("shop01");
        SwitchActivity sw = Robolectric.buildActivity(SwitchActivity.class).setup().get();
        // unit_other becomes visible once the other members have arrived. The extra looper idle
        // lets their rows draw.
        Net.await(() -> sw.findViewById(R.id.unit_other).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        List<String> texts = ScreenReport.show("account-switch", sw);
        assertTrue(texts.toString(), texts.contains("仁和大药房") && texts.contains("百姓药店"));
        // accountList holds a RecyclerView somewhere inside it. find digs that list out, and row
        // taps its first entry.
        row(find(sw.accountList), 0);
        toast("切换成功");
        assertEquals(MainActivity.class.getName(), next(sw).getComponent().getClassName());
        // The switch only counts as done once the stored user is the other account. Its business
        // name is checked after that.
        Net.await(() -> "shop03".equals(UserStore.getUser().user_info.username));
        assertEquals("百姓药店", UserStore.getUser().user_info.business_name);
    }

    // ---------------------------------------------------------------------------------------- helpers

    /** The stand-in's accounts (Net.login lays the seed anew). */
    private AccountPaths accounts() {
        return mall.part(AccountPaths.class);
    }

    /** Logs in with a stored user so the settings screen has its data, as the main screen leaves it. */
    private Intent settingsIntent(String username) throws Exception {
        Net.login(username);
        // Refreshing the user and waiting until the stored name matches means the SetActivity
        // built from this intent reads this account and not one left from earlier.
        PublicHttp.getInstance().getUpUser();
        Net.await(() -> username.equals(UserStore.getUser().user_info.username));
        // This is a plain intent from the application context: the settings screen takes its data
        // from UserStore, not from extras.
        return new Intent(RuntimeEnvironment.getApplication(), SetActivity.class);
    }

    private SetActivity settings(String username) throws Exception {
        return Robolectric.buildActivity(SetActivity.class, settingsIntent(username)).setup().get();
    }

    /** WeChat's answer to an authorisation request, as WXEntryActivity gets it. */
    private static Activity answer(String state, String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code. The state tells the entry screen which
        // request the answer belongs to, and code is what the server turns into the stored WeChat
        // link.
        resp.errCode = 0;
        resp.state = state;
        resp.code = code;
        // onResp is called directly, as the SDK would call it. The entry screen is returned so
        // that next can read the screen it starts.
        entry.onResp(resp);
        return entry;
    }

    /** A fresh login screen by name and password: the screen started, or null when none. */
    private static String login(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, account);
        type(login, R.id.login_pass, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.login_ok);
        // Waits for either outcome: a started screen or a toast. tap reset the toasts before the
        // press, so any toast counted here came from this login.
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        // getNextStartedActivity consumes the intent. A null result means the press ended with a
        // toast and no screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private String code(String phone) throws Exception {
        toast("发送成功");
        // codes maps a phone to the last code the server sent to it. Waiting for the toast first
        // makes sure the send request was answered before the map is read.
        return accounts().codes.get(phone);
    }

    private static void toast(String text) throws Exception {
        // If the wait ends without the expected text, the assert reports the toast that was
        // actually shown.
        Net.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static Intent next(Activity activity) throws Exception {
        // Idling one second of looper time runs work the screen posted with a delay before the
        // test looks for the started intent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Net.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Consuming the intent means the next call to next sees the following start and not this
        // one again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen follows", next);
        return next;
    }

    /**
     * Sets the text directly, with no key events and no focus change.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        Thread.sleep(400); // the app's buttons drop a second tap within 350 ms
        // Toasts are reset before the click so that later checks see only toasts caused by this
        // tap.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The first child of tabLayout holds one view per tab. Clicking the view at the index is how
     * the tab is changed, and currentTab must follow.
     */
    private static void tab(LoginActivity login, int index) {
        ((ViewGroup) login.tabLayout.getChildAt(0)).getChildAt(index).performClick();
        assertEquals(index, login.currentTab);
    }

    /** The content of the popup on top, once shown. */
    private static View popup() {
        // Idles first so a popup opened by the last click is shown. The newest popup window is
        // taken as the one on top.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a row of a list, once it has been laid out. */
    private static void row(View list, int position) throws Exception {
        RecyclerView rv = (RecyclerView) list;
        // Waits until the adapter is set and holds more than position rows, because the list is
        // filled by a request.
        Net.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Measuring at 1080 wide and up to 1920 high, then laying out, makes the list create view
        // holders. A row below that height gets none, and the click on it would fail with a null
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first RecyclerView inside a view. */
    private static View find(View v) {
        // Searches depth first: v itself counts, children are tried in order, and null is returned
        // when there is no RecyclerView at all.
        if (v instanceof RecyclerView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Picks the row of a district column by its name, once the column has loaded. */
    private static void pick(View column, String name) throws Exception {
        ListView list = (ListView) column;
        Net.await(() -> position(list, name) >= 0);
        int p = position(list, name);
        assertTrue(name, p >= 0);
        // A fresh row view is built for the click, and the position is passed as both the position
        // and the id.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        ShadowLooper.idleMainLooper();
    }

    private static int position(ListView list, String name) {
        // The adapter is checked on every pass because the column may not have one yet. Rows are
        // AddessItem and are matched on getName; -1 is returned when no row matches.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(((AddessItem) list.getAdapter().getItem(i)).getName())) return i;
        }
        return -1;
    }
}
