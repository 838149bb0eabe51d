/*
 * Runs the landscape live-play screen, built around the stream state held by the
 * VideoOverlayManager singleton; its videoInfo must carry an id, or the screen finishes.
 * initCreate builds three tab pages in a fixed order: goods, chat and anchor recommendations.
 * initView binds the views, fills in the anchor details, attaches the pager to the tab strip and
 * sets the danmaku icon from the shared player. initListener wires clicks and keyboard tracking.
 * IM and live callbacks update the online count, the mute state, the goods list, the cover image
 * and the shared loaded flag, and a result for request 101 resyncs all of these.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_zb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import animation.ActionTask;
import animation.ClickDispatcher;
import animation.KeyboardPopup;
import animation.VideoOverlayManager;

import app.map.KeyboardStateListener;
import app.play.ui.PlayMsgFragment;
import app.play.ui.PlayShopFragment;
import app.play.ui.PlayTjShopFragment;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.live_bean.XMsgBean;
import com.daltaro.guoling.main.page_home.live.hv_play.view.PlayMsgView;
import com.daltaro.guoling.main.page_home.live.hv_play.view.PlayShopListView;
import com.daltaro.guoling.tools.CatePagerAdapter;
import com.daltaro.guoling.tools.ImageLoader;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.LanguageData;
import com.gardevan.live.bean.OnLine;

import file.ListUtils;

import java.util.ArrayList;

import listeners.livepage.HorizontalPlayClickListener;

public class HorizontalPlayActivity extends BaseLiveActivity {


    public static final int DEFAULT_CODE = 0;

    public SlidingTabLayout tabLayout;


    /**
     * tabTitles and fragments are filled in the same order and paired by position in the pager:
     * index 0 is goods, 1 is chat and 2 is recommendations.
     */
    public ArrayList tabTitles;
    public ArrayList fragments;
    public ViewPager viewPager;

    /**
     * Created only in initCreate; onActivityResult and the goods IM event reach into its
     * shopListView, so those paths need it to exist.
     */
    public PlayShopFragment shopListFragment;

    /**
     * addChatMessage and onActivityResult use its playMsgView directly, so this fragment must be
     * built before either runs.
     */
    public PlayMsgFragment chatFragment;

    public PlayTjShopFragment anchorListFragment;


    public ImageView anchorAvatar;
    public TextView anchorNameText;
    public TextView titleText;
    public TextView onlineText;

    public ImageView danmakuButton;
    public ImageView floatImage;
    public TextView inputText;
    public ImageView switchButton;
    public ImageView shopButton;
    public RelativeLayout rootLayout;

    public TextView sendButton;

    public LinearLayout inputLayout;
    public EditText inputEdit;
    public LinearLayout backLayout;
    public ImageView shareButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_horizontal_play;
    }

    /**
     * After the base handling, the message is appended to the chat tab's adapter and the list
     * jumps to the newest row. For example, if the adapter holds 5 items after the add, it scrolls
     * to position 4.
     */
    @Override
    public final void addChatMessage(XMsgBean chatMessage) {
        super.addChatMessage(chatMessage);
        PlayMsgView msgView = chatFragment.playMsgView;
        LogUtils.e(chatMessage);
        msgView.adapter.addData(chatMessage);
        msgView.recyclerView.scrollToPosition(msgView.adapter.getItemCount() - 1);
    }

    @Override
    public final int getLiveContainerId() {
        return R.id.zbh_live_lyout;
    }

    @Override
    public final int getRedRainViewId() {
        return R.id.zbh_red_yu;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // finish() does not return, so initCreate returns right after it, and initView and
        // initListener, which still run, return at once while the screen is finishing.
        if (VideoOverlayManager.getInstance().videoInfo == null || VideoOverlayManager.getInstance().videoInfo.id == null) {
            finish();
            return;
        }
        // The titles are rebuilt on every call, before the guard below, so initView always has
        // three labels even when the existing fragments are kept.
        tabTitles = new ArrayList();
        tabTitles.add("直播商品");
        tabTitles.add("聊天");
        tabTitles.add("主播推荐");
        // When the list already holds fragments and the goods fragment exists, those instances are
        // kept and nothing new is built.
        if (!ListUtils.isEmpty(fragments) && shopListFragment != null) {
            return;
        }
        fragments = new ArrayList();
        // The goods tab and the recommendations tab both receive the stream id under the key
        // "ids"; the chat tab gets an empty bundle.
        String ids = VideoOverlayManager.getInstance().videoInfo.id;
        Bundle bundle0 = new Bundle();
        bundle0.putString("ids", ids);
        shopListFragment = new PlayShopFragment();
        shopListFragment.setArguments(bundle0);

        Bundle bundle3 = new Bundle();
        chatFragment = new PlayMsgFragment();
        chatFragment.setArguments(bundle3);

        String anchorId = VideoOverlayManager.getInstance().videoInfo.id;
        Bundle bundle2 = new Bundle();
        bundle2.putString("ids", anchorId);
        anchorListFragment = new PlayTjShopFragment();
        anchorListFragment.setArguments(bundle2);

        // The fragments are added in the same order as tabTitles, so each tab label matches its
        // page.
        fragments.add(shopListFragment);
        fragments.add(chatFragment);
        fragments.add(anchorListFragment);

    }


    @Override
    public final void initListener() {
        super.initListener();
        // Returns when initCreate has finished the screen; initView returned early in that case
        // too, so the views used below were never looked up.
        if (isFinishing()) return;
        // Every view shares one listener class, and the index passed in selects which action that
        // listener performs.
        sendButton.setOnClickListener(new HorizontalPlayClickListener(this, 0));
        inputText.setOnClickListener(new HorizontalPlayClickListener(this, 1));
        rootLayout.setOnClickListener(new HorizontalPlayClickListener(this, 2));

        // When the popup is not yet showing, the task that uses it is posted to the decor view
        // rather than run now, so it runs on a later pass of the main thread.
        KeyboardPopup keyboardPopup = new KeyboardPopup(this);
        if (!keyboardPopup.isShowing()) {
            final View rootView = keyboardPopup.activity.getWindow().getDecorView();
            rootView.post(new ActionTask(keyboardPopup, 0, rootView));
        }
        // This is assigned after the post, but the posted task cannot run until this method has
        // returned on the main thread, so the listener is already set when the task runs.
        keyboardPopup.heightListener = new KeyboardStateListener(this, 3);
        switchButton.setOnClickListener(new HorizontalPlayClickListener(this, 3));
        backLayout.setOnClickListener(new HorizontalPlayClickListener(this, 4));
        shareButton.setOnClickListener(new HorizontalPlayClickListener(this, 5));
        shopButton.setOnClickListener(new HorizontalPlayClickListener(this, 6));

    }

    @Override
    public final void initView() {
        super.initView();
        // Returns when initCreate called finish(); videoInfo may be null then, and the reads below
        // would fail.
        if (isFinishing()) return;

        rootLayout = findViewById(R.id.zbh_live_root);

        inputText = findViewById(R.id.zbh_live_edt);
        inputLayout = findViewById(R.id.zbh_edt_lyout);
        titleText = findViewById(R.id.zbh_live_title);
        sendButton = findViewById(R.id.zbh_edt_ok);
        inputEdit = findViewById(R.id.zbh_edt);
        backLayout = findViewById(R.id.zbh_live_back);
        switchButton = findViewById(R.id.zbh_live_qh);
        shareButton = findViewById(R.id.zbh_live_fx);
        danmakuButton = findViewById(R.id.zbh_live_dm);
        floatImage = findViewById(R.id.zbh_live_fm);
        shopButton = findViewById(R.id.zbh_live_shop);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.zbh_live_tab);
        // A missing or empty title list gives an empty array; otherwise the three labels are
        // copied in tab order.
        String[] titles = ListUtils.isEmpty(tabTitles) ? new String[0] : (String[]) tabTitles.toArray(new String[]{});
        CatePagerAdapter pagerAdapter = new CatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The adapter is set before the tab strip is attached, because the strip builds its tabs
        // from the pager's adapter.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        anchorAvatar = findViewById(R.id.zbh_zhub_img);
        anchorNameText = findViewById(R.id.zbh_live_name);
        onlineText = findViewById(R.id.zbh_live_num);
        // videoInfo cannot be null here, because the isFinishing return above covers the case
        // where initCreate found it missing.
        ImageLoader.loadImageWithDefault(anchorAvatar, VideoOverlayManager.getInstance().videoInfo.avatar);
        ImageLoader.loadImageWithDefault(floatImage, VideoOverlayManager.getInstance().videoInfo.cover);
        titleText.setText(VideoOverlayManager.getInstance().videoInfo.title);
        anchorNameText.setText(VideoOverlayManager.getInstance().videoInfo.anchor_name);
        onlineText.setText(VideoOverlayManager.getInstance().videoInfo.online);

        VideoOverlayManager manager = VideoOverlayManager.getInstance();
        // init runs before videoView is read, both here and in onActivityResult.
        manager.init();
        // The danmaku icon reflects the shared player's current setting. init comes
        // first so that videoView is not null.
        if (manager.videoView.IsShowDanmak()) {
            danmakuButton.setImageResource(R.drawable.icon_live_play_dm_open);
        } else {
            danmakuButton.setImageResource(R.drawable.icon_live_play_dm_close);
        }
        danmakuButton.setOnClickListener(new ClickDispatcher(this, danmakuButton));

    }


    /**
     * Passing true marks the user as muted: the input becomes unclickable and shows a muted hint.
     * Passing false restores the normal prompt.
     */
    public final void setInputEnabled(boolean isBan) {
        if (isBan) {
            inputText.setClickable(false);
            inputText.setHint("很抱歉,您当前已被禁言");
        } else {
            inputText.setClickable(true);
            inputText.setHint("说点什么...");
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Uses the same guard as initCreate: without a stream id there is nothing to resync, so
        // the screen closes.
        if (VideoOverlayManager.getInstance().videoInfo == null || VideoOverlayManager.getInstance().videoInfo.id == null) {
            finish();
            return;
        }

        // Only request code 101 triggers the resync below; any other result is ignored once the
        // guard has passed.
        if (requestCode == 101) {
            initLivePlayer();
            // The isShop extra is the one VerticalPlayActivity.finish2 puts in its result. A null
            // intent counts as false.
            boolean isShop = data != null && data.getBooleanExtra("isShop", false);
            if (isShop) {
                // Page 0 is the goods tab, given the order in which the fragments were added.
                viewPager.setCurrentItem(0);
            }
            chatFragment.playMsgView.reloadMessages();

            PlayShopListView shopListView = shopListFragment.shopListView;
            // The goods list is reloaded only when it has a non-empty ids value.
            if (!TextUtils.isEmpty(shopListView.ids)) {
                shopListView.refresh();
            }

            // The shared online count may have been updated by the portrait screen's IM handler in
            // the meantime, so it is read again here.
            onlineText.setText(VideoOverlayManager.getInstance().videoInfo.online);
            VideoOverlayManager manager = VideoOverlayManager.getInstance();
            manager.init();
            if (manager.videoView.IsShowDanmak()) {
                danmakuButton.setImageResource(R.drawable.icon_live_play_dm_open);
            } else {
                danmakuButton.setImageResource(R.drawable.icon_live_play_dm_close);
            }
            danmakuButton.setOnClickListener(new ClickDispatcher(HorizontalPlayActivity.this, danmakuButton));

            // The loaded flag is set true by the stop event (102) and false by the start events,
            // so the cover shows again only if the stream was last stopped.
            if (VideoOverlayManager.getInstance().loaded) {
                floatImage.setVisibility(View.VISIBLE);
            } else {
                floatImage.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogUtils.e("销毁数据");
        // The float view is removed before the shared manager is released. The red-rain view
        // exists only when the base class created one.
        VideoOverlayManager.getInstance().removeFloatView();
        VideoOverlayManager.getInstance().release();
        if (redRainView != null) redRainView.getRedView().quit2();
    }



    @Override
    public final void onIMCallback(int action, Object... params) {
        // The base handling runs first, then the screen-specific updates below.
        super.onIMCallback(action, params);
        IMMsgBean commonBean;
        switch (action) {
            case 24: // online count changed
                commonBean = (IMMsgBean) params[0];
                onlineText.setText(((OnLine) commonBean.data).online);
                // The new count is written back to the shared videoInfo, so later reads, such as
                // in onActivityResult, show the current value.
                VideoOverlayManager.getInstance().videoInfo.online = ((OnLine) commonBean.data).online;
                return;
            case 25: // a user's ban state changed
                commonBean = (IMMsgBean) params[0];
                // The ban update applies only when both uids are nonzero and equal. For example,
                // event uid 7 with stream uid 7 applies the update; uid 0 on either side, or 7
                // against 8, ignores it.
                if (!(commonBean == null
                        || ((LanguageData) commonBean.data).user.uid == 0
                        || VideoOverlayManager.getInstance().videoInfo.uid == 0
                        || ((LanguageData) commonBean.data).user.uid != VideoOverlayManager.getInstance().videoInfo.uid)) {
                    // A status of true mutes the input, and false re-enables it.
                    setInputEnabled(((LanguageData) commonBean.data).status);
                    return;
                }
                return;
            case 32: // goods added
                commonBean = (IMMsgBean) params[0];
                shopListFragment.shopListView.refresh();
                // The new goods count is stored in the shared counter, which the portrait screen
                // displays when it opens.
                VideoOverlayManager.getInstance().counter = ((GoodsData) commonBean.data).goods.goodsNum;
                return;
            case 35: // mute state changed

                // "1" mutes the input, while "0" and any other value re-enable it.
                switch ((String) params[0]) {
                    case "0":
                        setInputEnabled(false);
                        return;
                    case "1":
                        setInputEnabled(true);
                        return;
                    default:
                        setInputEnabled(false);
                        return;
                }
        }
    }

    @Override
    public final void onLiveCallback(int action, Object... params) {
        switch (action) {
            case 100:
                LogUtils.e("第一次开始直播触发");
                // floatImage is null until initView finds it, so both the cover and the loaded
                // flag change only once that view exists.
                if(floatImage !=null) {
                    floatImage.setVisibility(View.GONE);
                    VideoOverlayManager.getInstance().loaded = false;
                }
                break;
            case 101:
                LogUtils.e("后续开始直播触发");
                if(floatImage !=null) {
                    floatImage.setVisibility(View.GONE);
                    VideoOverlayManager.getInstance().loaded = false;
                }
                break;
            case 102: // live stopped
                if(floatImage!=null) {
                    floatImage.setVisibility(View.VISIBLE);
                    VideoOverlayManager.getInstance().loaded = true;
                }
                // The input is disabled with a "live has ended" hint. The start events above do
                // not undo this.
                inputText.setClickable(false);
                inputText.setHint("直播已结束");

                break;
        }
    }
}
