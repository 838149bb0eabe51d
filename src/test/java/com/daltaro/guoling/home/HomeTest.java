package com.daltaro.guoling.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daltaro.guoling.Net;
import com.daltaro.guoling.R;
import com.daltaro.guoling.ScreenReport;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_home.goods_list.GoodsListActivity;
import com.daltaro.guoling.main.page_home.home.quee.HomeQueeActivity;
import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeFragment;
import com.daltaro.guoling.main.page_home.home.z_one_home.NewHomeFragment;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import speech.SpeechRecognizer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home tab and search, logged in as a shop, against the mall stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    @Before
    public void setUp() {
        Net.login("shop01");
    }

    static MainActivity openHome() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Net.await(() -> shows(main, "限时秒杀") && shows(main, "感冒灵颗粒") && shows(main, "春节期间物流发货安排的通知"));
        return main;
    }

    static boolean shows(Activity activity, String text) {
        return ScreenReport.texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> kind) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    /** Lets answers and posted work (the search's 250 ms voice delay) run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the main looper frame by frame, drawing the screen, so drawn animations (a drawer sliding, a pager's scroll) settle. */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    @Test
    public void homeTabShowsTheMallsSectionsAndItsNoticeOpens() throws Exception {
        MainActivity main = openHome();
        List<String> texts = ScreenReport.show("home-tab", main);
        // banner-less words: the notice marquee, shortcut entries, the seckill floor, the recommended goods
        assertTrue(texts.toString(), texts.contains("品牌专区"));
        assertTrue(texts.toString(), texts.contains("本场剩余"));
        assertTrue(texts.toString(), texts.contains("热销商品"));

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        NewHomeFragment page = home.recommendFragment;
        // the top tabs after 推荐 list their category's goods: 医疗器械 holds two
        assertEquals("[推荐, 中西成药, 医疗器械]", home.titles.toString());
        com.daltaro.guoling.main.page_home.home.more.MoreListFragment apparatus =
                (com.daltaro.guoling.main.page_home.home.more.MoreListFragment) home.fragments.get(2);
        Net.await(() -> apparatus.listView.getAdapter().getData().size() == 2);
        assertEquals(2, apparatus.listView.getAdapter().getData().size());
        // pull to refresh reloads the page and settles
        page.refreshLayout.autoRefresh(0);
        Net.await(() -> !page.refreshLayout.getState().isOpening);
        assertFalse(page.refreshLayout.getState().isOpening);
        assertTrue(shows(main, "春节期间物流发货安排的通知"));

        // a banner opens its goods; the seckill floor's "more" opens the seckill page
        com.daltaro.guoling.main.page_home.home.view.HomeBannerView banners = main.findViewById(R.id.home_banner_view);
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) banners.banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banners.banner.getCurrentItem()).itemView.performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(com.daltaro.guoling.module.goods.GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1001, goods.getIntExtra("goodsId", 0));
        page.msView.findViewById(R.id.ll_btn_scan).performClick();
        Activity seckill = next(main, com.daltaro.guoling.module.activits.SeckillActivity.class);
        assertTrue(shows(seckill, "[请输入商品名称]")); // its search box's hint

        // the goods tabs below the floors: each of the three titles on screen; 常购清单 lists the
        // goods of shop01's orders in place of the 热销商品 rows
        com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment tabs = goodsTabs(main);
        List<String> titles = ScreenReport.show("home-goods-tabs", tabs.titleRecycler);
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("热销商品", "猜您喜欢", "常购清单")));
        tabs.titleRecycler.getChildAt(2).performClick();
        Net.await(() -> tabs.goodsAdapter.getData().size() == 3);
        assertEquals(3, tabs.goodsAdapter.getData().size());

        // the notice opens its page, filled from the stand-in (the first notice, whatever the marquee flipped to)
        page.marqueeView.marqueeView.setDisplayedChild(0);
        page.marqueeView.layout.performClick();
        HomeQueeActivity notice = next(main, HomeQueeActivity.class);
        Net.await(() -> shadowOf(notice.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(notice.webView).getLastLoadDataWithBaseURL().data.contains("2月6日起依次发货"));
        assertTrue(shows(notice, "公告"));

        // the promotions' floors from the stand-in's state: combos, the group buy running now, the value packs
        Net.await(() -> {
            frames(main);
            return page.packView.isShown() && page.groupView.isShown() && grid(page.actView) != null;
        });
        List<String> pack = ScreenReport.show("home-pack", page.packView);
        assertTrue(pack.toString(), pack.contains("感冒组合装") && pack.contains("组合立省¥1.80") && pack.contains("数量2"));
        List<String> group = ScreenReport.show("home-group", page.groupView);
        assertTrue(group.toString(), group.contains("复方氨酚烷胺片") && group.contains("¥15.00") && !group.contains("阿司匹林肠溶片"));
        List<String> packs = ScreenReport.show("home-act", page.actView);
        assertTrue(packs.toString(), packs.contains("超值礼包") && packs.contains("黄芪"));
        // combos and group buys open their zones; the value packs and their cards open the promotion page (/newPromotion)
        page.packView.rightLayout.performClick();
        assertEquals("组合购专区", zone(main));
        page.groupView.moreLayout.performClick();
        assertEquals("拼团专区", zone(main));
        grid(page.actView).getChildAt(0).performClick();
        assertEquals(com.daltaro.guoling.main.page_home.prom.NewPromActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.actView.rightLayout.performClick();
        assertEquals(com.daltaro.guoling.main.page_home.prom.NewPromActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // bound again with the same value packs, the floor keeps their three goods on as many banner pages
        int packPages = page.actView.banner.getRealCount();
        page.actView.setData(page.actView.data);
        assertEquals(3, page.actView.data.list.size());
        assertEquals(packPages, page.actView.banner.getRealCount());
        // 精品专享 and 爆品销售 list their goods; their 更多 opens the special district they name
        List<String> zx = ScreenReport.show("home-zx", page.zxView);
        assertTrue(zx.toString(), zx.contains("精品专享") && zx.contains("电子血压计"));
        assertTrue(ScreenReport.show("home-bp", page.bpView).contains("爆品销售"));
        assertTrue(page.zxView.right.getHeight() > 0 && ScreenReport.texts(page.zxView.right).contains("更多 >"));
        page.zxView.right.performClick();
        assertEquals(31, district(main));
        page.bpView.rightLayout.performClick();
        assertEquals(29, district(main));
        // the diy floors (本周推荐, 新品上市) show their goods under a 更多 that has a size
        List<String> diy = ScreenReport.show("home-diy", page.recoView);
        assertTrue(diy.toString(), diy.contains("布洛芬缓释胶囊") && diy.contains("医用外科口罩"));
        View more = page.recoView.recyclerView.getChildAt(0).findViewById(R.id.reco_more);
        assertTrue(more.getWidth() > 0 && more.getHeight() > 0 && more.hasOnClickListeners());
        // each one's 更多 opens its own special district, which lists the floor's goods
        Thread.sleep(400);
        page.recoView.recyclerView.getChildAt(1).findViewById(R.id.reco_more).performClick();
        assertEquals(34, district(main));
        Thread.sleep(400);
        more.performClick();
        com.daltaro.guoling.main.page_home.diy_room.DiyListActivity list = next(main, com.daltaro.guoling.main.page_home.diy_room.DiyListActivity.class);
        assertEquals(33, list.postDiy.specialDistrictId);
        Net.await(() -> shows(list, "金银花"));
        List<String> listed = ScreenReport.show("home-diy-more", list);
        assertTrue(listed.toString(), listed.contains("本周推荐") && listed.contains("复方丹参滴丸") && !listed.contains("黄芪"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void swipesOnTheFloorsScrollTheHomeToTheWeeksPicksMoreAndAFingerOpensIt() throws Exception {
        MainActivity main = openHome();
        NewHomeFragment page = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1")).recommendFragment;
        Net.await(() -> {
            frames(main);
            return page.recoView.recyclerView.getChildCount() > 0;
        });
        // a slow swipe up on the shortcut grid takes the floors (main_appbar) up with the finger
        swipeUp(main);
        assertTrue("bar at " + page.appBarLayout.getTop(), page.appBarLayout.getTop() < -300);
        // more swipes bring 本周推荐's 更多 on screen, and a tap on it opens its special district
        View more = page.recoView.recyclerView.getChildAt(0).findViewById(R.id.reco_more);
        Rect seen = new Rect();
        for (int i = 0; i < 10 && !(more.getGlobalVisibleRect(seen) && seen.height() == more.getHeight()); i++) swipeUp(main);
        ScreenReport.show("home-swiped-to-reco", main);
        com.daltaro.guoling.buy.BuyFlowTest.tap(more);
        assertEquals(33, district(main));
    }

    /** A finger's slow swipe up the screen, from 70% to 25% of its height over half a second, resting before it lifts. */
    public static void swipeUp(Activity activity) {
        View root = activity.getWindow().getDecorView();
        float x = root.getWidth() / 2f, from = root.getHeight() * 0.7f, to = root.getHeight() * 0.25f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            float y = i < 30 ? from + (to - from) * i / 30 : to;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The goods tabs below the home floors (HomeButFragment), once their first tab holds goods. */
    static com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment goodsTabs(MainActivity main) throws InterruptedException {
        NewHomeFragment page = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1")).recommendFragment;
        com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment but = null;
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment) but = (com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment) f;
        }
        com.daltaro.guoling.main.page_home.home.view.but.HomeButFragment tabs = but;
        Net.await(() -> tabs.goodsAdapter.getData().size() > 0);
        frames(main);
        return tabs;
    }

    /** The special district (DiyListActivity) that the activity started last. */
    static int district(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(com.daltaro.guoling.main.page_home.diy_room.DiyListActivity.class.getName(), intent.getComponent().getClassName());
        return ((com.daltaro.guoling.bean.base.PostDiy) intent.getSerializableExtra("postDiy")).specialDistrictId;
    }

    /** The title of the zone that the activity started last. */
    static String zone(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(com.daltaro.guoling.main.page_home.zone_all.ZoneApartActivity.class.getName(), intent.getComponent().getClassName());
        return ((com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean) intent.getSerializableExtra("ZoneTitleBean")).title;
    }

    /** The value packs' grid of goods cards (CityAdapter) once it holds cards, or null. */
    static androidx.recyclerview.widget.RecyclerView grid(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.daltaro.guoling.dialog.addess.CityAdapter
                && ((androidx.recyclerview.widget.RecyclerView) v).getChildCount() > 0) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = grid(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The recommended strip (HomeTJView): an empty list after its goods leaves them shown, and a tap opens the goods tapped. */
    @Test
    public void theRecommendedStripKeepsItsGoodsWhenAnEmptyListComes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.daltaro.guoling.main.page_home.home.view.HomeTJView strip = new com.daltaro.guoling.main.page_home.home.view.HomeTJView(activity);
        activity.setContentView(strip);
        com.daltaro.guoling.bean.goods.Goods goods = new com.daltaro.guoling.bean.goods.Goods();
        goods.setId(1001);
        goods.setName("感冒灵颗粒");
        strip.setData(new java.util.ArrayList<>(java.util.Collections.singletonList(goods)));
        strip.setData(new java.util.ArrayList<>());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.recycler.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.daltaro.guoling.module.goods.GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, opened.getIntExtra("goodsId", 0));
    }

    @Test
    public void aKeywordTypedInTheHomeSearchListsTheGoodsWhoseNamesHoldIt() throws Exception {
        MainActivity main = openHome();
        HomeSearchView box = main.findViewById(R.id.home_search_view);
        box.searchButton.performClick();
        HuntNewActivity hunt = next(main, HuntNewActivity.class);

        hunt.searchView.searchEdit.setText("感冒");
        Net.await(() -> hunt.hintFragment.getRootView().getVisibility() == View.VISIBLE && shows(hunt, "感冒灵颗粒"));
        ScreenReport.show("search-hints", hunt);
        assertTrue(shows(hunt, "感冒灵颗粒"));

        hunt.searchView.searchButton.performClick();
        ShadowLooper.idleMainLooper();
        GoodsListActivity list = next(hunt, GoodsListActivity.class);
        Net.await(() -> shows(list, "感冒灵颗粒"));
        ScreenReport.show("search-result", list);
        List<String> names = new java.util.ArrayList<>();
        for (Object g : list.listView.getAdapter().getData()) names.add(((com.daltaro.guoling.bean.goods.Goods) g).getName());
        assertEquals(java.util.Collections.singletonList("感冒灵颗粒"), names);
        assertEquals("感冒", list.words.keyWords);

        // back on the search, a word searched at once: its hints answer under its list; back again, the next word's hints still show
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(hunt);
        hunt.searchView.searchEdit.setText("感冒灵");
        Thread.sleep(400);
        hunt.searchView.searchButton.performClick();
        next(hunt, GoodsListActivity.class);
        Net.await(() -> hunt.hintFragment.pendingCount == 3);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(hunt);
        hunt.searchView.searchEdit.setText("安泰");
        Net.await(() -> ScreenReport.texts(hunt.hintFragment.getRootView()).contains("厂家名"));
        ScreenReport.show("search-hints-again", hunt);
        assertEquals(java.util.Arrays.asList("厂家名", "安泰制药股份有限公司"), ScreenReport.texts(hunt.hintFragment.getRootView()));
    }

    @Test
    public void speechSearchSearchesWhatWasHeardAndNothingHeardSearchesNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuntNewActivity.class).putExtra("type", 0);
        HuntNewActivity hunt = Robolectric.buildActivity(HuntNewActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        hunt.yuyinLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, hunt.luyinView.getVisibility());
        assertNotNull("the recognizer was made", hunt.luyinView.recognizer);
        assertTrue(ScreenReport.show("speech-listening", hunt).contains("正在聆听，松开进行搜索"));

        // the recognizer stand-in hears nothing: letting go closes the overlay and searches nothing
        hunt.yuyinLayout.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        assertEquals(View.GONE, hunt.luyinView.getVisibility());
        assertNull(shadowOf(hunt).getNextStartedActivity());
        assertFalse(hunt.isFinishing());

        // it hears a phrase: the result fills the overlay's box, and letting go searches it
        SpeechRecognizer.setTestHeard("感冒");
        try {
            hunt.yuyinLayout.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 10, 10, 0));
            ShadowLooper.idleMainLooper();
            assertTrue(ScreenReport.show("speech-heard", hunt).contains("感冒"));
            assertEquals("感冒", hunt.luyinView.luyinText.getText().toString());
        } finally {
            SpeechRecognizer.setTestHeard(null);
        }
        hunt.yuyinLayout.dispatchTouchEvent(MotionEvent.obtain(1000, 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        assertEquals(View.GONE, hunt.luyinView.getVisibility());
        assertEquals("感冒", hunt.searchView.searchEdit.getText().toString());
        Net.await(() -> hunt.hintFragment.getRootView().getVisibility() == View.VISIBLE && shows(hunt, "感冒灵颗粒"));
        ScreenReport.show("speech-search-hints", hunt);
        assertTrue(shows(hunt, "感冒灵颗粒"));
    }
}
