/*
 * A span that puts the default typeface back on the text it covers and turns fake bold off, both
 * when drawing and when measuring, so measured widths match what is drawn.
 */
package com.daltaro.guoling.tools;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// 恢复默认字体并取消加粗的span
public final class DefaultTypefaceSpan extends MetricAffectingSpan {
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFakeBoldText(false);
    }

    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFakeBoldText(false);
    }
}
