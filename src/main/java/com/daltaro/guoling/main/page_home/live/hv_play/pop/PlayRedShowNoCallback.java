/*
 * Fade-out callback for a PlayRedPop: it hides the start and success layouts, then makes the
 * failure layout visible and fades it in. The flag and arguments are not read.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import animation.AnimationHelper;
import com.daltaro.guoling.base.OnAppListener;

public final class PlayRedShowNoCallback implements OnAppListener.OnViewChangeListener {
	public final PlayRedPop pop;

    @Override public void onCallback(int flag, Object... objects) {
    	this.pop.startLayout.setVisibility(View.GONE);
    	this.pop.okLayout.setVisibility(View.GONE);
    	this.pop.noLayout.setVisibility(View.VISIBLE);
    	AnimationHelper.fadeIn(this.pop.noLayout);
    }

    public PlayRedShowNoCallback(PlayRedPop pop) {
    	this.pop = pop;
    }
}
