/*
 * Steps a bundle's pack count down (mode 0) or up (any other mode) within its minimum and quantity
 * limits. It updates the shown number at once and leaves the server push for later. Each accepted
 * tap cancels CartBaoView's shared timer and schedules a DelayedPushTask 800 ms ahead, so a quick
 * burst of taps sends only the last count.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.view.View;

import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.tools.CommonUtils;

import log.ToastUtils;

import java.util.Timer;

public final class CartBaoStepClickListener implements View.OnClickListener {
	public final int mode;
	public final CartBaoView view;

	public CartBaoStepClickListener(CartBaoView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0:
				double num = view.item.getPackNum();

				// At or below the minimum the count stays as it is. For example, packNum 2 with
				// minimum 1 steps to 1, and the next tap only shows the minimum toast.
				if (num <= view.item.getMinimum()) {
					ToastUtils.show("最少购买" + view.item.getMinimum() + "份");
				} else {
					view.item.setPackNum(num - 1);
					CartGoods cartGoods = new CartGoods();
					cartGoods.setFullCombinationId("");
					cartGoods.setBasketType(view.item.getBasketType());
					cartGoods.setId(view.item.getPackId());
					cartGoods.setCartTempNumber(view.item.getPackNum());
					view.numText.setText(CommonUtils.formatNumber(view.item.getPackNum()));
					// Cancelling drops the push that is still pending. A cancelled Timer cannot
					// schedule again, which is why a new Timer is created.
					if (view.timer != null) {
						view.timer.cancel();
					}
					view.timer = new Timer();
					view.timer.schedule(new DelayedPushTask(CartBaoStepClickListener.this, cartGoods, 0), 800);
				}
				break;
			default:
				double num2 = view.item.getPackNum();

				// The upper limit works the same way: at packNum equal to quantity, the tap only
				// shows the maximum toast.
				if (num2 >= view.item.getQuantity()) {
					ToastUtils.show("最多购买" + view.item.getQuantity() + "份");
				} else {
					view.item.setPackNum(num2 + 1);
					CartGoods cartGoods2 = new CartGoods();
					cartGoods2.setFullCombinationId("");
					cartGoods2.setBasketType(view.item.getBasketType());
					cartGoods2.setId(view.item.getPackId());
					cartGoods2.setCartTempNumber(view.item.getPackNum());
					view.numText.setText(CommonUtils.formatNumber(view.item.getPackNum()));

					if (view.timer != null) {
						view.timer.cancel();
					}
					view.timer = new Timer();
					view.timer.schedule(new DelayedPushTask(CartBaoStepClickListener.this, cartGoods2, 1), 800);
				}
				break;
		}
	}
}
