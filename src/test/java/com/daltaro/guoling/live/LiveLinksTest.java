/*
 * Drives the home tab's middle banner to reach three screens and checks what each one shows once
 * it has loaded. Every test starts in tapHomeLink. It logs in, builds MainActivity and waits for
 * the banner's entries. It then advances the main looper in five-second steps until realPage
 * reaches the wanted entry, taps the pager item on screen and builds the activity that the tap
 * started. Each screen is then polled through LiveJobsTest.run until its list has loaded, and
 * ScreenReport.show collects its texts for the assertions. After every test, Net.settle finishes
 * the pending network work before the next login.
 */
package com.daltaro.guoling.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.daltaro.guoling.main.page_home.live.live_list.VideoHbFragment;
import com.daltaro.guoling.main.page_home.live.live_list.VideoListActivity;
import com.daltaro.guoling.main.page_home.live_list.LiveListActivity;
import com.daltaro.guoling.main.page_home.live_list.LiveListFragment;
import com.daltaro.guoling.main.page_home.study_pay.StudyActivity;
import com.daltaro.guoling.main.page_home.study_pay.StudyPayActivity;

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

/** The live list, the live and replay list and the study courses, each reached from its link in the home page's middle banner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveLinksTest {
    /**
     * Runs after each test, whether it passed or failed, so work left by one test cannot answer
     * into the next one.
     */
    @After
    public void settle() throws InterruptedException {
        Net.settle();
    }

    /** The live list's video adverts: the advert and its goods, which a tap on the video shows. */
    @Test
    public void liveListFromItsHomeLink() throws Exception {
        // The fragment at index 0 is taken to be the list, and the cast throws ClassCastException
        // if another fragment comes first.
        LiveListActivity live = tapHomeLink("/liveList", LiveListActivity.class);
        LiveListFragment list = (LiveListFragment) live.getSupportFragmentManager().getFragments().get(0);
        // Waits until the player exists and the first shop view holds its two children, so the
        // texts read next include the advert's goods.
        LiveJobsTest.run(() -> list.listView.player != null && list.listView.getShopViewAt(0).shopLayout.getChildCount() == 2);
        List<String> texts = ScreenReport.show("live-list-link", live);
        assertTrue(texts.toString(), texts.contains("常备感冒药推荐") && texts.contains("换季常备，药师推荐"));
        // Waits again, passing 1000 as run's second argument, for the goods to become visible once
        // playback starts. The assertEquals after it then states that expectation with a message.
        LiveJobsTest.run(() -> list.listView.getShopViewAt(0).getVisibility() == View.VISIBLE, 1000);
        assertEquals("the advert's goods show once it plays", View.VISIBLE, list.listView.getShopViewAt(0).getVisibility());
        // The check that follows runs without idling the looper, so the click handler itself has
        // to hide the goods.
        list.listView.player.getScreen().performClick();
        assertEquals("a tap on the video hides its goods", View.GONE, list.listView.getShopViewAt(0).getVisibility());
    }

    /** The live and replay tabs; a replay opens. */
    @Test
    public void videoListFromItsHomeLink() throws Exception {
        VideoListActivity list = tapHomeLink("/videoList", VideoListActivity.class);
        // Moves the pager to index 1, the second tab, before that page's fragment is read from the
        // activity's list.
        list.viewPager.setCurrentItem(1);
        VideoHbFragment hb = (VideoHbFragment) list.fragments.get(1);
        // Waits until butView exists and its adapter holds exactly two rows.
        LiveJobsTest.run(() -> hb.butView != null && hb.butView.adapter.getItemCount() == 2);
        List<String> texts = ScreenReport.show("video-list-link", list);
        assertTrue(texts.toString(), texts.contains("直播") && texts.contains("回放") && texts.contains("膏方选购与保存"));
        // Clicks the row at adapter position 1, which is the second row. LiveJobsTest.next then
        // returns the intent that the click started.
        LiveJobsTest.item(hb.butView.recyclerView, 1).performClick();
        assertEquals(HBackPlayActivity.class.getName(), LiveJobsTest.next(list).getComponent().getClassName());
    }

    /** The study categories and courses; a course opens with its episodes. */
    @Test
    public void studyFromItsHomeLinkThenACourse() throws Exception {
        StudyActivity study = tapHomeLink("/study", StudyActivity.class);
        LiveJobsTest.run(() -> study.listView.getAdapter().getItemCount() > 0);
        List<String> texts = ScreenReport.show("study-link", study);
        assertTrue(texts.toString(), texts.contains("药学习") && texts.contains("药品知识") && texts.contains("抗生素合理使用"));
        // Taps the first course row. The intent it started is used below to build
        // StudyPayActivity, so the course screen gets the same extras.
        LiveJobsTest.item(study.listView.getRecycler(), 0).performClick();
        Intent opened = LiveJobsTest.next(study);
        assertEquals(StudyPayActivity.class.getName(), opened.getComponent().getClassName());
        StudyPayActivity course = Robolectric.buildActivity(StudyPayActivity.class, opened).setup().get();
        // Polls the course screen's texts until the second episode's title shows, which means its
        // list has arrived.
        LiveJobsTest.run(() -> ScreenReport.texts(course.getWindow().getDecorView()).contains("第二讲 用药误区"));
        texts = ScreenReport.show("study-course-link", course);
        assertTrue(texts.toString(), texts.contains("第一讲 抗生素分类") && texts.contains("第二讲 用药误区"));
    }

    /**
     * Opens the home tab logged in as shop01, waits for the middle banner to hold the link, lets the banner come round
     * to that page as it turns and taps it; returns the screen that opened.
     */
    static <T extends Activity> T tapHomeLink(String url, Class<T> kind) throws InterruptedException {
        // The login comes first, so MainActivity and its home requests run as this account.
        Net.login("shop01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The home fragment is found by its tag "1", and the cast fails if a fragment of another
        // type holds that tag.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        // Waits for more than one entry, so the banner has other pages to turn to. This also keeps
        // realPage from taking a modulus by zero.
        LiveJobsTest.run(() -> home.recommendFragment != null && home.recommendFragment.acrossBannerTwo != null
                && home.recommendFragment.acrossBannerTwo.banners.size() > 1);
        HomeAcrossbannerView middle = home.recommendFragment.acrossBannerTwo;
        assertTrue("the middle banner shows", middle.isShown());
        // Scans every entry and keeps the last index whose url equals the wanted one, so if a url
        // appears twice the later entry is the target. If nothing matches, page stays -1 and the
        // assertion below fails with the url in its message.
        int page = -1;
        for (int i = 0; i < middle.banners.size(); i++) {
            if (url.equals(middle.banners.get(i).url)) page = i;
        }
        assertTrue(url + " in the middle banner", page >= 0);
        // The first child of the ViewPager2 is its RecyclerView. The holder for the current item
        // is taken from it so that the page actually on screen is the one clicked.
        RecyclerView pages = (RecyclerView) middle.banner.getViewPager2().getChildAt(0);
        // the banner turns every five seconds
        for (int turns = 0; turns <= middle.banners.size() && realPage(middle) != page; turns++) {
            // The loop allows at most banners.size() + 1 turns. That is a full cycle from any
            // starting entry: with 3 entries, starting at entry 0 with a target of 2, two idles
            // reach it.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        assertEquals("the banner came round to " + url, page, realPage(middle));
        ScreenReport.show("home-middle-banner" + url.replace('/', '-'), middle);
        // After the turns, the pager may not have bound a holder for the current position yet.
        // Without this wait the next line would throw NullPointerException.
        LiveJobsTest.run(() -> pages.findViewHolderForAdapterPosition(middle.banner.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(middle.banner.getCurrentItem()).itemView.performClick();
        // LiveJobsTest.next gives the intent that MainActivity started, and its component must be
        // the expected class.
        Intent opened = LiveJobsTest.next(main);
        assertEquals(kind.getName(), opened.getComponent().getClassName());
        // Builds the new activity from that exact intent, so it receives whatever extras the
        // banner tap set.
        return Robolectric.buildActivity(kind, opened).setup().get();
    }

    /** The banner entry the middle banner shows now (its pager holds one extra page at each end to loop). */
    private static int realPage(HomeAcrossbannerView middle) {
        // Adapter position 1 holds entry 0, because position 0 is the extra copy of the last
        // entry.
        int count = middle.banners.size();
        // Adding count before the second modulus keeps the result non-negative. With 3 entries,
        // position 0 gives ((-1 % 3) + 3) % 3 = 2, and position 4, the copy of entry 0 at the end,
        // gives (3 % 3 + 3) % 3 = 0.
        return ((middle.banner.getCurrentItem() - 1) % count + count) % count;
    }
}
