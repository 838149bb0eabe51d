/*
 * onDraw draws every mark from icount and offset, centred in the view both ways; setIcount and
 * setOffset only store the value and invalidate. Sizes default to dp values scaled by density, and
 * attributes can replace them.
 */
package com.lornelio.xbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lornelio.xbase.R;

/**
 * Page indicator for a banner: icount marks in a row, centred, the one at offset in slide_foreColor
 * and the others in slide_bgColor.
 * slide_type 0 (default): separate marks of slide_width x slide_height, slide_span apart.
 * slide_type 1: one strip of icount * slide_width with a slider of slide_width at offset.
 * slide_solid false draws the marks as outlines; slide_radius rounds their corners.
 */
public class StripSlide extends View {

    /**
     * The paint and rect are reused for every mark, with the colour and style set before each
     * draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * The defaults, in ARGB, are half-transparent white for the other marks and opaque white for
     * the current one.
     */
    private int bgColor = 0x80ffffff;
    private int foreColor = 0xffffffff;
    private float slideWidth;
    private float slideHeight;
    private float radius;
    private float span;
    private boolean solid = true;
    private int type = 0;

    private int icount;
    /**
     * Starts at 0, so the first mark is current until setOffset is called.
     */
    private int offset;

    public StripSlide(Context context) {
        this(context, null);
    }

    public StripSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default sizes in px: at density 2 a mark is 24 x 6, with radius 3 and span 8.
        float density = context.getResources().getDisplayMetrics().density;
        slideWidth = 12 * density;
        slideHeight = 3 * density;
        radius = 1.5f * density;
        span = 4 * density;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Indicator);
            bgColor = ta.getColor(R.styleable.Indicator_slide_bgColor, bgColor);
            foreColor = ta.getColor(R.styleable.Indicator_slide_foreColor, foreColor);
            slideWidth = ta.getDimension(R.styleable.Indicator_slide_width, slideWidth);
            slideHeight = ta.getDimension(R.styleable.Indicator_slide_height, slideHeight);
            radius = ta.getDimension(R.styleable.Indicator_slide_radius, radius);
            span = ta.getDimension(R.styleable.Indicator_slide_span, span);
            solid = ta.getBoolean(R.styleable.Indicator_slide_solid, solid);
            type = ta.getInt(R.styleable.Indicator_slide_type, type);
            ta.recycle();
        }
    }

    /**
     * Number of marks; a change redraws.
     */
    public void setIcount(int icount) {
        if (this.icount != icount) {
            this.icount = icount;
            invalidate();
        }
    }

    /**
     * Index of the current mark; -1 (no items) marks none.
     */
    public void setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when the count is zero or negative.
        if (icount <= 0) return;
        // Outline mode uses the paint's stroke width, which this class never sets.
        paint.setStyle(solid ? Paint.Style.FILL : Paint.Style.STROKE);
        float top = (getHeight() - slideHeight) / 2f;
        if (type == 1) {
            // Strip mode has no gaps: span is ignored and the slider covers exactly one slot.
            float total = slideWidth * icount;
            float left = (getWidth() - total) / 2f;
            paint.setColor(bgColor);
            rect.set(left, top, left + total, top + slideHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // An offset out of range, such as -1, leaves only the background strip.
            if (offset >= 0 && offset < icount) {
                paint.setColor(foreColor);
                // At slideWidth 24, offset 2 covers left + 48 to left + 72.
                rect.set(left + offset * slideWidth, top, left + (offset + 1) * slideWidth, top + slideHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        } else {
            // n marks and n - 1 gaps: at density 2 with 3 marks, 3*24 + 2*8 = 88, so in a 200 px
            // view left is 56 and the marks start at 56, 88 and 120.
            float total = slideWidth * icount + span * (icount - 1);
            float left = (getWidth() - total) / 2f;
            for (int i = 0; i < icount; i++) {
                // An offset outside 0..icount-1 matches no index, so every mark gets bgColor.
                paint.setColor(i == offset ? foreColor : bgColor);
                float l = left + i * (slideWidth + span);
                rect.set(l, top, l + slideWidth, top + slideHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }
    }
}
