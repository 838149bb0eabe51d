/*
 * A TextWatcher that parses an edit field's text into a CartZhepBean. Type 0 writes zpEdtNum and
 * any other type writes zpEdtPrice. The during-change and before-change callbacks route types 0 to
 * 3 to per-type hooks; other types reach no hook but still write the price field.
 */
package app.cart.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.daltaro.guoling.bean.cart_bean.CartZhepBean;

public final class ZhepInputWatcher implements TextWatcher {
    public final int type;
    public final CartZhepBean bean;

    public ZhepInputWatcher(CartZhepBean bean, int type) {
        this.type = type;
        this.bean = bean;
    }

    private final void onFirstInputChanged(int start, int before, int count, CharSequence s) {
        // 空实现
    }
    
    private final void onSecondInputChanged(int start, int before, int count, CharSequence s) {
        // 空实现
    }
    
    private final void onThirdInputChanged(int start, int before, int count, CharSequence s) {
        // 空实现
    }
    
    private final void onFourthInputChanged(int start, int before, int count, CharSequence s) {
        // 空实现
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (type) {
            case 0: onFirstInputChanged(start, before, count, s); break;
            case 1: onSecondInputChanged(start, before, count, s); break;
            case 2: onThirdInputChanged(start, before, count, s); break;
            case 3: onFourthInputChanged(start, before, count, s); break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (type) {
            // Before a change there is no removed span yet, so 0 is passed as before and the
            // incoming length after is passed as count.
            case 0: onFirstInputChanged(start, 0, after, s); break;
            case 1: onSecondInputChanged(start, 0, after, s); break;
            case 2: onThirdInputChanged(start, 0, after, s); break;
            case 3: onFourthInputChanged(start, 0, after, s); break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CartZhepBean b = bean;
        switch (type) {
            case 0:
                try {
                    // Parsing runs on every edit. "1e3" gives 1000.0 and " 5 " gives 5.0, while
                    // empty, "-" or "1.2.3" throw and store 0.0.
                    b.zpEdtNum = Double.parseDouble(s.toString());
                } catch (Exception e) {
                    b.zpEdtNum = 0.0;
                }
                break;
            default:
                try {
                    b.zpEdtPrice = Double.parseDouble(s.toString());
                } catch (Exception e) {
                    b.zpEdtPrice = 0.0;
                }
                break;
        }
    }
}
