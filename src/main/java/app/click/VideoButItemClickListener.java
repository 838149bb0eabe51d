/*
 * Forwards a tapped list row to the owning VideoButView's listener as event code 101, passing the
 * whole video list entry at that position rather than an id.
 */
package app.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.main.page_home.live.live_list.view.VideoButView;

public final class VideoButItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoButView videoButView;
    public VideoButItemClickListener(VideoButView view) { videoButView = view; }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoButView v = videoButView;
        v.getListener().onCallback(101, v.videoList.get(position));
    }
}
