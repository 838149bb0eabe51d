/*
 * A map overlay ViewGroup that hosts a marker's info window and positions each child by its own
 * layout params. c builds or reuses the info window view for the selected overlay e and adds it as
 * child d, with OverlayLayoutParams anchored at a screen point. It then calls onLayout directly,
 * which sizes each child through b and places it through a, shifting the point according to the
 * Gravity bits. Fields h and i cache the last built view and flag when it must be rebuilt. f holds
 * the default background given to views that have none.
 */
package com.amap.api.col.jmsl;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps.InfoWindowParams;
import com.amap.api.maps.model.BaseOverlay;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.FPoint;

import app.map.AnimationBuilder;
import app.map.Callback;
import app.map.AssetBitmapLoader;
import app.map.DebugFlags;
import app.map.DebugLogger;
import app.map.ErrorLog;
import app.map.InfoWindowHolder;
import app.map.KeyboardStateListener;
import app.map.LogUtil;
import app.map.MapOverlayContainer;
import app.map.MapViewDelegate;
import app.map.MarkerManager;
import app.map.OverlayLayoutParams;

public final class bv extends ViewGroup implements MapOverlayContainer {
  public MapViewDelegate a;
  public MarkerManager b;
  public AnimationBuilder k;

  public Callback l;

  /**
   * Context used to decode the default background f from assets.
   */
  public Context c;
  public boolean g;
  /**
   * When true, the next c call rebuilds the info window through j instead of reusing h, then sets
   * this back to false.
   */
  public boolean i;
  /**
   * Supplies the adapter or map params, the shown flag, and the title, snippet and content views
   * that c refreshes.
   */
  public InfoWindowHolder j;
  /**
   * Info window view currently added as a child; c compares it by identity to skip re-adding the
   * same view.
   */
  public View d;
  /**
   * Last view built for the info window, possibly null, reused while i is false.
   */
  public View h;
  /**
   * Selected overlay whose info window c shows; c does nothing while this is null.
   */
  public BasePointOverlay e;
  /**
   * Default background, decoded on first need and set on info window views that lack their own.
   */
  public Drawable f;

  /**
   * @param context context
   */
  public bv(final Context context) {
    super(context);
  }

  /**
   *
   * @param view view to be layout
   * @param width view width
   * @param height view height
   * @param x x
   * @param y y
   * @param gravity {@link Gravity}
   */
  public static void a(final View view, final int width, final int height, int x, int y, final int gravity) {

    // Masks 7 and 112 are Gravity's horizontal and vertical masks, and the shifts turn a point
    // given relative to the view into its top-left corner. Example with BOTTOM|CENTER_HORIZONTAL
    // (81): anchorH is 1 and anchorV is 80, so for x 100, y 200, width 40 and height 30 the view
    // is laid out at 80, 170, 120, 200, centered above the point.
    final int anchorH = gravity & 7;
    final int anchorV = gravity & 112;

    // 5 is RIGHT, so the point marks the right edge; 1 is CENTER_HORIZONTAL, so it marks the
    // middle; LEFT leaves x unchanged.
    if (anchorH == 5) {
      x -= width;
    } else if (anchorH == 1) {
      x -= width / 2;
    }

    if (anchorV == 80) {
      y -= height;
    } else if (anchorV == 17) {
      y -= height / 2;
    } else if (anchorV == 16) {
      y /= 2;
      y -= height / 2;
    }

    view.layout(x, y, width + x, height + y);
  }

  /**
   * Updates the info window of the selected overlay and moves it to the given point.
   */
  public static void c(final bv self, final Point clockPoint) throws android.os.RemoteException {
    // Without a selected overlay nothing is built or moved.
    if (null != self.e) {
      final FPoint offsetPoint = FPoint.obtain();
      final String id = self.e.getId();
      String message = "";
      boolean nullInfoWindow = false;
      String markerIcon = "";
      // The offset is filled only when the entry registered in b under the overlay's id is a
      // Marker.
      final BaseOverlay markerOverlay = (BaseOverlay) self.b.overlays.get(id);
      if (markerOverlay instanceof Marker) {
        final Marker marker = (Marker) markerOverlay;
        marker.getRealInfoWindowOffset(offsetPoint);
      }
      final int offsetX = (int) offsetPoint.x;
      // The offset is truncated to int with 2 added to y, and the pooled point is recycled once it
      // has been read.
      final int offsetY = (int) (offsetPoint.y + 2.0f);
      offsetPoint.recycle();
      View viewCache = null;
      if (self.e instanceof Marker) {
        final Marker selectedMarker = (Marker) self.e;
        try {
          // The background is decoded once; a failure is logged and leaves f null, so a later call
          // tries again.
          if (null == self.f) {
            self.f = AssetBitmapLoader.decodeDrawableFromAsset(self.c);
          }
        } catch (final Throwable decodeError) {
          ErrorLog.error("MapOverlayViewGroup", "showInfoWindow decodeDrawableFromAsset", decodeError);
        }

        View infoWindow = null;
        try {
          // While i is false, the cached h is used without asking the adapter again.
          if (!self.i) {
            infoWindow = self.h;
          } else {
            final InfoWindowHolder infoWindowHolder = self.j;
            View window = null;
            // Without an adapter, the map's InfoWindowParams supply the view. With one, the
            // adapter's view is also reported with its text when KeyboardStateListener.enabled is
            // set and the marker has a position.
            if (null == infoWindowHolder.adapter) {
              final InfoWindowParams params = infoWindowHolder.map.getInfoWindowParams(selectedMarker);
              if (null != params) {
                window = params.getInfoWindow();
              }
            } else {
              window = infoWindowHolder.adapter.getInfoWindow(selectedMarker);
              if (null != window && null != selectedMarker && null != selectedMarker.getPosition() && KeyboardStateListener.enabled) {
                markerIcon = LogUtil.getViewText(window);
                if (!TextUtils.isEmpty(markerIcon)) {
                  KeyboardStateListener.getInstance().report(selectedMarker.getPosition(), markerIcon, "");
                }
              }
            }
            infoWindow = window;

            // without an info window, fall back to the info contents
            if (null == infoWindow) {
              final InfoWindowHolder contentsHolder = self.j;
              if (null == contentsHolder.adapter) {
                final InfoWindowParams params = contentsHolder.map.getInfoWindowParams(selectedMarker);
                if (null != params) {
                  infoWindow = params.getInfoContents();
                }
              } else {
                infoWindow = contentsHolder.adapter.getInfoContents(selectedMarker);
              }
            }
            // The result, even null, is cached and the rebuild flag cleared, so later calls reuse
            // it until i is set again.
            self.h = infoWindow;
            self.i = false;
          }

          // If neither the cache nor the rebuild gave a view, the info window source is asked once
          // more while j reports shown; that flag is read under j's lock, and the result is not
          // cached in h.
          if (null == infoWindow) {
            final InfoWindowHolder infoWindowHolder = self.j;
            synchronized (infoWindowHolder) {
              nullInfoWindow = infoWindowHolder.shown;
            }

            if (nullInfoWindow) {
              final InfoWindowHolder holder = self.j;
              View window = null;
              if (null == holder.adapter) {
                final InfoWindowParams infoWindow2 = holder.map.getInfoWindowParams(selectedMarker);
                if (null != infoWindow2) {
                  window = infoWindow2.getInfoWindow();
                }
              } else {
                window = holder.adapter.getInfoWindow(selectedMarker);
                if (null != window
                        && null != selectedMarker
                        && null != selectedMarker.getPosition()
                        && KeyboardStateListener.enabled) {
                  markerIcon = LogUtil.getViewText(window);
                  if (!TextUtils.isEmpty(markerIcon)) {
                    KeyboardStateListener.getInstance().report(selectedMarker.getPosition(), markerIcon, "");
                  }
                }
              }
              infoWindow = window;
            }
          }

          // Only a view without its own background gets f.
          if (null != infoWindow && null == infoWindow.getBackground()) {
            infoWindow.setBackground(self.f);
          }
        } catch (final Throwable infoWindowError) {
          // A failure while building is logged, and viewCache takes whatever infoWindow held at
          // that point, possibly null.
          ErrorLog.error("MapOverlayViewGroup", "getInfoWindow or getInfoContents", infoWindowError);
        }
        viewCache = infoWindow;
      }

      // With no view, nothing is added or moved.
      if (null == viewCache) {
        if (DebugFlags.enabled) {
          DebugLogger.log(111, "bv", "updateInfoWindow return when view is null!!");
        }
      } else {
        final int x = clockPoint.x;
        final int y = clockPoint.y;
        boolean viewChanged = true;
        // The same instance already attached stays in place; a different one replaces the old
        // child, which loses focus before removal.
        if (null != self.d) {
          if (viewCache == self.d) {
            viewChanged = false;
            if (DebugFlags.enabled) {
              message = self.e.getId();
              final View shownView = self.d;
              DebugLogger.log(111, "bv", "addInfoWindowView return when view do not changed. markerid:", message, "offsetX:", offsetX, "offsetY", offsetY, "infoView visible", null == shownView ? "null" : shownView.getVisibility());
            }
          } else {
            self.d.clearFocus();
            self.removeView(self.d);
          }
        }

        // A new child takes the view's own layout size, or wrap-content when it has none. It is
        // anchored at clockPoint with the marker offset and BOTTOM|CENTER_HORIZONTAL gravity, so
        // it sits centered above the point; drawing cache quality 0 is DRAWING_CACHE_QUALITY_AUTO.
        if (viewChanged) {
          self.d = viewCache;
          final ViewGroup.LayoutParams viewParams = viewCache.getLayoutParams();
          self.d.setDrawingCacheEnabled(true);
          self.d.setDrawingCacheQuality(0);
          int width;
          int height;
          if (null != viewParams) {
            width = viewParams.width;
            height = viewParams.height;
          } else {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
          }

          final float anchorX = (float)x;
          final float anchorY = (float)y;
          final OverlayLayoutParams overlayParams = new OverlayLayoutParams(width, height);
          final FPoint anchor = new FPoint();
          overlayParams.anchor = anchor;
          anchor.x = anchorX;
          anchor.y = anchorY;
          overlayParams.offsetX = offsetX;
          overlayParams.offsetY = offsetY;
          overlayParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
          self.addView(self.d, overlayParams);
          if (DebugFlags.enabled) {
            final String markerId = self.e.getId();
            final View infoViewDebug = self.d;
            DebugLogger.log(111, "bv", "redrawInfoWindow create defaultInfoView markerid:", markerId, "offsetX:", offsetX, "offsetY", offsetY, "infoView visible", null == infoViewDebug ? "null" : infoViewDebug.getVisibility(), "");
          }
        }

        // Whether new or reused, the child's anchor and offset are set to this call's point before
        // layout, so moving the window only takes another c call.
        if (null != self.d) {
          final OverlayLayoutParams layoutParams = (OverlayLayoutParams) self.d.getLayoutParams();
          if (null != layoutParams) {
            layoutParams.anchor = FPoint.obtain(clockPoint.x, clockPoint.y);
            layoutParams.offsetX = offsetX;
            layoutParams.offsetY = offsetY;
          }

          // onLayout ignores its arguments and places every child from its params, so calling it
          // directly positions the window without waiting for a layout pass.
          self.onLayout(false, 0, 0, 0, 0);

          // When j is visible, its title and snippet views take the overlay's current text, and
          // each view is asked to lay out again.
          if (self.j.isVisible()) {
            final InfoWindowHolder holder2 = self.j;
            final String title = self.e.getTitle();
            final String snippet = self.e.getSnippet();
            if (null != holder2.titleView) {
              holder2.titleView.requestLayout();
              holder2.titleView.setText(title);
            }

            if (null != holder2.snippetView) {
              holder2.snippetView.requestLayout();
              holder2.snippetView.setText(snippet);
            }

            if (null != holder2.contentView) {
              holder2.contentView.requestLayout();
            }
          }

          // A child set to GONE is shown again; INVISIBLE is left as it is.
          if (self.d.getVisibility() == View.GONE) {
            self.d.setVisibility(View.VISIBLE);
          }

          if (DebugFlags.enabled) {
            DebugLogger.log(111, "bv", "updateInfoWindow finish  infoView visible", null == self.d ? "null" : self.d.getVisibility() + " parent " + self.d.getParent());
          }
        }
      }
    }
  }

  /**
   * Resolves a child's pixel size into size. WRAP_CONTENT takes the view's measured size,
   * MATCH_PARENT takes this group's measured size, and any other value is used as given. For
   * example, width 120 with height WRAP_CONTENT gives 120 and the measured height.
   */
  public final void b(final View view, final int width, final int height, final int[] size) {
    if (view instanceof ListView) {
      final View parent;
      if (null != (parent = (View) view.getParent())) {
        size[0] = parent.getWidth();
        size[1] = parent.getHeight();
      }
    }

    // Any non-positive dimension, including both special constants, triggers measure(0, 0), which
    // uses UNSPECIFIED specs, so the view reports the size it wants.
    if (width <= 0 || height <= 0) {
      view.measure(0, 0);
    }

    if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
      size[0] = view.getMeasuredWidth();
    } else if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
      size[0] = this.getMeasuredWidth();
    } else {
      size[0] = width;
    }

    if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      size[1] = view.getMeasuredHeight();
    } else if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
      size[1] = this.getMeasuredHeight();
    } else {
      size[1] = height;
    }
  }

  @Override
  public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
    // Any throwable, such as a child whose layout params are null, ends the pass silently and
    // leaves later children where they were.
    try {
      final int childCount;
      if ((childCount = this.getChildCount()) <= 0) {
        return;
      }

      // Children with OverlayLayoutParams are placed at anchor plus offset using their gravity,
      // and are skipped while anchor is null. Example: anchor 300, 500, offset 0, -40, wrap size
      // 200 by 100 and gravity 81 give the point 300, 460, and the child is laid out at 200, 360,
      // 400, 460.
      for (int index = 0; index < childCount; ++index) {
        final View child;
        if (null != (child = this.getChildAt(index))) {
          if (child.getLayoutParams() instanceof OverlayLayoutParams) {
            final OverlayLayoutParams overlayParams;
            final int[] size = new int[2];
            this.b(child, (overlayParams = (OverlayLayoutParams) child.getLayoutParams()).width, overlayParams.height, size);
            if (null != overlayParams.anchor) {
              final int childX = (int) (overlayParams.anchor.x + (float) overlayParams.offsetX);
              final int childY = (int) (overlayParams.anchor.y + (float) overlayParams.offsetY);
              a(child, size[0], size[1], childX, childY, overlayParams.gravity);
            }
          } else {
            final ViewGroup.LayoutParams childParams;
            final int[] size = new int[2];
            this.b(child, (childParams = child.getLayoutParams()).width, childParams.height, size);
            // TOP|LEFT leaves the point unchanged in a, so the child spans from 0, 0 to its
            // resolved size.
            a(child, size[0], size[1], 0, 0, Gravity.TOP | Gravity.LEFT);
          }
        }
      }
    } catch (final Throwable ignored) {
    }
  }
}
