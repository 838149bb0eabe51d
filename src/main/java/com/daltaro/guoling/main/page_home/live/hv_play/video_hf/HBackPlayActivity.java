/*
 * Replay screen for a recorded broadcast. The player and its metadata live in the
 * BannerClickListener singleton: mData holds the ExoVideoView and mHost the VideoListHBBean.
 * initCreate builds two tab titles and two fragments, both given the room_id. initView then binds
 * them to a ViewPager and tab strip, moves the video view into this screen's container, shows the
 * anchor's avatar and name, and configures the player. A result for request 101 reattaches the
 * player and returns to the first tab. Back releases the player and clears both singleton fields,
 * so later screens find no stale replay.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_hf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.play.ui.PlayShopFragment;
import app.play.ui.PlayTjShopFragment;

import app.home.media.BannerClickListener;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.daltaro.guoling.tools.CatePagerAdapter;
import com.daltaro.guoling.tools.ImageLoader;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardevan.live.view.replay.ExoVideoView;

import file.ListUtils;

import java.util.ArrayList;

public class HBackPlayActivity extends BaseXActivity
{
    /**
     * Index of the first tab, selected again when the screen comes back from request 101.
     */
    public static final int INITIAL_PAGE = 0;
    public FrameLayout liveContainer ;
    public LinearLayout backButton ;
    public TextView anchorNameView ;
    public ImageView avatarView ;

    // UI组件
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    // 数据列表
    public ArrayList tabTitles ;
    public ArrayList fragments ;

    public PlayShopFragment firstFragment ;
    public PlayTjShopFragment secondFragment ;

    @Override
    public final boolean isOrientation(){return false;}
    @Override
    public final int getLayoutId() {return R.layout.activity_horizontal_back_play;}

    /**
     * Called from initView and again from onActivityResult. It hides the player's screen button
     * and routes screen taps to BackPlayClickListener code 1. initVideoView runs before each cast,
     * and mData must hold an ExoVideoView or the cast throws.
     */
    public final void setupPlayer()
    {
        BannerClickListener.getInstance().initVideoView();
        ((ExoVideoView) BannerClickListener.getInstance().mData).setBtnScreen(false);
        BannerClickListener.getInstance().initVideoView();
        ((ExoVideoView) BannerClickListener.getInstance().mData).getScreen().setOnClickListener(new BackPlayClickListener(this,1));
    }

    @Override
    public final void initCreate(Bundle bundle)
    {
        super.initCreate(bundle);
        getImmersionBar().actShowAll();
        isTitleVisible(false);
        isTopVisible(false);
        // 3. 初始化Tab标题
        tabTitles = new ArrayList<>() ;
        // The title order must match the fragment order below: index 0 is PlayShopFragment and
        // index 1 is PlayTjShopFragment.
        tabTitles.add("直播商品");
        tabTitles.add("主播推荐");

        // On a fresh instance both fields are null, so this block runs on every first creation. It
        // is skipped only when a fragment list and the first fragment already exist.
        if (ListUtils.isEmpty(fragments) || firstFragment == null)
        {
            fragments = new ArrayList<>() ;

            // mHost must be a non-null VideoListHBBean, or the cast or field access throws. Both
            // fragments receive the same room_id under the key "ids".
            String room_id = ((VideoListHBBean) BannerClickListener.getInstance().mHost).room_id;
            Bundle shopBundle = new Bundle();
            shopBundle.putString("ids", room_id);
            firstFragment  = new PlayShopFragment();
            firstFragment.setArguments(shopBundle);

            String room_id2 = ((VideoListHBBean) BannerClickListener.getInstance().mHost).room_id;
            Bundle tjshopBundle = new Bundle();
            tjshopBundle.putString("ids", room_id2);
            secondFragment  = new PlayTjShopFragment();
            secondFragment.setArguments(tjshopBundle);
            fragments.add(firstFragment);
            fragments.add(secondFragment);
        }

    }

    @Override
    public final void initListener()
    {
        super.initListener();
        backButton.setOnClickListener(new BackPlayClickListener(this,0));
    }

    @Override
    public final void initView()
    {
        super.initView();
        liveContainer = findViewById(R.id.back_live_lyout);
        backButton = findViewById(R.id.back_live_back);
        // The adapter that follows uses fragments and tabTitles, so initCreate must already have
        // filled them. An empty title list becomes an empty array.
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.back_live_tab);
        // 4. 创建适配器（Fragment和标题都传递）
        CatePagerAdapter pagerAdapter = new CatePagerAdapter(
                getSupportFragmentManager(),
                fragments,
                ListUtils.isEmpty(tabTitles) ? new String[0] : (String[]) tabTitles.toArray(new String[0])
        );

        // 5. 设置适配器
        viewPager.setAdapter(pagerAdapter);
        // SlidingTabLayout reads its tabs from the pager's adapter, which is why the adapter is
        // set on the pager first.
        tabLayout.setViewPager(viewPager);

        avatarView =  findViewById(R.id.back_zhub_img);
        anchorNameView = findViewById(R.id.back_live_name);


        // 3. 更新UI
        BannerClickListener.attachVideoView(liveContainer);
        // 显示主播基本信息
        ImageLoader.loadImageWithDefault(avatarView, ((VideoListHBBean) BannerClickListener.getInstance().mHost).avatar);
        // The name and avatar come from the same mHost bean that supplied room_id.
        anchorNameView.setText(((VideoListHBBean) BannerClickListener.getInstance().mHost).anchor_name);

        // 4. 设置播放器
        setupPlayer();
    }

    // 请求码为101时重新挂载播放器并回到第一页
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // The result code and intent are ignored: any return on request 101 reattaches the video
        // view to liveContainer, selects tab 0 and reapplies this screen's button state and screen
        // click listener.
        if(requestCode == 101)
        {
            BannerClickListener.attachVideoView(liveContainer);
            viewPager.setCurrentItem(INITIAL_PAGE);
            setupPlayer();
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Cleanup runs after the base back handling, so it happens even though the activity is
        // already finishing.
        super.onBackPressed();
        // 停止并释放回放播放器，清空视频信息
        BannerClickListener player = BannerClickListener.getInstance();
        ExoVideoView videoView = (ExoVideoView) player.mData;
        // The player is stopped and cleared only when present, and mData is nulled so no later
        // screen reuses the released view.
        if (videoView != null)
        {
            videoView.stopPlay(false);
            ((ExoVideoView) player.mData).clearPlay();
            player.mData = null;
        }
        // mHost is dropped as well, so the next screen that opens must set a new bean first.
        if ((VideoListHBBean) player.mHost != null)
        {
            player.mHost = null;
        }
    }
}
