/*
 * Banner page dots with fixed colours, and sizes given in dp that the screen density turns into
 * pixels; style is stored but not read here.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.graphics.Color;

import com.youth.banner.indicator.CircleIndicator;

/**
 * The banner's page dots: light dots with the current one white and wider (style 0).
 */
public class MyDrawableIndicator extends CircleIndicator {
    public final int style;

    public MyDrawableIndicator(Context context, int style) {
        super(context);
        this.style = style;
        // Example: at density 3 a normal dot is 15 px wide, the selected one 30 px, with spacing
        // 12, radius 9 and height 15. The int casts truncate, so density 1.5 gives 7 for 5 dp.
        float density = context.getResources().getDisplayMetrics().density;
        getIndicatorConfig()
                .setNormalColor(Color.parseColor("#66FFFFFF"))
                .setSelectedColor(Color.WHITE)
                .setNormalWidth((int) (5 * density))
                .setSelectedWidth((int) (10 * density))
                .setIndicatorSpace((int) (4 * density))
                .setRadius((int) (3 * density))
                .setHeight((int) (5 * density));
    }
}
