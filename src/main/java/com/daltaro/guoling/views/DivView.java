/*
 * A plain View that fills itself with two solid rectangles from a lazily created, reused Paint.
 * The left strip's width is 0.0 of the view's width, so it is empty, and the right rectangle
 * covers the rest, which here is the whole view.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DivView extends View {
    public final int leftColor = Color.parseColor("#ffffff");//设置颜色
    public final int rightColor = Color.parseColor("#ffffff");
    public Paint paint;

    public DivView(Context context) {
        super(context);
    }

    public DivView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DivView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint is created on the first draw only and reused after that; its stroke width has
        // no effect on FILL rectangles.
        if(paint == null){
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);//设置画笔
            paint.setStyle(Paint.Style.FILL);//设置填充样式
            paint.setStrokeWidth(3);//设置画笔宽度
        }
        paint.setColor(leftColor);
        canvas.drawRect(0, 0, 0.0f * getWidth(), getHeight(), paint);//先画左边

        paint.setColor(rightColor);
        canvas.drawRect(0.0f * getWidth(), 0, getWidth(), getHeight(), paint);//再画右边
    }
}
