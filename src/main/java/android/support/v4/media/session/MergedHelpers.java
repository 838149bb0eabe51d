/*
 * Stateless static helpers. The quantity rules build on one another: p gives the step, limit the
 * cap and minimum the first allowed quantity. j corrects any number against all three, and h, i
 * and q are built on j and minimum, so a change to p or minimum moves every buy field. The
 * cell-text, drawable, bundle, storage and header helpers stand alone and only touch the values
 * and views passed in.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.IGood;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.PriceFormatter;

import cart.CartNumberResult;

/**
 * Static helpers the build merged into one class: the buy-quantity rules of goods (step, first
 * quantity, plus, minus, correction), background drawables, header name/value checks and the
 * media-session bundle class loader.
 */
public final class MergedHelpers {

    /**
     * Returned by limit when there is no cap, so the cap branch of j is skipped for any quantity
     * below it.
     */
    private static final double NO_LIMIT = 9999999d;

    private MergedHelpers() {
    }

    // ---- buy quantity ----

    /** The step a quantity moves by: the goods' step value, else the middle package when it must be bought in those, else 1. */
    public static double p(IGood goods) {
        // A positive stepValue wins even for goods bought by the middle package. Example: with no
        // stepValue, is_zbz 1 and middleNum 10 give a step of 10, while middleNum 0 falls back to
        // 1.
        if (goods.stepValue() > 0) {
            return goods.stepValue();
        }
        if (goods.getIs_zbz() == 1 && goods.getMiddleNum() > 0) {
            return goods.getMiddleNum();
        }
        return 1;
    }

    private static double limit(IGood goods) {
        double max = goods.getMaxNum();
        // The cap applies only when Restriction() is 1 and maxNum is positive; restriction on with
        // maxNum 0 still means no cap.
        if (goods.Restriction() == 1 && max > 0) {
            return max;
        }
        return NO_LIMIT;
    }

    private static double minimum(IGood goods) {
        double step = p(goods);
        // Raising getMinNum to at least one step keeps the minimum positive. Example: minNum 5 and
        // step 2 give 5/2 = 2.5, ceil 3, minimum 6. The 1e-9 stops a quotient that floating point
        // leaves just above a whole number from rounding up one step too many.
        double min = Math.max(goods.getMinNum(), step);
        // the least whole multiple of the step that reaches the minimum
        return Math.ceil(min / step - 1e-9) * step;
    }

    /**
     * Corrects a typed quantity: below the minimum it becomes the minimum, a number that is not a
     * multiple of the step goes up to the next multiple, above the limit it becomes the largest
     * multiple within the limit. The message says why the number changed.
     */
    public static CartNumberResult j(IGood goods, double number) {
        double step = p(goods);
        double min = minimum(goods);
        double max = limit(goods);
        // The minimum is checked first, then the cap, then the multiple, so one call reports one
        // reason. Example with step 2, minimum 6 and cap 9: 4 becomes 6 (最低购买); 7 becomes 8
        // (multiple rule); 10 is already a multiple but is over 9, so it becomes 8 (限购).
        if (number < min) {
            return new CartNumberResult(min, "最低购买" + CommonUtils.formatNumber(min));
        }
        double multiple = Math.ceil(number / step - 1e-9) * step;
        if (multiple > max) {
            // This is the largest multiple within the cap, floored with the epsilon the other way.
            // When even that falls under the minimum (cap 5, step 2, minimum 6 gives 4), the
            // minimum wins over the cap.
            double top = Math.floor(max / step + 1e-9) * step;
            if (top < min) {
                top = min;
            }
            return new CartNumberResult(top, "限购" + CommonUtils.formatNumber(max));
        }
        // A number already on a multiple, within floating-point noise, is returned as typed with
        // an empty message.
        if (Math.abs(multiple - number) > 1e-9) {
            return new CartNumberResult(multiple, "购买数量须为" + CommonUtils.formatNumber(step) + "的倍数");
        }
        return new CartNumberResult(number, "");
    }

    /** One step more than current (the minimum when current is below it). */
    public static CartNumberResult h(IGood goods, double current) {
        double min = minimum(goods);
        // The sum goes through j, so the cap still applies: with step 2 and cap 9, current 8 gives
        // 10, which is corrected to 8 with the 限购 message.
        return j(goods, current < min ? min : current + p(goods));
    }

    /** One step less than current, never below the minimum. */
    public static CartNumberResult i(IGood goods, double current) {
        double min = minimum(goods);
        // current is not rounded first. With step 2 and minimum 6, current 7 gives 5, which is
        // below 6, so 6 is returned; current 9 gives 7, which j rounds up to 8.
        double next = current - p(goods);
        if (next < min) {
            return new CartNumberResult(min, "最低购买" + CommonUtils.formatNumber(min));
        }
        return j(goods, next);
    }

    /** The quantity a buy field starts with: the minimum, as text. */
    public static String q(IGood goods) {
        return CommonUtils.formatNumber(minimum(goods));
    }

    // ---- goods cell texts ----

    /** The price after discount, or the view hidden when the goods has none. */
    public static void z(Goods goods, TextView view) {
        if (view == null) {
            return;
        }
        // A null goods hides the view, the same as a goods without a discount price.
        if (goods != null && !TextUtils.isEmpty(goods.getAfter_discount_price())) {
            view.setVisibility(View.VISIBLE);
            view.setText(PriceFormatter.formatDiscountPrice(goods.getAfter_discount_price()));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Group-buy goods (ac_type 1) with a limit show "拼团限购N"; the stock line reads "库存: 充足"
     * above 800 and the number otherwise.
     */
    public static void y(Goods goods, TextView limitView, TextView stockView) {
        if (limitView != null) {
            if (goods.getAc_type() == 1 && goods.getPt_maximum() > 0) {
                limitView.setVisibility(View.VISIBLE);
                limitView.setText("拼团限购" + goods.getPt_maximum());
            } else {
                limitView.setVisibility(View.GONE);
            }
        }
        if (stockView != null) {
            double stock = goods.getQuantity();
            // Exactly 800 still shows the number; only stock above 800 reads 充足.
            stockView.setText("库存: " + (stock > 800 ? "充足" : CommonUtils.formatNumber(stock)));
        }
    }

    // ---- drawables ----

    private static int color(String text, int fallback) {
        try {
            // Any exception from parsing falls back, so unreadable colour text never throws out of
            // s or r.
            return Color.parseColor(text);
        } catch (Exception e) {
            return fallback;
        }
    }

    /** A gradient from the first colour at the top to the second at the bottom. */
    public static Drawable s(String from, String to) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{color(from, Color.WHITE), color(to, Color.WHITE)});
    }

    /** A gradient from the first colour at the left to the second at the right, with round ends. */
    public static Drawable r(String from, String to) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{color(from, Color.WHITE), color(to, Color.WHITE)});
        // 1000 is more than half the height of any view under 2000 px, so such a view gets
        // half-circle ends.
        drawable.setCornerRadius(1000f);
        return drawable;
    }

    /**
     * The drawable resId filled with the colour text (a section's backdrop colour from the server);
     * an empty or unreadable colour leaves the drawable as it is.
     */
    public static Drawable w(Context context, int resId, String colorText) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null || TextUtils.isEmpty(colorText)) {
            return drawable;
        }
        int c;
        try {
            // Unlike color, this trims the text first, and a failure returns the untouched
            // drawable rather than a fallback colour.
            c = Color.parseColor(colorText.trim());
        } catch (Exception e) {
            return drawable;
        }
        // mutate gives this drawable its own state, so the new colour does not spread to other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        // A shape drawable gets a new fill colour; any other drawable is tinted instead.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(c);
        } else {
            drawable.setTint(c);
        }
        return drawable;
    }

    // ---- media session ----

    /** Gives a bundle that came through IPC the class loader of the app, so its parcelables read. */
    public static void o(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MergedHelpers.class.getClassLoader());
        }
    }

    // ---- storage ----

    /** True when external storage is mounted. */
    public static boolean a() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // ---- HTTP header checks ----

    /** A header name must be non-empty printable ASCII without blanks. */
    public static void d(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int k = 0; k < name.length(); k++) {
            char ch = name.charAt(k);
            // Rejects control characters, the space (0x20), DEL (0x7f) and everything above ASCII.
            // Example: "a b" fails with char 32 at index 1.
            if (ch <= '\u0020' || ch >= '\u007f') {
                throw new IllegalArgumentException("Unexpected char " + (int) ch + " at " + k + " in header name: " + name);
            }
        }
    }

    /** A header value may hold tabs and printable ASCII only. */
    public static void f(String value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("value for name " + name + " == null");
        }
        for (int k = 0; k < value.length(); k++) {
            char ch = value.charAt(k);
            // Unlike names, values allow the space; tab is the only control character let through.
            if (ch != '\t' && (ch < '\u0020' || ch >= '\u007f')) {
                throw new IllegalArgumentException("Unexpected char " + (int) ch + " at " + k + " in " + name + " value: " + value);
            }
        }
    }
}
