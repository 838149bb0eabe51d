/*
 * Handles debounced clicks on the vertical playback screen. Mode 0 runs the activity's back
 * handling directly, and any other mode simulates a tap on its back button so that the button's
 * own listener decides what happens.
 */
package app.home.media;

import android.view.View;

import com.daltaro.guoling.main.page_home.live.hv_play.video_hf.VBackPlayActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class VBackPlayClickListener extends DebouncedClickListener {
    public final int mode;
    public final VBackPlayActivity activity;

    public VBackPlayClickListener(VBackPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
            break;
            default:
                this.activity.backButton.performClick();
            break;
        }
    }
}
