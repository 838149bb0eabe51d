/*
 * Converts dp and sp to whole pixels using the display metrics of the given context.
 */
package com.lornelio.xbase.badge;

import android.content.Context;

/**
 * Density conversions used by the badge view.
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 5 dp at
        // density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14 px.
        return (int) (dp * scale + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }
}
