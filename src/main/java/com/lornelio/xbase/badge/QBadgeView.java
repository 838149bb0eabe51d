/*
 * Implements Badge as a plain View. The number and drawing settings live in fields, every setter
 * stores its value and calls invalidate, and onDraw paints a rounded pill or a dot at the view's
 * top-right corner. bindTarget lays this view over the target at the same size, so that corner is
 * the target's corner. Setters work before or after binding, and both setBadgeNumber and
 * bindTarget derive visibility from number.
 */
package com.lornelio.xbase.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Badge drawn by a transparent view laid over its target. bindTarget puts the target and this view
 * into one FrameLayout that takes the target's place and layout params in its parent.
 */
public class QBadgeView extends View implements Badge {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * A value of 0 hides the badge, a negative value draws a dot and values above 99 show 99+. It
     * starts at 0, so a freshly bound badge is GONE.
     */
    private int number;
    /**
     * In px: added once to the text height (half above, half below), twice to the text width, and
     * doubled to give the dot's diameter.
     */
    private float padding;
    /**
     * Px gap between the badge's right edge and the view's right edge; offsetY is the px gap
     * between the badge's top and the view's top.
     */
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Defaults of 11 sp text, 5 dp padding and 1 dp offsets, all converted to px once here
        // with this context.
        textPaint.setTextSize(DisplayUtil.sp2px(context, 11));
        padding = DisplayUtil.dp2px(context, 5);
        offsetX = DisplayUtil.dp2px(context, 1);
        offsetY = DisplayUtil.dp2px(context, 1);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        // Uses GONE rather than INVISIBLE, so a zero badge takes no layout space in its container.
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // Clears the number and hides the badge in one step; a later non-zero setBadgeNumber shows
        // it again.
        setBadgeNumber(0);
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == null) {
            // Fails fast with a clear message instead of a NullPointerException further down.
            throw new IllegalStateException("target View can not be null");
        }
        // Detaches from any earlier container first, because adding a view that already has a
        // parent throws IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = target.getParent();
        // A target without a ViewGroup parent gets no container and the badge stays unattached,
        // though visibility is still set below.
        if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            // The index and layout params are read before removal, so the container takes exactly
            // the target's slot and sizing and keeps the sibling order.
            int index = targetParent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            targetParent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The target is added before the badge, so the badge draws on top; both fill the
            // container.
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // This view is not clickable, so touches fall through it to the target below.
            targetParent.addView(container, index, lp);
        }
        // Applies visibility for a number that was set before binding.
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        bgPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        // size is used as px when isSpValue is false; sp2px rounds it to whole pixels.
        textPaint.setTextSize(isSpValue ? DisplayUtil.sp2px(getContext(), size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? DisplayUtil.dp2px(getContext(), padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? DisplayUtil.dp2px(getContext(), offsetX) : offsetX;
        this.offsetY = isDpValue ? DisplayUtil.dp2px(getContext(), offsetY) : offsetY;
        invalidate();
        return this;
    }

    private String getBadgeText() {
        // Negative numbers give empty text, which onDraw turns into a dot.
        if (number < 0) return "";
        // For example 100 gives "99+" and 42 gives "42".
        return number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for 0, even while the view is visible.
        if (number == 0) return;
        String text = getBadgeText();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Full line height from ascent to descent; ascent is negative, so the difference is
        // positive.
        float textHeight = fm.descent - fm.ascent;
        float height;
        float width;
        if (text.isEmpty()) {
            // a dot as large as the padding
            height = padding * 2;
            width = height;
        } else {
            // Pill height is the text line plus padding; for example 13 px text and 5 px padding
            // give 18 px.
            height = textHeight + padding;
            // Width is at least the height, so a single digit draws a circle; for example "99+"
            // measuring 20 px with 5 px padding gives max(18, 30) = 30.
            width = Math.max(height, textPaint.measureText(text) + padding * 2);
        }
        // The right edge is inset by offsetX from the view's right side, and the badge extends
        // leftwards from there by width.
        float right = getWidth() - offsetX;
        float top = offsetY;
        rect.set(right - width, top, right, top + height);
        // A radius of half the height makes the short sides full semicircles.
        float radius = height / 2;
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        if (!text.isEmpty()) {
            // ascent + descent is twice the distance from the baseline to the glyph centre, so
            // subtracting half of it from centerY centres the text vertically. centerX works as
            // the x position because the paint aligns text to the CENTER.
            float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, rect.centerX(), baseline, textPaint);
        }
    }
}
