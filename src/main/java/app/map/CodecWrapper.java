/*
 * Two independent uses share one class. Touch events go to an optional GestureDetector. A
 * MediaCodec is driven through the state field: configure moves it to 1 and release moves it to 2.
 */
package app.map;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;

/**
 * Two holders in one class. For the map it wraps the gesture detector: mode 1 lets gestures
 * through, handler is the map's GestureHandler, dragging marks a one-finger zoom drag. For video
 * it wraps a MediaCodec run on its own input and output threads (state 0 made, 1 configured,
 * 2 released).
 */
public final class CodecWrapper {
    public int mode;
    public Object handler;
    public boolean dragging;
    public Object detector;
    public int state;

    public MediaCodec codec;
    public Object inputHandler;
    public Object outputHandler;

    /** Passes the touch to the gesture detector; false without one. */
    public boolean onTouchEvent(MotionEvent event) {
        // A missing detector, or one that is not a GestureDetector, reports the touch as
        // unhandled.
        if (detector instanceof GestureDetector) {
            return ((GestureDetector) detector).onTouchEvent(event);
        }
        return false;
    }

    /** Configures the codec for the format, output surface and crypto, then starts it. */
    public static void configure(CodecWrapper wrapper, MediaFormat format, Surface surface, MediaCrypto crypto) {
        wrapper.codec.configure(format, surface, crypto, 0);
        // state becomes 1 before start, so if start throws, release still stops the codec before
        // releasing it.
        wrapper.state = 1;
        wrapper.codec.start();
    }

    public void release() {
        // A second release call does nothing.
        if (state == 2) {
            return;
        }
        try {
            if (codec != null) {
                // stop is called only after configure has run. A codec still in state 0 is just
                // released.
                if (state == 1) {
                    codec.stop();
                }
                codec.release();
            }
        } finally {
            // The finally block marks the codec released even when stop or release throws, so
            // later calls return at once.
            state = 2;
        }
    }
}
