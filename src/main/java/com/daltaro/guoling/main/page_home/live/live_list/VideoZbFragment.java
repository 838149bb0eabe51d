/*
 * Runs the live tab. initData shows the loading view and requests the live list, and
 * VideoZbListCallback splits the result between topView and centerView. Refresh and taps on
 * emptyView resend the request through the type-1 dispatchers. When a child view reports id 100
 * with a live id, the fragment fetches that live stream's details, and VideoZbPlayCallback opens
 * the horizontal player.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main.page_home.live.live_list.view.VideoCenterView;
import com.daltaro.guoling.main.page_home.live.live_list.view.VideoTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoZbFragment extends BaseXFragment implements OnAppListener.OnViewChangeListener {
    
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    public VideoTopView topView;
    public VideoCenterView centerView;


    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.getlivelist().submit(new VideoZbListCallback(this));
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new RefreshDispatcher(this,1));
        emptyView.setOnClickListener(new ClickDispatcher(this,1));
    }
    
    @Override
    public final void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh);
        // The live list comes in one request, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        emptyView = findViewById(R.id.video_list_empty);
        topView = (VideoTopView) findViewById(R.id.video_top_view);
        centerView = (VideoCenterView) findViewById(R.id.video_center_view);
        // Both child views send their events to this fragment's onCallback.
        topView.setOnViewChangeListener(this);
        centerView.setOnViewChangeListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragmen_zb_video;
    }

    @Override
    public final void onCallback(int id, Object... objs) {
        // Only id 100 is handled. objs[0] must be a String live id, or the cast throws.
        if(id==100){
            String liveid = (String) objs[0];
            // VideoZbPlayCallback hides this loading view on both success and failure.
            showLoadingView();
            CommonApi.getliveinfo(liveid).submit(new VideoZbPlayCallback(this));
        }
    }
}
