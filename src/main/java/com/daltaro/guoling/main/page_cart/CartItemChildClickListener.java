/*
 * Handles taps on child views of cart rows by view id, reading each row's goods from
 * CartUtils.cartList at the adapter position. A selection toggle refreshes the rows, the
 * select-all icon and the local total, then sends the whole cart's selection to the server. The
 * add and cut buttons change the quantity on screen at once and delay the server update through
 * the fragment's shared timer, which fires a CartNumberTimerTask after 800 ms. Other ids open a
 * quantity input popup, the goods detail page, a confirm dialog for clearing invalid goods, or
 * delete a single item.
 */
package com.daltaro.guoling.main.page_cart;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.BaseCartBean;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartPrice;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.daltaro.guoling.dialog.NumInputPop;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.views.SwipeLinearLayout;
import com.lornelio.xbase.dialog.DialogUI;

import java.util.ArrayList;
import java.util.Timer;

import cart.CartNumberResult;

public final class CartItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Fragment that owns the list view, the debounce timer, the price text and the select-all
     * image; CartNumberTimerTask reaches the activity through this field.
     */
    public final CartFragment fragment;

    public CartItemChildClickListener(CartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CartGoods goods;
        double limit;
        double clickInt;
        CartNumberResult result;
        SwipeLinearLayout swipe;
        switch (view.getId()) {
            case R.id.check_0:
                // The adapter position indexes cartList directly, so the adapter must show the
                // same list in the same order; the cast assumes the tapped row holds a CartGoods.
                goods = (CartGoods) ((BaseCartBean) CartUtils.cartList.get(position)).baseBean;
                // The selection flag is toggled so that 1 becomes 0 and any other value becomes 1.
                goods.setSelection(goods.getSelection() == 1 ? 0 : 1);
                fragment.listView.getAdapter().notifyDataSetChanged();
                if (CartUtils.isAllSelected()) {
                    fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_h);
                } else {
                    fragment.checkAllImg.setImageResource(R.drawable.icon_checkbox_cart_un);
                }
                // The total is recomputed locally before the server call, so the price text
                // reflects the toggle immediately.
                updatePrice();
                // getCheckGoods sends the selection state of every goods and pack, not only the
                // tapped row.
                CartUtils.updateSelect(CartUtils.getCheckGoods());
                break;
            case R.id.et_num_in:
                goods = (CartGoods) ((BaseCartBean) CartUtils.cartList.get(position)).baseBean;
                // Quantity editing is allowed only when the goods' update flag is 1; otherwise the
                // tap does nothing.
                if (goods.getIsUpdateNumber() != 1) {
                    break;
                }
                limit = goods.getCartTempNumber();
                int id = goods.getId();
                Activity context = (Activity) fragment.getContext();
                double  p = android.support.v4.media.session.MergedHelpers.p(goods);
                NumInputPop numInputPop = new NumInputPop(context, 2, limit, p);
                // The popup reports back through cartTarget, which carries this listener, the
                // goods, its id (stored as position), the starting quantity and type 0.
                CartNumChange numChange = new CartNumChange(this, goods, id, limit, 0);
                numInputPop.cartTarget = numChange;
                numInputPop.show();
                break;
            case R.id.iv_btn_add:
                goods = (CartGoods) ((BaseCartBean) CartUtils.cartList.get(position)).baseBean;
                if (goods.getIsUpdateNumber() != 1) {
                    break;
                }
                fragment.getContext();
                limit = goods.getCartTempNumber();
                clickInt = android.support.v4.media.session.MergedHelpers.p(goods);
                // The candidate quantity is the current temporary quantity plus clickInt, passed
                // through MergedHelpers.j. If the returned number equals the current one, the tap
                // changed nothing, so neither the row nor the server is touched.
                result = android.support.v4.media.session.MergedHelpers.j(goods, limit + clickInt);
                if (result.number == goods.getCartTempNumber()) {
                    break;
                }
                goods.setCartTempNumber(result.number);
                goods.setCartNumber(result.number);
                fragment.listView.getAdapter().notifyItemChanged(position);
                // Cancelling the previous timer drops the pending update. For example, three taps
                // 300 ms apart send a single request 800 ms after the third tap, carrying the
                // final quantity.
                if (fragment.timer != null) {
                    fragment.timer.cancel();
                }
                fragment.timer = new Timer();
                // Type 1 marks an increase; the task hands the update to the UI thread when it
                // fires.
                fragment.timer.schedule(new CartNumberTimerTask(this, goods, 1), 800L);
                break;
            case R.id.iv_btn_cut:
                goods = (CartGoods) ((BaseCartBean) CartUtils.cartList.get(position)).baseBean;
                if (goods.getIsUpdateNumber() != 1) {
                    break;
                }
                fragment.getContext();
                limit = goods.getCartTempNumber();
                clickInt = android.support.v4.media.session.MergedHelpers.p(goods);
                // Same as the add path, except that clickInt is subtracted and the task uses type
                // 0.
                result = android.support.v4.media.session.MergedHelpers.j(goods, limit - clickInt);
                if (result.number == goods.getCartTempNumber()) {
                    break;
                }
                goods.setCartTempNumber(result.number);
                goods.setCartNumber(result.number);
                fragment.listView.getAdapter().notifyItemChanged(position);
                if (fragment.timer != null) {
                    fragment.timer.cancel();
                }
                fragment.timer = new Timer();
                fragment.timer.schedule(new CartNumberTimerTask(this, goods, 0), 800L);
                break;
            case R.id.ll_item:
                // Salesman users cannot open the detail page from a cart row.
                if (UserStore.isSalesman()) {
                    break;
                }
                goods = (CartGoods) ((BaseCartBean) CartUtils.cartList.get(position)).baseBean;
                GoodsDetailActivity.start(fragment.getContext(), goods.getCartGoodsId());
                break;
            case R.id.tv_btn_clear:
                DialogUI.createHint(fragment.getActivity(), "温馨提示", "是否确定清除无效商品",
                        "取消", "确定", new ClearInvalidDialogListener());
                break;
            case R.id.tv_delete:
                // The swiped row is collapsed before deletion; the view can be null when the row
                // is not currently laid out.
                swipe = (SwipeLinearLayout) adapter.getViewByPosition(position, R.id.ll_swipe);
                if (swipe != null) {
                    swipe.collapse(1);
                }
                goods = (CartGoods) ((BaseCartBean) CartUtils.cartList.get(position)).baseBean;
                // Only this goods is sent, wrapped as a ChoiceGoods in a one-element list.
                ArrayList itemList = new ArrayList();
                itemList.add(new ChoiceGoods(goods));
                CartUtils.deleteGoods(itemList);
        }
    }

    private void updatePrice() {
        // The shown total comes from the local calculation over selected goods, not from a server
        // response.
        CartPrice price = CartUtils.calcTotalPrice();
        fragment.priceText.setText(PriceFormatter.format(price.price));
    }

}
