/*
 * Debounced click handler for the full-screen replay that always goes back, whatever kind it was
 * built with.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_hf;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Clicks of the full-screen replay (VBackPlayActivity), by kind: 0 the back button and 1 the
 * player's screen button both return to the replay screen that opened it.
 */
public final class VBackPlayClickListener extends DebouncedClickListener {
    public final VBackPlayActivity activity;
    public final int kind;

    public VBackPlayClickListener(VBackPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Both kinds end here and leave the full-screen replay the same way the back key does.
        activity.onBackPressed();
    }
}
