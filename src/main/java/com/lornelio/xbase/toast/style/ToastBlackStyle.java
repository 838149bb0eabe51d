/*
 * Gives BaseToastStyle another fixed look by overriding only its colors, corner radius, padding
 * and text size, so gravity, offsets and the other settings keep whatever the base class returns.
 * Sizes pass through the inherited dp2px and sp2px helpers.
 */
package com.lornelio.xbase.toast.style;

import android.content.Context;

import androidx.annotation.ColorInt;

/**
 *    desc   : 吐司样式（黑色）
 */
public class ToastBlackStyle extends BaseToastStyle {

    public ToastBlackStyle(Context context) {
        super(context);
    }

    @ColorInt
    @Override
    public int getBackgroundColor() {
        return 0x88000000;
    }

    @ColorInt
    @Override
    public int getTextColor() {
        return 0xeeffffff;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(8);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(24);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(16);
    }

    @Override
    public float getTextSize() {
        return sp2px(14);
    }
}
