/*
 * Fade-out callback that ignores its flag and arguments and hides the PlayRedPop reached through
 * the close listener that created it.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import com.daltaro.guoling.base.OnAppListener;

public final class PlayRedHideCallback implements OnAppListener.OnViewChangeListener {
	public final PlayRedCloseListener closeListener;

	@Override
	public void onCallback(int flag, Object... objects) {
		this.closeListener.pop.hide();
	}

	public PlayRedHideCallback(PlayRedCloseListener listener) {
		this.closeListener = listener;
	}
}
