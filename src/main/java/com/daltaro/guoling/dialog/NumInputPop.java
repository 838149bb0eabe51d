/*
 * Popup for typing a quantity. The initial number and step passed to the constructor reach
 * iniCreateData, and initView presets the field to a step-rounded value and wires four buttons.
 * The plus and minus buttons move the text by one step. Confirm parses the entry and, when
 * cartTarget is set, adjusts it through MergedHelpers.j and writes it back to the CartGoods if the
 * goods id matches and the number changed, then hides. The input field is static, so all instances
 * share the view set by the latest initView.
 */
package com.daltaro.guoling.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.cart_bean.CartGoods;
import com.daltaro.guoling.bean.cart_bean.CartPrice;
import com.daltaro.guoling.main.page_cart.CartItemChildClickListener;
import com.daltaro.guoling.main.page_cart.CartNumChange;
import com.daltaro.guoling.main.page_cart.CartUtils;
import com.daltaro.guoling.tools.NumberFormatter;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.other.CmToast;
import cart.CartNumberResult;
import keyboard.KeyboardUtils;
import log.ToastUtils;
import util.EditTextUtil;

public class NumInputPop extends BaseXPopup implements View.OnClickListener {
    /**
     * Static, so every instance shares one field: the latest initView sets it, and dismiss and
     * onClick of any instance act on that view.
     */
    public static EditText inputField;

    public double initNum;
    public double step;
    public CartNumChange cartTarget;

    /**
     * initNum and step travel to iniCreateData boxed as Doubles in the object array, and the casts
     * there unbox them.
     */
    public NumInputPop(Context context, int type, double initNum, double step) {
        super(context, type, new Object[]{initNum, step});
    }

    @Override
    public final void iniCreateData(Object... objects) {
        // Runs in the superclass constructor before initView, which presets the field from these.
        initNum = (double) objects[0];
        step = (double) objects[1];
    }

    @Override
    public final void dismiss() {
        // The popup is dismissed first, then the keyboard is hidden for the shared input field.
        super.dismiss();
        KeyboardUtils.hideKeyboard(context, inputField);
    }

    @Override
    public final void initView() {
        inputField = findViewById(R.id.in_num);

        double v = initNum;

        String finalValue;
        // A zero step skips the rounding and shows String.valueOf of the number, so 3 appears as
        // "3.0".
        if (step == 0) {
            finalValue = String.valueOf(v);
        } else {
            try {
                // The value from ToastUtils.computeSteps is rounded up with Math.ceil before
                // multiplyByStep turns it back into a number shown through formatNumber.
                double newNumber = ToastUtils.computeSteps(1, v, step);
                double i = Math.ceil(newNumber);
                String value = NumberFormatter.formatNumber(ToastUtils.multiplyByStep(i, step));
                finalValue = value;
            } catch (IllegalAccessException e) {
                finalValue = "0";
            }

        }

        inputField.setText(finalValue);
        // Selecting the whole text lets the first keystroke replace the preset value.
        inputField.setSelection(0, inputField.getText().toString().length());
        findViewById(R.id.c_negativeButton).setOnClickListener(this);
        findViewById(R.id.c_positiveButton).setOnClickListener(this);

        findViewById(R.id.iv_btn_add).setOnClickListener(this);
        findViewById(R.id.iv_btn_mius).setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_btn_add:
                String addNum = inputField.getText().toString();

                // An empty field becomes one step, for example "5" when step is 5.
                if (TextUtils.isEmpty(addNum)) {
                    inputField.setText(NumberFormatter.formatNumber(step));
                } else {
                    double aDouble = 0.0;
                    // Unparsable text leaves aDouble at 0, so with step 2 the field becomes "2".
                    try {
                        aDouble = Double.parseDouble(addNum);
                    } catch (Exception ignore) {

                    }

                    double newText = aDouble + step;
                    inputField.setText(NumberFormatter.formatNumber(newText));

                }

                EditTextUtil.moveCursorToEnd(inputField);
                break;
            case R.id.iv_btn_mius:
                String text = inputField.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    // Unlike the add branch this uses string concatenation, so a step of 2 shows
                    // as "2.0".
                    inputField.setText(step + "");
                } else {
                    // Unparsable text leaves 1.0, which is below 2, so the field resets to one
                    // step.
                    double integer = 1.0;
                    try {
                        integer = Double.parseDouble(text);
                    } catch (Exception ignore) {

                    }

                    // Values below 2 reset to step; otherwise one step is taken off, so 10 with
                    // step 3 gives 7.
                    if (integer < 2) {
                        inputField.setText(NumberFormatter.formatNumber(step));
                    } else {
                        double newText = integer - step;
                        inputField.setText(NumberFormatter.formatNumber(newText));
                    }
                }
                EditTextUtil.moveCursorToEnd(inputField);
                break;
            case R.id.c_negativeButton:
                hide();
                break;
            case R.id.c_positiveButton:
                String numString = inputField.getText().toString();

                // An empty or unparsable entry shows a toast and keeps the popup open without
                // touching cartTarget.
                if (TextUtils.isEmpty(numString)) {
                    CmToast.showShort(context, "请输入购买数量");
                    break;
                }
                double num;
                try {
                    num = Double.parseDouble(numString);
                } catch (Exception ignore) {
                    CmToast.showShort(context, "请输入购买数量");
                    break;
                }

                // Without a cartTarget the entry is only validated and the popup hides.
                if (cartTarget != null) {
                    // Type 0 means the listener is the cart page's CartItemChildClickListener; any
                    // other type means the cart_view one (a bundle's goods list).
                    switch (cartTarget.type) {
                        case 0:
                            CartItemChildClickListener listener0 = (CartItemChildClickListener) cartTarget.listener;
                            listener0.fragment.getContext();

                            CartGoods good = cartTarget.goods;
                            // MergedHelpers.j adjusts the entry for the goods; the cart changes
                            // only when the goods id equals cartTarget.position and the adjusted
                            // number differs from cartTarget.number.
                            CartNumberResult result = android.support.v4.media.session.MergedHelpers.j(good, num);

                            if (good.getId() == cartTarget.position) {
                                if (result.number != cartTarget.number) {
                                    //数量变化，刷新数据
                                    good.setCartTempNumber(result.number);
                                    // Both the temporary and the stored cart number are set, the
                                    // total from CartUtils.calcTotalPrice goes into the fragment's
                                    // price text, and then the goods number is updated.
                                    good.setCartNumber(result.number);
                                    CartPrice cartPrice = CartUtils.calcTotalPrice();
                                    listener0.fragment.priceText.setText(PriceFormatter.formatPrice(cartPrice.price));
                                    CartUtils.updateGoodsNum(good);
                                }
                            }

                            break;
                        default:
                            // This branch sets only the temporary number and recalculates no total
                            // before updating the goods number.
                            com.daltaro.guoling.main.page_cart.cart_view.CartItemChildClickListener listener = (com.daltaro.guoling.main.page_cart.cart_view.CartItemChildClickListener) cartTarget.listener;
                            listener.listView.getContext();

                            CartGoods good1 = cartTarget.goods;
                            CartNumberResult result1 = android.support.v4.media.session.MergedHelpers.j(good1, num);

                            if (good1.getId() == cartTarget.position) {
                                if (result1.number != cartTarget.number) {
                                    //数量变化，刷新数据
                                    good1.setCartTempNumber(result1.number);

                                    CartUtils.updateGoodsNum(good1);
                                }
                            }

                            break;
                    }

                }

                // Reached after any parsable entry, whether or not the cart changed.
                hide();
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_num_input;
    }
}
