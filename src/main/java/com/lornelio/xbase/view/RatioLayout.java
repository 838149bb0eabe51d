/*
 * Turns both measure specs into EXACTLY specs, built from one given size and the ratio, before
 * RelativeLayout measures its children, so the children see a fixed box. The ratio comes from XML
 * or from setRatio.
 */
package com.lornelio.xbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lornelio.xbase.R;

/**
 * RelativeLayout whose one side follows the other by a ratio (attrs ratio and ratioMode).
 * ratioMode width (0, the default): the width is measured and height = width * ratio.
 * ratioMode height (1): the height is measured and width = height * ratio.
 * A ratio of 0 or less leaves normal measuring.
 */
public class RatioLayout extends RelativeLayout {

    public static final int MODE_WIDTH = 0;
    public static final int MODE_HEIGHT = 1;

    private float ratio;
    private int ratioMode = MODE_WIDTH;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        ratio = ta.getFloat(R.styleable.RatioLayout_ratio, 0f);
        ratioMode = ta.getInt(R.styleable.RatioLayout_ratioMode, MODE_WIDTH);
        ta.recycle();
    }

    /**
     * requestLayout makes the new ratio apply on the next measure pass; any ratioMode other than
     * MODE_HEIGHT behaves as width mode.
     */
    public void setRatio(float ratio, int ratioMode) {
        this.ratio = ratio;
        this.ratioMode = ratioMode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            if (ratioMode == MODE_HEIGHT) {
                // Only the size of the incoming spec is used, whatever its mode.
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // Rounds to the nearest pixel: height 300 with ratio 0.5625 gives 168.75 + 0.5 =
                // 169.25, so the width is 169.
                int width = (int) (height * ratio + 0.5f);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Width 1081 with ratio 0.5 gives 540.5 + 0.5 = 541 as the height.
                int height = (int) (width * ratio + 0.5f);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
