/*
 * Handles the buttons of a ZbRedPop. The grab button spins the start image and submits a grab
 * request with the popup's grab id and token. Each response pauses the spin and fades out the
 * start layout. It then shows either the success layout with the amount or the outcome handled by
 * ZbRedPopViewListener. Other indices click the close image, which runs that image's own listener.
 */
package com.daltaro.guoling.main.page_home.live.hv_play.pop;

import android.view.View;

import animation.AnimationHelper;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.live_bean.VideoRedBean;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

public final class ZbRedClickListener extends DebouncedClickListener {
	// 0: grab the red packet, otherwise close the pop
	public final int index;
	public final ZbRedPop pop;

    @Override public void onNoDoubleClick(View v) {
    	switch (this.index) {
    	case 0:
    		// Each grab tap puts a new animator in the field, and the callbacks pause whichever
    		// one the field holds when they run.
    		this.pop.animator = AnimationHelper.startSpinAnimation(this.pop.startOkImage);
			CommonApi.getGrab(this.pop.grabId, this.pop.grabToken).submit(new RequestBack<ResponseData<VideoRedBean>>() {
                @Override public void onStart() {}
                @Override public void onFailed(ERR err) {
                	pop.animator.pause();
					AnimationHelper.fadeOutThenCallback(pop.startLayout, new ZbRedPopViewListener(pop));
				}
                @Override public void onSuccess(ResponseData<VideoRedBean> data) {
                	pop.animator.pause();
                	switch (data.getCode()) {
                	// Only code 200 with fail_code 0 reaches the success layout; e.g. code 200
                	// with fail_code 3, or code 500, both go to ZbRedPopViewListener.
                	case 200:
                		if (data.getContent().fail_code == 0) {
                			pop.okPrice.setText(data.getContent().info.amount);
                			AnimationHelper.fadeOutThenCallback(pop.startLayout, new ZbRedShowOkCallback(pop));
                		}
                		else {
                			AnimationHelper.fadeOutThenCallback(pop.startLayout, new ZbRedPopViewListener(pop));
                		}
                		break;	
                	default:	
                		AnimationHelper.fadeOutThenCallback(pop.startLayout, new ZbRedPopViewListener(pop));
                		break;
                	}
                }
            });
    		break;
    	// Case 1 and the default act the same: both delegate to the close image rather than hiding
    	// the popup directly.
    	case 1:
    		this.pop.startNoImage.performClick();
    		break;	
    	default:
    		this.pop.startNoImage.performClick();
    		break;	
    	}
    }

    public ZbRedClickListener(ZbRedPop pop, int index) {
    	this.index = index;
    	this.pop   = pop;
    }
}
