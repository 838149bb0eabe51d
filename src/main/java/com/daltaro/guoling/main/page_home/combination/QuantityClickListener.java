/*
 * Steps the popup's quantity down (mode 0) or up (any other mode) by one. The result is clamped to
 * the package's minimum and maximum and written back to the quantity field.
 */
package com.daltaro.guoling.main.page_home.combination;

import android.view.View;

import com.daltaro.guoling.tools.NumberFormatter;

import log.ToastUtils;

public final class QuantityClickListener implements View.OnClickListener {
    private final int mode;
    private final ComAddPop pop;

    public QuantityClickListener(ComAddPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:

                // With minimum 2, num 3 becomes 2, while num 2 stays 2 and shows the minimum
                // toast.
                if (pop.comBean.num > pop.comBean.minimum) {
                    pop.comBean.num -= 1;
                    pop.etNum.setText(NumberFormatter.trimTrailingZeros("" + pop.comBean.num));
                } else {
                    pop.comBean.num = pop.comBean.minimum;
                    pop.etNum.setText(NumberFormatter.trimTrailingZeros("" + pop.comBean.num));
                    ToastUtils.showToast("最少购买" + pop.comBean.minimum + "份");
                }
                break;
            default:
                // With maximum 5, num 4 becomes 5, while num 5 stays 5 and shows the maximum
                // toast. num is a double, so the field text goes through trimTrailingZeros.
                if (pop.comBean.num >= pop.comBean.maximum) {
                    pop.comBean.num = pop.comBean.maximum;
                    ToastUtils.showToast("最多购买" + pop.comBean.maximum + "份");
                } else {
                    pop.comBean.num += 1;
                }
                pop.etNum.setText(NumberFormatter.trimTrailingZeros("" + pop.comBean.num));
                break;
        }
    }
}
