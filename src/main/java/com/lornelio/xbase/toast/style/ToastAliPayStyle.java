/*
 * Supplies one fixed toast look to BaseToastStyle by overriding its getters with constants for
 * colors, corner radius, padding, text size and placement. Sizes go through the inherited dp2px
 * and sp2px helpers rather than being returned raw.
 */
package com.lornelio.xbase.toast.style;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.ColorInt;

/**
 *    desc   : Toast 样式（支付宝）
 */
public class ToastAliPayStyle extends BaseToastStyle {

    public ToastAliPayStyle(Context context) {
        super(context);
    }

    @ColorInt
    @Override
    public int getBackgroundColor() {
        return 0xee575757;
    }

    @Override
    public int getTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(5);
    }

    @Override
    public int getPaddingStart() {
        return dp2px(16);
    }

    @Override
    public int getPaddingTop() {
        return dp2px(10);
    }

    @Override
    public float getTextSize() {
        return sp2px(16);
    }

    @Override
    public int getYOffset() {
        return dp2px(100);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
