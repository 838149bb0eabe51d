/*
 * Holds shape and stroke state for a rounded or circular view and draws its border and clip mask.
 * loadAttributes must run first because it creates the bounds, path, paint and transfer modes the
 * other methods use. onSizeChanged then fixes the bounds and rebuilds the path, and draw paints
 * the border and masks the canvas to that path. applyStrokeColor maps a RoundCornerView's current
 * states to a color from the stroke color list.
 */
package app.widget.corner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.res.ResourceIds;

import java.util.ArrayList;

/**
 * 圆角辅助类
 */
public final class RoundCornerHelper {

  /**
   * 非圆形，八个弧度值
   */
  public final float[] radii = new float[8];
  // 是否圆形
  public boolean circle = false;
  // 边框两种状态的颜色值
  public int strokeColor;
  /**
   * Fallback for getColorForState when no entry matches. It is the list's default color, or -1
   * when no list is set.
   */
  public int defaultColor;
  // 边框状态颜色
  public ColorStateList strokeColors;
  // 边框宽
  public int strokeWidth;
  public boolean clipBackground;
  /**
   * When true, updatePath insets the shape by the view's padding.
   */
  public boolean useLayoutPadding;
  /**
   * Full view rectangle from (0,0) to (w,h), set in onSizeChanged.
   */
  public RectF bounds;
  /**
   * Area the shape is built in: either the bounds or the bounds less padding.
   */
  public RectF contentRect;
  public Path path;
  public Paint paint;
  /**
   * The circle centre is taken from the full width and height, not from contentRect.
   */
  public PointF center;
  /**
   * Holds DST_OUT, which erases canvas pixels under the stroke before the border color is painted.
   */
  public PorterDuffXfermode clearMode;
  public PorterDuffXfermode srcOverMode;
  /**
   * DST_IN keeps only the canvas pixels covered by the filled path.
   */
  public PorterDuffXfermode dstInMode;

  // SDK 大于 24 时对View开启硬件加速图层
  public static void enableHardwareLayer(final View view) {
    // VERSION_CODES.N is API 24, so the hardware layer is set only from API 25 upward.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
      view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
  }

  /**
   * 根据View状态设置边框颜色
   */
  public final void applyStrokeColor(View view) {
    // Only a RoundCornerView whose color list is state-dependent is updated. Otherwise nothing
    // changes.
    if (view instanceof RoundCornerView) {
      if (strokeColors != null && strokeColors.isStateful()) {
        int[] state;
        ArrayList<Integer> arrayList = new ArrayList<>();
        // state_checkable is added for any Checkable, and state_checked only while it is checked.
        if (view instanceof Checkable) {
          arrayList.add(android.R.attr.state_checkable);
          if (((Checkable) view).isChecked()) {
            arrayList.add(android.R.attr.state_checked);
          }
        }
        if (view.isEnabled()) {
          arrayList.add(android.R.attr.state_enabled);
        }
        if (view.isFocused()) {
          arrayList.add(android.R.attr.state_focused);
        }
        if (view.isPressed()) {
          arrayList.add(android.R.attr.state_pressed);
        }
        if (view.isHovered()) {
          arrayList.add(android.R.attr.state_hovered);
        }
        if (view.isSelected()) {
          arrayList.add(android.R.attr.state_selected);
        }
        if (view.isActivated()) {
          arrayList.add(android.R.attr.state_activated);
        }
        if (view.hasWindowFocus()) {
          arrayList.add(android.R.attr.state_window_focused);
        }
        // getColorForState takes an int array. For example, an enabled, pressed view yields
        // {state_enabled, state_pressed}.
        state = new int[arrayList.size()];
        for (var i = 0; i < arrayList.size(); i++) {
          state[i] = arrayList.get(i);
        }
        int color = strokeColors.getColorForState(state, defaultColor);
        ((RoundCornerView) view).setStrokeColor(color);
      }
    }
  }

  /**
   * 读取自定义属性值
   */
  public final void loadAttributes(Context context, AttributeSet attrs) {
    // The index constants below must match the attribute order in ResourceIds.resourceIds.
    var array = context.obtainStyledAttributes(attrs, ResourceIds.resourceIds);
    final int TIS_PADDING = 1;
    final int TIS_BACKGROUND = 0;
    final int TIS_CIRCLE = 2;
    final int TIS_STROKE_COLOR = 8;
    final int TIS_STROKE_WIDTH = 9;
    final int TIS_TOP_LEFT_RADIUS = 6;
    final int TIS_TOP_RIGHT_RADIUS = 7;
    final int TIS_BOTTOM_LEFT_RADIUS = 4;
    final int TIS_BOTTOM_RIGHT_RADIUS = 5;
    final int TIS_CORNER_RADIUS = 3;
    circle = array.getBoolean(TIS_CIRCLE, false);
    strokeColors = array.getColorStateList(TIS_STROKE_COLOR);
    // Without a color attribute, both colors become -1, which as an ARGB int is opaque white.
    if (strokeColors != null) {
      strokeColor = strokeColors.getDefaultColor();
      defaultColor = strokeColors.getDefaultColor();
    } else {
      strokeColor = -1;
      defaultColor = -1;
    }
    // With the default of 0 there is no border, unless draw forces one.
    strokeWidth = array.getDimensionPixelSize(TIS_STROKE_WIDTH, 0);
    clipBackground = array.getBoolean(TIS_BACKGROUND, true);
    useLayoutPadding = array.getBoolean(TIS_PADDING, false);
    // Each corner falls back to the shared radius. With 8px shared and 16px top-left only, radii
    // become 16,16,8,8,8,8,8,8.
    int defaultRadius = array.getDimensionPixelSize(TIS_CORNER_RADIUS, 0);
    int topLeftRadius = array.getDimensionPixelSize(TIS_TOP_LEFT_RADIUS, defaultRadius);
    int topRightRadius = array.getDimensionPixelSize(TIS_TOP_RIGHT_RADIUS, defaultRadius);
    int bottomLeftRadius = array.getDimensionPixelSize(TIS_BOTTOM_LEFT_RADIUS, defaultRadius);
    int bottomRightRadius = array.getDimensionPixelSize(TIS_BOTTOM_RIGHT_RADIUS, defaultRadius);
    // Recycled once every value is read; the array must not be touched after this.
    array.recycle();
    // addRoundRect takes x/y pairs clockwise from top-left, so bottom-right comes before
    // bottom-left.
    radii[0] = radii[1] = topLeftRadius;
    radii[2] = radii[3] = topRightRadius;
    radii[4] = radii[5] = bottomRightRadius;
    radii[6] = radii[7] = bottomLeftRadius;
    bounds = new RectF();
    path = new Path();
    paint = new Paint();
    paint.setColor(-1);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    contentRect = new RectF();
    center = new PointF(0, 0);
    clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  }

  /**
   * 绘制背景和边框颜色
   */
  public final void draw(Canvas canvas, boolean supportLowApi) {
    // A circle, or any nonzero corner with no stroke and supportLowApi false, forces a 1-pixel
    // stroke of color 0 (fully transparent). The fields stay changed for later draws.
    if ((circle || radii[0] > 0 || radii[2] > 0
        || radii[4] > 0 || radii[6] > 0)
        && (!supportLowApi && strokeWidth <= 0)) {
      // 圆形或圆角但没有边框宽度时，使用1像素透明边框
      strokeWidth = 1;
      strokeColor = 0;
    }
    if (strokeWidth > 0) {
      // 先绘制边框背景边框两种状态的颜色
      paint.setXfermode(clearMode);
      paint.setColor(-1);
      paint.setStrokeWidth(strokeWidth);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
      // Second pass paints the border color over the cleared band.
      paint.setXfermode(srcOverMode);
      paint.setColor(strokeColor);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);
    }
    // The final DST_IN fill keeps only content inside the path, so everything outside the shape
    // becomes transparent.
    paint.setXfermode(dstInMode);
    paint.setColor(-1);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawPath(path, paint);
  }

  /**
   * 当View大小发生变化时
   *
   * @param view 目标视图
   * @param w 当前view 宽度
   * @param h 当前view 高度
   */
  public final void onSizeChanged(View view, int w, int h) {
    // Bounds always start at the origin, in view-local coordinates.
    bounds.set(0, 0, w, h);
    updatePath(view);
  }

  /**
   * 更新路径
   */
  public final void updatePath(View view) {
    // 获取宽度
    final int width = (int) bounds.width();
    // 获取高度
    final int height = (int) bounds.height();
    // A 100x60 view with padding 10 on every side gives contentRect (10,10,90,50).
    if (useLayoutPadding) {
      contentRect.left = view.getPaddingLeft();
      contentRect.top = view.getPaddingTop();
      contentRect.right = width - view.getPaddingRight();
      contentRect.bottom = height - view.getPaddingBottom();
    } else {
      contentRect.left = 0;
      contentRect.top = 0;
      contentRect.right = width;
      contentRect.bottom = height;
    }
    // The reset drops the old shape so the new one is not appended to it.
    path.reset();
    if (circle) {
      // The radius comes from the shorter side of contentRect; for the 80x40 example it is 20.
      float radius = Math.min(contentRect.width(), contentRect.height()) / 2.0f;
      // Integer division of the full size gives x 50 for a width of 101, and padding never shifts
      // the centre.
      center.x = width / 2;
      center.y = height / 2;
      path.addCircle(center.x, center.y, radius, Path.Direction.CW);
    } else {
      path.addRoundRect(contentRect, radii, Path.Direction.CW);
    }
  }
}
