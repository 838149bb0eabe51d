/*
 * A plain View that, on every draw, fills its whole bounds with one anti-aliased light gray
 * rectangle (argb 255, 235, 235, 235).
 */
package com.amap.api.col.jmsl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class bs extends View {
  public static final int b = Color.argb(255, 235, 235, 235);
  /**
   * The paint is shared by every onDraw call; its color is set once in the constructor.
   */
  public final Paint a = new Paint();

  static {
    Color.argb(255, 21, 21, 21);
  }
  
  public bs(final Context context) {
    super(context);
    this.a.setAntiAlias(true);
    this.a.setColor(b);
  }
  
  @Override
  public final void onDraw(final Canvas canvas) {
    canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight(), this.a);
  }
}
