/*
 * Draws a translucent mask around a scan window and a scan line image that sweeps from the
 * window's top to its bottom every 2.5 seconds. The window is the camera manager's framing rect
 * when a manager is set and returns one. Otherwise it is a centred square two thirds of the
 * shorter side. setZxingConfig loads the line image. onDraw paints the mask and the line and, on
 * its first call, starts the animator, whose updates store lineOffset and redraw. Detaching
 * cancels the animator, so the next draw after a reattach starts a new one.
 */
package com.daltaro.guoling.module.qr.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.daltaro.guoling.bean.common.ZxingConfig;

import app.camera.CameraManager;

/**
 * Scanner overlay: darkens everything outside the scan window (the camera manager's span view, or
 * a centred square) and moves the configured scan line image down the window over and over.
 */
public final class ViewfinderView extends View {

    public ZxingConfig zxingConfig;
    public CameraManager cameraManager;
    public ValueAnimator animator;
    /**
     * Fraction from 0 to 1 of the way down the window, written only by the animator's update
     * listener.
     */
    public float lineOffset;
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Drawable scanLine;
    /** Points the decoder reports while it searches (DecodeHints keeps the 10 newest). */
    public final java.util.ArrayList<com.google.zxing.ResultPoint> possibleResultPoints = new java.util.ArrayList<>();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#60000000"));
    }

    public void setZxingConfig(ZxingConfig zxingConfig) {
        this.zxingConfig = zxingConfig;
        // A null config, or one with no line image id, leaves scanLine as it was, so without an
        // earlier image no line is drawn.
        if (zxingConfig != null && zxingConfig.getScanLineImg() != 0) {
            scanLine = ContextCompat.getDrawable(getContext(), zxingConfig.getScanLineImg());
        }
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    private Rect frame() {
        Rect rect = cameraManager == null ? null : cameraManager.getFramingRect(this);
        if (rect == null) {
            // Example: a 1080 by 1920 view gives size 720, left 180 and top 600.
            int size = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            rect = new Rect(left, top, left + size, top + size);
        }
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = frame();
        int width = getWidth();
        int height = getHeight();
        // These four rectangles cover the areas above, left of, right of and below the window,
        // leaving only the window itself clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        if (scanLine != null && frame.height() > 0) {
            // An image with no intrinsic height (reported as -1) is drawn one pixel high.
            int lineHeight = Math.max(1, scanLine.getIntrinsicHeight());
            // The line travels only window height minus line height, so at offset 1 its bottom
            // meets the window's bottom. Example: a window 720 high with a 20 high line at offset
            // 0.5 puts the top at frame.top + 350.
            int top = frame.top + (int) (lineOffset * Math.max(0, frame.height() - lineHeight));
            scanLine.setBounds(frame.left, top, frame.right, top + lineHeight);
            scanLine.draw(canvas);
        }
        // Each animator update invalidates and draws again, so the null check is what stops a new
        // animator being created on every frame.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2500L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                lineOffset = (Float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without the cancel, the endlessly repeating animator would keep invalidating a detached
        // view. Nulling it lets the next draw build a fresh one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
