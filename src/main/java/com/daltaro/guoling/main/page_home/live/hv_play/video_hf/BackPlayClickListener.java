/*
 * Handles the replay screen's debounced clicks, picking the action from the kind fixed when the
 * listener is built.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.video_hf;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * Clicks of the replay screen (HBackPlayActivity), by kind: 0 the back button leaves; 1 the
 * player's screen button opens the full-screen replay (VBackPlayActivity, request 101, after which
 * the player is mounted here again).
 */
public final class BackPlayClickListener extends DebouncedClickListener {
    public final HBackPlayActivity activity;
    public final int kind;

    public BackPlayClickListener(HBackPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                // With kind 0 the click does exactly what the system back key does.
                activity.onBackPressed();
                break;
            // Every kind other than 0 lands here; request code 101 lets the replay screen
            // recognise this result in onActivityResult.
            default:
                activity.startActivityForResult(new Intent(activity, VBackPlayActivity.class), 101);
                // This is called right after starting the new screen so that the switch uses the
                // enteralpha and exitalpha animations instead of the default transition.
                activity.overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
                break;
        }
    }
}
