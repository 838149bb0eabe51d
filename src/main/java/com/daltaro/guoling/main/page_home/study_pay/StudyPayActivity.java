/*
 * Hosts study video playback, with a play area above a pager of two tabs: an episode list and an
 * introduction. initCreate reads the StudyBean passed in the intent and hides the title and top
 * bars. initView builds both tab pages and gives that StudyBean to every tab item. The player
 * lives in the DateTimeSelectListener singleton, which other screens also use. When a request with
 * code 101 returns, setupPlayer reattaches and reconfigures the player, and onDestroy stops it and
 * clears its holder and payload.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.xx_tabs.XXPagerAdapter;
import com.daltaro.guoling.bean.base.XXTabBean;
import com.daltaro.guoling.bean.study_bean.StudyBean;
import com.daltaro.guoling.main.page_home.study_pay.fragment.StudyEpisodeChangeListener;
import com.daltaro.guoling.main.page_home.study_pay.fragment.StudyLeftFragment;
import com.daltaro.guoling.main.page_home.study_pay.fragment.StudyPayChangeListener;
import com.daltaro.guoling.main.page_home.study_pay.fragment.StudyRightFragment;
import com.daltaro.guoling.main.page_home.study_pay.fragment.StudyTabsPagerView;
import com.gardevan.live.view.replay.ExoVideoView;

import java.util.ArrayList;

import file.ListUtils;

/**
 * 药学习视频播放
 */
public class StudyPayActivity extends BaseXActivity {

    public StudyBean studyBean;

    public FrameLayout playLayout;
    public LinearLayout backButton;
    public StudyTabsPagerView tabsPagerView;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("药学习");
        // Null if the intent lacks the extra, in which case initView copies that null into every
        // tab item.
        studyBean = (StudyBean) getIntent().getSerializableExtra("StudyBean");

        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
    }

    @Override
    public final void initView() {
        super.initView();
        playLayout = findViewById(R.id.stu_play_lyout);
        backButton = findViewById(R.id.back_live_back);
        StudyTabsPagerView view = findViewById(R.id.stu_but_view);
        tabsPagerView = view;

        // 选集、简介两个标签及对应的页面
        view.tabs = new ArrayList<>();
        view.tabs.add(new XXTabBean("选集"));
        view.tabs.add(new XXTabBean("简介"));
        if (!ListUtils.isEmpty(view.tabs)) {
            // Marks the first tab as checked so the pager opens on the episode list.
            view.tabs.get(0).isCheck = true;
        }
        view.tabAdapter.setNewData(view.tabs);
        // Cleared so a second initView does not stack extra fragments; pageList (the titles) is not cleared
        // and would grow.
        view.pageItems.clear();

        // Titles in pageList and fragments in pageItems are added in pairs, so indexes 0 and 1
        // line up for XXPagerAdapter.
        view.pageList.add(view.tabs.get(0).name);
        Bundle leftBundle = new Bundle();
        // Each fragment receives its own tab bean as its XXTabBean argument.
        leftBundle.putSerializable("XXTabBean", view.tabs.get(0));
        StudyLeftFragment leftFragment = new StudyLeftFragment();
        leftFragment.setArguments(leftBundle);
        view.leftFragment = leftFragment;
        view.pageItems.add(leftFragment);

        view.pageList.add(view.tabs.get(1).name);
        Bundle rightBundle = new Bundle();
        rightBundle.putSerializable("XXTabBean", view.tabs.get(1));
        StudyRightFragment rightFragment = new StudyRightFragment();
        rightFragment.setArguments(rightBundle);
        view.rightFragment = rightFragment;
        view.pageItems.add(rightFragment);

        XXPagerAdapter adapter = new XXPagerAdapter(((FragmentActivity) view.getContext()).getSupportFragmentManager(),
                view.pageItems, view.pageList);
        view.viewPager.setAdapter(adapter);
        // Listeners are set on the fragments only after view.leftFragment and view.rightFragment
        // have been assigned above.
        view.leftFragment.setOnViewChangeListener(new StudyEpisodeChangeListener(view));
        view.rightFragment.setOnViewChangeListener(new StudyPayChangeListener(view));

        // Runs after the pages are built, so every item returned by getData carries the StudyBean.
        for (int i = 0; i < tabsPagerView.getData().size(); i++) {
            tabsPagerView.getData().get(i).data = studyBean;
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Index 0 is passed for the back button, and setupPlayer passes 1 for the player's screen
        // button.
        backButton.setOnClickListener(new ViewClickListener(this, 0));

        tabsPagerView.setOnViewChangeListener(new PayViewChangeListener(this));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Puts the shared video view back into playLayout before setupPlayer touches its
                // holder.
                DateTimeSelectListener.attachVideoView(playLayout);

                setupPlayer();
                break;
        }
    }

    /**
     * 播放器配置
     */
    public final void setupPlayer() {
        DateTimeSelectListener player = DateTimeSelectListener.getInstance();
        // ensureVideoView runs before holder is cast, so the holder is in place when its screen
        // button flag is set to false.
        player.ensureVideoView();
        ((ExoVideoView) player.holder).setBtnScreen(false);

        DateTimeSelectListener player2 = DateTimeSelectListener.getInstance();
        player2.ensureVideoView();
        ((ExoVideoView) player2.holder).getScreen().setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DateTimeSelectListener player = DateTimeSelectListener.getInstance();
        ExoVideoView videoView = (ExoVideoView) player.holder;
        // Stops and clears the video before dropping the reference from the shared singleton; a
        // null holder means there is nothing to release.
        if (videoView != null) {
            videoView.stopPlay(false);
            ((ExoVideoView) player.holder).clearPlay();
            player.holder = null;
        }
        // Drops the shared payload too, so it does not outlive this screen.
        if (player.payload != null) {
            player.payload = null;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_study_pay;
    }
}
