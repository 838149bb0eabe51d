/*
 * Clickable span drawn in the link color without an underline; updateDrawState is final, so
 * subclasses supply only onClick.
 */
package com.daltaro.guoling.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 类描述：去掉下划线的ClickableSpan
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
