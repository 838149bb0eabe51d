/*
 * Plays a study video with the title and top bars hidden, and titles it with the name of the
 * StudyPayBean held as the shared player's payload. initView attaches the shared video view to
 * this layout and wires both the player's screen button and the back button to BackClickListener.
 * Leaving with back returns RESULT_OK to the caller.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.study_bean.StudyPayBean;
import com.gardevan.live.view.replay.ExoVideoView;

/**
 * 点播回放视频
 */
public class StudyPlayHorizontalActivity extends BaseXActivity {

    public FrameLayout playLayout;
    public LinearLayout backButton;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
    }


    @Override
    public final void initView() {
        super.initView();
        playLayout = findViewById(R.id.backv_live_lyout);
        backButton = findViewById(R.id.backv_live_back);
        TextView backTitle = findViewById(R.id.backv_live_name);

        // Requires the singleton's payload to be a non-null StudyPayBean before this screen
        // starts; otherwise this line throws.
        backTitle.setText(((StudyPayBean) DateTimeSelectListener.getInstance().payload).name);

        DateTimeSelectListener.attachVideoView(playLayout);

        DateTimeSelectListener player = DateTimeSelectListener.getInstance();
        player.ensureVideoView();
        ((ExoVideoView) player.holder).setBtnScreen(true);

        DateTimeSelectListener player2 = DateTimeSelectListener.getInstance();
        player2.ensureVideoView();
        ((ExoVideoView) player2.holder).getScreen().setOnClickListener(new BackClickListener(this, 1));
    }

    @Override
    public final void initListener() {
        super.initListener();
        backButton.setOnClickListener(new BackClickListener(this, 0));
    }

    @Override
    public final boolean isOrientation() {
        return false;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        //当前页面的简单操作就设置一下回传数据就好了
        Intent intent = new Intent();
        // RESULT_OK with an empty intent tells the caller that playback ended, without any extra
        // data.
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_study_hl_play;
    }
}
