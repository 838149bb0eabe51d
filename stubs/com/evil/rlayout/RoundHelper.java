// Stand-in for the rlayout library (com.evil.rlayout, not served): shared drawing of the round views:
// clips the view to rounded corners (radius per corner, in px) and draws an optional stroke.
package com.evil.rlayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

final class RoundHelper {
    private final View view;
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;

    RoundHelper(View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0);
    }

    void setRadius(float radius) {
        for (int i = 0; i < 8; i++) radii[i] = radius;
        view.invalidate();
    }

    // corner: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
    void setCorner(int corner, float radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        view.invalidate();
    }

    void setStrokeWidth(float width) {
        strokeWidth = width;
        strokePaint.setStrokeWidth(width);
        view.invalidate();
    }

    void setStrokeColor(int color) {
        strokePaint.setColor(color);
        view.invalidate();
    }

    private boolean rounded() {
        for (float r : radii) if (r > 0) return true;
        return false;
    }

    /** Called around the view's own drawing: returns the save count to restore, or -1. */
    int beforeDraw(Canvas canvas) {
        if (!rounded()) return -1;
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int count = canvas.save();
        canvas.clipPath(path);
        return count;
    }

    void afterDraw(Canvas canvas, int saveCount) {
        if (saveCount >= 0) canvas.restoreToCount(saveCount);
        if (strokeWidth > 0 && strokePaint.getColor() != 0) {
            float half = strokeWidth / 2f;
            rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.drawPath(path, strokePaint);
        }
    }
}
