/*
 * Handles child-view clicks in the coupon detail list of CartConpenPop. A click on the view with
 * id re_cc_cd opens MainActivity with both int arguments 0 and then hides the popup. Clicks on
 * other child views do nothing.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.main.MainActivity;

public final class CartConpenItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CartConpenPop pop;

    public CartConpenItemClickListener(CartConpenPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        if (v.getId() == R.id.re_cc_cd) {
            Context c = pop.getContext();
            MainActivity.start(c, 0, 0);
            pop.hide();
        }
    }
}
