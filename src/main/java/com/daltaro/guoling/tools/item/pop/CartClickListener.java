package com.daltaro.guoling.tools.item.pop;

import android.support.v4.media.session.MergedHelpers;
import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import cart.CartNumberResult;
import log.ToastUtils;

final class CartClickListener extends DebouncedClickListener {
    private final GoodsInputPop pop;

    CartClickListener(GoodsInputPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        if (pop.bean == null) return;
        double realNum = pop.parseNum(pop.numInput.getText().toString());
        // A bean of null or a typed number that MergedHelpers.j must adjust stays in the popup with a
        // message; only an unchanged number is returned through callback 100.
        CartNumberResult result = MergedHelpers.j(pop.bean, realNum);
        pop.showNum(result.number);
        if (realNum != result.number) {
            ToastUtils.showToast(result.message);
        } else {
            pop.getListener().onCallback(100, pop.parseNum(pop.numInput.getText().toString()));
            pop.hide();
        }
    }
}
