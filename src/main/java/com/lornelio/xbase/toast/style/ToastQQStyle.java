/*
 * Another fixed toast look for BaseToastStyle: like its sibling styles it overrides colors, corner
 * radius, padding and text size, and it also forces getZ to 0, while placement keeps whatever the
 * base class returns.
 */
package com.lornelio.xbase.toast.style;

import android.content.Context;

import androidx.annotation.ColorInt;

/**
 *    desc   : 吐司样式（深灰色）
 */
public class ToastQQStyle extends BaseToastStyle {

    public ToastQQStyle(Context context) {
        super(context);
    }

    @ColorInt
    @Override
    public int getBackgroundColor() {
        return 0xff333333;
    }

    @ColorInt
    @Override
    public int getTextColor() {
        return 0xffe3e3e3;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(4);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(14);
    }

    @Override
    public float getTextSize() {
        return sp2px(12);
    }

    /**
     * Returning 0 replaces whatever elevation value the base class would give.
     */
    @Override
    public int getZ() {
        // 隐藏后部的阴影
        return 0;
    }
}
