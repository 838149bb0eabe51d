/*
 * Maps the GoodsInputPop minus and plus buttons to applyStep. Action 0 steps down, and any other
 * value steps up; initListener wires the plus button as 1.
 */
package com.daltaro.guoling.tools.item.pop;

import android.view.View;

final class InputPopClickListener implements View.OnClickListener {
    private final int action;
    private final GoodsInputPop pop;

    InputPopClickListener(GoodsInputPop pop, int action) {
        this.action = action;
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            GoodsInputPop.applyStep(pop, false);
        } else {
            GoodsInputPop.applyStep(pop, true);
        }
    }
}
