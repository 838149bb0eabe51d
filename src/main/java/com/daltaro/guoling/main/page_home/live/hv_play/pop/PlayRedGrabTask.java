/*
 * Runnable posted by PlayRedPop that submits the red-rain grab request with the popup's data and
 * grab id. Each response stops the spin animation and starts the popup's countdown timer, unless
 * one already exists. The start layout then fades out, and a callback reveals either the success
 * layout with the amount or the failure layout.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VideoRedBean;
import com.daltaro.guoling.main.page_afront.PayCountDownTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import animation.AnimationHelper;

public final class PlayRedGrabTask implements Runnable {
	public final PlayRedPop redPop;
	@Override public void run() {
		final PlayRedPop pop = this.redPop;
		CommonApi.getYuGrab(this.redPop.redData, this.redPop.grabId).submit(new RequestBack<ResponseData<VideoRedBean>>() {
			@Override public void onSuccess(ResponseData<VideoRedBean> data) {
				pop.animator.pause();
				// Thanks to the null check, repeated responses never start a second timer;
				// PlayRedPop.hide cancels the timer and clears the field.
				if (pop.timer == null) {
					pop.timer = new PayCountDownTimer(pop);
					pop.timer.start();
				}
				switch (data.getCode()) {
				case 200:
					// A 200 code with a nonzero fail_code falls through to the default branch,
					// e.g. code 200 with fail_code 1 shows the failure layout like any other code.
					if (data.getContent().fail_code == 0) {
						// The amount is set before the fade, so the success layout already shows
						// it when it is revealed.
						pop.okPrice.setText(data.getContent().info.amount);
						AnimationHelper.fadeOutThenCallback(pop.startLayout, new PlayRedShowOkCallback(pop));
						return;
					}
				default:	
					AnimationHelper.fadeOutThenCallback(pop.startLayout, new PlayRedShowNoCallback(pop));
				}
			}
			@Override public void onStart() {}
			// Request failure runs the same timer and animation steps in the opposite order, then
			// always shows the failure layout.
			@Override public void onFailed(ERR err) {
				if (pop.timer == null) {
					pop.timer = new PayCountDownTimer(pop);
					pop.timer.start();
				}
				pop.animator.pause();
				AnimationHelper.fadeOutThenCallback(pop.startLayout, new PlayRedShowNoCallback(pop));
			}
		});
	}
	
	public PlayRedGrabTask(PlayRedPop pop) {
		this.redPop = pop;
	}
}
