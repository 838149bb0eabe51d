/*
 * Routes soft keyboard changes to an EdtTextPop: hiding the keyboard hides the popup, and showing
 * it realigns the popup to the keyboard.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.graphics.Rect;
import softinput.KeyboardChangeListener;

public final class EdtKeyboardListener implements KeyboardChangeListener {
	public final EdtTextPop pop;

	@Override public void onKeyboardChange(Rect rect, boolean isShow) {
		if (!isShow) {
			this.pop.hide();
			return;
		}
		this.pop.updateKeyboardAlign();
	}
	
	public EdtKeyboardListener(EdtTextPop pop) {
		this.pop = pop;
	}
}
