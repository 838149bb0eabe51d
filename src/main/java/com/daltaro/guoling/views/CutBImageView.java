/*
 * An ImageView that replaces the usual scale-type drawing. It takes the drawable as a bitmap and
 * stretches the top slice of it over the whole view, where the slice's height matches the view's
 * aspect ratio, so tall content is cropped from the bottom rather than letterboxed. onMeasure
 * takes the parent's offered width and height as they are.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CutBImageView extends AppCompatImageView {

    public CutBImageView(Context context) {
        super(context);
    }

    public CutBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutBImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int vWidth = canvas.getWidth();
        int vHeight = canvas.getHeight();

        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        Bitmap bitmap;
        // Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size, or the
        // view's size when they have none, on every draw.
        if(drawable instanceof BitmapDrawable){
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }else{
            int bWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : vWidth;
            int bHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : vHeight;
            bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
            drawable.draw(c);

        }

        // The destination is always the full canvas, so the source rectangle alone decides the
        // cropping.
        Rect dstRect = new Rect(0, 0, vWidth, vHeight);

        // This is the source height that gives the bitmap slice the view's aspect ratio. A
        // 1000x3000 bitmap in a 500x800 view gives 1000*800/500 = 1600, so rows 0-1600 are drawn.
        // A bitmap no taller than that, say 1000x1200, is drawn whole and stretched vertically.
        int drawHeight = bitmap.getWidth() * vHeight / vWidth;
        if (bitmap.getHeight() <= drawHeight) {
            drawHeight = bitmap.getHeight();
        }

        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), drawHeight);
        Paint paint = new Paint();

        // 按比例画bitmap到canvas
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    /**
     * 测量View的大小，给自己的View设置宽高
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);
        int heightValue = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);//宽度的测量大小
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);//高度的测量大小

        // The mode is ignored and the spec sizes are used directly, so under AT_MOST a
        // wrap_content view takes the full offered size.
        setMeasuredDimension(widthSize, heightValue);
    }
}
