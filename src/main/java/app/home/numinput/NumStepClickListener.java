/*
 * Handles the plus and minus buttons of XInputNumPop by rewriting numInput one step at a time.
 * Mode 0 adds pop.step to the parsed value, and every other mode subtracts it but never goes below
 * one step. Both paths then move the cursor to the end.
 */
package app.home.numinput;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daltaro.guoling.main.page_home.zone_all.pop.XInputNumPop;
import com.daltaro.guoling.tools.CommonUtils;

/**
 * @Description 加减号点击监听
 */
public final class NumStepClickListener implements View.OnClickListener {

    public final XInputNumPop pop;
    public final int mode;

    /**
     * 构造函数
     * @param pop  输入数字弹窗
     * @param mode 加减号模式 0-加号 其他-减号
     */
    public NumStepClickListener(XInputNumPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    /**
     * 点击事件
     * @param view 点击的View
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                XInputNumPop pop = this.pop;
                String input = pop.numInput.getText().toString();
                // Empty input starts at exactly one step.
                if (TextUtils.isEmpty(input)) {
                    pop.numInput.setText(CommonUtils.formatNumber(pop.step));
                } else {
                    double currentValue;
                    try {
                        currentValue = Double.parseDouble(input);
                    } catch (Exception e) {
                        // Unparsable text counts as 0, so the result is exactly one step.
                        currentValue = 0;
                    }
                    // For example "2" with step 0.5 becomes formatNumber(2.5).
                    String newVal = CommonUtils.formatNumber(currentValue + pop.step);
                    pop.numInput.setText(newVal);
                }
                // Placing the cursor at the end keeps further typing after the new number.
                pop.numInput.setSelection(pop.numInput.getText().length());
                break;
            }
            default: {
                XInputNumPop pop = this.pop;
                String input = pop.numInput.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    // This empty case uses plain string concatenation, so a step of 1 shows as
                    // "1.0".
                    pop.numInput.setText("" + pop.step);
                } else {
                    double currentValue2;
                    try {
                        currentValue2 = Double.parseDouble(input);
                    } catch (Exception e) {
                        // In minus mode unparsable text counts as 1, not 0 as in plus mode.
                        currentValue2 = 1;
                    }
                    // Floor at one step: with step 1, a value of 1.5 drops to 0.5, below 1, so the
                    // field shows 1; a value of 3 becomes 2.
                    if (currentValue2 - pop.step < pop.step) {
                        pop.numInput.setText(CommonUtils.formatNumber(pop.step));
                    } else {
                        pop.numInput.setText(CommonUtils.formatNumber(currentValue2 - pop.step));
                    }
                }
                pop.numInput.setSelection(pop.numInput.getText().length());
                break;
            }
        }
    }
}
