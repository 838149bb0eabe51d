/*
 * Handles the buttons of the delete confirmation dialog. The left button only closes it. The right
 * one wraps each selected cart goods in a ChoiceGoods and passes the list to
 * CartUtils.deleteGoods.
 */
package com.daltaro.guoling.main.page_cart;

import android.content.DialogInterface;

import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.ChoiceGoods;
import com.lornelio.xbase.dialog.DialogUI;

import java.util.ArrayList;

public final class CartDeleteListener implements DialogUI.OnClickBack {
    @Override
    public final void onLeft(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onRight(DialogInterface dialog) {
        dialog.dismiss();
        ArrayList choiceList = new ArrayList();

        // The selection is read from CartUtils when the user confirms, not when the dialog was
        // opened.
        for(int i = 0; i < CartUtils.getSelectedGoods().size(); ++i) {
            CartGoods goods = (CartGoods)CartUtils.getSelectedGoods().get(i);
            choiceList.add(new ChoiceGoods(goods));
        }

        CartUtils.deleteGoods(choiceList);
    }
}
