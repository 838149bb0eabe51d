// Stand-in for PickerView's WheelView (com.contrarywind, not served): a vertical wheel of text items
// from a WheelAdapter. Dragging or flinging turns it; it settles on the nearest item, which is drawn in
// the centre between two divider lines and reported to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final float density;

    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private boolean alphaGradient;
    private int textXOffset;
    private DividerType dividerType = DividerType.FILL;
    private boolean centerLabel = true;
    private boolean isOptions;

    /** The item (fractional while moving) that sits in the centre. */
    private float position;
    private int selectedItem;
    private float lastY;
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        scroller = new OverScroller(context);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(density);
        setTextSize(15f);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    // ---- settings ----

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        clamp();
        selectedItem = normalized(Math.round(position));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        position = currentItem;
        clamp();
        selectedItem = normalized(Math.round(position));
        invalidate();
    }

    public int getCurrentItem() {
        if (adapter == null) return 0;
        return selectedItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        if (size <= 0) return;
        float px = size * density;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) visibleCount += 1;
        // The library stores the odd count plus two extra rows for the partly shown top and bottom
        // lines; this stub keeps just the odd count, so setItemsVisibleCount(4) gives 5 rows here.
        itemsVisibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        clamp();
        invalidate();
    }

    public void setTypeface(Typeface font) {
        paintOuter.setTypeface(font);
        paintCenter.setTypeface(font);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The library also limits the multiplier to between 1 and 4; this stub takes any positive
        // value unchanged and ignores zero or negative ones.
        if (lineSpacingMultiplier > 0) this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorOut(int textColorOut) {
        paintOuter.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        // This stub stores centerLabel and isOptions but never reads them and draws no label,
        // while the library uses both when it draws labels.
        this.centerLabel = isCenterLabel;
    }

    public void setIsOptions(boolean options) {
        this.isOptions = options;
    }

    // ---- geometry ----

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private int normalized(int index) {
        int n = count();
        if (n == 0) return 0;
        if (cyclic) return ((index % n) + n) % n;
        return Math.max(0, Math.min(index, n - 1));
    }

    private void clamp() {
        int n = count();
        if (!cyclic && n > 0) position = Math.max(0, Math.min(position, n - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        int w = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    // ---- drawing ----

    private String textOf(Object item) {
        // The library shows an item that implements its IPickerViewData through
        // getPickerViewText() and pads an Integer from 0 to 9 to two digits; this stub uses
        // String.valueOf for every item, so 5 appears as "5".
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int n = count();
        if (n > 0 && itemHeight > 0) {
            int half = itemsVisibleCount / 2 + 1;
            int first = (int) Math.floor(position) - half;
            int last = (int) Math.ceil(position) + half;
            for (int k = first; k <= last; k++) {
                if (!cyclic && (k < 0 || k >= n)) continue;
                float y = centerY + (k - position) * itemHeight;
                if (y < -itemHeight || y > getHeight() + itemHeight) continue;
                String text = textOf(adapter.getItem(normalized(k)));
                float distance = Math.abs(k - position);
                Paint paint = distance < 0.5f ? paintCenter : paintOuter;
                int oldAlpha = paint.getAlpha();
                if (alphaGradient && paint == paintOuter) {
                    float f = Math.max(0f, 1f - distance / (half + 1));
                    paint.setAlpha((int) (oldAlpha * f));
                }
                canvas.drawText(text, centerX, y + baselineShift, paint);
                paint.setAlpha(oldAlpha);
            }
        }
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        if (dividerType == DividerType.CIRCLE) {
            paintDivider.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, itemHeight / 2f, paintDivider);
        } else {
            float left = 0;
            float right = getWidth();
            if (dividerType == DividerType.WRAP && n > 0) {
                float w = paintCenter.measureText(textOf(adapter.getItem(selectedItem)));
                left = (getWidth() - w) / 2f - 12 * density;
                right = (getWidth() + w) / 2f + 12 * density;
            }
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
    }

    // ---- touch and motion ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                position -= dy / itemHeight;
                clamp();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    int start = Math.round(position * itemHeight);
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((count() - 1) * itemHeight);
                    flinging = true;
                    scroller.fling(0, start, 0, -vy, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    // In the library a short tap scrolls the tapped row into the centre; this stub
                    // treats a tap like a slow drag and only snaps to the nearest item.
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    private void snap() {
        float itemHeight = itemHeight();
        int target = Math.round(position);
        if (!cyclic) target = normalized(target);
        int start = Math.round(position * itemHeight);
        int end = Math.round(target * itemHeight);
        flinging = false;
        if (start == end) {
            position = target;
            settle();
            invalidate();
            return;
        }
        scroller.startScroll(0, start, 0, end - start, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / itemHeight();
            clamp();
            invalidate();
            if (scroller.isFinished()) finishMotion();
            else postInvalidateOnAnimation();
        } else if (flinging) {
            finishMotion();
        }
    }

    private void finishMotion() {
        if (flinging) {
            snap();
        } else {
            position = Math.round(position);
            settle();
        }
    }

    private void settle() {
        int index = normalized(Math.round(position));
        selectedItem = index;
        if (onItemSelectedListener != null) {
            // The library posts this callback with a delay of about 200 ms; this stub posts it at
            // once.
            post(() -> onItemSelectedListener.onItemSelected(index));
        }
    }
}
