/*
 * Image span that sits vertically centered on its text line: getSize reserves the drawable's width
 * and reshapes the line metrics around the image, and draw offsets the drawable to the middle of
 * the line box it is given.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * 类描述：与文字垂直居中对齐的ImageSpan
 */
public final class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // 在行高内垂直居中
        int transY = (bottom - top) - bounds.bottom;
        // For example, top 0, bottom 60 and bounds.bottom 40 give (60 - 40) / 2 + 0 = 10, so
        // drawing starts 10 px down.
        transY = transY / 2;
        transY += top;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            // （1）先获取系统指定的字体规格
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // （2）计算系统字体高度
            int fontHeight = pfm.bottom - pfm.top;
            // （3）计算图片的高度
            int drHeight = bounds.bottom - bounds.top;
            // （4）计算原始的高度差
            int top = drHeight / 2 - fontHeight / 4;
            // With font height 50 and image height 40: 20 - 12 = 8 and 20 + 12 = 32, giving ascent
            // -32 and descent 8, a 40 px line that matches the image.
            int bottom = drHeight / 2 + fontHeight / 4;
            // （5）修改字体规格
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // When fm is null, only the width is returned.
        return bounds.right;
    }
}
