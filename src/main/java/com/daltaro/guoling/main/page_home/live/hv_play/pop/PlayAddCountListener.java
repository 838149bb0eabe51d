/*
 * Handles the minus and plus buttons of a PlayAddPop. Each tap parses the quantity field and
 * passes the value, with the popup's shop bean, to a helper chosen by index. The helper's result
 * number is written back formatted, and the cursor is moved to the end of the field.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import cart.CartNumberResult;
import com.daltaro.guoling.tools.CommonUtils;
import util.EditTextUtil;

public final class PlayAddCountListener implements View.OnClickListener {
	// 0: decrease, otherwise increase
	public final int index;
	public final PlayAddPop pop;
	@Override public void onClick(View v) {
		switch (this.index) {
		case 0:
			double min_val = 0;
			// A blank or non-numeric field makes parseDouble throw; the exception is swallowed and
			// 0 is passed on, e.g. the text "abc" leaves min_val at 0.
			try {
				min_val = Double.parseDouble(this.pop.numberField.getText().toString());
			}
			catch(Exception ex) {}
			this.pop.getContext();
			CartNumberResult min_result = android.support.v4.media.session.MergedHelpers.i(this.pop.shopBean, min_val);
			this.pop.numberField.setText(CommonUtils.formatNumber(min_result.number));
			EditTextUtil.moveCursorToEnd(this.pop.numberField);
			break;
		default:
			// The plus branch repeats the same parse and rewrite steps with its own helper, so
			// both buttons treat bad input the same way.
			double add_val = 0;
			try {
				add_val = Double.parseDouble(this.pop.numberField.getText().toString());
			}
			catch(Exception ex) {}
			this.pop.getContext();
			CartNumberResult add_result = android.support.v4.media.session.MergedHelpers.h(this.pop.shopBean, add_val);
			this.pop.numberField.setText(CommonUtils.formatNumber(add_result.number));
			EditTextUtil.moveCursorToEnd(this.pop.numberField);
		}
	}
	
	public PlayAddCountListener(PlayAddPop pop, int index) {
		this.index = index;
		this.pop   = pop;
	}
}
