// Stand-in for com.evil.rlayout.RoundTextView (rlayout library, not served): a AppCompatTextView clipped to rounded
// corners, with an optional stroke.
package com.evil.rlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private final RoundHelper round = new RoundHelper(this);

    public RoundTextView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setRadius(float radius) {
        round.setRadius(radius);
    }

    public void setTopLeftRadius(float radius) {
        round.setCorner(0, radius);
    }

    public void setTopRightRadius(float radius) {
        round.setCorner(1, radius);
    }

    public void setBottomRightRadius(float radius) {
        round.setCorner(2, radius);
    }

    public void setBottomLeftRadius(float radius) {
        round.setCorner(3, radius);
    }

    public void setStrokeWidth(float width) {
        round.setStrokeWidth(width);
    }

    public void setStrokeColor(int color) {
        round.setStrokeColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = round.beforeDraw(canvas);
        super.draw(canvas);
        round.afterDraw(canvas, saved);
    }
}
