package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.daltaro.guoling.main.page_afront.start.StartActivity;
import com.lornelio.xbase.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The launcher: splash, agreement popup on first start, then the countdown hands on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    @Test
    public void firstStartShowsAgreementAndAcceptingHandsOn() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ScreenReport.show("start-splash", activity);
        assertEquals(Boolean.TRUE, SPUtils.get(activity, "UpApp", false));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("agreement popup shown", pop);
        View popView = pop.getContentView();
        List<String> texts = ScreenReport.show("start-agreement", popView.getRootView());
        assertTrue(texts.toString(), texts.toString().contains("隐私政策"));

        popView.findViewById(R.id.pop_sp_ok).performClick();
        assertEquals("ok", SPUtils.get(activity, "start_pop", ""));
        Net.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the countdown starts the next screen", next);
        System.out.println("== next screen: " + next.getComponent().getClassName());
    }
}
