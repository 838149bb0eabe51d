/*
 * Handles debounced clicks on the horizontal playback screen. Mode 0 runs the activity's back
 * handling. Any other mode opens the vertical playback activity, but only when the shared
 * BannerClickListener instance holds a video bean.
 */
package app.home.media;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.live_bean.VideoListHBBean;
import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.HBackPlayActivity;
import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class HBackPlayClickListener extends DebouncedClickListener {
    public final HBackPlayActivity activity;
    public final int mode;

    public HBackPlayClickListener(HBackPlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
            break;
            default:
                VideoListHBBean v_data = 
                    (VideoListHBBean) BannerClickListener.getInstance().mHost;
                if (v_data != null) {
                    int state = VBackPlayActivity.INITIAL_PAGE;
                    Intent mIntent = new Intent(this.activity, VBackPlayActivity.class);
                    // The result arrives back in this activity under request code 101. The fade
                    // transition is set right after the launch so it applies to this change of
                    // screen.
                    this.activity.startActivityForResult(mIntent, 101);
                    this.activity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                }
            break;
        }
    }
}
