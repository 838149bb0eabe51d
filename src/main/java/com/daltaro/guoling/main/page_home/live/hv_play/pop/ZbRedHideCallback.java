/*
 * Fade-out callback that ignores its flag and arguments and hides the ZbRedPop held by the close
 * listener it was built with.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import com.daltaro.guoling.base.OnAppListener;

public final class ZbRedHideCallback implements OnAppListener.OnViewChangeListener {
    public final ZbRedCloseListener closeListener;
    
	@Override
	public void onCallback(int flag, Object... objects) {
		this.closeListener.pop.hide();
	}
	
    public ZbRedHideCallback(ZbRedCloseListener closeListener) {
    	this.closeListener = closeListener;
    }
}
