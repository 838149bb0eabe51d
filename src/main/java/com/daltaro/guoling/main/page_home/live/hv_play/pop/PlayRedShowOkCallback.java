/*
 * Fade-out callback for a PlayRedPop: it hides the failure and start layouts, then makes the
 * success layout visible and fades it in. The flag and arguments are not read.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import animation.AnimationHelper;
import com.daltaro.guoling.base.OnAppListener;

public final class PlayRedShowOkCallback implements OnAppListener.OnViewChangeListener {
    public final PlayRedPop pop;

	@Override public void onCallback(int flag, Object... objects) {
    	this.pop.noLayout.setVisibility(View.GONE);
    	this.pop.startLayout.setVisibility(View.GONE);
    	this.pop.okLayout.setVisibility(View.VISIBLE);
    	AnimationHelper.fadeIn(this.pop.okLayout);
    }

    public PlayRedShowOkCallback(PlayRedPop pop) {
    	this.pop = pop;
    }
}
