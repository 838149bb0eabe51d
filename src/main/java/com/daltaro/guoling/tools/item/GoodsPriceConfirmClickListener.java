/*
 * Confirms an edited price in a GoodsPriceView. It parses the edit field and rejects zero or any
 * price below salesmanPrice. It then reports the value to the listener with type 100, stores it in
 * xiugaiPrice and switches from the edit layout back to the display layout.
 */
package com.daltaro.guoling.tools.item;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.PriceFormatter;
import keyboard.KeyboardUtils;
import log.ToastUtils;

public final class GoodsPriceConfirmClickListener extends DebouncedClickListener {
    public final GoodsPriceView priceView;

    public GoodsPriceConfirmClickListener(GoodsPriceView priceView) {
        this.priceView = priceView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        double priceEdit = 0;
        try {
            priceEdit = Double.parseDouble(priceView.upPriceEdit.getText().toString());
        } catch (Exception ignored) {
        }
        if (0 == priceEdit) {
            ToastUtils.showToast("请输入修改价格");
            return;
        }
        if (priceEdit < priceView.salesmanPrice) {
            ToastUtils.showToast("该商品最低售卖价格为" + priceView.salesmanPrice);
            return;
        }
        KeyboardUtils.hideSoftInput(priceView.upPriceEdit);
        priceView.getListener().onCallback(100, priceEdit);
        priceView.xiugaiPrice = priceEdit;
        priceView.priceText.setText(PriceFormatter.formatPrice(priceEdit));
        priceView.priceLayout.setVisibility(View.VISIBLE);
        priceView.upPriceLayout.setVisibility(View.GONE);
    }
}
