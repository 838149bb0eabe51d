/*
 * Hosts the play message view from its layout and reloads its messages each time the fragment is
 * shown again.
 */
package app.play.ui;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.main.page_home.live.hv_play.view.PlayMsgView;

public class PlayMsgFragment extends BaseXFragment {

    public PlayMsgView playMsgView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hori_msg;
    }

    @Override
    public void initView() {
        super.initView();
        playMsgView = (PlayMsgView) findViewById(R.id.view_play_msg);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible triggers a reload; hiding the fragment does nothing.
        if(!hidden){
            playMsgView.reloadMessages();
        }
    }

}
