/*
 * Closes a ZbRedPop on a debounced tap: the start layout fades out first, and ZbRedHideCallback
 * hides the popup when the fade completes.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import animation.AnimationHelper;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ZbRedCloseListener extends DebouncedClickListener {
	public final ZbRedPop pop;

    @Override public void onNoDoubleClick(View view) {
    	AnimationHelper.fadeOutThenCallback(this.pop.startLayout, new ZbRedHideCallback(this));
    }
    
    public ZbRedCloseListener(ZbRedPop pop) {
    	this.pop = pop;
    }
}
