/*
 * Three groups of static helpers: show funnels every toast through the main thread and one static
 * Toast, the showError overloads reduce their argument to a message with a fallback, and the
 * arithmetic helpers pass doubles through BigDecimal built from their decimal strings.
 */
package log;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.daltaro.guoling.app.MyApp;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short toasts shown on the main thread, plus the exact decimal arithmetic (BigDecimal) the cart
 * and quantity inputs use, and resource lookups for tinted views.
 */
public class ToastUtils {

    /**
     * Handler on the main looper; show reposts itself here when called from another thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Last toast shown, kept so the next call can cancel it.
     */
    private static Toast toast;

    /**
     * Shows text as a short toast; empty text shows nothing. A toast still on screen is replaced.
     */
    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread the call is reposted and returns at once, so the toast appears
        // later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        Context context = MyApp.context;
        // Before MyApp.context is set no toast can be made, and the text is dropped.
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used, so the toast does not hold the caller's activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    /**
     * Shows the message of a failed request; without one a general network failure text.
     */
    public static void showError(Throwable error) {
        // A null error, or one with an empty message, shows the general network text.
        String message = error == null ? null : error.getMessage();
        show(TextUtils.isEmpty(message) ? "网络异常，请稍后重试" : message);
    }

    public static void showError(String message) {
        show(TextUtils.isEmpty(message) ? "网络异常，请稍后重试" : message);
    }

    /**
     * Shows the failure of a request layer callback (its message for the user).
     */
    public static void showError(com.lornelio.xbase.qk.bean.ERR err) {
        showError(err == null ? null : err.msg);
    }

    /**
     * Shows the failure of an okgo request the same way as showError(Throwable).
     */
    public static void showError(com.lzy.okgo.model.Response<?> response) {
        showError(response == null ? null : response.getException());
    }

    // ---- exact arithmetic ----

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal, so 0.1 + 0.2 gives exactly 0.3, where plain
        // double addition gives 0.30000000000000004; NaN or infinity make BigDecimal throw
        // NumberFormatException.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        // Same approach: 1.1 × 3 gives 3.3 instead of 3.3000000000000003.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** Total of a quantity at a unit price. */
    public static double calculateTotal(double number, double price) {
        return multiply(number, price);
    }

    public static double multiplyScaled(double v1, double v2) {
        return multiply(v1, v2);
    }

    public static double multiplyByStep(double count, double step) {
        return multiply(count, step);
    }

    /**
     * v1 / v2 rounded half up to scale decimals; a negative scale throws.
     */
    public static double divide(int scale, double v1, double v2) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        // divide(2, 2, 3) gives 0.67 and divide(2, 10, 3) gives 3.33; a v2 of 0 throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideScaled(int scale, double v1, double v2) throws IllegalAccessException {
        return divide(scale, v1, v2);
    }

    /** How many steps fit into value, rounded to scale decimals. */
    public static double computeSteps(int scale, double value, double step) throws IllegalAccessException {
        return divide(scale, value, step);
    }

    // ---- resources ----

    public static ColorStateList getColorStateList(Context context, int resId) {
        // Both resource lookups go through AppCompatResources rather than the context's own
        // resources.
        return AppCompatResources.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
