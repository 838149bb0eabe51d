/*
 * Passes the id of a tapped live room up to the owning view's listener.
 */
package com.daltaro.guoling.main.page_home.live.live_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.live_bean.VideoListBean;

/** A tapped live room's id is handed to the view's listener with code 100 (the fragment opens it). */
public final class VideoTopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoTopView topView;

    public VideoTopItemClickListener(VideoTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the room's id is sent, not the whole VideoListBean; code 100 marks it as a live
        // room, next to 101 for replays.
        topView.getListener().onCallback(100, ((VideoListBean) topView.videoList.get(position)).id);
    }
}
