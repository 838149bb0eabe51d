/*
 * Reacts to live player events for a LiveXListView. On code 2006 it scrolls to the next video, or
 * at the last video it asks whether to exit or start over; other codes are ignored.
 */
package liveplay;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.main.page_home.live_list.view.LiveXListView;
import com.gardevan.live.tools.OnLiveListener;

public final class LiveCallbackListener implements OnLiveListener.OnLiveViewChangeListener {

    public final LiveXListView listView;

    public LiveCallbackListener(LiveXListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLiveCallback(int code, Object... data) {
        if (code == 2006) {
            // The list counts as finished when playPosition is at or past size − 1; with 5 videos
            // and playPosition 4, the dialog is shown.
            if (listView.liveList.size() - 1 <= listView.playPosition) {
                //播放全部
                new XXDialogPop(listView.getContext()).setDialog("已为您播放全部视频，是否从头观看？",
                        "退出播放", "从头播放", new BackPressListener(this), new PlayNextListener(this)).show();
                LogUtils.e("播放结束");
            } else {
                //滑动到下一页
                listView.getRecycler().smoothScrollToPosition(listView.playPosition + 1);
            }
        }
    }
}
