/*
 * Plus/minus button handler for a GoodsNumInputView. It steps the number up when isIncrease is
 * true and down otherwise, and ignores taps until the view has an addBean.
 */
package com.daltaro.guoling.tools.item;

import android.view.View;

public final class QuantityStepClickListener implements android.view.View.OnClickListener {
    public final GoodsNumInputView numInputView;
    public final boolean isIncrease;

    public QuantityStepClickListener(GoodsNumInputView numInputView, boolean isIncrease) {
        this.numInputView = numInputView;
        this.isIncrease = isIncrease;
    }

    @Override
    public void onClick(View v) {
        if (numInputView.addBean != null) {
            numInputView.stepNumber(isIncrease);
        }
    }
}
