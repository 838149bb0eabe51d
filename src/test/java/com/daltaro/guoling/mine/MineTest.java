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

import org.junit.After;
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
    @After
    public void letAnswersArrive() throws InterruptedException {
        Net.settle();
    }

    static server.MallServer mall;

    /** Opens the main screen on the mine tab as the bottom bar does, logged in as shop01. */
    static MainActivity mineTab() throws Exception {
        return mineTab("shop01");
    }

    /** Opens the main screen on the mine tab as the bottom bar does, logged in as this account. */
    static MainActivity mineTab(String account) throws Exception {
        mall = Net.login(account);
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
        // the extras travel as a parcel, as between Android's processes (a Serializable arrives as a copy)
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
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

    /** The content of the popup window shown last (the app's popups stand on PopupWindow). */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }

    static boolean popupShows(String text) {
        View p = popup();
        if (p == null) return false;
        for (String t : ScreenReport.texts(p)) if (t.contains(text)) return true;
        return false;
    }

    /** Taps a button the way a person does: not within the app's double-tap guard (350 ms) of the last tap. */
    static void press(Activity a, int id) throws InterruptedException {
        Thread.sleep(400);
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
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
    public void favouritesGoIntoTheCartThenAreRemoved() throws Exception {
        MainActivity main = mineTab();
        com.google.gson.JsonObject shop = mall.part(server.AccountPaths.class).find("shop01");
        mall.part(server.HomePaths.class).favourites(shop).addAll(java.util.Arrays.asList(1001, 1002));
        mine(main).orderView.scLayout.performClick();
        Activity favourites = next(main, com.daltaro.guoling.ui.activits.CommonListActivity.class);
        Net.await(() -> shows(favourites, "复方氨酚烷胺片"));
        List<String> texts = ScreenReport.show("mine-favourites", favourites);
        assertTrue(texts.toString(), texts.contains("我的收藏") && texts.contains("感冒灵颗粒") && texts.contains("全选")
                && texts.contains("取消收藏") && texts.contains("加入购物车"));

        // 全选 then 加入购物车: both goods are in the cart
        favourites.findViewById(R.id.check_all).performClick();
        press(favourites, R.id.tv_btn_buy);
        server.BuyPaths cart = mall.part(server.BuyPaths.class);
        Net.await(() -> cart.inCart(shop, "1001") > 0 && cart.inCart(shop, "1002") > 0);
        // 取消收藏: the list and the account's favourites are empty
        press(favourites, R.id.tv_btn_cancel);
        Net.await(() -> mall.part(server.HomePaths.class).favourites(shop).isEmpty() && !shows(favourites, "感冒灵颗粒"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        press(favourites, R.id.iv_btn_back);
        assertTrue(favourites.isFinishing());
    }

    @Test
    public void regularListShowsTheGoodsOfTheShopsOrders() throws Exception {
        MainActivity main = mineTab();
        tap(main.getWindow().getDecorView(), "常购清单");
        Activity regular = next(main, com.daltaro.guoling.ui.activits.CommonListActivity.class);
        Net.await(() -> shows(regular, "蒙脱石散"));
        List<String> texts = ScreenReport.show("mine-regular", regular);
        // shop01's seed orders: 感冒灵颗粒 in two, 复方氨酚烷胺片 and 蒙脱石散 in one each (its cancelled order not counted)
        assertTrue(texts.toString(), texts.contains("常购清单") && texts.indexOf("感冒灵颗粒") >= 0
                && texts.get(texts.indexOf("感冒灵颗粒") + 1).equals("已购2次") && texts.contains("复方氨酚烷胺片")
                && texts.get(texts.indexOf("蒙脱石散") + 1).equals("已购1次"));
        // a finger on the first row opens its goods (感冒灵颗粒, 1001); one on the row's cart button puts it into the cart
        View row = find(regular.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class).getChildAt(0);
        com.daltaro.guoling.buy.BuyFlowTest.tap(row);
        Intent detail = shadowOf(regular).getNextStartedActivity();
        assertNotNull("a tap on the row opens the goods", detail);
        assertEquals(com.daltaro.guoling.module.goods.GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001, detail.getIntExtra("goodsId", 0));
        com.google.gson.JsonObject shop = mall.part(server.AccountPaths.class).find("shop01");
        com.daltaro.guoling.buy.BuyFlowTest.tap(row.findViewById(R.id.cl_content));
        Net.await(() -> popupShows("成功加入购物车"));
        assertEquals(1.0, mall.part(server.BuyPaths.class).inCart(shop, "1001"), 0);
        // the message popup (XXPopup): a card 3/4 of the screen wide in its middle, holding the message and
        // 确定 alone (no 取消); 确定 tapped where it shows closes it
        View screen = popup().getRootView(), card = popup().findViewById(R.id.simple_dlg_lyout);
        ScreenReport.show("mine-regular-added", screen);
        int[] at = com.daltaro.guoling.promo.PromoLinksTest.at(card);
        assertEquals(screen.getWidth() * 0.75, card.getWidth(), 2);
        assertEquals(screen.getWidth() / 2f, at[0] + card.getWidth() / 2f, 2);
        assertEquals(screen.getHeight() / 2f, at[1] + card.getHeight() / 2f, 2);
        assertEquals("[成功加入购物车, 确定]", ScreenReport.texts(card).toString());
        com.daltaro.guoling.buy.BuyFlowTest.tap(card.findViewById(R.id.simple_dlg_ok));
        assertEquals(null, popup());
    }

    @Test
    public void feedbackRefusedEmptyThenSentShowsInMessages() throws Exception {
        MainActivity main = mineTab();
        tap(main.getWindow().getDecorView(), "意见反馈");
        NewFeedbackActivity feed = next(main, NewFeedbackActivity.class);
        // the type row opens the list of types; a type tapped is the one chosen
        feed.typeLayout.performClick();
        Net.await(() -> popupShows("商品相关"));
        View types = popup();
        assertTrue(ScreenReport.show("mine-feedback-types", types).contains("取消"));
        tap(types, "商品相关");
        assertEquals("商品相关", feed.typeText.getText().toString());
        type(feed, R.id.et_phone, "13800000001");
        press(feed, R.id.tv_btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feed, R.id.et_content, "到货包装破损");
        press(feed, R.id.tv_btn_submit);
        Net.await(() -> popupShows("反馈发送成功"));
        assertTrue(popupShows("反馈发送成功"));
        ScreenReport.show("mine-feedback", feed);

        mine(main).topView.getMsgView().performClick();
        ShadowLooper.idleMainLooper();
        Activity msg = next(main, com.daltaro.guoling.main.page_min.msg.MsgActivity.class);
        tap(msg.getWindow().getDecorView(), "反馈消息");
        Activity list = next(msg, com.daltaro.guoling.main.page_min.msg.MsgItemActivity.class);
        Net.await(() -> shows(list, "到货包装破损"));
        assertTrue(ScreenReport.show("mine-feedback-list", list).contains("到货包装破损"));
        tap(list.getWindow().getDecorView(), "GuoLing：");
        Activity detail = next(list, com.daltaro.guoling.main.page_min.msg.detail.FeedbackDetailActivity.class);
        List<String> texts = ScreenReport.show("mine-feedback-detail", detail);
        assertTrue(texts.toString(), texts.contains("商品相关") && texts.contains("到货包装破损"));
    }

    @Test
    public void feedbackReplyPictureOpensInThePreview() throws Exception {
        MainActivity main = mineTab();
        mine(main).topView.getMsgView().performClick();
        ShadowLooper.idleMainLooper();
        Activity msg = next(main, com.daltaro.guoling.main.page_min.msg.MsgActivity.class);
        tap(msg.getWindow().getDecorView(), "反馈消息");
        Activity list = next(msg, com.daltaro.guoling.main.page_min.msg.MsgItemActivity.class);
        Net.await(() -> shows(list, "配送时间比约定晚了两天"));
        tap(list.getWindow().getDecorView(), "GuoLing：已联系物流，后续订单优先配送");
        Activity detail = next(list, com.daltaro.guoling.main.page_min.msg.detail.FeedbackDetailActivity.class);
        assertTrue(ScreenReport.show("mine-feedback-reply", detail).contains("已联系物流，后续订单优先配送"));
        ViewGroup pictures = detail.findViewById(R.id.rv_img);
        detail.getWindow().getDecorView().measure(720, 1280);
        detail.getWindow().getDecorView().layout(0, 0, 720, 1280);
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Activity preview = next(detail, com.daltaro.guoling.ui.activits.PicturePreviewActivity.class);
        assertEquals("https://img.shop.example/feedback/1-1.jpg", preview.getIntent().getStringExtra("url"));
        assertTrue(ScreenReport.show("mine-picture-preview", preview).contains("浏览"));
        // the title bar shows no blank right button; its back closes the preview
        assertEquals(View.GONE, preview.findViewById(R.id.tv_title_right).getVisibility());
        View back = preview.findViewById(R.id.iv_btn_back);
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void transferChosenInThePayDialogShowsTheBankPicture() throws Exception {
        Net.login("shop01");
        Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.daltaro.guoling.tools.CommonUtils.loadPayList(host, 1, "DD202612030001", "订单支付", 120.0, null);
        Net.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.daltaro.guoling.dialog.PayTypeDialog);
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Thread.sleep(400);
        tap(pay.getWindow().getDecorView(), "对公转账");
        com.daltaro.guoling.ui.activits.TransferActivity transfer = next(host, com.daltaro.guoling.ui.activits.TransferActivity.class);
        Net.await(() -> !transfer.bankImageUrl.isEmpty());
        assertEquals("https://img.shop.example/bank/transfer.png", transfer.bankImageUrl);
        List<String> texts = ScreenReport.show("mine-transfer", transfer);
        assertTrue(texts.toString(), texts.contains("对公转账") && texts.contains("保存相册"));
    }

    @Test
    public void unreadNoticesCountedAndOpenedInDetail() throws Exception {
        MainActivity main = mineTab();
        mine(main).topView.getMsgView().performClick();
        Activity msg = next(main, com.daltaro.guoling.main.page_min.msg.MsgActivity.class);
        TextView count = msg.findViewById(R.id.msg_xt_num);
        Net.await(() -> "2".contentEquals(count.getText()));
        assertEquals("2", count.getText().toString());
        ScreenReport.show("mine-messages", msg);
        tap(msg.getWindow().getDecorView(), "系统消息");
        Activity notices = next(msg, com.daltaro.guoling.main.page_min.msg.MsgItemActivity.class);
        Net.await(() -> shows(notices, "资质年审提醒"));
        ScreenReport.show("mine-notices", notices);
        tap(notices.getWindow().getDecorView(), "查看详情");
        Activity detail = next(notices, com.daltaro.guoling.main.page_min.msg.detail.NoticeDetailActivity.class);
        assertTrue(ScreenReport.show("mine-notice", detail).toString(), shows(detail, "请在到期前上传新的药品经营许可证"));

    }

    @Test
    public void demandPublishedShowsInMyDemands() throws Exception {
        MainActivity main = mineTab();
        tap(main.getWindow().getDecorView(), "我的求购");
        org.robolectric.android.controller.ActivityController<com.daltaro.guoling.main.page_min.demand.DemandListActivity> listing =
                Robolectric.buildActivity(com.daltaro.guoling.main.page_min.demand.DemandListActivity.class,
                        shadowOf(main).getNextStartedActivity()).setup();
        Activity list = listing.get();
        tap(list.getWindow().getDecorView(), "添加");
        com.daltaro.guoling.main.page_min.demand.DemandAddActivity add =
                next(list, com.daltaro.guoling.main.page_min.demand.DemandAddActivity.class);
        type(add, R.id.et_name, "阿莫西林胶囊");
        type(add, R.id.et_company, "华北制药");
        type(add, R.id.et_model, "0.25g*24粒");
        add.timeText.setText("2027-06-30"); // what the date picker sets
        type(add, R.id.et_num, "0");
        type(add, R.id.et_price, "12.5");
        press(add, R.id.tv_btn_submit);
        assertEquals("求购数量不能小于0", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_num, "10");
        press(add, R.id.tv_btn_submit);
        Net.await(() -> popupShows("求购信息发布成功"));
        ScreenReport.show("mine-demand-add", add);

        listing.pause().resume();
        Net.await(() -> shows(list, "阿莫西林胶囊"));
        List<String> texts = ScreenReport.show("mine-demands", list);
        assertTrue(texts.toString(), texts.contains("阿莫西林胶囊"));
        assertTrue(texts.toString(), texts.contains("华北制药"));

        // the demand among the messages, and its detail
        mine(main).topView.getMsgView().performClick();
        ShadowLooper.idleMainLooper();
        Activity msg = next(main, com.daltaro.guoling.main.page_min.msg.MsgActivity.class);
        tap(msg.getWindow().getDecorView(), "求购消息");
        Activity replies = next(msg, com.daltaro.guoling.main.page_min.msg.MsgItemActivity.class);
        Net.await(() -> shows(replies, "阿莫西林胶囊"));
        tap(replies.getWindow().getDecorView(), "GuoLing：");
        Activity detail = next(replies, com.daltaro.guoling.main.page_min.msg.detail.DemandDetailActivity.class);
        assertTrue(ScreenReport.show("mine-demand-detail", detail).toString(), shows(detail, "阿莫西林胶囊"));
    }

    @Test
    public void qualificationResubmittedShowsUnderReview() throws Exception {
        MainActivity main = mineTab();
        Net.await(() -> com.daltaro.guoling.manage.UserStore.getUser().licence.size() > 0);
        tap(main.getWindow().getDecorView(), "我的资质");
        Activity qual = next(main, com.daltaro.guoling.main.page_min.qual.QualActivity.class);
        Net.await(() -> shows(qual, "2030-12-31"));
        List<String> texts = ScreenReport.show("mine-qual", qual);
        assertTrue(texts.toString(), texts.contains("药品经营许可证"));
        assertTrue(texts.toString(), texts.contains("有效期至 2030-12-31"));

        press(qual, R.id.qual_next);
        Activity add = next(qual, com.daltaro.guoling.main.page_min.qual.QualAddActivity.class);
        Net.await(() -> shows(add, "审核通过"));
        ScreenReport.show("mine-qual-add", add);
        press(add, R.id.qual_btn_edit);

        // editing, a licence's picture cell opens the gallery (the person lets the app read pictures; PictureSelector
        // takes a tap within 600 ms of the clock's start for a double tap)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View cell = add.findViewById(R.id.qual_item_re).findViewById(R.id.qul_img_img);
        assertTrue("the picture cell shows", cell.getWidth() > 0 && cell.getHeight() > 0);
        cell.performClick();
        ShadowLooper.idleMainLooper();
        next(add, com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class);
        // a picked picture uploads; deleted before the upload answers, its cell stays empty; picked again, it is kept
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) ((View) cell.getParent()).getParent();
        int slot = grid.getChildAdapterPosition((View) cell.getParent());
        com.daltaro.guoling.bean.min_bean.qual.PictureItem picture = (com.daltaro.guoling.bean.min_bean.qual.PictureItem) ((com.daltaro.guoling.main.page_min.qual.adapter.QualImgAdapter) grid.getAdapter()).getItem(slot);
        pickPicture(grid, slot, 4, picture);
        deleteWhileUploading(grid, slot);
        assertEquals("the deleted picture stays deleted", "", picture.url);
        pickPicture(grid, slot, 4, picture);
        Net.await(() -> !picture.url.isEmpty() && picture.bd_url.isEmpty());
        assertTrue(picture.url, picture.url.startsWith("https://img.shop.example/upload/"));
        press(add, R.id.qual_btn_submit);
        assertTrue(popupShows("确认无误"));
        Thread.sleep(400);
        tap(popup(), "确认无误");
        Net.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Activity again = next(add, com.daltaro.guoling.main.page_min.qual.QualAddActivity.class);
        Net.await(() -> shows(again, "审核中"));
        assertTrue(ScreenReport.show("mine-qual-review", again).contains("审核中"));
    }

    /** The back arrows of the demands, a message list and a message's detail close their screens. */
    @Test
    public void backArrowsCloseTheirScreens() throws Exception {
        MainActivity main = mineTab();
        tap(main.getWindow().getDecorView(), "我的求购");
        Activity demands = next(main, com.daltaro.guoling.main.page_min.demand.DemandListActivity.class);
        mine(main).topView.getMsgView().performClick();
        ShadowLooper.idleMainLooper();
        Activity msg = next(main, com.daltaro.guoling.main.page_min.msg.MsgActivity.class);
        tap(msg.getWindow().getDecorView(), "系统消息");
        Activity notices = next(msg, com.daltaro.guoling.main.page_min.msg.MsgItemActivity.class);
        Net.await(() -> shows(notices, "资质年审提醒"));
        tap(notices.getWindow().getDecorView(), "查看详情");
        Activity detail = next(notices, com.daltaro.guoling.main.page_min.msg.detail.NoticeDetailActivity.class);
        ScreenReport.show("mine-notice-back", detail);
        for (Activity screen : new Activity[]{detail, notices, demands}) {
            View back = screen.findViewById(R.id.iv_btn_back);
            assertTrue(screen.getLocalClassName(), back.isShown() && back.getWidth() > 0 && back.getHeight() > 0);
            Thread.sleep(400);
            back.performClick();
            assertTrue(screen.getLocalClassName(), screen.isFinishing());
        }
    }

    /** A shop with nothing uploaded (shop02, a clinic) reaches its qualifications: those its level asks for, none uploaded. */
    @Test
    public void qualificationsOfAShopWithNothingUploaded() throws Exception {
        MainActivity main = mineTab("shop02");
        Net.await(() -> shows(main, "康宁诊所"));
        tap(main.getWindow().getDecorView(), "我的资质");
        Activity qual = next(main, com.daltaro.guoling.main.page_min.qual.QualActivity.class);
        Net.await(() -> shows(qual, "上传资质"));
        List<String> texts = ScreenReport.show("mine-qual-none", qual);
        assertTrue(texts.toString(), texts.contains("医疗机构执业许可证") && texts.contains("营业执照"));
        assertTrue(texts.toString(), texts.contains("未上传") && !texts.contains("药品经营许可证"));
    }

    /** A shop whose rebates are counted by month (shop02) sees each month's rate, as the rule gives it. */
    @Test
    public void rebatesByMonthShowTheRateOfTheRule() throws Exception {
        MainActivity main = mineTab("shop02");
        Net.await(() -> shows(main, "本月返利"));
        Net.quiet(); // the account's rebate rule, which the tap reads, comes in a later answer
        tap(main.getWindow().getDecorView(), "本月返利");
        Activity rebates = next(main, com.daltaro.guoling.main.page_min.fanli_del.FanliBymonthActivity.class);
        Net.await(() -> shows(rebates, "2026-12"));
        List<String> texts = ScreenReport.show("mine-rebates-month", rebates);
        assertTrue(texts.toString(), shows(rebates, "按订单实付金额的2%返还"));
        assertTrue(texts.toString(), texts.contains("2%") && !texts.contains("0%"));
        // a month's row counts its orders and has no order number
        assertTrue(texts.toString(), texts.contains("有效订单：") && texts.contains("1单") && !texts.contains("订单号："));

        // another month, picked on the month wheels (the first month the wheel offers this year), then 搜索
        press(rebates, R.id.fanli_yue);
        ((com.contrarywind.view.WheelView) rebates.findViewById(R.id.wheel_month)).setCurrentItem(0);
        press(rebates, R.id.btnSubmit);
        TextView month = rebates.findViewById(R.id.fanli_yue);
        assertTrue(month.getText().toString(), month.getText().toString().matches("\\d{4}-01"));
        press(rebates, R.id.fanli_ok2);
        TextView total = rebates.findViewById(R.id.fanli_price);
        Net.await(() -> "¥0.00".contentEquals(total.getText()));
        texts = ScreenReport.show("mine-rebates-other-month", rebates);
        assertTrue(texts.toString(), !texts.contains("2026-12") && texts.contains("¥0.00"));
    }

    /** The assets page's red packets (balance, packets, their log) and its expired coupons, opened from the mine tab. */
    @Test
    public void redPacketsAndExpiredCouponsOfTheAssetsPage() throws Exception {
        MainActivity main = mineTab();
        com.google.gson.JsonObject shop = mall.part(server.AccountPaths.class).find("shop01");
        server.PromoPaths promo = mall.part(server.PromoPaths.class);
        // a coupon the shop took that ran out last month
        com.google.gson.JsonObject old = null;
        for (com.google.gson.JsonElement c : promo.coupons) if (c.getAsJsonObject().get("id").getAsInt() == 102) old = c.getAsJsonObject().deepCopy();
        old.addProperty("useStartDate", "2026-10-01");
        old.addProperty("useEndDate", "2026-11-30");
        promo.heldCoupons(shop).add(old);

        Net.await(() -> shows(main, "12.5"));
        com.daltaro.guoling.main.page_min.min_new.view.MinnTopView top = find(main.getWindow().getDecorView(), com.daltaro.guoling.main.page_min.min_new.view.MinnTopView.class);
        tap(top, "红包");
        Activity means = next(main, com.daltaro.guoling.module.means.MeansActivity.class);
        Net.await(() -> shows(means, "面额：20.00") && shows(means, "¥12.50"));
        List<String> texts = ScreenReport.show("mine-red-packets", means);
        assertTrue(texts.toString(), texts.contains("¥12.50") && texts.contains("剩余可用金额：12.50") && texts.contains("面额：10.00"));

        tap(means.getWindow().getDecorView(), "查看使用记录");
        Activity log = next(means, com.daltaro.guoling.ui.activits.CommonListActivity.class);
        Net.await(() -> shows(log, "红包发放"));
        texts = ScreenReport.show("mine-red-packet-log", log);
        assertTrue(texts.toString(), texts.contains("+ 20.00") && texts.contains("- 7.50") && !texts.contains("线上充值"));

        // the coupons tab, then its 已过期 tab
        com.google.android.material.tabs.TabLayout tabs = means.findViewById(R.id.means_tab);
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        Net.await(() -> means.findViewById(R.id.coupon_means_tab) != null);
        ((com.google.android.material.tabs.TabLayout) means.findViewById(R.id.coupon_means_tab)).getTabAt(2).select();
        Net.await(() -> shows(means, "感冒用药券"));
        texts = ScreenReport.show("mine-coupons-expired", means);
        assertTrue(texts.toString(), texts.contains("感冒用药券") && texts.contains("使用时间：10-01至11-30"));
    }

    /** Hands a picked picture to the grid's cell at slot, as the gallery's result does (MultiRoleCallback of kind). */
    public static void pickPicture(androidx.recyclerview.widget.RecyclerView grid, int slot, int kind, Object item) throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("licence", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        new androidx.appcompat.app.MultiRoleCallback(grid.getAdapter(), kind, item, grid.findViewHolderForAdapterPosition(slot)).onResult(new java.util.ArrayList<>(List.of(media)));
    }

    /** The cell's rebind sends the picked picture's upload, and its delete is tapped before the answer is taken in. */
    public static void deleteWhileUploading(androidx.recyclerview.widget.RecyclerView grid, int slot) throws Exception {
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        grid.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.qul_img_del).performClick();
        Net.quiet();
    }

    static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rebatesOpenFromTheMineTab() throws Exception {
        MainActivity main = mineTab();
        Net.await(() -> shows(main, "会员专区"));
        tap(main.getWindow().getDecorView(), "本月返利");
        Activity rebates = next(main, com.daltaro.guoling.main.page_min.fanli_del.FanliBynoActivity.class);
        Net.await(() -> shows(rebates, "DD202612030003"));
        List<String> texts = ScreenReport.show("mine-rebates", rebates);
        assertTrue(texts.toString(), texts.contains("¥150.00")); // the rebates of all three orders
        // rows labelled, more than one to a screen; an order's row counts no orders, so shows no "0单"
        assertTrue(texts.toString(), texts.stream().filter("返利金额："::equals).count() > 1 && texts.contains("订单号：") && !texts.contains("0单"));

        // from the 1st of December on: the start of the time range, picked in the date dialog, and 搜索
        press(rebates, R.id.tiywy_stime);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TextView start = rebates.findViewById(R.id.tiywy_stime);
        assertEquals("2026-12-01", start.getText().toString());
        press(rebates, R.id.fanli_ok);
        TextView total = rebates.findViewById(R.id.fanli_price);
        Net.await(() -> "¥50.00".contentEquals(total.getText()));
        texts = ScreenReport.show("mine-rebates-from-december", rebates);
        assertTrue(texts.toString(), texts.contains("DD202612030003") && !texts.contains("DD202611020001"));
        assertEquals("¥50.00", total.getText().toString());
    }

    @Test
    public void addressAndAssetsShowWhatTheStandInHolds() throws Exception {
        MainActivity main = mineTab();
        // the address, as the personal information list opens it
        Activity info = Robolectric.buildActivity(com.daltaro.guoling.main.page_min.msg_user.UserMsgListActivity.class).setup().get();
        info.findViewById(R.id.msg_user_dzhi).performClick();
        Activity address = next(info, com.daltaro.guoling.ui.activits.AddressActivity.class);
        Net.await(() -> shows(address, "龙溪街道"));
        List<String> texts = ScreenReport.show("mine-address", address);
        assertTrue(texts.toString(), texts.contains("张三"));
        assertTrue(texts.toString(), texts.contains("重庆市渝北区 龙溪街道金开大道88号"));

        // the assets page from the mine tab, its balance tab first
        Net.await(() -> shows(main, "5000"));
        tap(main.getWindow().getDecorView(), "我的资产");
        Activity means = next(main, com.daltaro.guoling.module.means.MeansActivity.class);
        Net.await(() -> shows(means, "线上充值"));
        List<String> log = ScreenReport.show("mine-means", means);
        assertTrue(log.toString(), log.contains("线上充值"));
        assertTrue(log.toString(), log.contains("+ 2000.00"));
    }

    @Test
    public void withdrawalLeavesTheBalanceAndShowsInItsHistory() throws Exception {
        MainActivity main = mineTab();
        Net.await(() -> shows(main, "5000")); // the mine tab stores the assets it reads
        tap(main.getWindow().getDecorView(), "我的资产");
        Activity means = next(main, com.daltaro.guoling.module.means.MeansActivity.class);
        Net.await(() -> shows(means, "¥5000.00") || shows(means, "5000.00"));
        tap(means.getWindow().getDecorView(), "余额提现");
        Activity cash = next(means, com.daltaro.guoling.module.means.other.CashActivity.class);
        type(cash, R.id.et_name, "张三");
        type(cash, R.id.et_number, "6222020200112233");
        type(cash, R.id.et_bank, "工商银行");
        press(cash, R.id.tv_btn_submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.et_price, "300");
        press(cash, R.id.tv_btn_submit);
        Net.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        ScreenReport.show("mine-cash", cash);

        press(cash, R.id.tv_title_right);
        Activity history = next(cash, com.daltaro.guoling.ui.activits.CommonListActivity.class);
        Net.await(() -> shows(history, "余额提现-到工商银行"));
        assertTrue(ScreenReport.show("mine-cash-history", history).contains("未提现"));
        Activity assets = Robolectric.buildActivity(com.daltaro.guoling.module.means.MeansActivity.class).setup().get();
        Net.await(() -> shows(assets, "- 300.00"));
        assertTrue(ScreenReport.show("mine-means-after", assets).contains("- 300.00"));
    }

    /** Recharges 600 twice through Alipay: cancelled, the order stays unpaid; paid, the balance grows by it. */
    @Test
    public void rechargePaidThroughAlipayCreditsTheBalance() throws Exception {
        MainActivity main = mineTab();
        Net.await(() -> shows(main, "充值"));
        tap(main.getWindow().getDecorView(), "充值");
        org.robolectric.android.controller.ActivityController<com.daltaro.guoling.main.page_min.recharge.RechargeActivity> page =
                Robolectric.buildActivity(com.daltaro.guoling.main.page_min.recharge.RechargeActivity.class,
                        shadowOf(main).getNextStartedActivity()).setup();
        Activity recharge = page.get();
        Net.await(() -> shows(recharge, "充值有礼") && shows(recharge, "5000"));
        ScreenReport.show("mine-recharge", recharge);
        View tier = (View) find(recharge.getWindow().getDecorView(), "500.00").getParent(); // amount beside gift, no blank band
        assertTrue(tier.getHeight() + "px", tier.getId() == R.id.re_rec_lyout && tier.getHeight() < 70);
        com.daltaro.guoling.main.page_min.recharge.rec_pay.RecPayActivity pay = payRecharge(recharge, "600");
        Net.await(pay::isFinishing);
        assertEquals("支付已被取消", ShadowToast.getTextOfLatestToast());

        tap(main.getWindow().getDecorView(), "充值订单");
        Activity orders = next(main, com.daltaro.guoling.main.page_min.chongz_order.ChongzOrderActivity.class);
        Net.await(() -> shows(orders, "600"));
        assertTrue(ScreenReport.show("mine-recharge-orders", orders).toString(), shows(orders, "未支付"));

        com.alipay.sdk.app.PayTask.setTestResult(com.alipay.sdk.app.PayTask.STATUS_SUCCESS);
        try {
            com.daltaro.guoling.main.page_min.recharge.rec_pay.RecPayActivity paid = payRecharge(recharge, "600");
            Net.await(paid::isFinishing);
            Activity done = next(paid, com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay.CouponPayFinishActivity.class);
            ScreenReport.show("mine-recharge-paid", done);
            // Alipay tells the mall of the payment
            mall.part(server.BuyPaths.class).paidOutside(mall.part(server.AccountPaths.class).find("shop01"), paid.orderNumber);
        } finally {
            com.alipay.sdk.app.PayTask.setTestResult(null);
        }
        page.pause().resume();
        Net.await(() -> shows(recharge, "5600"));
        assertTrue(ScreenReport.show("mine-recharge-after", recharge).toString(), shows(recharge, "5600"));
    }

    /** Types the amount, places the recharge and picks Alipay in the pay-type dialog: the pay page it opens. */
    static com.daltaro.guoling.main.page_min.recharge.rec_pay.RecPayActivity payRecharge(Activity recharge, String amount) throws Exception {
        type(recharge, R.id.rec_cprice_edt, amount);
        ShadowLooper.idleMainLooper(900, java.util.concurrent.TimeUnit.MILLISECONDS); // the amount is read when typing pauses
        press(recharge, R.id.rec_ok);
        Net.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.daltaro.guoling.dialog.PayTypeDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> rows = ScreenReport.show("mine-recharge-pay-type", dialog.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("微信支付") && rows.contains("¥" + amount + ".00"));
        Thread.sleep(400);
        tap(dialog.getWindow().getDecorView(), "支付宝支付");
        return next(recharge, com.daltaro.guoling.main.page_min.recharge.rec_pay.RecPayActivity.class);
    }

    @Test
    public void invoiceSavedShowsInTheInvoicePopup() throws Exception {
        Net.login("shop01");
        Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.daltaro.guoling.base.xxbase.http.PublicHttp.getInstance().getInvoPop(host, null);
        Net.await(() -> popup() != null);
        popup().findViewById(R.id.pop_invo_go).performClick();
        ShadowLooper.idleMainLooper();
        com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity edit =
                next(host, com.daltaro.guoling.main.page_min.invoice_manage.InvoiceEditActivity.class);
        tap(edit.getWindow().getDecorView(), "增值税普通发票");
        type(edit, R.id.invo_edit_tt, "仁和大药房有限公司");
        type(edit, R.id.invo_edit_sbh, "91500000MA5U000001");
        press(edit, R.id.invo_edit_ok);
        Net.await(() -> popupShows("开票信息更新成功"));
        ScreenReport.show("mine-invoice-edit", edit);

        com.daltaro.guoling.base.xxbase.http.PublicHttp.getInstance().getInvoPop(host, null);
        Net.await(() -> popupShows("仁和大药房有限公司"));
        assertTrue(popupShows("91500000MA5U000001"));
    }

    @Test
    public void helpPageIsServedAndTheBankPageBridgeReportsBack() throws Exception {
        MainActivity main = mineTab();
        tap(main.getWindow().getDecorView(), "帮助中心");
        Activity web = next(main, com.daltaro.guoling.web.CommonWebActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://web.shop.example/"));
        try (okhttp3.Response page = com.lzy.okgo.OkGo.getInstance().getOkHttpClient()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("web.shop.example"));
        }
        // the points mall, a web page too, under its name
        Thread.sleep(400);
        tap(main.getWindow().getDecorView(), "积分商城");
        Activity points = next(main, com.daltaro.guoling.web.CommonWebActivity.class);
        assertTrue(ScreenReport.show("mine-points-mall", points).contains("积分商城"));

        // the bank's H5 pay page calls the bridge when it is done
        java.util.Map<String, String> got = new java.util.HashMap<>();
        com.ccb.ifpaysdk.activity.H5PayActivity bank = Robolectric.buildActivity(com.ccb.ifpaysdk.activity.H5PayActivity.class).create().get();
        java.util.HashMap<String, Object> registered = new java.util.HashMap<>();
        registered.put("activity", web);
        registered.put("listener", (app.callback.ResultCallback) got::putAll);
        app.globals.AppGlobals.appDelegate = new app.map.AppDelegate(null, registered);
        new app.webbridge.JsBridge(bank).sdkCallBack("SUCCESS=N&ERRORCODE=0130Z0100001&ERRORMSG=");
        ShadowLooper.idleMainLooper();
        assertEquals("N", got.get("SUCCESS"));
        assertEquals("0130Z0100001", got.get("ERRORCODE"));
        assertEquals("", got.get("ERRORMSG"));
        assertTrue(bank.isFinishing());
    }

    /** The probes: the assets page and the deposit pages open bare against an empty stand-in. */
    @Test
    public void assetsAndDepositPagesOpenWithoutAccountData() throws Exception {
        Net.mall();
        Robolectric.buildActivity(com.daltaro.guoling.module.means.MeansActivity.class).setup();
        Activity deposit = Robolectric.buildActivity(com.daltaro.guoling.module.increment.DepositActivity.class).setup().get();
        long end = System.currentTimeMillis() + 1500;
        Net.await(() -> System.currentTimeMillis() > end);
        ScreenReport.show("mine-deposit", deposit);
        Robolectric.buildActivity(com.daltaro.guoling.module.increment.IncrementOrderActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }
}
