/*
 * Static conversions using DisplayMetrics: density for dp, and scaledDensity for text.
 */
package com.lornelio.xbase.tools;

import android.content.Context;

/**
 * dp/sp to px conversions with the context's display density.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // No rounding is done; the float quotient is returned as it is.
        return pxValue / fontScale;
    }
}
