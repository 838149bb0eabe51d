package com.daltaro.guoling.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_min.feed.NewFeedbackActivity;
import com.daltaro.guoling.main.page_min.min_new.MinNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shop's mine tab and the pages its rows open, against the mall stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {

    /** Opens the main screen on the mine tab as the bottom bar does, logged in as shop01. */
    static MainActivity mineTab() throws Exception {
        Net.login("shop01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.bottomBar.findViewById(R.id.view_bottombar_mine).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    static MinNewFragment mine(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinNewFragment) return (MinNewFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    /** The activity that the last tap started, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> kind) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(kind, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the clickable view that holds the text (a row, a button). */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text) {
        for (String t : ScreenReport.texts(a.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void mineTabShowsTheShopsHeadCountsAndService() throws Exception {
        MainActivity main = mineTab();
        Net.await(() -> shows(main, "仁和大药房") && shows(main, "5000") && shows(main, "陈客服"));
        List<String> texts = ScreenReport.show("mine-tab", main);
        assertTrue(texts.toString(), texts.contains("仁和大药房"));
        assertTrue(texts.toString(), texts.contains("5000"));
        assertTrue(texts.toString(), texts.contains("1200"));
        assertTrue(texts.toString(), texts.contains("13900000009"));
    }

    @Test
    public void feedbackRefusedEmptyThenSentShowsInMessages() throws Exception {
        MainActivity main = mineTab();
        tap(main.getWindow().getDecorView(), "意见反馈");
        NewFeedbackActivity feed = next(main, NewFeedbackActivity.class);
        feed.onCallback(12121, "商品相关", 0); // what the type list answers
        type(feed, R.id.et_phone, "13800000001");
        feed.findViewById(R.id.tv_btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feed, R.id.et_content, "到货包装破损");
        feed.findViewById(R.id.tv_btn_submit).performClick();
        Net.await(() -> shows(feed, "反馈发送成功"));
        ScreenReport.show("mine-feedback", feed);

        tap(main.getWindow().getDecorView(), "我的求购");
        Activity demands = next(main, com.daltaro.guoling.main.page_min.demand.DemandListActivity.class);
        ScreenReport.show("mine-demands", demands);
    }
}
