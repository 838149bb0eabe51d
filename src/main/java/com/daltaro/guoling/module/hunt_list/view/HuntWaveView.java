/*
 * Draws the recording indicator as 25 rounded bars centred on the view's horizontal midline. On
 * the first draw the geometry is derived from the view size and a base height is fixed, and the
 * bars are given angles by a random walk in steps of 36 degrees. Each bar's height follows the
 * absolute sine of its angle plus phase, so changing phase between frames animates the bars.
 * setCurrentNumber scales heights through progress, and the ValueAnimator stored in animator is
 * cancelled and dropped by cancelAnimation, which also runs on detach.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;

import res.ColorResUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Des:搜索界面录音波浪View
 */
public class HuntWaveView extends View {

    public final static int ZERO = 0;

    // 进度 最大值
    public final int maxNumber = 50;
    /**
     * Fraction set by setCurrentNumber, at most 1.
     */
    public float progress = 0;
    /**
     * Added to progress so the bars keep a visible height when progress is 0.
     */
    public final float baseRatio = 0.4f;

    //描边画笔
    public final int color = ColorResUtils.getColor(getContext(), R.color.C1);
    public final Paint strokePaint;

    //白色画笔
    public final Paint whitePaint;


    public final Paint fillPaint;

    public final Random random;
    public float centerX;
    public float centerY;
    public float padding;
    public float verticalPadding;
    public float barSpacing;
    public float strokeWidth;
    public float baseHeight;
    public float phase;
    public ValueAnimator animator;

    /**
     * 设置当前进度值
     */
    public void setCurrentNumber(int currentNumber) {
        // Example: 30 gives 0.6 and 80 is capped to 1.0; values below zero are not raised to zero.
        progress = (float) Math.min(currentNumber, maxNumber) / maxNumber;
        LogUtils.e(progress);
    }


    //正弦算法生成条目的高
    public double currentAngle;
    public double lastAngle;
    public ArrayList amounts;

    public HuntWaveView(Context context) {
        this(context, null);
    }

    public HuntWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        random = new Random();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemNumber = 25;
        // A centerX of 0 marks the geometry as not yet computed, so it is derived once and later
        // size changes are not picked up.
        if (centerX == 0) {
            //首次进入系列数值赋值
            centerX = (getWidth() / 2f);
            centerY = (getHeight() / 2f);
            padding = (getWidth() / 6f);
            verticalPadding = padding / 2;
            // Example: a 600-pixel width gives padding 100, barSpacing 400 / 25 = 16 and
            // strokeWidth about 5.33.
            barSpacing = (getWidth() - padding * 2) / itemNumber;
            strokeWidth = barSpacing / 3;
            float availableHeight = getHeight() - verticalPadding * 2;
            // Progress is read once here and again on every frame below, so it affects heights
            // twice. Example: a 200-pixel height gives verticalPadding 50 and availableHeight 100;
            // at progress 0 this stores 40, and each frame uses 40 × 0.4 = 16.
            baseHeight = availableHeight * (progress + baseRatio);
            LogUtils.e(baseHeight);
            strokePaint.setStrokeWidth(strokeWidth);
        }

        if (amounts == null || amounts.size() == ZERO) {
            amounts = new ArrayList();
            // Starting at 72, each angle is the previous one plus or minus 36, chosen at random.
            // Example: 36, 72, 108, 72 and so on, so every angle is a multiple of 36.
            lastAngle = 72; //起始角度为72
            double temp = 0;
            for (int i = 0; i < itemNumber; i++) {

                if (random.nextInt(2) == 0) { //随机数来随机高度
                    temp = 36;
                    currentAngle = lastAngle - temp;
                } else {
                    temp = 36;
                    currentAngle = lastAngle + temp;
                }

                HuntAmountHolder holder = new HuntAmountHolder();
                holder.amount = currentAngle;
                amounts.add(holder);
                lastAngle = currentAngle;
            }
        }
        //绘制条目
        for (int i = 0; i < amounts.size(); i++) {
            float baseHeight = this.baseHeight * (progress + baseRatio);
            // The angle is in degrees, and a tenth of the base height is added so a bar whose sine
            // is zero still shows. Example: base 16, angle 36 and phase 0 give 16 × 0.588 + 1.6 ≈
            // 11.0.
            float currentHeight = (float) (baseHeight * Math.abs(Math.sin((Math.toRadians(((HuntAmountHolder) amounts.get(i)).amount + phase)))) + baseHeight / 10);
            float left = padding + barSpacing * i + barSpacing / 2;
            float top = centerY - currentHeight / 2;
            float right = left + strokeWidth / 2;
            float bottom = centerY + currentHeight / 2;
            float radiusX = strokeWidth / 2;
            float radiusY = strokeWidth / 2;
            // Each bar spans from strokeWidth/2 left of left to strokeWidth/2 right of it, so it
            // is strokeWidth wide and centred at padding + barSpacing × (i + 0.5), with corner
            // radii that round its ends.
            canvas.drawRoundRect(left - strokeWidth / 2, top, right, bottom, radiusX, radiusY, fillPaint);

        }
    }


    /*****
     * 取消动画*
     */
    public final void cancelAnimation() {
        // Only a running animator is cancelled and nulled; one that is not running stays assigned.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }
}
