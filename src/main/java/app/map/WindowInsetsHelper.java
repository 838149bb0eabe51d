/*
 * Static one-line wrappers over platform calls. They set the system window, stable, gesture,
 * mandatory gesture and tappable insets on a WindowInsets.Builder, build a video codec
 * PerformancePoint, and set a view's transition visibility. Each passes its arguments on unchanged
 * and adds no checks, while noOp does nothing.
 */
package app.map;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
    public static void noOp() {}
    /**
     * The visibility comes before the target view here, whereas the other helpers take their
     * target first.
     */
    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
