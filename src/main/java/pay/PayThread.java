/*
 * Reports a failed payment start to the ICBC pay result screen: run() builds a PayError with the
 * code as text and posts onErr to that activity's UI thread.
 */
package pay;

import android.app.Activity;

import com.talvatia.pay.lib.bank.activity.payresult.IcbcPayResultActivity;

import payresult.PayError;

/**
 * Tells the pay result screen, from its own thread, that the payment could not be started;
 * errorType is the reason code (2: no pay parameters).
 */
public final class PayThread extends Thread {

    public final Activity activity;
    public final int errorType;

    public PayThread(Activity activity, int errorType) {
        this.activity = activity;
        this.errorType = errorType;
    }

    @Override
    public void run() {
        // For any other activity nothing is reported and the thread just ends.
        if (!(activity instanceof IcbcPayResultActivity)) {
            return;
        }
        PayError error = new PayError();
        // The int code becomes its decimal text: for example, 2 becomes "2".
        error.errorType = String.valueOf(errorType);
        // Posted because run() executes on this worker thread, while onErr touches the screen.
        activity.runOnUiThread(() -> ((IcbcPayResultActivity) activity).onErr(error));
    }
}
