/*
 * Handles a debounced tap on the OK button of an EdtTextPop and hands the entered text to the
 * popup's listener.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class EdtTextOkListener extends DebouncedClickListener {
	public final EdtTextPop pop;
	
	@Override public void onNoDoubleClick(View view) {
		// Empty or null text skips the callback; both paths call hide, so a tap always closes the
		// popup.
		if (TextUtils.isEmpty(this.pop.editText.getText())) {
			this.pop.hide();
			return;
		}
		// Flag 200 carries the text as a String, and it is sent before hide runs.
		this.pop.getListener().onCallback(200, this.pop.editText.getText().toString());
		this.pop.hide();
	}	
	
	public EdtTextOkListener(EdtTextPop pop) {
		this.pop = pop;
	}
}
