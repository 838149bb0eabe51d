/*
 * BitmapDrawable whose picture can be filled in later: draw paints mBitmap at the top-left with
 * the drawable's paint, ignoring bounds, and paints nothing while mBitmap is null.
 */
package com.daltaro.guoling.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public final class StoredBitmapDrawable extends BitmapDrawable {
    public Bitmap mBitmap;

    @Override
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.mBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, this.getPaint());
        }
    }
}
