/*
 * Runs the replay tab. initData shows the loading view and requests the replay list, and
 * VideoHbListCallback then fills butView or shows emptyView. Pull-to-refresh and taps on emptyView
 * send the same request through the type-0 dispatchers. When butView reports id 101 with a
 * VideoListHBBean, the fragment puts the bean on the BannerClickListener singleton, passes its url
 * to the ExoVideoView held there, and starts HBackPlayActivity.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.daltaro.guoling.main.page_home.live.live_list.view.VideoButView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.home.media.BannerClickListener;
import com.gardevan.live.view.replay.ExoVideoView;

public class VideoHbFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    public VideoButView butView;


    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.getreplaylist().submit(new VideoHbListCallback(this));
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        // Both listeners are attached to views that initView assigns, so initView must have run
        // before this.
        refreshLayout.setOnRefreshListener(new RefreshDispatcher(this,0));
        emptyView.setOnClickListener(new ClickDispatcher(this,0));
    }
    
    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        // The replay list is fetched in a single request with no paging, so load-more is turned
        // off.
        refreshLayout.setEnableLoadMore(false);
        emptyView = findViewById(R.id.video_but_empty);
        butView = (VideoButView) findViewById(R.id.video_but_view);
        // Registers this fragment so that events from butView reach onCallback.
        butView.setOnViewChangeListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragmen_hb_video;
    }

    @Override
    public final void onCallback(int id, Object... objs) {
        // Only id 101 is handled, and any other id is ignored. objs[0] must be a VideoListHBBean
        // or null.
        if(id==101){
            VideoListHBBean bean = (VideoListHBBean) objs[0];
            if(bean!=null){
                // The bean and its url are set on the shared singleton before the activity starts.
                // listener.mData must hold an ExoVideoView, or the cast that follows throws.
                BannerClickListener listener = BannerClickListener.getInstance();
                listener.mHost = bean;
                ((ExoVideoView) listener.mData).setData(bean.url);
                Context context = getContext();
                Intent intent = new Intent(context, HBackPlayActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even from a Context that is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
