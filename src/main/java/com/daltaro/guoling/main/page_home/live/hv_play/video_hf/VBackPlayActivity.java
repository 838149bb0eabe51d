/*
 * Second replay screen that shows the anchor's name and the broadcast's create_time next to the
 * shared player held by BannerClickListener. The player is moved into this screen's container, its
 * screen button is shown, and screen taps go to VBackPlayClickListener code 1. Back reports
 * RESULT_OK with an empty intent and finishes with a fade transition. Unlike HBackPlayActivity, it
 * does not release the player or clear the singleton's fields.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_hf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.media.BannerClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.gardevan.live.view.replay.ExoVideoView;

public class VBackPlayActivity extends BaseXActivity
{
    public static final int INITIAL_PAGE = 0;
    public FrameLayout liveContainer ;
    public LinearLayout backButton ;
    public TextView anchorNameView ;
    public TextView timeView ;
    @Override
    public final boolean isOrientation(){return false;}
    @Override
    public final int getLayoutId() {return R.layout.activity_vertical_back_play;}

    @Override
    public final void initCreate(Bundle bundle)
    {
        super.initCreate(bundle);
        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    public final void initListener()
    {
        super.initListener();
        backButton.setOnClickListener(new VBackPlayClickListener(this,0));
    }

    @Override
    public final void initView()
    {
        super.initView();
        liveContainer = findViewById(R.id.backv_live_lyout);
        backButton = findViewById(R.id.backv_live_back);
        anchorNameView = findViewById(R.id.backv_live_name);
        timeView = findViewById(R.id.backv_live_time);
        // 3. 更新UI
        BannerClickListener.attachVideoView(liveContainer);
        // 显示主播基本信息
        anchorNameView.setText(((VideoListHBBean) BannerClickListener.getInstance().mHost).anchor_name);
        // mHost must be a non-null VideoListHBBean here too, or the cast or field access throws.
        timeView.setText(((VideoListHBBean) BannerClickListener.getInstance().mHost).create_time);
        // 4. 设置播放器
        BannerClickListener.getInstance().initVideoView();
        ((ExoVideoView) BannerClickListener.getInstance().mData).setBtnScreen(true);

        // initVideoView runs again before the second cast, as it did before the first one.
        BannerClickListener.getInstance().initVideoView();
        ((ExoVideoView) BannerClickListener.getInstance().mData).getScreen().setOnClickListener(new VBackPlayClickListener(this,1));
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        // -1 is Activity.RESULT_OK, and it is set before finish so the caller receives it.
        setResult(-1,new Intent());
        finish();
        // Called right after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }
}
