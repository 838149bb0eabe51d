/*
 * Clips the canvas to a shape before letting AppCompatImageView draw the image. The radius and
 * type attributes are read once, in the constructor. The context-only constructor reads no
 * attributes, which leaves radius 0 and type round, so nothing is clipped.
 */
package com.lornelio.xbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lornelio.xbase.R;

/**
 * ImageView clipped to rounded corners (type round, the default, with attr radius) or to a circle
 * (type circle).
 */
public class EjImageView extends AppCompatImageView {

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_CIRCLE = 1;

    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private int type = TYPE_ROUND;

    public EjImageView(Context context) {
        super(context);
    }

    public EjImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EjImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EjImageView);
        radius = ta.getDimension(R.styleable.EjImageView_radius, 0f);
        type = ta.getInt(R.styleable.EjImageView_type, TYPE_ROUND);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In round mode a radius of 0 draws unclipped; circle mode clips even when there is no
        // radius.
        if (type == TYPE_CIRCLE || radius > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            if (type == TYPE_CIRCLE) {
                // The circle fits the shorter side: a 200x100 px view gives radius 50 at (100,
                // 50), trimming the left and right ends.
                clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            }
            // save and restore limit the clip to the image drawing alone.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
