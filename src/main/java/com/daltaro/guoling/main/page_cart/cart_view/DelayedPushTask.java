/*
 * Runs on the Timer's background thread once the step listener's 800 ms delay has passed. It hands
 * the queued cart push back to the UI thread as a Callback tagged 10 for a decrease or 11 for an
 * increase.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import com.daltaro.guoling.bean.cart_bean.CartGoods;

import app.map.Callback;

import java.util.TimerTask;

public final class DelayedPushTask extends TimerTask {
	public final int mode;
	public final View.OnClickListener listener;
	public final CartGoods goods;

	public DelayedPushTask(View.OnClickListener listener, CartGoods goods, int mode) {
		super();
		this.mode = mode;
		this.listener = listener;
		this.goods = goods;
	}

	@Override
	public final void run() {
		switch (mode) {
			// Both casts assume a CartBaoStepClickListener whose view sits in an Activity.
			case 0:
				((Activity) ((CartBaoStepClickListener) listener).view.getContext()).runOnUiThread(new Callback(DelayedPushTask.this, 10));
				break;
			default:
				((Activity) ((CartBaoStepClickListener) listener).view.getContext()).runOnUiThread(new Callback(DelayedPushTask.this, 11));
				break;
		}
	}
}
