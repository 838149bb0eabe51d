/*
 * Closes a PlayRedPop on a debounced tap: the start layout fades out, and once the fade finishes
 * PlayRedHideCallback hides the popup.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import animation.AnimationHelper;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class PlayRedCloseListener extends DebouncedClickListener {
	public final PlayRedPop pop;

    @Override public void onNoDoubleClick(View view) {
    	AnimationHelper.fadeOutThenCallback(this.pop.startLayout, new PlayRedHideCallback(this));
    }
    
    public PlayRedCloseListener(PlayRedPop pop) {
    	this.pop = pop;
    }
}
