/*
 * Static display helpers: every dp alias ends in dp2px, and a null context (the overloads without
 * one) falls back to the system resources' metrics. The price helpers all end in showPrice, which
 * fills a price TextView and, when one is given, an original-price TextView.
 */
package display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.tools.PriceFormatter;

/**
 * dp to pixel conversion, screen size, and the price pair (current price plus a struck-through
 * original price) that goods cells show.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8. 3 dp at 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxInt(float dp) {
        return dp2px(null, dp);
    }

    public static int dp(float dp) {
        return dp2px(null, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Writes the current price and, when it is above the current one, the struck-through original
     * price. With price display turned off the price reads "审核中" and the original is hidden.
     */
    public static void showPrice(HomeXGoods goods, TextView priceText, TextView originalText) {
        double price = 0, original = 0;
        // Text that fails to parse leaves 0. Because price is parsed first, a bad price also
        // leaves original at 0, which hides it.
        try {
            price = Double.parseDouble(goods.getPrice());
            original = Double.parseDouble(goods.getYPrice());
        } catch (Exception e) {
        }
        if (goods.priceEnable) {
            priceText.setText(PriceFormatter.format(price));
        } else {
            priceText.setText("审核中");
        }
        // With no original view, only the price is written.
        if (originalText == null) {
            return;
        }
        // The original shows only beside a price of at least one cent that it exceeds. For
        // example, 19.9 with 29.9 shows both, while a price of 0, or an original not above the
        // price, hides it.
        if (goods.priceEnable && price > 0.009 && original > price) {
            originalText.setText(PriceFormatter.format(original));
            originalText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalText.setVisibility(View.VISIBLE);
        } else {
            originalText.setVisibility(View.GONE);
        }
    }

    public static void showGoodsPrice(HomeXGoods goods, TextView priceText, TextView originalText) {
        showPrice(goods, priceText, originalText);
    }

    public static void bindPrice(HomeXGoods goods, TextView priceText, TextView originalText) {
        showPrice(goods, priceText, originalText);
    }

    public static void bindGroupPrice(HomeXGoods goods, TextView priceText, TextView originalText) {
        showPrice(goods, priceText, originalText);
    }
}
