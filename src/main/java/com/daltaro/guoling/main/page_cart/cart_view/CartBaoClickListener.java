/*
 * Handles three kinds of tap on a bundled cart row in CartBaoView, chosen by mode. Mode 0 toggles
 * the bundle's selection, mode 1 opens a quantity input popup, and any other mode sends a delete
 * request for the bundle.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.main.page_cart.CartUtils;
import com.daltaro.guoling.main.page_cart.pop.XNumInputPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

import app.tagged.TaggedWrapper;

import java.util.ArrayList;
import java.util.List;

public final class CartBaoClickListener extends DebouncedClickListener {
	public final int mode;
	public final CartBaoView view;

	public CartBaoClickListener(CartBaoView view, int mode) {
		super();
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final void onNoDoubleClick(View v) {
		switch (mode) {
			case 0:
				// A selection of 1 becomes 0 and any other value becomes 1. CartUtils then updates
				// selection using the goods that are currently checked.
				view.item.setSelection(view.item.getSelection() == 1 ? 0 : 1);

				CartUtils.updateSelect(CartUtils.getCheckGoods());
				break;
			case 1:
				CartItem item = view.item;

				// The view's context must be an Activity, because the popup is created from it.
				final Activity activity = (Activity) view.getContext();

				double packNum = item.getPackNum();
				XNumInputPop xNumInputPop = new XNumInputPop(activity, 2, packNum);
				xNumInputPop.cartRef = new TaggedWrapper(CartBaoClickListener.this, 5);
				xNumInputPop.show();
				break;
			default:
				ArrayList<ChoiceGoods> list = new ArrayList<>();
				ChoiceGoods g = new ChoiceGoods();
				// The delete request holds one ChoiceGoods that identifies the whole bundle rather
				// than its individual goods.
				g.setFullCombinationId(view.item.getCombinationId());
				g.setType(view.item.getBasketType());
				g.setGoodsId(view.item.getPackId());
				list.add(g);

				CartUtils.deleteGoods(list);
				break;
		}
	}
}
