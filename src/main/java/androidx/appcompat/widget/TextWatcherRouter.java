/*
 * Reacts to finished text changes of several inputs. Only afterTextChanged does work: it switches
 * on a and casts b to the owner that value expects, so a wrong pairing throws ClassCastException.
 * Each case writes straight into the owner's public fields and views.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.daltaro.guoling.main.page_home.combination.ComAddPop;
import com.daltaro.guoling.main.page_min.recharge.RechargeActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.signa.SignatureActivity;

import app.map.Callback;
import log.ToastUtils;

/**
 * One text watcher shared by several inputs; a selects the input and b is its owner.
 */
public final class TextWatcherRouter implements TextWatcher {
    public final int a;
    public final Object b;

    public TextWatcherRouter(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (a) {
            case 1: {
                // Combination buy: the typed quantity becomes the combination's number and the
                // total is shown again; text that is not a number leaves both as they are.
                ComAddPop pop = (ComAddPop) b;
                try {
                    double num = Double.parseDouble(s.toString().trim());
                    // num is stored before the price is parsed. A price that fails to parse
                    // therefore keeps the new num and leaves only the total as before. Input such
                    // as "" or "2x" fails the first parse and changes nothing.
                    pop.comBean.num = num;
                    pop.priceText.setText("" + ToastUtils.calculateTotal(num, Double.parseDouble(pop.comBean.price)));
                } catch (Exception ignored) {
                }
                break;
            }
            case 2: {
                // Recharge amount: the amount is read and its bonus hint shown once typing pauses
                // (Callback kind 14); each change cancels the pending read.
                RechargeActivity activity = (RechargeActivity) b;
                if (activity.pendingTask != null) {
                    activity.handler.removeCallbacks(activity.pendingTask);
                }
                // Debounce: typing 1, 10 and 100 at 300 ms steps cancels the first two tasks, so
                // only the last one runs, 800 ms after the final key. The new Callback is given
                // this watcher, not the activity.
                activity.pendingTask = new Callback(this, 14);
                activity.handler.postDelayed(activity.pendingTask, 800L);
                break;
            }
            case 3: {
                // Signature: the counter shows the length against the limit of 30.
                SignatureActivity activity = (SignatureActivity) b;
                // Counts UTF-16 chars, so 12 letters show "12/30" and one emoji counts as 2. The
                // limit is only shown; nothing here enforces it.
                activity.numView.setText(s.length() + "/30");
                break;
            }
            default:
                break;
        }
    }
}
