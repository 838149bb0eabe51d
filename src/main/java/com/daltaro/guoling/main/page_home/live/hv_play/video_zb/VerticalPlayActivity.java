/*
 * Runs the portrait live-play screen, which shares the VideoOverlayManager singleton's videoInfo,
 * goods counter and loaded flag with the landscape screen. initCreate finishes when there is no
 * stream id; initView binds the views, shows the title, start time, online count and goods count,
 * and syncs the danmaku icon and cover with the shared player. initListener wires clicks and
 * keyboard tracking. Goods pushed over IM either fill the single shop frame or wait in
 * pendingGoods. Leaving through finish2 returns RESULT_OK with an isShop flag, which the landscape
 * screen reads.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_zb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import animation.ActionTask;
import animation.ClickDispatcher;
import animation.KeyboardPopup;
import animation.VideoOverlayManager;

import app.map.Callback;
import app.map.PeriodicTask;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.daltaro.guoling.tools.ImageLoader;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.LanguageData;
import com.gardevan.live.bean.OnLine;

import file.ListUtils;

import java.util.ArrayList;

import listeners.livepage.VerticalPlayClickListener;

public class VerticalPlayActivity extends BaseLiveActivity {

    public static final int DEFAULT_CODE = 0;

    public LinearLayout backLayout;
    public TextView onlineText;
    public TextView anchorNameText;
    public TextView startTimeText;
    public ImageView danmakuButton;
    public ImageView floatImage;
    public TextView goodsNumText;
    public FrameLayout goodsLayout;
    public RelativeLayout rootLayout;

    public TextView sendButton;
    public TextView inputText;

    public LinearLayout inputLayout;
    public EditText inputEdit;

    /**
     * This frame shows one goods item at a time; its hasData flag decides whether a new item is
     * shown now or queued.
     */
    public PlayShopFramView shopFrame;
    /**
     * Holds goods that arrived while the frame was occupied or absent. It stays null until the
     * first such item.
     */
    public ArrayList pendingGoods;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vertical_play;
    }

    @Override
    public final int getLiveContainerId() {
        return R.id.zbv_live_lyout;
    }

    @Override
    public final int getRedRainViewId() {
        return R.id.zbv_red_yu;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // finish() does not return; initView and initListener, which still run, return at once
        // while the screen is finishing.
        if (VideoOverlayManager.getInstance().videoInfo == null || VideoOverlayManager.getInstance().videoInfo.id == null) {
            finish();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Returns when initCreate finished the screen, because initView then returned before
        // looking up these views.
        if (isFinishing()) return;
        // Every view shares one listener class, and the index selects which action it performs.
        sendButton.setOnClickListener(new VerticalPlayClickListener(this, 0));
        inputText.setOnClickListener(new VerticalPlayClickListener(this, 1));
        rootLayout.setOnClickListener(new VerticalPlayClickListener(this, 2));

        KeyboardPopup keyboardPopup = new KeyboardPopup(this);
        if (!keyboardPopup.isShowing()) {
            final View rootView = keyboardPopup.activity.getWindow().getDecorView();
            // The task is posted to the decor view so it runs after this method returns on the
            // main thread, which is after heightListener below has been set.
            rootView.post(new ActionTask(keyboardPopup, 0, rootView));
        }
        keyboardPopup.heightListener = new PeriodicTask(this, 3);

        backLayout.setOnClickListener(new VerticalPlayClickListener(this,3));
        goodsLayout.setOnClickListener(new VerticalPlayClickListener(this, 4));

    }

    @Override
    public final void initView() {
        super.initView();
        // Returns when finish() was called, because videoInfo may be null and the reads below
        // would fail.
        if (isFinishing()) return;
        backLayout = findViewById(R.id.zbv_live_back);
        onlineText = findViewById(R.id.zbv_live_num);
        anchorNameText = findViewById(R.id.zbv_live_name);
        startTimeText = findViewById(R.id.zbv_live_time);

        danmakuButton = findViewById(R.id.zbv_live_dm);
        floatImage = findViewById(R.id.zbh_live_fm);
        goodsNumText = findViewById(R.id.zbv_live_gnum);
        goodsLayout = findViewById(R.id.zbv_live_glyout);
        rootLayout = findViewById(R.id.zbv_live_root);
        inputText = findViewById(R.id.zbv_live_edt);
        inputLayout = findViewById(R.id.zbv_edt_lyout);
        inputEdit = findViewById(R.id.zbv_edt);
        sendButton = findViewById(R.id.zbv_edt_ok);
        shopFrame = findViewById(R.id.play_shop_view);
        anchorNameText.setText(VideoOverlayManager.getInstance().videoInfo.title);
        startTimeText.setText(VideoOverlayManager.getInstance().videoInfo.preset_start_time);
        onlineText.setText(VideoOverlayManager.getInstance().videoInfo.online);

        ImageLoader.loadImageWithDefault(floatImage, VideoOverlayManager.getInstance().videoInfo.cover);

        // The count comes from the shared counter, which the goods IM event on either screen keeps
        // up to date.
        goodsNumText.setText("" + VideoOverlayManager.getInstance().counter);
        VideoOverlayManager manager = VideoOverlayManager.getInstance();
        // init runs before videoView is read for the danmaku state.
        manager.init();
        if (manager.videoView.IsShowDanmak()) {
            danmakuButton.setImageResource(R.drawable.icon_live_play_dm_open);
        } else {
            danmakuButton.setImageResource(R.drawable.icon_live_play_dm_close);
        }
        danmakuButton.setOnClickListener(new ClickDispatcher(this, danmakuButton));

        // The cover shows only if the stream was last stopped: the stop event (102) sets loaded to
        // true, and the start events clear it.
        if (VideoOverlayManager.getInstance().loaded) {
            floatImage.setVisibility(View.VISIBLE);
        } else {
            floatImage.setVisibility(View.GONE);
        }

    }

    /**
     * Passing true mutes the user: the input becomes unclickable with a muted hint. Passing false
     * restores the normal prompt.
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

    public final void finish2(boolean isShop) {
        Intent intent = new Intent();
        intent.putExtra("isShop", isShop);
        // -1 is RESULT_OK. The extra tells the caller whether to open its goods tab.
        setResult(-1, intent);
        finish();
        // The fade transition is applied right after finish(), which is where Android expects
        // overridePendingTransition to be called.
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }


    @Override
    public final void onBackPressed() {
        // finish2 sets the result before super.onBackPressed() finishes the activity, since the
        // result is taken when the activity first finishes.
        finish2(false);
        super.onBackPressed();
    }

    @Override
    public final void onCallback(int action, Object... params) {
        switch (action) {
            case 111:
                // Action 111 closes the screen without asking for the goods tab.
                finish2(false);
                return;
            case 115:
                // When goods are waiting, a Callback with index 8 is posted on a new Handler for
                // the current thread's looper, 500 ms later; with nothing queued, this action does
                // nothing.
                if (!ListUtils.isEmpty(pendingGoods) && pendingGoods.size() > 0) {
                    new Handler().postDelayed(new Callback(this, 8), 500L);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onIMCallback(int action, Object... params) {
        super.onIMCallback(action, params);
        IMMsgBean commonBean;
        switch (action) {
            case 24: // online count changed
                commonBean = (IMMsgBean) params[0];
                onlineText.setText(((OnLine) commonBean.data).online);
                VideoOverlayManager.getInstance().videoInfo.online = ((OnLine) commonBean.data).online;
                return;
            case 25: // a user's ban state changed
                commonBean = (IMMsgBean) params[0];
                if (!(commonBean == null
                        || ((LanguageData) commonBean.data).user.uid == 0
                        || VideoOverlayManager.getInstance().videoInfo.uid == 0
                        || ((LanguageData) commonBean.data).user.uid != VideoOverlayManager.getInstance().videoInfo.uid)) {
                    setInputEnabled(((LanguageData) commonBean.data).status);
                    return;
                }
                return;
            case 32: // goods added
                commonBean = (IMMsgBean) params[0];
                GoodsData data = (GoodsData) commonBean.data;
                // Only goods with status 1 are shown or queued; other statuses just update the
                // count below.
                if (data.status == 1) {
                    // An empty frame shows the item at once. A busy or missing frame adds it to
                    // the queue, which is created on first use.
                    if (shopFrame != null && !shopFrame.hasData) {
                        shopFrame.setShopData(data);
                    } else {
                        if (pendingGoods == null) {
                            pendingGoods = new ArrayList();
                        }
                        pendingGoods.add((GoodsData) commonBean.data);
                    }
                }
                // The counter and its label are updated for every goods event, whatever the
                // status.
                VideoOverlayManager.getInstance().counter = ((GoodsData) commonBean.data).goods.goodsNum;
                goodsNumText.setText("" + VideoOverlayManager.getInstance().counter);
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
                // floatImage is null until initView runs, so both the cover and the loaded flag
                // change only once that view exists.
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
                // The input is disabled with a "live has ended" hint; the start events above do
                // not re-enable it.
                inputText.setClickable(false);
                inputText.setHint("直播已结束");

                break;
        }
    }
}
