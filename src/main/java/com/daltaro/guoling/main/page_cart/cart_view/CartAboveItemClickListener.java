/*
 * Handles taps on the cart filter tabs: it leaves only the tapped CartSiftBean flagged isClick in
 * the owning CartAboveView, refreshes the rows and reports the new choice.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.cart_bean.CartSiftBean;

public final class CartAboveItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	public final CartAboveView cartAbove;

	public CartAboveItemClickListener(CartAboveView cartAbove) {
		this.cartAbove = cartAbove;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Tapping the tab that is already selected returns before any change, so a repeat tap does
		// not fire the callback again.
		if (cartAbove.siftList.get(position).isClick) {
			return;
		}

		for (int i = 0; i < cartAbove.siftList.size(); i++) {
			cartAbove.siftList.get(i).isClick = false;
		}

		cartAbove.siftList.get(position).isClick = true;

		CartSiftBean sift = cartAbove.siftList.get(position);

		cartAbove.adapter.notifyDataSetChanged();

		cartAbove.getListener().onCallback(100,sift);
	}
}
