/*
 * Owns at most one android.hardware.Camera and guards it with the instance monitor. openDriver
 * must run first to open the camera and bind the surface; startPreview and stopPreview then toggle
 * previewing. requestPreviewFrame arms a one-shot callback that posts the next frame to a handler.
 * The previewing flag keeps start and stop from being repeated, and getFramingRect only maps
 * spanView into another view's coordinates without touching the camera.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;

import com.daltaro.guoling.bean.common.ZxingConfig;

import java.io.IOException;

/**
 * The scanner's camera: opens the back camera onto a surface (portrait), starts and stops the
 * preview and hands single preview frames to a decode handler (message 1, arg1 width, arg2
 * height, obj the YUV data). spanView, when set, marks the scan window on screen.
 */
public final class CameraManager {

    public final Context context;
    public final ZxingConfig config;
    /**
     * Null until openDriver opens it; every camera method below checks for that and does nothing
     * while it is null.
     */
    public Camera camera;
    public View spanView;
    public boolean previewing;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * The camera is opened only once. Later calls just rebind the preview display, for example to
     * a newly created SurfaceHolder.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                // Camera.open() with no id opens the first back-facing camera and returns null
                // when there is none. It throws RuntimeException when the camera cannot be
                // reached, so both failures surface as IOException, like a surface error.
                camera = Camera.open();
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
            if (camera == null) {
                throw new IOException("no camera");
            }
            // Only the on-screen preview turns 90 degrees for portrait; the frame bytes stay
            // landscape, which is why DecodeHandler retries a rotated copy.
            camera.setDisplayOrientation(90);
            previewing = false;
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared first so that a frame requested before the
            // stop is not delivered after it.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void requestPreviewFrame(Handler handler) {
        if (camera != null && previewing && handler != null) {
            // Each call delivers at most one frame, so the receiver must call again for the next.
            // The size is read at delivery time, so the message's width and height describe the
            // data they travel with.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(1, size.width, size.height, data).sendToTarget();
            });
        }
    }

    /** The scan window in the coordinates of the given view, or null before spanView is laid out. */
    public Rect getFramingRect(View inView) {
        // getWidth() stays 0 until the view has been laid out, so a null result means the caller
        // has to try again later.
        if (spanView == null || spanView.getWidth() == 0) {
            return null;
        }
        int[] span = new int[2];
        int[] own = new int[2];
        spanView.getLocationInWindow(span);
        inView.getLocationInWindow(own);
        // Both locations are window coordinates, so the difference is spanView's offset inside
        // inView. For example, a span at (100, 400) and inView at (0, 200) give a rect whose
        // top-left is (100, 200).
        int left = span[0] - own[0];
        int top = span[1] - own[1];
        return new Rect(left, top, left + spanView.getWidth(), top + spanView.getHeight());
    }
}
