/*
 * Forwards a tapped row to the owning VideoTopView's listener as event code 100, passing only the
 * id of the entry at that position.
 */
package app.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.live_bean.VideoListBean;
import com.daltaro.guoling.main.page_home.live.live_list.view.VideoTopView;

public final class VideoTopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final VideoTopView videoTopView;
    public VideoTopItemClickListener(VideoTopView view) { videoTopView = view; }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoTopView v = videoTopView;
        // The cast needs every videoList entry to be a VideoListBean, or it throws
        // ClassCastException.
        v.getListener().onCallback(100, ((VideoListBean) v.videoList.get(position)).id);
    }
}
