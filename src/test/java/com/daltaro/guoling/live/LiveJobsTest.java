/*
 * Drives the live list, live room, replay and study screens under Robolectric against a logged-in
 * MallServer, and checks what each screen shows and what reaches the server's account and cart
 * data. Every test logs in through Net, builds the first activity, and polls with run until the
 * screen's data has arrived. It then clicks rows found by item and builds the activity that next
 * reports as started. The run helper advances the shared main looper clock while the test thread
 * sleeps, so players, animations and debounces move on. ScreenReport.show collects each screen's
 * texts for the assertions, and the @After hook lets pending answers arrive before the next test.
 */
package com.daltaro.guoling.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.bean.live_bean.VideoPShopBean;
import com.daltaro.guoling.main.page_home.live.hv_play.pop.ZbRedPop;
import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_zb.HorizontalPlayActivity;
import com.daltaro.guoling.main.page_home.live.live_list.VideoHbFragment;
import com.daltaro.guoling.main.page_home.live.live_list.VideoListActivity;
import com.daltaro.guoling.main.page_home.live.live_list.VideoZbFragment;
import com.daltaro.guoling.main.page_home.study_pay.StudyActivity;
import com.daltaro.guoling.main.page_home.study_pay.StudyPayActivity;
import com.daltaro.guoling.main.page_home.study_pay.StudyPlayHorizontalActivity;
import com.gardevan.live.view.red_rain.RedRainView;
import com.gardevan.live.view.replay.ExoVideoView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import animation.VideoOverlayManager;
import app.home.media.BannerClickListener;
import app.play.ui.PlayShopFragment;
import server.AccountPaths;
import server.BuyPaths;
import server.MallServer;

/** Live rooms, replays and study videos, walked from their lists against the mall stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveJobsTest {
    /**
     * JUnit runs this after every test, passed or failed, so requests a test left in flight are
     * settled before the next login.
     */
    @After
    public void letAnswersArrive() throws InterruptedException {
        // Net.settle is called here once per test; tests themselves never call it, so answers that
        // arrive late from one test are handled here rather than in the next test.
        Net.settle();
    }

    /** From the live tab of the live list into a room: the stream plays, chat is sent, goods go to the cart, a red packet is grabbed. */
    @Test
    public void liveRoomFromListChatsBuysAndGrabsRedPacket() throws Exception {
        // The returned MallServer is kept so the test can later read the account's balance and
        // cart on the server side, not only on the screen.
        MallServer mall = Net.login("shop01");
        // setup() runs the activity through create, start and resume, so the list fragments exist
        // on return, though their data may not yet.
        Activity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The live tab is the first page of the list's pager, which is why index 0 is cast to
        // VideoZbFragment.
        VideoZbFragment zb = (VideoZbFragment) ((VideoListActivity) list).fragments.get(0);
        // Both checks are needed: topView is null until the fragment has built it, and its adapter
        // is empty until the list answer is applied.
        run(() -> zb.topView != null && zb.topView.adapter.getItemCount() > 0);
        List<String> texts = ScreenReport.show("live-list", list);
        assertTrue(texts.toString(), texts.contains("春季常备药直播专场") && texts.contains("直播") && texts.contains("回放"));

        // Row 0 is the live entry whose title the room is later checked against.
        item(zb.topView.recyclerView, 0).performClick();
        Intent opened = next(list);
        assertEquals(HorizontalPlayActivity.class.getName(), opened.getComponent().getClassName());
        // Building the room from the captured intent passes on the extras the list put in it,
        // which the title check relies on.
        HorizontalPlayActivity room = Robolectric.buildActivity(HorizontalPlayActivity.class, opened).setup().get();
        assertEquals("春季常备药直播专场", room.titleText.getText().toString());
        // played is a private flag on the overlay's shared video view, read through field; the
        // stream gets 30 seconds because playback start is slow compared with list answers.
        run(() -> field(VideoOverlayManager.getInstance().videoView, "played", Boolean.class), 30_000);
        assertTrue("the room's stream plays", field(VideoOverlayManager.getInstance().videoView, "played", Boolean.class));
        // A condition that is always false turns run into a fixed wait of one second of wall time,
        // during which the looper clock moves on about five times as far.
        run(() -> false, 1000);

        // chat: an empty message is refused, a typed one shows in the chat tab
        int before = room.chatFragment.playMsgView.adapter.getItemCount();
        // With the input still empty, the click must not add a row to the chat list.
        room.sendButton.performClick();
        run(() -> false, 400); // past the send button's 350 ms debounce
        assertEquals("empty message not sent", before, room.chatFragment.playMsgView.adapter.getItemCount());
        room.inputEdit.setText("请问感冒灵今天有优惠吗");
        room.sendButton.performClick();
        // The wait ends as soon as the count goes up. The half-second wait after it gives a late
        // duplicate time to appear, so the next assertion can show that exactly one row was added.
        run(() -> room.chatFragment.playMsgView.adapter.getItemCount() > before);
        run(() -> false, 500);
        assertEquals("the sent message shows once", before + 1, room.chatFragment.playMsgView.adapter.getItemCount());
        // Page 1 of the room's pager is the chat tab, which must be current for its texts to show
        // up in the report.
        room.viewPager.setCurrentItem(1);
        run(() -> false, 300);
        texts = ScreenReport.show("live-room-chat", room);
        assertTrue(texts.toString(), texts.contains("请问感冒灵今天有优惠吗"));

        // the anchor's picks: a row a goods with its prices; a goods without a coupon price shows none
        room.viewPager.setCurrentItem(2);
        // The recycler comes from the picks fragment on page 2, which was just made current.
        RecyclerView picks = room.anchorListFragment.tjShopListView.getRecycler();
        // getChildCount counts laid-out rows, not adapter items, so this waits until both picks
        // are actually on screen.
        run(() -> picks.getChildCount() == 2);
        texts = ScreenReport.show("live-room-picks", room);
        assertTrue(texts.toString(), texts.contains("蒙脱石散") && texts.contains("规格: 3g*10袋") && texts.contains("¥22.00"));
        // The first pick has no coupon price, so its coupon view must be hidden; isShown also
        // fails if any parent view is hidden.
        assertFalse(picks.getChildAt(0).findViewById(R.id.tv_price_coupon).isShown());

        // goods: the room's list, then add one to the cart through PlayAddPop
        room.viewPager.setCurrentItem(0);
        PlayShopFragment shop = room.shopListFragment;
        // The goods list is checked through its adapter count, so rows need not be laid out yet;
        // item below lays out the row it clicks.
        run(() -> shop.shopListView.getAdapter().getItemCount() == 2);
        run(() -> false, 300);
        texts = ScreenReport.show("live-room-goods", room);
        assertTrue(texts.toString(), texts.contains("感冒灵颗粒"));
        // re_play_ok is the row's buy button, and clicking it opens the quantity pop rather than
        // adding to the cart directly.
        item(shop.shopListView.getRecycler(), 0).findViewById(R.id.re_play_ok).performClick();
        run(() -> false, 300);
        // The pop is a PopupWindow and not part of the activity's views, so it is found through
        // the shadow application's latest popup window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull("add pop shows", pop);
        ScreenReport.show("live-add-pop", pop);
        ((TextView) pop.findViewById(R.id.pop_play_num)).setText("3");
        // The quantity field is set to 3 before confirming, so the cart assertion below can tell
        // the typed amount from a default of one.
        pop.findViewById(R.id.pop_play_ok).performClick();
        AccountPaths accounts = mall.part(AccountPaths.class);
        BuyPaths buy = mall.part(BuyPaths.class);
        // The server's cart for the account is polled until goods 1001 appears, because the add
        // request completes asynchronously.
        run(() -> buy.inCart(accounts.find("shop01"), "1001") > 0);
        // The delta of 0 demands exactly 3, the quantity typed into the pop.
        assertEquals(3.0, buy.inCart(accounts.find("shop01"), "1001"), 0);
        // The button text is checked only after the row's cartBasketStatus turns 1, the status the
        // adapter reads when binding the button.
        run(() -> ((VideoPShopBean) shop.shopListView.getAdapter().getData().get(0)).cartBasketStatus == 1);
        assertEquals("已抢购", ((TextView) item(shop.shopListView.getRecycler(), 0).findViewById(R.id.re_play_ok)).getText().toString());

        // the anchor, another member of the room's group, sends a red packet; grabbing asks the stand-in and shows the amount
        V2TIMMessageManager anchor = V2TIMManager.getMessageManager("51");
        // The JSON carries the businessID the room reacts to and the packet id that the grab
        // request sends to the server.
        String red = "{\"businessID\":\"liveRoomRedPacket\",\"data\":{\"redPacket\":{\"live_packet_id\":\"501\"}}}";
        // The message is sent to the room's group from another member's message manager, so the
        // room receives it like any incoming group message.
        anchor.sendMessage(anchor.createCustomMessage(red.getBytes(StandardCharsets.UTF_8)), null, "live_room_1001", 0, false, null, null);
        // zbRedPop stays null until the room handles the message, so both the null check and
        // isShowing are needed.
        run(() -> room.zbRedPop != null && room.zbRedPop.isShowing());
        ZbRedPop redPop = room.zbRedPop;
        redPop.startOkImage.performClick();
        run(() -> redPop.okLayout.getVisibility() == View.VISIBLE);
        ScreenReport.show("live-red-pop", redPop.getContentView());
        // The grab's answer fills okPrice. The balance that follows is 6.66 higher than the
        // balance before the grab, which shows the server credited the same amount.
        assertEquals("6.66", redPop.okPrice.getText().toString());
        assertEquals("5006.66", accounts.find("shop01").get("balance").getAsBigDecimal().toPlainString());
        redPop.okImage.performClick();
        run(() -> !redPop.isShowing());

        // the same packet again: one grab an account, the pop shows the lost side and the balance stays
        anchor.sendMessage(anchor.createCustomMessage(red.getBytes(StandardCharsets.UTF_8)), null, "live_room_1001", 0, false, null, null);
        // The check against the earlier instance ensures this is a new pop for the repeated
        // packet, not the old one found still set.
        run(() -> room.zbRedPop != redPop && room.zbRedPop != null && room.zbRedPop.isShowing());
        ZbRedPop again = room.zbRedPop;
        again.startOkImage.performClick();
        // A second grab by the same account gets the lost side, noLayout, and the balance stays at
        // 5006.66.
        run(() -> again.noLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.noLayout.getVisibility());
        assertEquals("5006.66", accounts.find("shop01").get("balance").getAsBigDecimal().toPlainString());
        again.noImage.performClick();
        run(() -> !again.isShowing());

        // the anchor starts a five-second red rain; frames are drawn only as the clock moves on in small steps
        // (else the falling packets' animations run the rain to its end within one idle), and three falling packets are tapped
        ShadowChoreographer.setPaused(true);
        // The start time is in seconds from the current wall clock, and the redRain part gives the
        // packet id, the type and a 5 second length.
        String rain = "{\"businessID\":\"liveRoomRedRain\",\"data\":{\"time\":\"" + System.currentTimeMillis() / 1000
                + "\",\"redRain\":{\"live_packet_id\":\"601\",\"type\":1,\"time\":5}}}";
        anchor.sendMessage(anchor.createCustomMessage(rain.getBytes(StandardCharsets.UTF_8)), null, "live_room_1001", 0, false, null, null);
        RedRainView sky = room.redRainView.getRedView();
        run(() -> sky.getIsShow());
        int tapped = 0;
        // At most 40 steps of 100 ms, which is 4 seconds of the 5 second rain. Taps start at step
        // 8, after 800 ms, so packets have had time to fall. The loop stops once three have been
        // tapped.
        for (int step = 1; step <= 40 && tapped < 3; step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A screenshot is taken once, at the first step where tapping is allowed.
            if (step == 8) ScreenReport.show("live-red-rain", room);
            for (int i = 0; step >= 8 && i < sky.getChildCount(); i++) {
                View packet = sky.getChildAt(i);
                // Only falling packets pass this check: ImageViews with a click listener that have
                // already moved down.
                if (packet instanceof ImageView && packet.hasOnClickListeners() && packet.getTranslationY() > 0) {
                    packet.performClick();
                    tapped++;
                    // At most one tap per step, so the three taps fall on three different steps.
                    break;
                }
            }
        }
        assertEquals("packets tapped while the rain runs", 3, tapped);
        // The result pop can only appear after the rain view hides itself, and it is recognised by
        // its pop_play_redok view.
        run(() -> !sky.getIsShow() && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_play_redok) != null);
        View rainPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The count shown in the pop has to equal the three packets tapped in the loop.
        assertEquals("3", ((TextView) rainPop.findViewById(R.id.pop_play_redst_num)).getText().toString());
        // The loop waits for the result part to be visible and for its alpha to reach 1, so the
        // fade-in has finished before the screenshot and the price are read.
        run(() -> rainPop.findViewById(R.id.pop_play_redok).getVisibility() == View.VISIBLE && rainPop.findViewById(R.id.pop_play_redok).getAlpha() == 1f);
        ScreenReport.show("live-red-rain-pop", rainPop);
        assertEquals("0.15", ((TextView) rainPop.findViewById(R.id.pop_play_redok_price)).getText().toString());
        // The balance goes from 5006.66 to 5006.81, exactly the 0.15 shown in the pop, so the
        // rain's amount was credited to the same account.
        assertEquals("5006.81", accounts.find("shop01").get("balance").getAsBigDecimal().toPlainString());
        rainPop.findViewById(R.id.pop_play_redok_ok).performClick();
        run(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The choreographer is resumed so the screens that follow draw frames normally again.
        ShadowChoreographer.setPaused(false);

        // the switch button turns the room upright, with the same stream and its goods count
        room.switchButton.performClick();
        // The switch button opens a new activity, captured with next from the room.
        Intent upright = next(room);
        assertEquals(VerticalPlayActivity.class.getName(), upright.getComponent().getClassName());
        VerticalPlayActivity vertical = Robolectric.buildActivity(VerticalPlayActivity.class, upright).setup().get();
        run(() -> false, 300);
        texts = ScreenReport.show("live-room-upright", vertical);
        // The 2 that is checked is the goods count carried over from the horizontal room.
        assertTrue(texts.toString(), texts.contains("春季常备药直播专场") && texts.contains("2"));
    }

    /** From the replay tab of the live list into the replay: ExoPlayer plays the stand-in's media with its controls. */
    @Test
    public void replayFromListPlays() throws Exception {
        // Only the login matters here; this test never reads server data directly.
        Net.login("shop01");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // The replay tab is page 1 of the pager and fragments index 1 is its VideoHbFragment. The
        // tab is made current first so the fragment loads.
        list.viewPager.setCurrentItem(1);
        VideoHbFragment hb = (VideoHbFragment) list.fragments.get(1);
        // The wait asks for exactly two replay rows, so a list still loading or a duplicated row
        // keeps the test waiting until it fails.
        run(() -> hb.butView != null && hb.butView.adapter.getItemCount() == 2);
        List<String> texts = ScreenReport.show("replay-list", list);
        assertTrue(texts.toString(), texts.contains("秋季呼吸道用药回顾"));

        item(hb.butView.recyclerView, 0).performClick();
        Intent opened = next(list);
        assertEquals(HBackPlayActivity.class.getName(), opened.getComponent().getClassName());
        HBackPlayActivity replay = Robolectric.buildActivity(HBackPlayActivity.class, opened).setup().get();
        // The player view is read from BannerClickListener's singleton field mData, which the
        // replay activity sets during setup.
        ExoVideoView player = (ExoVideoView) BannerClickListener.getInstance().mData;
        // The URL is the assertion message, so a failure shows which media was picked.
        assertTrue(player.url, player.url.endsWith("/media/replay.wav"));
        // Clicking nlive_play starts the player, which creates the ExoPlayer that played reads
        // through reflection.
        player.findViewById(com.gardevan.live.R.id.nlive_play).performClick();
        // ExoPlayer has 30 seconds to prepare the media. state(player) then explains a failure.
        run(() -> played(player), 30_000);
        assertTrue("ExoPlayer plays the replay: " + state(player), played(player));
        texts = ScreenReport.show("replay-play", replay);
        assertTrue(texts.toString(), texts.contains("药师小林") && texts.contains("直播商品"));

        // the player's screen button opens the full-screen replay with the same player
        player.getScreen().performClick();
        // The screen button starts VBackPlayActivity, captured from the replay activity.
        Intent full = next(replay);
        assertEquals(VBackPlayActivity.class.getName(), full.getComponent().getClassName());
        VBackPlayActivity vback = Robolectric.buildActivity(VBackPlayActivity.class, full).setup().get();
        texts = ScreenReport.show("replay-full", vback);
        assertTrue(texts.toString(), texts.contains("药师小林") && texts.contains("2026-11-28 19:30"));
        // The same ExoVideoView object must now sit inside backv_live_lyout, showing the player
        // was moved into the full-screen layout rather than created again.
        assertTrue(player.getParent() != null && ((View) player.getParent()).getId() == R.id.backv_live_lyout);
    }

    /** Study: categories and courses from the stand-in; a course opens with its episodes, the first plays, landscape keeps it. */
    @Test
    public void studyCourseListedAndPlayed() throws Exception {
        // Study data comes from the server once this account is logged in.
        Net.login("shop01");
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        // The course list counts as loaded as soon as it has any row.
        run(() -> study.listView.getAdapter().getItemCount() > 0);
        List<String> texts = ScreenReport.show("study-list", study);
        assertTrue(texts.toString(), texts.contains("药品知识") && texts.contains("门店经营") && texts.contains("抗生素合理使用"));

        // Selecting tab 1 swaps in its single course. The wait also checks the course's text,
        // since the count alone could match stale data.
        item(study.tabsView.recyclerView, 1).performClick();
        run(() -> study.listView.getAdapter().getItemCount() == 1
                && ScreenReport.texts(study.getWindow().getDecorView()).contains("药店陈列技巧"));
        // Going back to tab 0 must bring its course back before the member courses are opened.
        item(study.tabsView.recyclerView, 0).performClick();
        run(() -> ScreenReport.texts(study.getWindow().getDecorView()).contains("抗生素合理使用"));
        // Net.quiet is called once every free course answer is in, before the member courses are
        // requested.
        Net.quiet(); // the free courses' answers are all in before the person taps 会员课程

        // the member courses of the category
        item(study.classifyView.recyclerView, 1).performClick();
        // The classify row at index 1 lists the member courses; the row at index 0 brings the free
        // list back.
        run(() -> ScreenReport.texts(study.getWindow().getDecorView()).contains("慢病患者用药指导"));
        assertTrue(ScreenReport.texts(study.getWindow().getDecorView()).contains("慢病患者用药指导"));
        item(study.classifyView.recyclerView, 0).performClick();
        run(() -> ScreenReport.texts(study.getWindow().getDecorView()).contains("抗生素合理使用"));

        // The first course of the free list opens StudyPayActivity.
        item(study.listView.getRecycler(), 0).performClick();
        Intent opened = next(study);
        assertEquals(StudyPayActivity.class.getName(), opened.getComponent().getClassName());
        StudyPayActivity course = Robolectric.buildActivity(StudyPayActivity.class, opened).setup().get();
        // The course is ready once the right fragment has its fenjiBean and the name view shows
        // text.
        run(() -> course.tabsPagerView.rightFragment.fenjiBean != null
                && ((TextView) course.tabsPagerView.rightFragment.nameView).getText().length() > 0);
        // The course's player is read from the DateTimeSelectListener singleton's holder field.
        ExoVideoView player = (ExoVideoView) com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener.getInstance().holder;
        run(() -> played(player), 30_000);
        assertTrue("the first episode plays: " + state(player), played(player));
        texts = ScreenReport.show("study-course", course);
        assertTrue(texts.toString(), texts.contains("选集") && texts.contains("第一讲 抗生素分类"));

        // The player's screen button opens the landscape activity, which must still show the first
        // episode's title.
        player.getScreen().performClick();
        Intent landscape = next(course);
        assertEquals(StudyPlayHorizontalActivity.class.getName(), landscape.getComponent().getClassName());
        StudyPlayHorizontalActivity full = Robolectric.buildActivity(StudyPlayHorizontalActivity.class, landscape).setup().get();
        texts = ScreenReport.show("study-landscape", full);
        assertTrue(texts.toString(), texts.contains("第一讲 抗生素分类"));
    }

    /** ExoPlayer took the stand-in's media and plays it, or played it to its end (no error). */
    private static boolean played(ExoVideoView view) {
        // The player is read from the private mExoPlayer field. It is null until playback has
        // started.
        ExoPlayer player = field(view, "mExoPlayer", ExoPlayer.class);
        // READY and ENDED both count as played, so a short media that has already finished still
        // passes, but only when there is no player error.
        return player != null && player.getPlayerError() == null
                && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_ENDED);
    }

    /**
     * Builds the failure message for played: the playback state, play-when-ready and error, or no
     * player when none was created.
     */
    private static String state(ExoVideoView view) {
        ExoPlayer player = field(view, "mExoPlayer", ExoPlayer.class);
        return player == null ? "no player" : player.getPlaybackState() + " " + player.getPlayWhenReady() + " " + player.getPlayerError();
    }

    /**
     * getDeclaredField looks only at the object's runtime class, not its superclasses. Any
     * reflection failure becomes an AssertionError, so the test fails at that point.
     */
    private static <T> T field(Object owner, String name, Class<T> type) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return type.cast(f.get(owner));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of a list row, laid out. */
    static View item(RecyclerView recycler, int position) throws InterruptedException {
        // Each pass measures and lays out again, because the holder for the position exists only
        // after layout places the row.
        run(() -> {
            // The width is exactly 1080 and the height at most 3000, so the first rows of a list
            // fit and get laid out.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, recycler.getMeasuredWidth(), recycler.getMeasuredHeight());
            return recycler.findViewHolderForAdapterPosition(position) != null;
        });
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The one-element array lets the lambda store the intent it polls for.
     */
    static Intent next(Activity from) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // is returned once.
        run(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("a screen opens", intent[0]);
        return intent[0];
    }

    /**
     * Ten seconds is the default wait, enough for ordinary answers; player starts pass 30 seconds.
     */
    static void run(BooleanSupplier done) throws InterruptedException {
        run(done, 10_000);
    }

    /** Runs the main looper, moving the clock on (players and animations), until done or the time is up. */
    static void run(BooleanSupplier done, long millis) throws InterruptedException {
        // The limit is wall time, not looper time. run never fails on its own, so callers assert
        // the condition again afterwards.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Each pass sleeps 10 ms for real and moves the looper clock 50 ms, so animations and
            // delayed posts advance about five times faster than wall time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }
}
