/*
 * Fade-out callback for a ZbRedPop: it hides the failure and start layouts and fades in the
 * success layout. The amount text was set before the fade; the flag and arguments are unused.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import animation.AnimationHelper;
import com.daltaro.guoling.base.OnAppListener;

public final class ZbRedShowOkCallback implements OnAppListener.OnViewChangeListener {
	public final ZbRedPop pop;

    @Override public void onCallback(int flag, Object... objects) {
    	this.pop.noLayout.setVisibility(View.GONE);
    	this.pop.startLayout.setVisibility(View.GONE);
    	this.pop.okLayout.setVisibility(View.VISIBLE);
    	AnimationHelper.fadeIn(this.pop.okLayout);
    }

    public ZbRedShowOkCallback(ZbRedPop pop) {
    	this.pop = pop;
    }
}
