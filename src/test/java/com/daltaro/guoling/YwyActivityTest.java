/*
 * Logs in a sales account and drives YwyActivity, whose fragment tagged "0" is the console and "3"
 * the mine page. The bottom bar's icon and text selection follow each tap. Console figures and
 * rankings arrive in separate requests, so the test awaits one text and then lets the looper go
 * quiet before reading the rest. The console's ranking panels start activities, and open builds
 * each started intent into its activity and waits for it to show text. The second test picks a
 * date range on the buyers list and checks that an older order joins it.
 */
package com.daltaro.guoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.main_ywy.YwyBottomView;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleGmDelActivity;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleLYDelActivity;
import com.daltaro.guoling.main_ywy.page_console.console_del.ConsoleXLDelActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.daltaro.guoling.ywy.Walk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.console.ConsoleFragment;
import listeners.ywymine.YwyMineFragment;

/**
 * The sales staff's screen against the mall stand-in: it opens on the console (the staff member, today's
 * figures, the rankings), its bottom bar switches to the mine page, and the console's rankings open their
 * full lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YwyActivityTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    @Test
    public void consoleFiguresRankingsAndBottomBar() throws Exception {
        Net.login("ywy01");
        YwyActivity activity = Robolectric.buildActivity(YwyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Tags "0" and "3" are the names the activity gives its pages, and the console must be the
        // visible page at start.
        Fragment console = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(String.valueOf(console), console instanceof ConsoleFragment && console.isVisible());

        // today's order of 仁和大药房 (20 x 12.50 + 10 x 15.00) counts in today's figures; the staff ranking lists the group
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).toString().contains("赵销售"));
        Net.quiet(); // the figures come in answers of their own
        List<String> texts = ScreenReport.show("ywy-console", activity);
        assertTrue(texts.toString(), texts.contains("王业务") && texts.contains("华东一组"));
        // 20 x 12.50 + 10 x 15.00 = 250.00 + 150.00 = 400, which must appear somewhere among the
        // console's texts.
        assertTrue(texts.toString(), texts.toString().contains("400"));
        assertTrue(texts.toString(), texts.containsAll(List.of("开张通", "通用商城", "业务员商城", "购物车", "我的")));

        YwyBottomView bar = activity.bottomView;
        assertTrue(bar.kztIcon.isSelected() && bar.kztText.isSelected());
        activity.findViewById(R.id.view_butywy_mine).performClick();
        // The fragment switch and the selection change run on the main looper, so the looper is
        // idled before the bar is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(bar.mineIcon.isSelected() && bar.mineText.isSelected());
        assertFalse(bar.kztIcon.isSelected());
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("3");
        assertTrue(String.valueOf(mine), mine instanceof YwyMineFragment && mine.isVisible() && !console.isVisible());
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).toString().contains("300.00"));
        texts = ScreenReport.show("ywy-mine", activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("王业务", "Y0012", "会员销量", "客户备忘录", "¥300.00")));
        var button = ((YwyMineFragment) mine).butView.recyclerView.getChildAt(0); // its icon over its label, no blank band
        assertTrue(button.getHeight() + "px", button.getHeight() < 80);

        // back to the console: its rankings open their full lists
        activity.findViewById(R.id.view_butywy_kzt).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(bar.kztIcon.isSelected() && console.isVisible());
        // While the console is shown its panels are in the activity's hierarchy, so they are found
        // from the activity.
        activity.findViewById(R.id.gmbang_lyout).performClick();
        ConsoleGmDelActivity buyers = open(activity, ConsoleGmDelActivity.class);
        ScreenReport.show("ywy-console-buyers", buyers);
        activity.findViewById(R.id.lybang_lyout).performClick();
        ConsoleLYDelActivity staff = open(activity, ConsoleLYDelActivity.class);
        // The staff list comes by request after the screen opens, and open only waits for some
        // text.
        Net.await(() -> ScreenReport.texts(staff.getWindow().getDecorView()).contains("钱推广"));
        texts = ScreenReport.show("ywy-console-staff", staff);
        assertTrue(texts.toString(), texts.containsAll(List.of("赵销售", "钱推广", "王业务")));
        activity.findViewById(R.id.view_shp_khs).performClick();
        HuiyuanXliangActivity members = open(activity, HuiyuanXliangActivity.class);
        Net.await(() -> ScreenReport.texts(members.getWindow().getDecorView()).contains("仁和大药房"));
        texts = ScreenReport.show("ywy-console-members", members);
        assertTrue(texts.toString(), texts.contains("仁和大药房") && texts.toString().contains("1426.00"));
        activity.findViewById(R.id.xsbang_lyout).performClick();
        ConsoleXLDelActivity goods = open(activity, ConsoleXLDelActivity.class);
        ScreenReport.show("ywy-console-goods", goods);
    }

    @Test
    public void consoleBuyersOfARangePicked() throws Exception {
        Net.login("ywy01");
        YwyActivity activity = Robolectric.buildActivity(YwyActivity.class).setup().get();
        Net.await(() -> ScreenReport.texts(activity.getWindow().getDecorView()).toString().contains("赵销售"));
        activity.findViewById(R.id.gmbang_lyout).performClick();
        ConsoleGmDelActivity buyers = open(activity, ConsoleGmDelActivity.class);
        Net.await(() -> ScreenReport.texts(buyers.getWindow().getDecorView()).contains("仁和大药房"));
        // Before a range is picked, the list holds only today's buyers, so the shop whose order is
        // five days old is absent.
        assertFalse(ScreenReport.texts(buyers.getWindow().getDecorView()).contains("百姓药店"));

        // from a week ago to today: 百姓药店's order of 5 days ago (30 x 12.50) joins today's
        String from = Walk.pickDay(buyers.startTimeText, 7);
        // The texts the two picks return must appear on the screen once the query has run.
        String to = Walk.pickDay(buyers.endTimeText, 0);
        // Checks that the ok button is laid out and carries an image before it is tapped.
        assertTrue(buyers.okButton.getWidth() > 0 && buyers.okButton.getDrawable() != null);
        buyers.okButton.performClick();
        Net.await(() -> ScreenReport.texts(buyers.getWindow().getDecorView()).contains("百姓药店"));
        List<String> texts = ScreenReport.show("ywy-console-buyers-range", buyers);
        // The older order is 30 x 12.50 = 375.00, so it is listed as ¥375.00.
        assertTrue(texts.toString(), texts.containsAll(List.of("仁和大药房", "百姓药店", "¥375.00", from, to)));
    }

    private static <T extends android.app.Activity> T open(android.app.Activity from, Class<T> kind) throws Exception {
        ShadowLooper.idleMainLooper();
        // Takes the latest started intent off the queue, so each tap's screen is opened once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(kind.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(kind, next).setup().get();
        // Waits until the new screen shows any text. On timeout it carries on and leaves the check
        // to the caller.
        Net.await(() -> false == ScreenReport.texts(screen.getWindow().getDecorView()).isEmpty());
        return screen;
    }
}
