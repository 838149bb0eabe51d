/*
 * "Play from the start" choice: a list of exactly one video restarts the player directly;
 * otherwise it sets autoPlay and jumps the list back to position 0.
 */
package liveplay;

import com.daltaro.guoling.base.OnAppListener;

public final class PlayNextListener implements OnAppListener.OnViewChangeListener {

    public final LiveCallbackListener owner;

    public PlayNextListener(LiveCallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int status, Object... datas) {
        if (owner.listView.liveList.size() == 1) {
            owner.listView.player.play();
        } else {
            owner.listView.autoPlay = true;
            owner.listView.getRecycler().scrollToPosition(0);
        }
    }
}
