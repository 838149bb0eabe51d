/*
 * Handles taps inside one goods row of a cart entry: the check box, the number field, and the plus
 * and minus buttons. Each branch looks up the CartGoods through CartUtils.cartList,
 * listView.position and the tapped position. The number actions do nothing unless isUpdateNumber
 * is 1. Plus and minus change cartTempNumber at once and redraw the row through listView.adapter.
 * They then hand the follow-up to a CartNumberChangeTask that runs 800 ms later on the Timer kept
 * in listView.timer. Tapping the number field instead opens a NumInputPop whose result goes to a
 * CartNumChange.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.BaseCartBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartItem;
import com.daltaro.guoling.dialog.NumInputPop;
import com.daltaro.guoling.main.page_cart.CartNumChange;
import com.daltaro.guoling.main.page_cart.CartUtils;

import android.support.v4.media.session.MergedHelpers;
import cart.CartNumberResult;

import java.util.Timer;

/**
 * Handles the child clicks of a goods row. The position indexes the goods list of the cart entry
 * at listView.position, so it must match that list.
 */
public final class CartItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The row's list view, which supplies the cart position, the context, the adapter and the
     * timer shared by all taps on this list.
     */
    public final CartListZhView listView;

    public CartItemChildClickListener(CartListZhView c) {
        this.listView = c;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final CartListZhView listView = this.listView;

        CartGoods goods;
        switch (view.getId()) {
            case R.id.et_num_in:
                goods = (CartGoods) ((CartItem) ((BaseCartBean) CartUtils.cartList.get(listView.position)).baseBean).getList().get(position);
                // Only goods whose isUpdateNumber is exactly 1 can have their number edited; any
                // other value leaves the tap without effect.
                if (goods.getIsUpdateNumber() != 1) {
                    break;
                }

                double cartTempNumber = goods.getCartTempNumber();

                int id = goods.getId();
                // The cast needs the list view to be hosted by an Activity; any other context type
                // throws ClassCastException.
                Activity activity = (Activity) listView.getContext();

                double step = MergedHelpers.p(goods);
                // CartNumChange receives the goods, its id, the number shown before editing, and
                // 1. The popup opens with that same number and the value from MergedHelpers.p, and
                // reports back through cartTarget, which is set before show() is called.
                CartNumChange listener2 = new CartNumChange(CartItemChildClickListener.this,
                        goods, id,
                        cartTempNumber, 1);

                NumInputPop inputPop1 = new NumInputPop(activity, 2, cartTempNumber, step);
                inputPop1.cartTarget = listener2;
                inputPop1.show();
                break;

            case R.id.check_0:
                CartGoods goods2 = (CartGoods) ((CartItem) ((BaseCartBean) CartUtils.cartList.get(listView.position)).baseBean).getList().get(position);
                // Flips the selection: 1 becomes 0, and every other value becomes 1.
                goods2.setSelection(goods2.getSelection() == 1 ? 0 : 1);
                CartUtils.updateSelect(CartUtils.getCheckGoods());
                break;

            case R.id.iv_btn_add:
                CartGoods add = (CartGoods) ((CartItem) ((BaseCartBean) CartUtils.cartList.get(listView.position)).baseBean).getList().get(position);
                if (add.getIsUpdateNumber() != 1) {
                    break;
                }

                listView.getContext();
                double pp = MergedHelpers.p(add);
                CartNumberResult addResult = MergedHelpers.j(add, add.getCartTempNumber() + pp);
                // If MergedHelpers.j returns the current number, the tap changes nothing: there is
                // no redraw and no timer. For example, with a number of 10 and a step of 5, 15 is
                // passed in, and a result of 10 stops here.
                if (addResult.number == add.getCartTempNumber()) {
                    break;
                }

                // The new number is stored and the row redrawn before any timer fires, so the
                // field shows the new value at once.
                add.setCartTempNumber(addResult.number);
                listView.adapter.notifyItemChanged(position);

                // Timer.cancel discards the pending task, so a run of taps within 800 ms ends in a
                // single task for the last tap. Because the timer lives on listView, a tap on any
                // row of the same list also replaces the pending task.
                if (listView.timer != null) {
                    listView.timer.cancel();
                }

                listView.timer = new Timer();

                // Mode 1 marks an increase.
                listView.timer.schedule(new CartNumberChangeTask(this, add,
                    1), 800);
                break;

            case R.id.iv_btn_cut:
                CartGoods cut = (CartGoods) ((CartItem) ((BaseCartBean) CartUtils.cartList.get(listView.position)).baseBean).getList().get(position);
                if (cut.getIsUpdateNumber() != 1) {
                    break;
                }

                listView.getContext();
                // Subtracting the step can go below the allowed range. The result is passed
                // through MergedHelpers.j before it is used.
                double cutResult = cut.getCartTempNumber() - MergedHelpers.p(cut);
                CartNumberResult cutResult2 = MergedHelpers.j(cut, cutResult);
                // Works the same way as the plus path, including the early stop when the number
                // does not change.
                if (cutResult2.number == cut.getCartTempNumber()) {
                    break;
                }

                cut.setCartTempNumber(cutResult2.number);
                listView.adapter.notifyItemChanged(position);

                if (listView.timer != null) {
                    listView.timer.cancel();
                }

                listView.timer = new Timer();

                // Mode 0 marks a decrease.
                listView.timer.schedule(new CartNumberChangeTask(this, cut,
                    0), 800);
                break;
        }
    }
}
