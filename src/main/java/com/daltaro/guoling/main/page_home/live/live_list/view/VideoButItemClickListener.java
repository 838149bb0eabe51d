/*
 * Passes a tapped replay entry up to the owning view's listener.
 */
package com.daltaro.guoling.main.page_home.live.live_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;

/** A tapped replay is handed to the view's listener with code 101 (the fragment opens it). */
public final class VideoButItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoButView butView;

    public VideoButItemClickListener(VideoButView butView) {
        this.butView = butView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is taken from butView.videoList at the tapped position and cast to
        // VideoListHBBean; code 101 marks it as a replay, as opposed to 100 for a live room.
        butView.getListener().onCallback(101, (VideoListHBBean) butView.videoList.get(position));
    }
}
