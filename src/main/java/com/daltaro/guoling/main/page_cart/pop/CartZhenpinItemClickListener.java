/*
 * Handles child-view clicks in the gift product list of CartZhenpinPop. Tapping the check view
 * makes the clicked row the only selection. That row is stored in the popup's selected field for
 * the confirm button, and the list is redrawn. Tapping the quantity or price field fetches that
 * row's LastInputEditText from the adapter and gives it focus and the soft keyboard.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.cart_bean.CartZhepBean;
import com.daltaro.guoling.tools.LastInputEditText;

import java.util.List;

public final class CartZhenpinItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartZhenpinPop pop;

    public CartZhenpinItemClickListener(CartZhenpinPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        CartZhenpinPop p2 = this.pop;
        List<CartZhepBean> list = p2.listView.getAdapter().getData();
        switch (v.getId()) {
            case R.id.zhp_check: {
                //选中
                for (int i = 0; i < list.size(); i++) {
                    CartZhepBean cartCouponBean = list.get(i);
                    cartCouponBean.isCheck = false;
                }
                CartZhepBean cartProductBean = list.get(position);
                cartProductBean.isCheck = true;
                //记录选中
                p2.selected = list.get(position);
                p2.listView.getAdapter().notifyDataSetChanged();
                break;
            }
            case R.id.zhp_num_edt:
            case R.id.zhp_prcie_edt: {
                int id = v.getId();
                // The field is looked up by the clicked view's own id, so the same code serves
                // both the quantity field and the price field.
                LastInputEditText edtView = (LastInputEditText) this.pop.listView.getAdapter().getViewByPosition(position, id);
                CartZhenpinPop.focusAndShowKeyboard(this.pop, edtView);
                break;
            }
            default: {
                break;
            }
        }
    }
}
